/*
 * Checks the home stage through the shared harness: colours drawn at rest, where its buttons lead
 * (the menu, the more-games screen, a web page and store pages), the quit panel opened by Back,
 * and the log lines left on entering. Started activities are read back from Robolectric's shadow
 * of App.
 */
package com.jalreto.game.MatchUpBuddy.game.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;

import com.jalreto.game.MatchUpBuddy.R;
import com.jalreto.game.engine.Game;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class StageHomeTest extends AppHarness {

	@Test
	public void startShowsTitleAndButtonsAtRest() {
		assertTrue(Game.mCurrentStage instanceof StageHome);
		// Exact colours at base points after the harness's 20 frames; a change to the art or
		// layout changes these.
		assertEquals(0xffc828, pixel(20, 40));
		assertEquals(0x2e9e3e, pixel(90, 205));
		assertEquals(0x1e4e9c, pixel(230, 265));
		assertEquals(0x3b5998, pixel(260, 325));
	}

	@Test
	public void appOfTheDaySlidesInAndIsDrawn() {
		assertEquals(0x16a085, pixel(20, 325));
	}

	@Test
	public void playOpensTheMenu() {
		tap(160, 225);
		assertTrue(Game.mCurrentStage instanceof StageMenu);
	}

	@Test
	public void moreGamesOpensTheMoreGamesScreen() {
		tap(172, 276);
		IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.requestCode);
	}

	@Test
	public void facebookOpensItsPage() {
		tap(281, 345);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(app.getString(R.string.facebookUrl), started.getDataString());
	}

	@Test
	public void crossPromotionOpensTheStorePages() {
		tap(120, 344);
		// Each package string carries its own referrer query, since openMarket only appends it to
		// the fixed prefix.
		assertEquals("market://details?id=com.jalreto.game.MatchUp&referrer=utm_source%3DMatchUpBuddy%26utm_medium%3DHomePage%26utm_campaign%3DMatchUpBuddy", shadowOf(app).getNextStartedActivity().getDataString());
		tap(200, 344);
		assertEquals("market://details?id=com.jalreto.game.MatchUpPeopleFree&referrer=utm_source%3DMatchUpBuddy%26utm_medium%3DHomePage%26utm_campaign%3DMatchUpBuddy", shadowOf(app).getNextStartedActivity().getDataString());
	}

	private boolean quitPanelShown() {
		return pixel(60, 150) == 0x28283c;
	}

	@Test
	public void quitPanelTakesAllInputAndClosesOnEachAnswer() {
		// Back opens the panel and 20 frames let it settle; a tap on Play then leaves the stage
		// unchanged, so the panel takes the input.
		back();
		step(20);
		tap(160, 225);
		assertTrue(Game.mCurrentStage instanceof StageHome);
		assertTrue(quitPanelShown());
		// With the panel at x 0, (225, 236) falls inside No, which spans 170 to 280 across and 220
		// to 253 down.
		tap(225, 236);
		assertFalse(quitPanelShown());

		back();
		step(20);
		// A second Back one frame after opening also closes the panel.
		back();
		step(1);
		assertFalse(quitPanelShown());

		back();
		step(20);
		// (160, 296) falls inside Other games, which opens the more-games screen and closes the
		// panel.
		tap(160, 296);
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), shadowOf(app).getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertFalse(quitPanelShown());

		back();
		step(20);
		assertFalse(app.isFinishing());
		// (95, 236) falls inside Yes, which finishes the Activity.
		tap(95, 236);
		assertTrue(app.isFinishing());
	}

	@Test
	public void enteringHomeTracksAsksForABannerAndLogsSizes() {
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream().anyMatch(l -> l.msg.equals("track StageHome")));
		assertFalse(ShadowLog.getLogsForTag("AdBanner").isEmpty());
		// A buffer of 320/480 means the test display is 320 pixels wide, so multiplier is 1 and
		// base and buffer units agree.
		assertTrue(ShadowLog.getLogsForTag("MatchUpBuddy").stream().anyMatch(l -> l.msg.equals("onEnter StageHome : buffer\t\t:\t320/480")));
	}

	@Test
	public void gfxlangPicksTheSmallerLabelLanguages() {
		// Each listed language's gfxlang string must equal its own code.
		for (String lang : new String[] { "tr", "ja", "iw" }) {
			RuntimeEnvironment.setQualifiers(lang);
			assertEquals(lang, RuntimeEnvironment.getApplication().getString(R.string.gfxlang));
		}
	}
}

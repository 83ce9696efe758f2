/*
 * Runs the home screen. onInitialize builds the buttons, the quit dialog and a ten-card carousel
 * once. onEnter restarts the slide-in animation, shows the banner, logs the buffer sizes and
 * recreates the app-of-the-day button parked off-screen. Each onAction frame advances the carousel
 * and stars, then either drives the quit dialog or, while it is closed, slides the buttons in and
 * acts on their clicks. onBackButton opens or closes that dialog, and onRender draws everything
 * with the dialog on top.
 */
package com.jalreto.game.MatchUpBuddy.game.stages;

import android.content.Intent;

import com.jalreto.game.MatchUpBuddy.App;
import com.jalreto.game.MatchUpBuddy.R;
import com.jalreto.game.MatchUpBuddy.game.engine.items.CardCaroussel;
import com.jalreto.game.MatchUpBuddy.layoutsEx.LayoutQuitGameEx;
import com.jalreto.game.MatchUpBuddy.modCommon;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.AppOfDayButton;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class StageHome extends GameStage {

	/**
	 * Slide-in progress from 0 to 1, reset in onEnter and raised by 0.07 per frame only while the
	 * quit dialog is closed. It reaches 0.98 after 14 frames, lands on 1.05 on the 15th and is
	 * clamped to exactly 1.0 on the 16th, which is the value onRender checks before drawing the
	 * flare.
	 */
	private float factor;

	private Button btnPlay;
	private Button btnMoreGames;
	private Button btnFB;
	private Button btnMatchUp1;
	private Button btnMatchUp2;

	private AppOfDayButton appOfTheDay;

	/**
	 * Public and static, so the carousel is reachable outside this stage; each onInitialize call
	 * replaces it with a new pool of ten cards.
	 */
	public static GameArray<CardCaroussel> cardsCarrousel;

	private LayoutQuitGameEx layoutQuitGameEx;
	/**
	 * Slide-in progress of the quit dialog, reset to 0 whenever the dialog opens or closes and
	 * raised by 0.06 per frame. It passes 0.96 after 16 frames, reaches 1.02 on the 17th and is
	 * clamped to 1.0 on the next.
	 */
	private float layoutQuitGameFactor;

	@Override
	public void onInitialize() {

		// Play Button
		btnPlay = new Button();
		btnPlay.setNinePatch(false);
		btnPlay.setW((int) (161 * App.multiplier));
		btnPlay.setH((int) (50 * App.multiplier));
		btnPlay.setText(Game.getResString(R.string.btnPlay));
		btnPlay.setBackgrounds(Game.getBitmap(3), null, null, null);
		btnPlay.setTextSize(30 * App.multiplier);
		
		// More games Button
		btnMoreGames = new Button(1000, 1000, (int) (125 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btnMoreGames), Game.getBitmap(0), null, null, null);
		// Like the other small buttons below, it is built at 1000,1000 and only reaches its real
		// spot once onAction starts moving it.
		btnMoreGames.setTypeface(App.tfBase);
		btnMoreGames.getLabel().y += 5;
		btnMoreGames.getLabel().setSize(20 * App.multiplier);
		// Shrinks the more-games label for the Turkish and Japanese resource sets; the Hebrew case
		// is applied at the end of onInitialize.
		if (Game.getResString(R.string.gfxlang).equals("tr")) btnMoreGames.setTextSize(15 * App.multiplier);
		else if (Game.getResString(R.string.gfxlang).equals("ja")) btnMoreGames.setTextSize(12 * App.multiplier);

		// Matchup buttons
		btnMatchUp1 = new Button(1000, 1000, (int) (48 * App.multiplier), (int) (48 * App.multiplier), true, "", Game.getBitmap(6), null, null, null);
		btnMatchUp1.isMoreGame = true;
		btnMatchUp2 = new Button(1000, 1000, (int) (48 * App.multiplier), (int) (48 * App.multiplier), true, "", Game.getBitmap(7), null, null, null);
		btnMatchUp2.isMoreGame = true;

		// Facebook Button
		btnFB = new Button(1000, 1000, (int) (50 * App.multiplier), (int) (50 * App.multiplier), true, "", Game.getBitmap(4), null, null, null);

		layoutQuitGameEx = new LayoutQuitGameEx();

		// Caroussel
		cardsCarrousel = new GameArray<CardCaroussel>(10) {
			@Override
			public CardCaroussel createObject() {
				return new CardCaroussel();
			}

			@Override
			public CardCaroussel[] createArray(int size) {
				return new CardCaroussel[size];
			}
		};

		// The ten cards share the same scaled geometry and differ only in the fifth and sixth
		// arguments: card 3, for example, gets 0.3 and 3.
		for (int i = 0; i < 10; i++) {
			cardsCarrousel.allocate().setXandY(160 * App.multiplier, 250 * App.multiplier, 200 * App.multiplier, 120 * App.multiplier, 0.1f * i, i, 40 * App.multiplier);
		}

		if (Game.getResString(R.string.gfxlang).equals("iw"))
			btnMoreGames.setTextSize(15 * App.multiplier);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		FixedBackground.onInitialize(13);

		Game.showBanner();

		// Restarting at 0 makes the buttons and title slide in again each time this stage is
		// entered.
		factor = 0;

		modCommon.Log_d("onEnter StageHome : mbuffer\t:\t" + Game.mBufferWidth + "/" + Game.mBufferHeight);
		modCommon.Log_d("onEnter StageHome : surface\t:\t" + Game.getSurfaceWidth() + "/" + Game.getSurfaceHeight());
		modCommon.Log_d("onEnter StageHome : canvas\t\t:\t" + Game.mCanvas.getWidth() + "/" + Game.mCanvas.getHeight());
		modCommon.Log_d("onEnter StageHome : display\t:\t" + Game.getDisplayWidth() + "/" + Game.getDisplayHeight());
		modCommon.Log_d("onEnter StageHome : buffer\t\t:\t" + Game.buffer.getWidth() + "/" + Game.buffer.getHeight());
		
		GoogleAnalytics.trackAndDispatch("StageHome");

		// A new button is made on every entry and parked at 1000 times the multiplier until
		// onAction moves it. It is null before the first onEnter, hence the null checks elsewhere.
		appOfTheDay = new AppOfDayButton(1000, 1000, (int) (50 * App.multiplier), (int) (50 * App.multiplier));
		appOfTheDay.moveTo(1000 * App.multiplier, 1000 * App.multiplier);
	}

	@Override
	public void onLeave() {
		// Closes the quit dialog if it is open, so the next entry starts with it hidden, then
		// parks the app-of-the-day button off-screen again.
		if (layoutQuitGameEx.isReady()) layoutQuitGameEx.onLeave();
		if (appOfTheDay != null) appOfTheDay.moveTo(1000 * App.multiplier, 1000 * App.multiplier);
		super.onLeave();
	}

	@Override
	public void onAction() {

		// Update if enabled
		if (isEnabled()) {

			// onAction alias
			App.onActionAlias();

			// Manage cardsCarrousel
			cardsCarrousel.onAction();

			// Manage stars
			App.stars.onAction();

			// While the dialog is open, the home buttons are neither moved nor polled, so taps
			// reach only the dialog.
			if (layoutQuitGameEx.isReady()) {
				if (layoutQuitGameFactor < 1.0f) {
					layoutQuitGameFactor += 0.06;
				} else {
					layoutQuitGameFactor = 1.0f;
				}
				// Slides the dialog from x = 380 times the multiplier to 0 as its factor goes from
				// 0 to 1.
				layoutQuitGameEx.setX((int) MathUtils.lerpOvershoot(380 * App.multiplier, 0, layoutQuitGameFactor));

				layoutQuitGameEx.onAction();

				// Quit the game
				if (layoutQuitGameEx.isReady() && layoutQuitGameEx.btnYes.onClick) {
					layoutQuitGameEx.hide();
					layoutQuitGameEx.onLeave();
					Game.Quit();
					layoutQuitGameFactor = 0;
				}

				// Each branch tests isReady again because an earlier branch may already have
				// closed the dialog in this same frame.
				if (layoutQuitGameEx.isReady() && layoutQuitGameEx.btnNo.onClick) {
					layoutQuitGameEx.hide();
					layoutQuitGameEx.onLeave();
					layoutQuitGameFactor = 0;
				}

				if (layoutQuitGameEx.isReady() && layoutQuitGameEx.btnOtherGames.onClick) {
					MMUSIA.launchBeforeExit(Game.getContext(), 999999);
					layoutQuitGameEx.hide();
					layoutQuitGameEx.onLeave();
					layoutQuitGameFactor = 0;
					GoogleAnalytics.trackAndDispatch("MMOtherGames");
				}

			} else {

				// Animate
				if (factor < 1.0f) {
					factor += 0.07;
				} else {
					factor = 1.0f;
				}

				// Animate buttons
				btnPlay.moveTo((int) MathUtils.lerpOvershoot(380 * App.multiplier, 80 * App.multiplier, factor), 200 * App.multiplier);
				// Each button moves from its start x to its end x as factor goes from 0 to 1; the
				// more-games button, for example, goes from 380 to 110 times the multiplier at
				// height 260.
				btnMoreGames.moveTo((int) MathUtils.lerpOvershoot(380 * App.multiplier, 110 * App.multiplier, factor), 260 * App.multiplier);
				if (appOfTheDay != null) {
					appOfTheDay.moveTo((int) MathUtils.lerpOvershoot(480 * App.multiplier, 16 * App.multiplier, factor), 320 * App.multiplier);
				}
				// The bottom row shares y = 320 and lands 80 units apart, at 16, 96, 176 and 256,
				// with the later buttons starting farther right.
				btnMatchUp1.moveTo((int) MathUtils.lerpOvershoot(480 * App.multiplier, 96 * App.multiplier, factor), 320 * App.multiplier);
				btnMatchUp2.moveTo((int) MathUtils.lerpOvershoot(580 * App.multiplier, 176 * App.multiplier, factor), 320 * App.multiplier);
				btnFB.moveTo((int) MathUtils.lerpOvershoot(580 * App.multiplier, 256 * App.multiplier, factor), 320 * App.multiplier);

				if (appOfTheDay != null) {
					appOfTheDay.onAction();
				}

				// Manage play button
				btnPlay.onAction();
				if (btnPlay.onClick) {
					// Stars are sent from the button position offset by cw and ch just before the
					// stage switch.
					App.sendStars(btnPlay.x + btnPlay.cw, btnPlay.y + btnPlay.ch);
					Game.setStage(2); // Go to sets menu
				}

				// Manage more games button
				btnMoreGames.onAction();
				if (btnMoreGames.onClick) {
					Game.getContext().startActivityForResult(new Intent(Game.getContext(), MMUSIAMoreGamesActivity.class), 0);
				}

				// Manage facebook
				btnFB.onAction();
				if (btnFB.onClick) {
					Game.showFacebookPage();
				}

				// Match up buttons
				btnMatchUp1.onAction();
				if (btnMatchUp1.onClick) {
					modCommon.openMarket(
							Game.getContext(),
							"com.jalreto.game.MatchUp&referrer=utm_source%3DMatchUpBuddy%26utm_medium%3DHomePage%26utm_campaign%3DMatchUpBuddy");
				}
				btnMatchUp2.onAction();
				if (btnMatchUp2.onClick) {
					modCommon.openMarket(
							Game.getContext(),
							"com.jalreto.game.MatchUpPeopleFree&referrer=utm_source%3DMatchUpBuddy%26utm_medium%3DHomePage%26utm_campaign%3DMatchUpBuddy");
				}
			}
		}
	}

	@Override
	public void onCall(int id) {
		switch (id) {

		}
	}

	@Override
	public void onRender() {

		// Render if enabled
		if (isEnabled()) {

			// Any exception while drawing is printed and the rest of this frame is skipped; the
			// next frame tries again.
			try {

				// Paint background
				FixedBackground.onRender();

				// Draw the lense flares
				if (factor == 1)
					App.flare1.onRender();

				// Draw cardsCarrousel
				cardsCarrousel.onRender();

				// Draw stars
				App.stars.onRender();

				// Draw title
				Game.drawBitmap(Game.getBitmap(8), (int) (160 * App.multiplier),
						(int) MathUtils.lerpOvershoot(-600 * App.multiplier, 56 * App.multiplier, factor), (int) MathUtils.lerpOvershoot(120, 0, factor), App.GameBasePaint);

				btnPlay.onRender();
				btnMoreGames.onRender();
				btnFB.onRender();
				btnMatchUp1.onRender();
				btnMatchUp2.onRender();
				if (appOfTheDay != null) {
					appOfTheDay.onRender();
				}

				// Draws a 28 by 28 icon 30 units left of the more-games button and 2 pixels below
				// its top, read from the button's current position so the icon slides with it.
				Game.drawBitmap(Game.getBitmap(9), (int) (btnMoreGames.x - 30 * App.multiplier), (int) (btnMoreGames.y + 2), (int) (28 * App.multiplier),
						(int) (28 * App.multiplier), App.GameBasePaint);

				// Drawn last so the dialog sits over the buttons.
				if (layoutQuitGameEx.isReady()) {
					layoutQuitGameEx.onRender();
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onBackButton() {
		// The back key toggles the dialog. Opening resets its factor so it slides in from the
		// right, and closing does the same cleanup as the No button.
		if (!layoutQuitGameEx.isReady()) {
			layoutQuitGameFactor = 0;
			layoutQuitGameEx.onEnter();
			layoutQuitGameEx.show();
		} else {
			layoutQuitGameEx.hide();
			layoutQuitGameEx.onLeave();
			layoutQuitGameFactor = 0;
		}
	}
}

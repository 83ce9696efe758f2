/*
 * Runs the card-set menu. onInitialize builds six labelled buttons, and onEnter resets the
 * background, banner and slide-in progress and records the visit. Each enabled onAction frame
 * advances the progress and slides the buttons from staggered off-screen positions into a
 * two-column grid. On a click it stores the chosen set on StageGame, sends stars, switches to
 * stage 3 and records the set. onRender draws the background, flare, logo, stars, buttons and an
 * icon beside each button, and the back key returns to stage 1.
 */
package com.jalreto.game.MatchUpBuddy.game.stages;

import com.jalreto.game.MatchUpBuddy.App;
import com.jalreto.game.MatchUpBuddy.R;
import com.jalreto.game.MatchUpBuddy.game.engine.Enums;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public class StageMenu extends GameStage {

	/**
	 * Slide-in progress, reset to 0 in onEnter and raised by 0.07 per enabled frame until it is
	 * clamped at 1.0, 16 frames later.
	 */
	private float factor;

	private Button btnGuys1;
	private Button btnGuys2;
	private Button btnGuys3;
	private Button btnGuys4;
	private Button btnGuys5;
	private Button btnSmiley;

	@Override
	public void onInitialize() {
		// The constructor positions only last until the first onAction call moves every button to
		// its animated spot. The six buttons share size, background, typeface and label tweaks and
		// differ only in text and starting y.
		btnGuys1 = new Button((int) (160 * App.multiplier), (int) (200 * App.multiplier), (int) (125 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btnGuys1), Game.getBitmap(0), null, null, null);
		btnGuys1.setTypeface(App.tfBase);
		btnGuys1.getLabel().y += 5;
		btnGuys1.getLabel().setSize(20 * App.multiplier);

		btnGuys2 = new Button((int) (160 * App.multiplier), (int) (240 * App.multiplier), (int) (125 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btnGuys2), Game.getBitmap(0), null, null, null);
		btnGuys2.setTypeface(App.tfBase);
		btnGuys2.getLabel().y += 5;
		btnGuys2.getLabel().setSize(20 * App.multiplier);

		btnGuys3 = new Button((int) (160 * App.multiplier), (int) (280 * App.multiplier), (int) (125 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btnGuys3), Game.getBitmap(0), null, null, null);
		btnGuys3.setTypeface(App.tfBase);
		btnGuys3.getLabel().y += 5;
		btnGuys3.getLabel().setSize(20 * App.multiplier);

		btnGuys4 = new Button((int) (160 * App.multiplier), (int) (320 * App.multiplier), (int) (125 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btnGuys4), Game.getBitmap(0), null, null, null);
		btnGuys4.setTypeface(App.tfBase);
		btnGuys4.getLabel().y += 5;
		btnGuys4.getLabel().setSize(20 * App.multiplier);

		btnGuys5 = new Button((int) (160 * App.multiplier), (int) (360 * App.multiplier), (int) (125 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btnGuys5), Game.getBitmap(0), null, null, null);
		btnGuys5.setTypeface(App.tfBase);
		btnGuys5.getLabel().y += 5;
		btnGuys5.getLabel().setSize(20 * App.multiplier);

		btnSmiley = new Button((int) (160 * App.multiplier), (int) (400 * App.multiplier), (int) (125 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btnSmiley), Game.getBitmap(0), null, null, null);
		btnSmiley.setTypeface(App.tfBase);
		btnSmiley.getLabel().y += 5;
		btnSmiley.getLabel().setSize(20 * App.multiplier);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		FixedBackground.onInitialize(13);

		Game.showBanner();
		
		// Restarting at 0 makes the buttons slide in again on every entry.
		factor = 0;

		GoogleAnalytics.trackAndDispatch("StageMenu");
	}

	@Override
	public void onAction() {

		// Update if enabled
		if (isEnabled()) {

			// onAction alias
			App.onActionAlias();

			// Manage stars
			App.stars.onAction();

			// Animate
			if (factor < 1.0f) {
				factor += 0.07;
			} else {
				factor = 1.0f;
			}

			// Animate buttons
			btnGuys1.moveTo((int) MathUtils.lerpOvershoot(380 * App.multiplier, 35 * App.multiplier, factor), 200 * App.multiplier);
			// The grid uses x = 35 or 195 and rows at 200, 240 and 280, all scaled. Start
			// positions step 100 units further right per button, from 380 to 880, so every button
			// arrives at factor 1 but the later ones travel farther, btnSmiley covering 880 - 195
			// = 685 units.
			btnGuys2.moveTo((int) MathUtils.lerpOvershoot(480 * App.multiplier, 195 * App.multiplier, factor), 200 * App.multiplier);
			btnGuys3.moveTo((int) MathUtils.lerpOvershoot(580 * App.multiplier, 35 * App.multiplier, factor), 240 * App.multiplier);
			btnGuys4.moveTo((int) MathUtils.lerpOvershoot(680 * App.multiplier, 195 * App.multiplier, factor), 240 * App.multiplier);
			btnGuys5.moveTo((int) MathUtils.lerpOvershoot(780 * App.multiplier, 35 * App.multiplier, factor), 280 * App.multiplier);
			btnSmiley.moveTo((int) MathUtils.lerpOvershoot(880 * App.multiplier, 195 * App.multiplier, factor), 280 * App.multiplier);

			// Manage 1st set button
			btnGuys1.onAction();
			if (btnGuys1.onClick) {
				App.sendStars(btnGuys1.x + btnGuys1.cw, btnGuys1.y + btnGuys1.ch);
				// The set is stored on StageGame before the switch to stage 3. If two buttons
				// report a click in the same frame, the set of the later one in this sequence is
				// the one kept.
				StageGame.setCardSet(Enums.enumCardSet.guys1);
				Game.setStage(3);
				GoogleAnalytics.trackAndDispatch("Set/Guys1");
			}

			// Manage 2nd set button
			btnGuys2.onAction();
			if (btnGuys2.onClick) {
				App.sendStars(btnGuys2.x + btnGuys2.cw, btnGuys2.y + btnGuys2.ch);
				StageGame.setCardSet(Enums.enumCardSet.guys2);
				Game.setStage(3);
				GoogleAnalytics.trackAndDispatch("Set/Guys2");
			}

			// Manage 3rd set button
			btnGuys3.onAction();
			if (btnGuys3.onClick) {
				App.sendStars(btnGuys3.x + btnGuys3.cw, btnGuys3.y + btnGuys3.ch);
				StageGame.setCardSet(Enums.enumCardSet.guys3);
				Game.setStage(3);
				GoogleAnalytics.trackAndDispatch("Set/Guys3");
			}

			// Manage 4th set button
			btnGuys4.onAction();
			if (btnGuys4.onClick) {
				App.sendStars(btnGuys4.x + btnGuys4.cw, btnGuys4.y + btnGuys4.ch);
				StageGame.setCardSet(Enums.enumCardSet.guys4);
				Game.setStage(3);
				GoogleAnalytics.trackAndDispatch("Set/Guys4");
			}

			// Manage 5th set button
			btnGuys5.onAction();
			if (btnGuys5.onClick) {
				App.sendStars(btnGuys5.x + btnGuys5.cw, btnGuys5.y + btnGuys5.ch);
				StageGame.setCardSet(Enums.enumCardSet.guys5);
				Game.setStage(3);
				GoogleAnalytics.trackAndDispatch("Set/Guys5");
			}

			// Manage Smiley set button
			btnSmiley.onAction();
			if (btnSmiley.onClick) {
				App.sendStars(btnSmiley.x + btnSmiley.cw, btnSmiley.y + btnSmiley.ch);
				StageGame.setCardSet(Enums.enumCardSet.smiley);
				Game.setStage(3);
				GoogleAnalytics.trackAndDispatch("Set/Smiley");
			}

			// Update the lense flares
			App.flare1.onAction();
		}
	}

	/**
	 * Unlike onAction, this method does not check isEnabled and has no exception guard, so it
	 * draws on every call.
	 */
	@Override
	public void onRender() {

		// Paint background
		FixedBackground.onRender();

		// Draw the lense flares
		App.flare1.onRender();

		//Draw Logo
		Game.drawBitmap(Game.getBitmap(8), 0, 0);

		// Draw stars
		App.stars.onRender();

		// Draw Buttons
		btnGuys1.onRender();
		btnGuys2.onRender();
		btnGuys3.onRender();
		btnGuys4.onRender();
		btnGuys5.onRender();
		btnSmiley.onRender();

		// Each button gets a 28 by 28 icon drawn 30 units to its left and 2 pixels below its top,
		// read from the button's current position so the icon slides with it.
		Game.drawBitmap(Game.getBitmap(27), (int) (btnGuys1.x - 30 * App.multiplier), (int) btnGuys1.y + 2, (int) (28 * App.multiplier),
				(int) (28 * App.multiplier), App.GameBasePaint);

		Game.drawBitmap(Game.getBitmap(73), (int) (btnGuys2.x - 30 * App.multiplier), (int) btnGuys2.y + 2, (int) (28 * App.multiplier),
				(int) (28 * App.multiplier), App.GameBasePaint);

		Game.drawBitmap(Game.getBitmap(128), (int) (btnGuys3.x - 30 * App.multiplier), (int) btnGuys3.y + 2, (int) (28 * App.multiplier),
				(int) (28 * App.multiplier), App.GameBasePaint);

		Game.drawBitmap(Game.getBitmap(181), (int) (btnGuys4.x - 30 * App.multiplier), (int) btnGuys4.y + 2, (int) (28 * App.multiplier),
				(int) (28 * App.multiplier), App.GameBasePaint);

		Game.drawBitmap(Game.getBitmap(223), (int) (btnGuys5.x - 30 * App.multiplier), (int) btnGuys5.y + 2, (int) (28 * App.multiplier),
				(int) (28 * App.multiplier), App.GameBasePaint);

		Game.drawBitmap(Game.getBitmap(277), (int) (btnSmiley.x - 30 * App.multiplier), (int) btnSmiley.y + 2, (int) (28 * App.multiplier),
				(int) (28 * App.multiplier), App.GameBasePaint);

	}

	@Override
	public void onBackButton() {
		// Back goes straight to stage 1 with no confirmation dialog.
		Game.setStage(1);
	}

}

/*
 * Holds a quit question and three buttons, placed relative to a horizontal offset x. The owner
 * calls setX to place the panel, onEnter and onLeave to mark it open, show and hide to switch
 * drawing, and onAction each frame to refresh the buttons' onClick flags, which the owner then
 * reads. ready and visible are kept apart: onRender checks only visible.
 */
package com.jalreto.game.MatchUpBuddy.layoutsEx;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.MatchUpBuddy.App;
import com.jalreto.game.MatchUpBuddy.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

/** The quit panel: a question and the buttons Yes, No and Other games. */
public class LayoutQuitGameEx {

	/**
	 * These initialisers call newButton, so App.multiplier and Game's bitmaps must be set up
	 * before a panel is constructed.
	 */
	public Button btnYes = newButton(R.string.btnYes, 110);
	public Button btnNo = newButton(R.string.btnNo, 110);
	public Button btnOtherGames = newButton(R.string.btnOtherGames, 200);

	private final String question = Game.getResString(R.string.quitQuestion);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean ready;
	private boolean visible;
	private int x;

	public LayoutQuitGameEx() {
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(24 * App.multiplier);
		paint.setTypeface(App.tfBase);
	}

	private static Button newButton(int text, int w) {
		Button button = new Button(0, 0, (int) (w * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(text), Game.getBitmap(0), null, null, null);
		button.setTypeface(App.tfBase);
		// Moves the text 5 buffer pixels down, not scaled by multiplier.
		button.getLabel().y += 5;
		button.setTextSize(20 * App.multiplier);
		return button;
	}

	/** True while the panel is open. */
	public boolean isReady() {
		return ready;
	}

	public void onEnter() {
		ready = true;
	}

	public void onLeave() {
		ready = false;
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	/**
	 * x is in buffer pixels, the offsets in base units; with multiplier 1 and x 0, Yes sits at
	 * (40, 220), No at (170, 220) and Other games at (60, 280).
	 */
	public void setX(int x) {
		this.x = x;
		btnYes.moveTo(x + 40 * App.multiplier, 220 * App.multiplier);
		btnNo.moveTo(x + 170 * App.multiplier, 220 * App.multiplier);
		btnOtherGames.moveTo(x + 60 * App.multiplier, 280 * App.multiplier);
	}

	public void onAction() {
		btnYes.onAction();
		btnNo.onAction();
		btnOtherGames.onAction();
	}

	public void onRender() {
		if (!visible) return;
		Game.drawBitmap(Game.getBitmap(10), x + 20 * App.multiplier, 140 * App.multiplier);
		Game.mCanvas.drawText(question, x + 160 * App.multiplier, 190 * App.multiplier, paint);
		btnYes.onRender();
		btnNo.onRender();
		btnOtherGames.onRender();
	}
}

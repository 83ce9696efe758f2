/*
 * Draws one card bitmap circling an ellipse of width w and height h centred on (cx, cy), and
 * scales the card by the sine of its angle so it grows towards the bottom. setXandY must run
 * before onRender, which needs the bitmap it loads.
 */
package com.jalreto.game.MatchUpBuddy.game.engine.items;

import android.graphics.Bitmap;

import com.jalreto.game.MatchUpBuddy.App;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/** A card turning on an ellipse, smaller towards the back. */
public class CardCaroussel extends GameObject {

	private float cx;
	private float cy;
	private float w;
	private float h;
	/** Turn fraction, 0 to 1. */
	private float phase;
	private float size;
	private Bitmap bitmap;

	public void setXandY(float cx, float cy, float w, float h, float phase, int index, float size) {
		this.cx = cx;
		this.cy = cy;
		this.w = w;
		this.h = h;
		this.phase = phase;
		this.size = size;
		bitmap = Game.getBitmap(27 + index);
	}

	@Override
	public void onAction() {
		// At 0.004 per frame a full turn takes 250 frames; % 1 keeps phase in [0, 1).
		phase = (phase + 0.004f) % 1;
	}

	@Override
	public void onRender() {
		double a = phase * 2 * Math.PI;
		// Scale runs from 0.6 of size at sin -1 (top) to 1.0 at sin 1 (bottom); phase 0.25 gives
		// sin 1 and the full size.
		float s = size * (0.6f + 0.2f * (1 + (float) Math.sin(a)));
		float sh = s * bitmap.getHeight() / bitmap.getWidth();
		Game.drawBitmap(bitmap, cx + w / 2 * (float) Math.cos(a) - s / 2, cy + h / 2 * (float) Math.sin(a) - sh / 2, s, sh, App.GameBasePaint);
	}
}

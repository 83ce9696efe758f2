/*
 * One pooled particle: set aims it at an angle with a speed of 6 base units a frame, onAction
 * moves it and after 20 frames sets alive false so App.stars can reuse the slot, and onRender
 * fades it with the frames left.
 */
package com.jalreto.game.MatchUpBuddy.game.engine.items;

import android.graphics.Paint;

import com.jalreto.game.MatchUpBuddy.App;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/** A star that flies out from where it was sent and fades, then frees its slot. */
public class Star extends GameObject {

	private static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private float x;
	private float y;
	private float vx;
	private float vy;
	private int life;

	public void set(float x, float y, float angle) {
		this.x = x;
		this.y = y;
		vx = (float) Math.cos(angle) * 6 * App.multiplier;
		vy = (float) Math.sin(angle) * 6 * App.multiplier;
		life = 20;
	}

	@Override
	public void onAction() {
		x += vx;
		y += vy;
		if (--life <= 0) alive = false;
	}

	@Override
	public void onRender() {
		// Integer math: life 10 gives alpha 255 * 10 / 20 = 127.
		paint.setAlpha(255 * life / 20);
		Game.drawBitmap(Game.getBitmap(1), x - 6 * App.multiplier, y - 6 * App.multiplier, 12 * App.multiplier, 12 * App.multiplier, paint);
	}
}

package com.jalreto.game.engine;

import android.graphics.Bitmap;

/** A background image that fills the buffer. */
public class FixedBackground {

	private static Bitmap bitmap;

	public static void onInitialize(int index) {
		bitmap = Game.getBitmap(index);
	}

	public static void onRender() {
		Game.drawBitmap(bitmap, 0, 0, Game.mBufferWidth, Game.mBufferHeight, null);
	}
}

/*
 * Each test launches App through Robolectric and runs 20 frames so the home stage has run and
 * drawn. A frame is 33 ms of idling on the main looper, the delay Game's loop re-posts itself
 * with. A tap sends one ACTION_UP, the only event Game's view reads, then runs a frame so the
 * stage sees it. Positions are in 320 wide base units.
 */
package com.jalreto.game.MatchUpBuddy.game.stages;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.game.MatchUpBuddy.App;
import com.jalreto.game.engine.Game;

/** Starts App as a user does and drives it by frames and taps at base (320 x 480) places. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHarness {

	protected App app;

	@Before
	public void launch() {
		app = Robolectric.buildActivity(App.class).setup().get();
		step(20);
	}

	protected void step(int frames) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33L * frames));
	}

	/** Presses and releases the back key. */
	protected void back() {
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected void tap(float x, float y) {
		View view = ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
		// Base x times multiplier gives buffer x, and view width over buffer width turns that into
		// view x; y is scaled the same way inline.
		float scale = App.multiplier * view.getWidth() / Game.mBufferWidth;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * scale, y * App.multiplier * view.getHeight() / Game.mBufferHeight, 0));
		step(1);
	}

	/** The buffer's colour at base (x, y), without alpha. */
	protected int pixel(float x, float y) {
		return Game.buffer.getPixel((int) (x * App.multiplier), (int) (y * App.multiplier)) & 0xffffff;
	}
}

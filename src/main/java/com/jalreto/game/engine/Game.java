package com.jalreto.game.engine;

import java.io.InputStream;
import java.util.HashMap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.jalreto.game.MatchUpBuddy.R;
import com.jalreto.game.engine.thirdparty.AdBanner;

/**
 * The engine: the Activity, a View that shows the offscreen buffer, the stages by number and the
 * current one. The loop runs on the main thread, re-posted about every 33 ms.
 */
public class Game {

	public static int mBufferWidth;
	public static int mBufferHeight;
	public static Bitmap buffer;
	public static Canvas mCanvas;
	public static GameStage mCurrentStage;

	/** Frame count, advanced by App.onActionAlias. */
	public static int frame;

	/** The last release in buffer coordinates, kept for the frame that follows it. */
	static boolean released;
	static float touchX;
	static float touchY;

	private static Activity activity;
	private static View view;
	private static GameStage[] stages;
	private static HashMap<Integer, Bitmap> bitmaps;
	private static Handler handler;
	/** Reused by every boxed draw; all drawing runs on the main thread. */
	private static final RectF box = new RectF();

	private static final Runnable loop = new Runnable() {
		@Override
		public void run() {
			mCurrentStage.onAction();
			released = false;
			mCurrentStage.onRender();
			view.invalidate();
			handler.postDelayed(this, 33);
		}
	};

	/**
	 * Makes the buffer (the display's width, 480 / 320 of it high) and the view that shows it.
	 */
	public static void onCreate(Activity a) {
		activity = a;
		bitmaps = new HashMap<Integer, Bitmap>();
		handler = new Handler(Looper.getMainLooper());
		mBufferWidth = getDisplayWidth();
		mBufferHeight = mBufferWidth * 480 / 320;
		buffer = Bitmap.createBitmap(mBufferWidth, mBufferHeight, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(buffer);
		view = new View(a) {
			@Override
			protected void onDraw(Canvas canvas) {
				box.set(0, 0, getWidth(), getHeight());
				canvas.drawBitmap(buffer, null, box, null);
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_UP) {
					touchX = e.getX() * mBufferWidth / getWidth();
					touchY = e.getY() * mBufferHeight / getHeight();
					released = true;
				}
				return true;
			}
		};
		a.setContentView(view);
	}

	/** Takes the stages, numbered from 1, and starts stage 1 and the loop. */
	public static void start(GameStage... s) {
		stages = s;
		setStage(1);
		handler.post(loop);
	}

	public static void setStage(int n) {
		if (mCurrentStage != null) mCurrentStage.onLeave();
		mCurrentStage = stages[n - 1];
		if (!mCurrentStage.initialized) {
			mCurrentStage.onInitialize();
			mCurrentStage.initialized = true;
		}
		mCurrentStage.onEnter();
	}

	public static void onBackButton() {
		mCurrentStage.onBackButton();
	}

	public static void Quit() {
		handler.removeCallbacks(loop);
		activity.finish();
	}

	public static Activity getContext() {
		return activity;
	}

	public static String getResString(int id) {
		return activity.getString(id);
	}

	/** Image gfx/i.png, loaded once and scaled from the 320 wide base to the buffer. */
	public static Bitmap getBitmap(int i) {
		Bitmap b = bitmaps.get(i);
		if (b == null) {
			try (InputStream in = activity.getAssets().open("gfx/" + i + ".png")) {
				b = BitmapFactory.decodeStream(in);
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
			float scale = mBufferWidth / 320f;
			b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale), Math.round(b.getHeight() * scale), true);
			bitmaps.put(i, b);
		}
		return b;
	}

	public static void drawBitmap(Bitmap bmp, float x, float y) {
		mCanvas.drawBitmap(bmp, x, y, null);
	}

	/** Draws bmp centred on (cx, cy), turned by angle degrees. */
	public static void drawBitmap(Bitmap bmp, float cx, float cy, float angle, Paint paint) {
		mCanvas.save();
		mCanvas.rotate(angle, cx, cy);
		mCanvas.drawBitmap(bmp, cx - bmp.getWidth() / 2f, cy - bmp.getHeight() / 2f, paint);
		mCanvas.restore();
	}

	public static void drawBitmap(Bitmap bmp, float x, float y, float w, float h, Paint paint) {
		box.set(x, y, x + w, y + h);
		mCanvas.drawBitmap(bmp, null, box, paint);
	}

	public static void showBanner() {
		AdBanner.request(activity);
	}

	public static void showFacebookPage() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResString(R.string.facebookUrl))));
	}

	public static int getSurfaceWidth() {
		return view.getWidth();
	}

	public static int getSurfaceHeight() {
		return view.getHeight();
	}

	public static int getDisplayWidth() {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getDisplayHeight() {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}

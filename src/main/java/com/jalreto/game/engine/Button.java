package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A button at (x, y), top left, with half width cw and half height ch. onAction sets onClick for
 * a release inside it during that frame.
 */
public class Button {

	public float x;
	public float y;
	public float cw;
	public float ch;
	public boolean onClick;
	/** Cross-promotion buttons pulse gently in size. */
	public boolean isMoreGame;

	/** Stretch the background to the button's size; otherwise draw it at its own size, centred. */
	private boolean ninePatch;
	private String text = "";
	/** The state images bg2 to bg4 are taken but only the first is drawn. */
	private Bitmap background;
	private final Label label = new Label();

	/** The text's paint and its y offset from the button's centre. */
	public static class Label {
		public float y;
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Label() {
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(20);
		}

		public void setSize(float size) {
			paint.setTextSize(size);
		}
	}

	public Button() {
	}

	public Button(int x, int y, int w, int h, boolean ninePatch, String text, Bitmap bg, Bitmap bg2, Bitmap bg3, Bitmap bg4) {
		moveTo(x, y);
		setW(w);
		setH(h);
		setNinePatch(ninePatch);
		setText(text);
		setBackgrounds(bg, bg2, bg3, bg4);
	}

	public void setNinePatch(boolean ninePatch) {
		this.ninePatch = ninePatch;
	}

	public void setW(int w) {
		cw = w / 2f;
	}

	public void setH(int h) {
		ch = h / 2f;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setBackgrounds(Bitmap bg, Bitmap bg2, Bitmap bg3, Bitmap bg4) {
		background = bg;
	}

	public void setTextSize(float size) {
		label.setSize(size);
	}

	public void setTypeface(Typeface typeface) {
		label.paint.setTypeface(typeface);
	}

	public Label getLabel() {
		return label;
	}

	public void moveTo(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void onAction() {
		onClick = Game.released && Game.touchX >= x && Game.touchX < x + 2 * cw && Game.touchY >= y && Game.touchY < y + 2 * ch;
	}

	public void onRender() {
		if (background != null) {
			if (ninePatch) {
				float s = isMoreGame ? 1 + 0.06f * (float) Math.sin(Game.frame * 0.2) : 1;
				Game.drawBitmap(background, x + cw - cw * s, y + ch - ch * s, 2 * cw * s, 2 * ch * s, null);
			} else {
				Game.drawBitmap(background, x + cw - background.getWidth() / 2f, y + ch - background.getHeight() / 2f);
			}
		}
		Paint p = label.paint;
		Game.mCanvas.drawText(text, x + cw, y + ch + p.getTextSize() / 3 + label.y, p);
	}
}

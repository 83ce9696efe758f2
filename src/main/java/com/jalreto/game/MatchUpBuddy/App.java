package com.jalreto.game.MatchUpBuddy;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;

import com.jalreto.game.MatchUpBuddy.game.engine.items.Flare;
import com.jalreto.game.MatchUpBuddy.game.engine.items.Star;
import com.jalreto.game.MatchUpBuddy.game.stages.StageGame;
import com.jalreto.game.MatchUpBuddy.game.stages.StageHome;
import com.jalreto.game.MatchUpBuddy.game.stages.StageMenu;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;

/**
 * The launcher Activity: starts the engine with stage 1 StageHome, 2 StageMenu and 3 StageGame,
 * and holds what the stages share.
 */
public class App extends Activity {

	/** Buffer width / 320, the base layout's width. */
	public static float multiplier;
	public static Typeface tfBase;
	public static Paint GameBasePaint;
	public static GameArray<Star> stars;
	public static Flare flare1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Game.onCreate(this);
		multiplier = Game.mBufferWidth / 320f;
		tfBase = Typeface.DEFAULT_BOLD;
		GameBasePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		stars = new GameArray<Star>(40) {
			@Override
			public Star createObject() {
				return new Star();
			}

			@Override
			public Star[] createArray(int size) {
				return new Star[size];
			}
		};
		flare1 = new Flare();
		Game.start(new StageHome(), new StageMenu(), new StageGame());
	}

	@Override
	public void onBackPressed() {
		Game.onBackButton();
	}

	/** The step that every stage runs first in each frame. */
	public static void onActionAlias() {
		Game.frame++;
	}

	/** Bursts a handful of stars from (x, y). */
	public static void sendStars(float x, float y) {
		for (int i = 0; i < 12; i++) {
			Star star = stars.allocate();
			if (star == null) return;
			star.set(x, y, (float) (i * Math.PI / 6));
		}
	}
}

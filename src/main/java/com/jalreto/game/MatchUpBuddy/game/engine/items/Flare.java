package com.jalreto.game.MatchUpBuddy.game.engine.items;

import com.jalreto.game.MatchUpBuddy.App;
import com.jalreto.game.engine.Game;

/** The lens flare that sweeps to and fro over the title. */
public class Flare {

	private int step;

	public void onAction() {
		step++;
	}

	public void onRender() {
		Game.drawBitmap(Game.getBitmap(2), (160 + 120 * (float) Math.sin(step * 0.05)) * App.multiplier, 56 * App.multiplier, 0, App.GameBasePaint);
	}
}

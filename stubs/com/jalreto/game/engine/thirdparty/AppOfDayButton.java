// Stand-in for the ad network's "App of the day" button: a Button with a placeholder icon (gfx/11).
package com.jalreto.game.engine.thirdparty;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public class AppOfDayButton extends Button {

	public AppOfDayButton(int x, int y, int w, int h) {
		super(x, y, w, h, true, "", Game.getBitmap(11), null, null, null);
	}
}

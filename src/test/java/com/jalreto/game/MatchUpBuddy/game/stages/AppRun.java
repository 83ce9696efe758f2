package com.jalreto.game.MatchUpBuddy.game.stages;

import java.io.FileOutputStream;

import org.junit.Test;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;

/** Starts the app, runs it for a few seconds and saves the screen as target/screen.png. */
public class AppRun extends AppHarness {

	@Test
	public void run() throws Exception {
		step(90);
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			Game.buffer.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

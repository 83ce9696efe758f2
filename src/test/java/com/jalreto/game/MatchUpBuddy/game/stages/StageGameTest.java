/*
 * Plays StageGame through taps. openSet taps Play on the home stage, waits for the menu, taps a
 * set button and returns the stage. tapCard and faceUp follow StageGame's layout: card i is at
 * column i % 4 and row i / 4, 70 and 95 base units apart, and reads as face down when a point near
 * its top left has one fixed colour.
 */
package com.jalreto.game.MatchUpBuddy.game.stages;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jalreto.game.engine.Game;

public class StageGameTest extends AppHarness {

	private StageGame openSet(int set) {
		tap(160, 225);
		step(20);
		// Set n's button is at column n % 2, row n / 2, so set 3 is at (257, 256).
		tap(97 + set % 2 * 160, 216 + set / 2 * 40);
		return (StageGame) Game.mCurrentStage;
	}

	private void tapCard(int i) {
		tap(55 + i % 4 * 70, 170 + i / 4 * 95);
	}

	private boolean faceUp(int i) {
		return pixel(35 + i % 4 * 70, 140 + i / 4 * 95) != 0x5a1414;
	}

	@Test
	public void eachSetButtonDealsItsSetAndBackReturns() {
		int[] icons = { 27, 73, 128, 181, 223, 277 };
		for (int set = 0; set < 6; set++) {
			StageGame game = openSet(set);
			// StageGame deals firstCards[set] + i / 2, so each set's faces lie in icons[set] to
			// icons[set] + 5.
			for (int face : game.faces) assertTrue(face >= icons[set] && face < icons[set] + 6);
			back();
			assertTrue(Game.mCurrentStage instanceof StageMenu);
			back();
			assertTrue(Game.mCurrentStage instanceof StageHome);
			step(20);
		}
	}

	@Test
	public void pairThatDiffersTurnsDownAfterThePause() {
		StageGame game = openSet(0);
		int other = 1;
		while (game.faces[other] == game.faces[0]) other++;
		tapCard(0);
		tapCard(other);
		int third = other == 1 ? 2 : 1;
		tapCard(third);
		assertTrue(faceUp(0) && faceUp(other));
		assertTrue(!faceUp(third));
		step(20);
		// 20 frames matches the pause StageGame holds a pair that differs before turning it down.
		assertTrue(!faceUp(0) && !faceUp(other));
	}

	@Test
	public void matchedPairsStayUpAndTheLastOpensTheMenu() {
		StageGame game = openSet(5);
		for (int i = 0; i < 12; i++) {
			for (int j = i + 1; j < 12; j++) {
				if (game.faces[i] == game.faces[j] && !faceUp(i)) {
					tapCard(i);
					tapCard(j);
					step(25);
					if (Game.mCurrentStage == game) assertTrue(faceUp(i) && faceUp(j));
				}
			}
		}
		assertTrue(Game.mCurrentStage instanceof StageMenu);
	}
}

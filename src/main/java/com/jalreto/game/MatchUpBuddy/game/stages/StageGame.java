package com.jalreto.game.MatchUpBuddy.game.stages;

import java.util.ArrayList;
import java.util.Collections;

import com.jalreto.game.MatchUpBuddy.App;
import com.jalreto.game.MatchUpBuddy.game.engine.Enums;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

/**
 * The matching game: 6 pairs of the chosen set's cards, dealt face down in 4 columns and 3 rows.
 * Two alike stay up; two that differ turn down again after a pause. All pairs up opens the menu.
 */
public class StageGame extends GameStage {

	/** Each set's first bitmap, its icon, in enum order; its cards follow it. */
	private static final int[] firstCards = { 27, 73, 128, 181, 223, 277 };

	private static Enums.enumCardSet cardSet = Enums.enumCardSet.guys1;

	final Button[] cards = new Button[12];
	/** The bitmap index of each card's face. */
	final int[] faces = new int[12];
	private final boolean[] up = new boolean[12];
	/** The first card of a pair turned up, or -1. */
	private int first;
	private int second;
	/** Frames left before a pair that differs turns down. */
	private int pause;
	private int pairs;

	public static void setCardSet(Enums.enumCardSet set) {
		cardSet = set;
	}

	@Override
	public void onInitialize() {
		for (int i = 0; i < 12; i++) {
			cards[i] = new Button((int) ((25 + i % 4 * 70) * App.multiplier), (int) ((130 + i / 4 * 95) * App.multiplier), (int) (60 * App.multiplier), (int) (80 * App.multiplier), true, "", null, null, null, null);
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		FixedBackground.onInitialize(13);

		ArrayList<Integer> deck = new ArrayList<Integer>();
		for (int i = 0; i < 12; i++) deck.add(firstCards[cardSet.ordinal()] + i / 2);
		Collections.shuffle(deck);
		for (int i = 0; i < 12; i++) {
			faces[i] = deck.get(i);
			turn(i, false);
		}
		first = -1;
		pause = 0;
		pairs = 0;

		GoogleAnalytics.trackAndDispatch("StageGame");
	}

	private void turn(int i, boolean faceUp) {
		up[i] = faceUp;
		cards[i].setBackgrounds(Game.getBitmap(faceUp ? faces[i] : 5), null, null, null);
	}

	@Override
	public void onAction() {

		// Update if enabled
		if (isEnabled()) {

			// onAction alias
			App.onActionAlias();

			// Manage stars
			App.stars.onAction();

			// Taps are ignored while a pair that differs is shown
			if (pause > 0) {
				if (--pause == 0) {
					turn(first, false);
					turn(second, false);
					first = -1;
				}
				return;
			}

			for (int i = 0; i < 12; i++) {
				cards[i].onAction();
				if (cards[i].onClick && !up[i]) {
					turn(i, true);
					if (first < 0) {
						first = i;
					} else if (faces[first] == faces[i]) {
						App.sendStars(cards[i].x + cards[i].cw, cards[i].y + cards[i].ch);
						first = -1;
						if (++pairs == 6) Game.setStage(2);
					} else {
						second = i;
						pause = 20;
					}
				}
			}
		}
	}

	@Override
	public void onRender() {

		// Paint background
		FixedBackground.onRender();

		for (Button card : cards) card.onRender();

		// Draw stars
		App.stars.onRender();
	}

	@Override
	public void onBackButton() {
		Game.setStage(2);
	}
}

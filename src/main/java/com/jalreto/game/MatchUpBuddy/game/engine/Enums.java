/*
 * Six card sets; StageGame picks each set's first bitmap by ordinal.
 */
package com.jalreto.game.MatchUpBuddy.game.engine;

public class Enums {

	public enum enumCardSet {
		guys1, guys2, guys3, guys4, guys5, smiley
	}
}

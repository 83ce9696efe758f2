package com.jalreto.game.engine;

/**
 * A stage of the game. Game runs onInitialize once before the first onEnter; isEnabled is true
 * from onEnter to onLeave.
 */
public abstract class GameStage {

	boolean initialized;
	private boolean enabled;

	public void onInitialize() {
	}

	public void onEnter() {
		enabled = true;
	}

	public void onLeave() {
		enabled = false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void onCall(int id) {
	}

	public abstract void onAction();

	public abstract void onRender();

	public void onBackButton() {
	}
}

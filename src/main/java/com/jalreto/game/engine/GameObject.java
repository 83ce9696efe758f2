package com.jalreto.game.engine;

/** An item of a GameArray; alive while its slot is taken. */
public abstract class GameObject {

	public boolean alive;

	public abstract void onAction();

	public abstract void onRender();
}

package com.jalreto.game.engine;

/** A fixed pool of items: allocate takes a free slot, and an item frees its own by alive = false. */
public abstract class GameArray<T extends GameObject> {

	private final T[] items;

	public GameArray(int size) {
		items = createArray(size);
		for (int i = 0; i < size; i++) items[i] = createObject();
	}

	public abstract T createObject();

	public abstract T[] createArray(int size);

	/** A free item, now alive, or null when every slot is taken. */
	public T allocate() {
		for (T item : items) {
			if (!item.alive) {
				item.alive = true;
				return item;
			}
		}
		return null;
	}

	public void onAction() {
		for (T item : items) if (item.alive) item.onAction();
	}

	public void onRender() {
		for (T item : items) if (item.alive) item.onRender();
	}
}

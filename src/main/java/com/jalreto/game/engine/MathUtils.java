package com.jalreto.game.engine;

public class MathUtils {

	/** Eases from a (t = 0) to b (t = 1), passing b by about a tenth before it settles. */
	public static float lerpOvershoot(float a, float b, float t) {
		float s = 1.70158f;
		float u = t - 1;
		return a + (b - a) * (1 + (s + 1) * u * u * u + s * u * u);
	}
}

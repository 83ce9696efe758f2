// Stand-in for the analytics service: it logs each name it is given.
package com.jalreto.game.engine.thirdparty;

import android.util.Log;

public class GoogleAnalytics {

	public static void trackAndDispatch(String name) {
		Log.d("GoogleAnalytics", "track " + name);
	}
}

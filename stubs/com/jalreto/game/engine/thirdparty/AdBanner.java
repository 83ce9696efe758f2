// Stand-in for the ad network's banner: it logs each request and shows nothing.
package com.jalreto.game.engine.thirdparty;

import android.content.Context;
import android.util.Log;

public class AdBanner {

	public static void request(Context context) {
		Log.d("AdBanner", "banner requested by " + context.getClass().getSimpleName());
	}
}

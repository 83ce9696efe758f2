package com.jalreto.game.MatchUpBuddy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class modCommon {

	public static void Log_d(String text) {
		Log.d("MatchUpBuddy", text);
	}

	/** Opens the store page of pkg, which carries its own &referrer=... */
	public static void openMarket(Context context, String pkg) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
	}
}

// Stand-in for the maker's cross-promotion service: launchBeforeExit opens the more-games screen.
package com.jalreto.mmusia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class MMUSIA {

	public static void launchBeforeExit(Context context, int requestCode) {
		((Activity) context).startActivityForResult(new Intent(context, MMUSIAMoreGamesActivity.class), requestCode);
	}
}

// Stand-in for the cross-promotion service's more-games screen: one line of text; Back closes it.
package com.jalreto.mmusia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MMUSIAMoreGamesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("More games");
		setContentView(text);
	}
}

package com.calnoria.sdk.qqane;

import air.com.gamehetu.wkqnemyappane.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout id comes from the AIR application's R class, not from this package.
		setContentView(R.layout.expandable_chooser_row);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Add one item titled by the string; it shows in the action bar if it is present.
		menu.add(R.string.flash_browser_plugin);
		return true;
	}

}

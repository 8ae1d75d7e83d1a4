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
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.string.flash_browser_plugin, menu);
		return true;
	}

}

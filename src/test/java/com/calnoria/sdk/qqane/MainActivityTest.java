/*
 * Starts MainActivity under Robolectric and checks that its content view is a LinearLayout and
 * that its options menu holds one item titled "Flash Browser Plugin".
 */
package com.calnoria.sdk.qqane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void opensWithItsLayoutAndOneMenuItem() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue(shadowOf(activity).getContentView() instanceof LinearLayout);
		RoboMenu menu = new RoboMenu(activity);
		// True means the menu is to be shown; the menu is filled into the RoboMenu passed here.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Flash Browser Plugin", menu.getItem(0).getTitle().toString());
	}
}

/*
 * Opens four screens under Robolectric and checks that each puts an AdView as the first child of
 * its banner layout. The two arrays pair each screen with its layout id by index.
 */
package com.telralor.WannaEatFree;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private static Activity open(Class<? extends Activity> screen) {
		// Mode 2 with category 1 lets the recipe list load without ids, the same way
		// ReceptListTest opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("program_type", 2).putExtra("category", 1);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void eachScreenHoldsABanner() {
		Class<?>[] screens = { actv_select_program_type.class, actv_select_ingridients.class, actv_select_category.class, actv_select_recept.class };
		int[] layouts = { R.id.layout_add_prog_type, R.id.layout_add, R.id.layout_add_select_category, R.id.layout_add_recept_select };
		for (int i = 0; i < 4; i++) {
			LinearLayout layout = open(screens[i].asSubclass(Activity.class)).findViewById(layouts[i]);
			// Index 0 requires the banner to be added before any other child of the layout.
			assertTrue(layout.getChildAt(0) instanceof AdView);
		}
	}
}

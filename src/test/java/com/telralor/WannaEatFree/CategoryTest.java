/*
 * Starts the category screen with ids and program type 1 and clicks the four category buttons in
 * turn. Each click must start the recipe list with its category number and pass the ids and
 * program type unchanged.
 */
package com.telralor.WannaEatFree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	@Test
	public void eachButtonSendsItsCategoryWithTheIdsAndProgramType() {
		ArrayList<String> ids = new ArrayList<String>(Arrays.asList("1", "4"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), actv_select_category.class)
				.putStringArrayListExtra("ids", ids).putExtra("program_type", 1);
		actv_select_category activity = Robolectric.buildActivity(actv_select_category.class, intent).setup().get();
		// Array order gives the category: btn_salats is 1, btn_first 2, btn_second 3, btn_deserts
		// 4.
		int[] buttons = { R.id.btn_salats, R.id.btn_first, R.id.btn_second, R.id.btn_deserts };
		for (int category = 1; category <= 4; category++) {
			activity.findViewById(buttons[category - 1]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass checks only the
			// intent from its own click.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(actv_select_recept.class.getName(), started.getComponent().getClassName());
			assertEquals(category, started.getIntExtra("category", 0));
			// ArrayList equality also checks element order.
			assertEquals(ids, started.getStringArrayListExtra("ids"));
			assertEquals(1, started.getIntExtra("program_type", -1));
		}
	}
}

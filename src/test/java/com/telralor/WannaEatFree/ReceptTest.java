/*
 * Opens recipe 5 with ingredient 10 checked and checks the name, the preparation text and the two
 * ingredient rows. Each row must show name, quantity and measure, with the checked name in
 * darkcyan and the other in grey.
 */
package com.telralor.WannaEatFree;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReceptTest {

	@Test
	public void showsTheReceptWithItsIngridientsAndTheCheckedOneHighlighted() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), actv_recept.class)
				.putExtra("recept", 5L).putStringArrayListExtra("ids", new ArrayList<String>(Arrays.asList("10")));
		actv_recept activity = Robolectric.buildActivity(actv_recept.class, intent).setup().get();
		assertEquals("Омлет", ((TextView) activity.findViewById(R.id.lbl_recept_name)).getText().toString());
		assertEquals("Взбейте яйца с молоком, вылейте на сковороду и жарьте под крышкой 5 минут.",
				((TextView) activity.findViewById(R.id.txt_recept_text)).getText().toString());

		ListView list = activity.findViewById(R.id.list_recept_ingridients);
		assertEquals(2, list.getCount());
		// Rows come in ingredient id order, so egg (10) comes before milk (11).
		String[][] rows = { { "Яйцо", "3", "шт." }, { "Молоко", "100", "мл" } };
		int[] colours = { R.color.darkcyan, R.color.grey };
		int[] ids = { R.id.li_ing_name, R.id.li_ing_quantity, R.id.li_ing_measure };
		for (int i = 0; i < 2; i++) {
			// Builds a fresh view for each position, so rows are read whether or not they are on
			// screen.
			android.view.View row = list.getAdapter().getView(i, null, list);
			for (int j = 0; j < 3; j++)
				assertEquals(rows[i][j], ((TextView) row.findViewById(ids[j])).getText().toString());
			assertEquals(activity.getResources().getColor(colours[i]), ((TextView) row.findViewById(R.id.li_ing_name)).getCurrentTextColor());
		}
	}
}

/*
 * Runs GetRecepts and CollectRecepts against the seeded database and compares the recipe names
 * they return. Each name is followed by a semicolon, so an empty string means no rows.
 */
package com.telralor.WannaEatFree;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DBTest {

	private final DB db = DB.getInstance(RuntimeEnvironment.getApplication());

	/**
	 * Reads column 1, the name, in query order and closes the cursor.
	 */
	private static String names(Cursor recepts) {
		String names = "";
		while (recepts.moveToNext())
			names += recepts.getString(1) + ";";
		recepts.close();
		return names;
	}

	@Test
	public void everySelectedVersusOnlySelectedWithinTheCategory() {
		// egg and milk make the pancakes with more, and an omelette, which is a second course
		ArrayList<String> egg_milk = new ArrayList<String>(Arrays.asList("10", "11"));
		assertEquals("Блины;", names(db.GetRecepts(4, egg_milk)));
		assertEquals("", names(db.CollectRecepts(4, egg_milk)));
	}

	@Test
	public void emptySelectionGivesNoRecepts() {
		// With no ids, GetRecepts keeps no joined row and CollectRecepts sums 0 against a positive
		// count, so both return nothing.
		assertEquals("", names(db.GetRecepts(3, new ArrayList<String>())));
		assertEquals("", names(db.CollectRecepts(3, new ArrayList<String>())));
	}
}

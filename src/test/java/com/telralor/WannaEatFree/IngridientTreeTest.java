/*
 * Drives the ingredient screen in program type 1 by clicking rows found by their text: group
 * headers to expand them, ingredient rows to toggle their check boxes. It checks the ids sent to
 * the category screen and that the checks survive recreation. It also checks that interstitial
 * dialogs appear every max_ingridient_click_for_add clicks.
 */
package com.telralor.WannaEatFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IngridientTreeTest {

	/**
	 * A field initializer, and JUnit makes a fresh instance per test, so each test gets a new
	 * activity.
	 */
	private final ActivityController<actv_select_ingridients> screen = Robolectric.buildActivity(actv_select_ingridients.class,
			new Intent(RuntimeEnvironment.getApplication(), actv_select_ingridients.class).putExtra("program_type", 1)).setup();

	private View row(String text) {
		// Idles the main looper so the list has laid out its rows after an expand. Only visible
		// children are searched, so the row must be on screen; a missing text fails with that
		// text.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < tree().getChildCount(); i++) {
			// Group rows and check box rows both pass as TextView, since CheckBox is a subclass.
			TextView row = (TextView) tree().getChildAt(i);
			if (row.getText().toString().equals(text))
				return row;
		}
		throw new AssertionError(text);
	}

	private ExpandableListView tree() {
		return screen.get().findViewById(R.id.exp_Ingridients);
	}

	private void expand(String group) {
		View row = row(group);
		tree().performItemClick(row, tree().getPositionForView(row), 0);
	}

	private Intent next() {
		screen.get().findViewById(R.id.button_get_recepts).performClick();
		return shadowOf(screen.get()).getNextStartedActivity();
	}

	@Test
	public void checkedIngridientsGoOnWithTheProgramTypeAndSurviveRecreation() {
		expand("Мясо, рыба, яйца");
		expand("Молочные продукты");
		row("Яйцо").performClick();
		row("Молоко").performClick();
		row("Сыр").performClick();
		// The second click unchecks cheese, so only egg and milk are sent.
		row("Сыр").performClick();
		assertFalse(((CheckBox) row("Сыр")).isChecked());

		Intent started = next();
		assertEquals(actv_select_category.class.getName(), started.getComponent().getClassName());
		assertEquals(Arrays.asList("10", "11"), started.getStringArrayListExtra("ids"));
		assertEquals(1, started.getIntExtra("program_type", -1));

		// Destroys the activity and rebuilds it from its saved state.
		screen.recreate();
		assertTrue(((CheckBox) row("Яйцо")).isChecked());
		assertEquals(Arrays.asList("10", "11"), next().getStringArrayListExtra("ids"));
	}

	@Test
	public void everyMaxClicksTheInterstitialShows() {
		int max = screen.get().getResources().getInteger(R.integer.max_ingridient_click_for_add);
		expand("Овощи и фрукты");
		for (int click = 1; click <= 2 * max; click++) {
			row("Лук").performClick();
			// Dialogs shown equal clicks divided by max, rounded down: with max 5, clicks 1 to 4
			// show none, click 5 shows one and click 10 two. Checking and unchecking Лук both
			// count.
			assertEquals(click / max, ShadowDialog.getShownDialogs().size());
		}
	}
}

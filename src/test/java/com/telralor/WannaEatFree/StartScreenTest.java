/*
 * Clicks the start screen's three mode buttons, then the link and advice buttons. Each mode button
 * must start its screen with a program type equal to its index and no ids. The link button must
 * open Self_link_to_original with a view intent, and the advice dialog fragment must show and then
 * close.
 */
package com.telralor.WannaEatFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void buttonsOpenTheModesTheOriginalAndTheAdvice() {
		actv_select_program_type activity = Robolectric.buildActivity(actv_select_program_type.class).setup().get();
		// The index is the program type: 0 and 1 go to ingredient selection, and 2 goes straight
		// to categories.
		int[] buttons = { R.id.btn_get_ingridients_programtype, R.id.btn_collectlrecept_programtype, R.id.btn_getallrecept_programtype };
		Class<?>[] screens = { actv_select_ingridients.class, actv_select_ingridients.class, actv_select_category.class };
		for (int type = 0; type < 3; type++) {
			activity.findViewById(buttons[type]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[type].getName(), started.getComponent().getClassName());
			assertEquals(type, started.getIntExtra(activity.getString(R.string.sended_program_type), -1));
			// No ids leave the start screen, so getStringArrayListExtra on later screens returns
			// null.
			assertFalse(started.hasExtra(activity.getString(R.string.sendes_ids)));
		}

		activity.findViewById(R.id.btn_get_orig).performClick();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.Self_link_to_original)), link.getData());

		activity.findViewById(R.id.btn_advice).performClick();
		// Fragment transactions commit asynchronously, so the looper is idled before the lookup.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment help = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dlg_help");
		assertTrue(help.getDialog().isShowing());
		help.getDialog().findViewById(R.id.btn_close).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Close must remove the fragment itself, not only hide its dialog.
		assertNull(activity.getFragmentManager().findFragmentByTag("dlg_help"));
	}
}

/*
 * Starts the mode screen repeatedly, each build counting as one launch, and counts the rate
 * dialogs shown. The prompt must appear at the tenth launch, and rating opens Self_link and stops
 * further prompts. Later and cancel must restart the count, don't rate must stop it, and an
 * install date seven days back must prompt at once.
 */
package com.telralor.WannaEatFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

	private actv_select_program_type screen;

	// launches the app the given number of times and tells how many rate prompts it showed
	private int start(int times) {
		// Returns only the dialogs shown during this call, since the shadow list keeps the earlier
		// ones.
		int shown = ShadowDialog.getShownDialogs().size();
		for (int i = 0; i < times; i++)
			screen = Robolectric.buildActivity(actv_select_program_type.class).setup().get();
		return ShadowDialog.getShownDialogs().size() - shown;
	}

	private void press(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	@Test
	public void promptShowsAtTheTenthStartAndRateOpensTheStorePageAndOptsOut() {
		assertEquals(0, start(9));
		assertEquals(1, start(1));
		press(R.id.btn_rate);
		Intent link = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse(screen.getString(R.string.Self_link)), link.getData());
		assertEquals(0, start(20));
	}

	@Test
	public void laterAndCancelRestartTheCountNeverOptsOut() {
		assertEquals(1, start(10));
		press(R.id.btn_rate_later);
		assertEquals(0, start(9));
		assertEquals(1, start(1));
		// Dialog.cancel delivers its cancel callback through a message, so the idle below lets it
		// run before the next count.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, start(9));
		assertEquals(1, start(1));
		press(R.id.btn_dont_rate);
		assertEquals(0, start(20));
	}

	@Test
	public void promptShowsAtTheFirstStartSevenDaysAfterInstall() {
		RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit()
				.putLong("rta_install_date", System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L).commit();
		assertEquals(1, start(1));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}

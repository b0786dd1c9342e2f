/*
 * Opens the recipe list with a program type, category and ids, and idles until the list is filled.
 * It then reads the rows by asking the adapter for views. It checks each mode's recipes and
 * header, the complexity border, the tap to the recipe, the apology and the interstitial every
 * max_recept_touches_for_add touches.
 */
package com.telralor.WannaEatFree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceptListTest {

	private static final ArrayList<String> EGG_MILK_CHEESE = new ArrayList<String>(Arrays.asList("10", "11", "13"));

	private actv_select_recept open(int program_type, int category, ArrayList<String> ids) {
		// Runs AsyncTask background work inline on the calling thread; idling the main looper
		// below then delivers the posted result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), actv_select_recept.class)
				.putStringArrayListExtra("ids", ids).putExtra("program_type", program_type).putExtra("category", category);
		actv_select_recept activity = Robolectric.buildActivity(actv_select_recept.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String names(actv_select_recept activity) {
		ListView list = activity.findViewById(R.id.list_recepts);
		String names = "";
		for (int i = 0; i < list.getCount(); i++)
			names += ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_recept_name_in_list)).getText() + ";";
		return names;
	}

	@Test
	public void eachProgramTypeListsItsReceptsUnderTheCategoryHeader() {
		// Egg, milk and cheese in category 3: mode 0 keeps recipes holding all three (casserole),
		// and mode 1 keeps those whose ingredients all lie among them (omelette, from egg and
		// milk). Mode 2 ignores the ids and lists all three recipes.
		actv_select_recept every = open(0, 3, EGG_MILK_CHEESE);
		assertEquals("Картофельная запеканка;", names(every));
		assertEquals("Вторые блюда", ((TextView) every.findViewById(R.id.txt_header_of_receptlist)).getText().toString());
		assertEquals(every.getResources().getColor(R.color.second_color),
				((ColorDrawable) every.findViewById(R.id.layout_header_of_receptlist).getBackground()).getColor());
		assertEquals("Омлет;", names(open(1, 3, EGG_MILK_CHEESE)));
		assertEquals("Картофельная запеканка;Омлет;Плов;", names(open(2, 3, null)));
	}

	@Test
	public void rowsCarryTheComplexityBorderAndATapOpensTheRecept() {
		ArrayList<String> sour_cream = new ArrayList<String>(Arrays.asList("12"));
		actv_select_recept activity = open(0, 1, sour_cream);
		ListView list = activity.findViewById(R.id.list_recepts);
		// Expected border colours in list order, which is by name: medium first, then easy.
		int[] complexity = { R.color.medium, R.color.easy };
		for (int i = 0; i < 2; i++) {
			ImageView picture = list.getAdapter().getView(i, null, list).findViewById(R.id.img_recept_in_list);
			Bitmap round = ((BitmapDrawable) picture.getDrawable()).getBitmap();
			// Pixel (100, 2) lies on the top edge, so the rounded picture must be over 100 px wide
			// with a border at least 3 px thick.
			assertEquals(activity.getResources().getColor(complexity[i]), round.getPixel(100, 2));
		}
		// Taps the second row, whose recipe id must be 1; the ids must pass on unchanged.
		list.performItemClick(list.getChildAt(1), 1, list.getAdapter().getItemId(1));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(actv_recept.class.getName(), started.getComponent().getClassName());
		assertEquals(1L, started.getLongExtra("recept", 0));
		assertEquals(sour_cream, started.getStringArrayListExtra("ids"));
	}

	@Test
	public void noMatchShowsTheApology() {
		actv_select_recept activity = open(0, 4, new ArrayList<String>(Arrays.asList("8")));
		RelativeLayout layout = activity.findViewById(R.id.recept_layout);
		// The apology is read as the last child added to the layout.
		View apology = layout.getChildAt(layout.getChildCount() - 1);
		assertEquals(activity.getString(R.string.txt_appologize), ((TextView) apology).getText().toString());
	}

	@Test
	public void everyMaxTouchesTheInterstitialShows() {
		actv_select_recept activity = open(1, 3, EGG_MILK_CHEESE);
		ListView list = activity.findViewById(R.id.list_recepts);
		int max = activity.getResources().getInteger(R.integer.max_recept_touches_for_add);
		for (int touch = 1; touch <= 2 * max; touch++) {
			shadowOf(Looper.getMainLooper()).idle();
			long now = SystemClock.uptimeMillis();
			// Only ACTION_DOWN is sent, so each touch counts without a click. After touch n, n /
			// max dialogs are shown; with max 3, the first appears at touch 3.
			list.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
			assertEquals(touch / max, ShadowDialog.getShownDialogs().size());
		}
	}
}

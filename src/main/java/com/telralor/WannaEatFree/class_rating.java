/*
 * Tracks app launches and the first-launch time in SharedPreferences and shows a rate-this-app
 * dialog once enough launches or days have passed. onStart must run first: it updates the stored
 * values and copies them into the static fields that shouldShowRateDialog reads. Before onStart,
 * those fields hold the current date, zero launches and no opt-out, so nothing is shown. The
 * dialog buttons open the R.string.Self_link address and opt out, opt out directly, or reset the
 * counters so the wait starts over.
 */
package com.telralor.WannaEatFree;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;

public class class_rating {

	public static final int INSTALL_DAYS = 7; // days until prompt should appear
	public static final int LAUNCH_TIMES = 10; // app launches until prompt
												// should appear
	private static final String KEY_INSTALL_DATE = "rta_install_date";
	private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
	private static final String KEY_OPT_OUT = "rta_opt_out";
	private static final String PREF_NAME = "RateThisApp";

	/**
	 * Copies of the stored values, refreshed only by onStart.
	 */
	private static Date mInstallDate = new Date();
	private static int mLaunchTimes = 0;
	private static boolean mOptOut = false;

	public static void onStart(Context context) {

		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// If it is the first launch, save the date in shared preference.
		if (pref.getLong(KEY_INSTALL_DATE, 0) == 0L) {
			editor.putLong(KEY_INSTALL_DATE, new Date().getTime());
		}

		// The stored count goes up by one on each onStart call, so it counts calls, not distinct
		// days.
		int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
		launchTimes++;
		editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
		editor.apply();

		// Read back after apply, which updates the in-memory preferences at once; on a first
		// launch this is the date just put.
		mInstallDate = new Date(pref.getLong(KEY_INSTALL_DATE, 0));
		mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
		mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
	}

	public static void showRateDialogIfNeeded(Context context) {
		if (shouldShowRateDialog()) {
			showRateDialog(context);
		}
	}

	private static boolean shouldShowRateDialog() {
		// Opt-out overrides both conditions; otherwise either one is enough. For example, the
		// tenth launch on day one shows the dialog, and so does the second launch after seven
		// days.
		if (mOptOut) {
			return false;
		} else {
			if (mLaunchTimes >= LAUNCH_TIMES) {
				return true;
			}
			// 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, with the long literal making the product
			// long.
			long threshold = INSTALL_DAYS * 24 * 60 * 60 * 1000L; // msec
			if (new Date().getTime() - mInstallDate.getTime() >= threshold) {
				return true;
			}
			return false;
		}
	}

	public static void showRateDialog(final Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.l_rate_app);

		// The header font comes from an asset path held in a string resource.
		Typeface font = Typeface.createFromAsset(context.getAssets(),
				context.getString(R.string.font_path_gothic));
		TextView text;
		text = (TextView) dialog.findViewById(R.id.txt_rate_header);
		text.setTypeface(font);

		Button dialogButton_rate = (Button) dialog.findViewById(R.id.btn_rate);
		Button dialogButton_rate_later = (Button) dialog.findViewById(R.id.btn_rate_later);
		Button dialogButton_rate_never = (Button) dialog.findViewById(R.id.btn_dont_rate);

		// if button is clicked, close the custom dialog
		dialogButton_rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The opt-out in finally runs whether or not startActivity throws, so after this
				// button the dialog never appears again.
				try {
					Uri uri = Uri.parse(context.getString(R.string.Self_link));
					context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (Exception e) {

				} finally {
					setOptOut(context, true);
					dialog.dismiss();
				}

			}
		});
		dialogButton_rate_later.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the install date and the launch count but keeps opt-out. The next
				// onStart then acts as a first launch, so the wait starts again: seven more days
				// or ten more launches.
				clearSharedPreferences(context);
				dialog.dismiss();
			}
		});
		dialogButton_rate_never.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setOptOut(context, true);
				dialog.dismiss();
			}
		});
		// Cancelling the dialog, as opposed to a button's dismiss, resets the counters like the
		// later button does.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				clearSharedPreferences(context);
			}
		});
		dialog.show();

	}

	private static void clearSharedPreferences(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(KEY_INSTALL_DATE);
		editor.remove(KEY_LAUNCH_TIMES);
		editor.apply();
	}

	private static void setOptOut(Context context, boolean optOut) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(KEY_OPT_OUT, optOut);
		editor.apply();
	}
}

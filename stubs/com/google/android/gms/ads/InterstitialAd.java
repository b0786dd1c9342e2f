// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a load drops any loaded ad
// and finishes on the main thread's next turn, and show() opens a plain, empty full-screen dialog in
// place of the ad. No network is used.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> loaded = true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Shows a dialog even before loading finishes, unlike the SDK, which shows nothing until
	 * loaded.
	 */
	public void show() {
		new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
	}
}

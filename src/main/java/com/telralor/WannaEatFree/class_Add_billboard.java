package com.telralor.WannaEatFree;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

//класс для инициализации на разработанных активити рекламных блоков
class class_Add_billboard extends class_AdMob
{
	//блок представлений
	private InterstitialAd interstitial;
	private AdRequest adRequest;
	
	/**
	 * Starts loading at construction so an ad may be ready by the time show is first called.
	 */
	public class_Add_billboard(Activity mActivity, String ID)
	{
		this.activity = mActivity;
		//инициализация экземпляра уникального ключа
		this.ADMOB_ID = ID;
		
		
		interstitial = new InterstitialAd(this.activity);
		// Create ad request.
		adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.setAdUnitId(ADMOB_ID);
		interstitial.loadAd(adRequest);
	}
	
	public void show()
	{
		// The ad is shown only if one had already finished loading, otherwise nothing is
		// displayed this time. A new load then starts on every call.
		if (interstitial.isLoaded()) 
		{
			interstitial.show();
		}
		interstitial.loadAd(adRequest);
	}
}

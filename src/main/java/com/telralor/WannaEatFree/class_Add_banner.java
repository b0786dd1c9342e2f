package com.telralor.WannaEatFree;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

//класс для инициализации на разработанных активити рекламных блоков
class class_Add_banner extends class_AdMob
{
//блок представлений
private AdView adView;
private AdRequest adRequest;
private LinearLayout ad_layout;

/**
 * The banner is added to the given layout and the ad request is sent as soon as the object is
 * created. No reference is needed afterwards for it to show.
 */
public class_Add_banner(Activity activity, LinearLayout layout, String ID) 
{
	this.activity = activity;
	//инициализация экземпляра уникального ключа
	this.ADMOB_ID = ID;
	//Создание ссылки на рекламный блок из реализованого макета
	this.ad_layout = layout;
	
	//Создание экземпляра рекламного блока(его представления)
	adView = new AdView(activity);
	//указание уникального ключа для назначения рекламного блока
	adView.setAdUnitId(ADMOB_ID);
	//Создаём умный баннер
	adView.setAdSize(AdSize.SMART_BANNER);
	//Добавляем баннер в наш лайаут
	ad_layout.addView(adView);
	
	//Создание запроса на получение рекламного блока
	adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest); 
		
	}

}

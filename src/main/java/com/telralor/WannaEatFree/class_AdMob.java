package com.telralor.WannaEatFree;

import android.app.Activity;

//класс, в который пихатся все данные для любого типа рекламы из адмоб
abstract class  class_AdMob 
{
	//уникальный ключ рекламного блока
	protected String ADMOB_ID= "";
	//активити, в котором показывается реклама
	protected Activity activity;	
}

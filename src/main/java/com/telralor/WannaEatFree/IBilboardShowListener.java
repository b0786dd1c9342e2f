/*
 * One callback with no arguments, so the caller passes no data.
 */
package com.telralor.WannaEatFree;

//слушатель, через который адаптеры просят активити показать межстраничную рекламу
public interface IBilboardShowListener 
{
	void onEventBegin();
}

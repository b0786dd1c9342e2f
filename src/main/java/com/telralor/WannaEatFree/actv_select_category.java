/*
 * Screen that receives a list of ingredient ID strings and a program type from the previous
 * screen, and offers four dish-category buttons. It forwards both values, plus a category number,
 * to the recipe list screen. onCreate builds the outgoing intent once and copies the incoming
 * extras into it, so onClick only has to add the category extra and start the activity. The recipe
 * list screen switches on the same numbers 1 to 4 to pick its colors, picture, title and query. A
 * banner ad is loaded into its layout at the end of onCreate.
 */
package com.telralor.WannaEatFree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class actv_select_category extends Activity implements View.OnClickListener 
{
	LinearLayout add_Layout;
	TextView MainLabel, text_salat,text_first,text_second,text_deserts;
	/**
	 * The outgoing intent is created once in onCreate and reused for every click. Because putExtra
	 * replaces the value under the same key, a second press after coming back sends only the
	 * newest category number.
	 */
	Intent intent_send_incoming_ids_and_category, intent_get_incoming_ids;
	/**
	 * This is null when the screen is opened straight from the program type screen, which puts no
	 * ID list; the null is forwarded unchanged.
	 */
	ArrayList<String> incoming_ids;
	Typeface font;
	Integer program_type;	
	Button button_salat, button_first, button_second, button_deserts;
	class_Add_banner add_banner;
	Animation animation;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_select_category);
		
		
		//установка текстовых представлений
			MainLabel = (TextView) findViewById(R.id.lbl_choose_category);
			text_salat = (TextView) findViewById(R.id.txtselect_salat_text);
			text_first = (TextView) findViewById(R.id.txtselect_first_text);
			text_second = (TextView) findViewById(R.id.txtselect_second_text);
			text_deserts = (TextView) findViewById(R.id.txtselect_desert_text);
			
					
		//установка шрифта на лейболы
			font = Typeface.createFromAsset(getAssets(), getString(R.string.font_path_gothic));
			MainLabel.setTypeface(font);
			text_salat.setTypeface(font);
			text_first.setTypeface(font);
			text_second.setTypeface(font);
			text_deserts.setTypeface(font);
			
		//инициализация кнопок
			button_salat = (Button) findViewById(R.id.btn_salats);
			button_first = (Button) findViewById(R.id.btn_first);
			button_second = (Button) findViewById(R.id.btn_second);
			button_deserts = (Button) findViewById(R.id.btn_deserts);
		
		
		
		//назначение слушателей для кнопок
			button_salat.setOnClickListener(this);
			button_first.setOnClickListener(this);
			button_second .setOnClickListener(this);
			button_deserts.setOnClickListener(this);
			
		//интегрируем интенты, принимаем данные из предыдущего активити
			intent_get_incoming_ids = getIntent();
			incoming_ids = intent_get_incoming_ids.getStringArrayListExtra(getString(R.string.sendes_ids));
			// Falls back to 0 when the extra is absent, and 0 is the ingredient-matching mode in
			// the recipe list screen.
			program_type = intent_get_incoming_ids.getIntExtra(getString(R.string.sended_program_type), 0);
			
		//инициализируем intent передачи данных дальше в активити выбора рецептов
			intent_send_incoming_ids_and_category = new Intent(actv_select_category.this,actv_select_recept.class);
			//кидаем дальше
			intent_send_incoming_ids_and_category.putStringArrayListExtra(getString(R.string.sendes_ids), incoming_ids);
			intent_send_incoming_ids_and_category.putExtra(getString(R.string.sended_program_type), program_type );
		
		//инициализация аниммации, применение
			animation = AnimationUtils.loadAnimation(this, R.anim.translate_from_left);
			MainLabel.startAnimation(animation);
			
		//инициализация и запуск рекламы
			add_Layout = (LinearLayout) findViewById(R.id.layout_add_select_category);
			add_banner = new class_Add_banner(this,add_Layout,getString(R.string.ID_banner_recept_category));
	}

	@Override
	public void onClick(View v) 
	{
		// All four buttons share this listener, so the pressed view's ID selects the category
		// number.
		switch (v.getId()) 
		{
		case R.id.btn_salats:
			//отправка данных о выбранной категории
			intent_send_incoming_ids_and_category.putExtra(getString(R.string.sended_type), 1);
			startActivity(intent_send_incoming_ids_and_category);
			break;
			
		case R.id.btn_first:
			//отправка данных о выбранной категории
			intent_send_incoming_ids_and_category.putExtra(getString(R.string.sended_type), 2);
			startActivity(intent_send_incoming_ids_and_category);
			break;
			
		case R.id.btn_second:
			//отправка данных о выбранной категории
			intent_send_incoming_ids_and_category.putExtra(getString(R.string.sended_type), 3);
			startActivity(intent_send_incoming_ids_and_category);
			break;
			
		case R.id.btn_deserts:
			//отправка данных о выбранной категории
			intent_send_incoming_ids_and_category.putExtra(getString(R.string.sended_type), 4);
			startActivity(intent_send_incoming_ids_and_category);
			break;
		}
	}
}

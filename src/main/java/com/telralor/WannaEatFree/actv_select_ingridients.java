package com.telralor.WannaEatFree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

//класс, реализующий вывод деревьев ингридиентов, 
// их выделение  + запуск активити выбора категории рецептов
/**
 * Entry list of the ingredient tree. Collects the checked ingredient ids and hands them on with
 * the program type to the category screen.
 */
public class actv_select_ingridients extends Activity implements View.OnClickListener, IBilboardShowListener 
{
LinearLayout add_Layout; //элемент рекламного блока для активити
TextView MainLabel; //главный лейбел активити
Typeface font;
DB db; //класс для работы с БД
Animation animation; // элемент анимации
Intent intent_get_incoming_type; //интент для приема данных
Intent intent_get_recept_category; //интент для передачи данных
ArrayList<String> checked_ingridients_ids; //массив id отмеченных ингридиентов

Integer program_type; //в предыдущем активити был сделан выбор типа программы работы с ингридиентами
Button btn_getreceptcategory; //кнопка перехода на выбор категории рецептов

ExpandableListView exp_ingridients_menu; //представление дерева ингридиентов
class_ingridient_tree_adapter ingridient_tree_adapter; //адаптер для front-end представления дерева ингридиентов

class_Add_banner add_banner;
class_Add_billboard add_billboard;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_select_ingridient);

		//инициализация класса для работы с БД
		db = DB.getInstance(this);
		
		//инициализация адаптера для дерева ингридиентов
		ingridient_tree_adapter = new class_ingridient_tree_adapter(this,
												db,
												getResources().getInteger(R.integer.max_ingridient_click_for_add));
		
		//установка адаптера в представление ExpandableListView - для отображения дерева ингридиентов
		exp_ingridients_menu = (ExpandableListView) findViewById(R.id.exp_Ingridients);
		exp_ingridients_menu.setAdapter(ingridient_tree_adapter);
		
		//установка лейбла активити
		MainLabel = (TextView) findViewById(R.id.lbl_choose_ingridients);
		
		//установка шрифта лейблу 
		font =Typeface.createFromAsset(getAssets(), getString(R.string.font_path_gothic));
		MainLabel.setTypeface(font);
		
		//установка на листенере кнопки navigate next
		btn_getreceptcategory  = (Button) findViewById(R.id.button_get_recepts);
		btn_getreceptcategory.setOnClickListener(this);
		
		//интеграция интента, прием данных с предыдущего активити
		intent_get_incoming_type = getIntent();
		//получение типа работы с программой
		program_type = intent_get_incoming_type.getIntExtra(getString(R.string.sended_program_type), 0);

		//установка андимаций для лейбла MainLabel
		animation = AnimationUtils.loadAnimation(this, R.anim.translate_from_left);
		MainLabel.startAnimation(animation);
		
		//инициализация лейаута для рекллаы в активити
		add_Layout = (LinearLayout) findViewById(R.id.layout_add);
		
		//инициализация микроадаптера для задачи по инициализации рекламы из адмоб
		add_banner = new class_Add_banner(this,add_Layout,getString(R.string.ID_banner_select_ingredients));
		add_billboard = new class_Add_billboard(this,getString(R.string.ID_interstitial_select_ingredients));
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.button_get_recepts:
			//получение данных об отмеченых ингридиентов
			checked_ingridients_ids = ingridient_tree_adapter.getCheckedIngridientsIds();
			//интеграция интента
			intent_get_recept_category = new Intent(actv_select_ingridients.this,actv_select_category.class);
			//кидаем в новое активити id отмеченных ингридиентов и тип программы
			intent_get_recept_category.putStringArrayListExtra(getString(R.string.sendes_ids), checked_ingridients_ids);
			intent_get_recept_category.putExtra(getString(R.string.sended_program_type) , program_type); 
			startActivity(intent_get_recept_category);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) 
	{
		super.onRestoreInstanceState(savedInstanceState);
		// The key must match the one used in onSaveInstanceState. This runs after onCreate, so the
		// adapter already exists when the saved checks are restored.
		checked_ingridients_ids = savedInstanceState.getStringArrayList("array");
		ingridient_tree_adapter.setCheckedIngridientsIds(checked_ingridients_ids);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		// Refreshed from the adapter before saving so rotation or process death keeps the user's
		// current checks.
		checked_ingridients_ids = ingridient_tree_adapter.getCheckedIngridientsIds();
		outState.putStringArrayList("array", checked_ingridients_ids);
	}

	@Override
	public void onEventBegin() 
	{
		// Called through IBilboardShowListener. The interstitial is shown only if it has already
		// loaded.
		add_billboard.show();
	}
}

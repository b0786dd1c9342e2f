/*
 * Start screen that offers three ways to look for recipes, plus a help dialog and a link button.
 * Each search button starts the next screen with a program type number: 0 and 1 lead to ingredient
 * selection, which passes the number on, while 2 goes straight to category selection with no
 * ingredient list. The recipe list screen later uses this number to choose which database query
 * fills its list. Every time the screen becomes visible, onStart calls class_rating's onStart and
 * then its rate-dialog check, in that order.
 */
package com.telralor.WannaEatFree;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class actv_select_program_type extends Activity implements View.OnClickListener 
{
	LinearLayout add_Layout;
	TextView MainLabel; //лейбл главный
	Intent intent_programtype; //интент,для передачи данных от активити к активити
	DB db;
	class_Add_banner add_banner;
	Animation animation;
	/**
	 * The dialog fragment is created once in onCreate and shown on each help press under the tag
	 * "dlg_help".
	 */
	DialogFragment dlg_help;
	Typeface font;
	Button btn_pt_get_individual, btn_pt_collect_individual,
			btn_pt_get_all, btn_get_orig, btn_help;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_select_program_type);

		//установка текстового лейбла
		MainLabel = (TextView) findViewById(R.id.lbl_choose_program_type);
		//установка шрифта	
		font =Typeface.createFromAsset(getAssets(), getString(R.string.font_path_gothic));
		MainLabel.setTypeface(font);

		//инициализация кнопок
		//кнопка подбора рецепта по ингридиентам
		btn_pt_get_individual = (Button) findViewById(R.id.btn_get_ingridients_programtype);
		btn_pt_get_individual.setOnClickListener(this);

		//кнопка составления списка рецептов из ингридиентов
		btn_pt_collect_individual = (Button) findViewById(R.id.btn_collectlrecept_programtype);
		btn_pt_collect_individual.setOnClickListener(this);

		//кнопка подбора всех рецептов категории
		btn_pt_get_all = (Button) findViewById(R.id.btn_getallrecept_programtype);
		btn_pt_get_all.setOnClickListener(this);

		//кнопки ссылки на оригинал и совета
		btn_get_orig = (Button) findViewById(R.id.btn_get_orig);
		btn_get_orig.setOnClickListener(this);
		btn_help = (Button) findViewById(R.id.btn_advice);
		btn_help.setOnClickListener(this);
		dlg_help = new frgmt_help();
		
		//инициализация анимнаций
		animation = AnimationUtils.loadAnimation(this, R.anim.translate_from_left);
		MainLabel.startAnimation(animation);
		
		db = DB.getInstance(this);
		
		add_Layout = (LinearLayout) findViewById(R.id.layout_add_prog_type);
		add_banner = new class_Add_banner(this,add_Layout,getString(R.string.ID_banner_select_program_type));
	}
	
	

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.btn_advice:
			dlg_help.show(getFragmentManager(),"dlg_help");
			break;

		case R.id.btn_get_ingridients_programtype:
			//1 вариант работы программы предпологает
			//подбор рецепта с использованием указанных ингридиентов
			intent_programtype = new Intent(actv_select_program_type.this,actv_select_ingridients.class);
			// Mode 0 ends in the recipe list screen calling db.GetRecepts with the chosen category
			// and the selected ingredient IDs.
			intent_programtype.putExtra(getString(R.string.sended_program_type),0);
			
			startActivity(intent_programtype);
			break;

		case R.id.btn_collectlrecept_programtype:
			//2вариант работы программы предпологает
			//составление списка рецептов из указанных ингридиентов
			intent_programtype = new Intent(actv_select_program_type.this,actv_select_ingridients.class);
			// Mode 1 ends in db.CollectRecepts with the same two arguments.
			intent_programtype.putExtra(getString(R.string.sended_program_type),1);
			startActivity(intent_programtype);
			break;

		case R.id.btn_getallrecept_programtype:
			//3 вариант работы программы предпологает
			//подбор рецептов исходя из категории блюда
			intent_programtype = new Intent(actv_select_program_type.this,actv_select_category.class);
			// Mode 2 skips ingredient selection, so no ID list is put. The category screen
			// forwards null, and the recipe screen calls db.GetAllRecepts with the category only.
			intent_programtype.putExtra(getString(R.string.sended_program_type),2);
			startActivity(intent_programtype);
			break;

		case R.id.btn_get_orig:
			//переход по ссылке на оригинал
			try
	 		{
				// Any exception thrown while parsing the link or starting the view intent, such as
				// no installed app handling it, is caught and ignored, so the press then does
				// nothing.
				Uri address = Uri.parse(getString(R.string.Self_link_to_original));
		 		Intent openlink = new Intent(Intent.ACTION_VIEW, address);
		 		startActivity(openlink);
	 		}
	 		catch (Exception e) {}
			break;

		default:
			break;
		}

	}

	
	@Override
	  protected void onStart() 
	  {
	    super.onStart();
	    class_rating.onStart(this);
	    class_rating.showRateDialogIfNeeded(this);
	  }
}

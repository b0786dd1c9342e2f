/*
 * Recipe list screen that reads the ingredient IDs, a category from 1 to 4 and the program type
 * from its intent. It colors the header per category and loads recipes from the database on a
 * background AsyncTask. onPreExecute shows the progress bar, doInBackground fills recepts_list
 * through InitAdapter, and onPostExecute builds recept_adapter from that list, attaches it and
 * adds an apology label if nothing was found. Tapping a row opens the recipe screen with that
 * row's ID and the same ingredient list. recepts_list and recept_adapter are the state shared
 * between the task and the activity; the adapter exists only after the task has finished.
 */
package com.telralor.WannaEatFree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class actv_select_recept extends Activity implements AdapterView.OnItemClickListener, IBilboardShowListener 
{
	RelativeLayout header; //обвяска хедера
	LinearLayout add_Layout; //представление рекламы
	TextView lbl_recept_category; //лейбл категории
	ListView recept_list_view; //список рецептов
	
	//данные из интента
	Integer recept_category, program_type;
	
	ArrayList<String> incoming_ids;
	/**
	 * Written by doInBackground on the worker thread and read in onPostExecute on the UI thread.
	 */
	ArrayList<class_recept> recepts_list;
	
	Intent intent_incoming, intent_recept ;
	Animation animation;
	Typeface font;
	DB db;
	/**
	 * Stays null until onPostExecute builds it from recepts_list.
	 */
	class_recept_list_adapter recept_adapter;
	/**
	 * An AsyncTask instance can be executed only once, so this one is created in onCreate and
	 * started at most once, from the category switch below.
	 */
	ReceptViewAsyncTask recept_fill_task;
	class_Add_banner add_banner;
	class_Add_billboard add_billboard;
	ProgressBar progress;
	ImageView img_main;
			
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_select_recept);
		
		//инициализация класса для работы с БД
		db = DB.getInstance(this);
		//шрифт текста для стилизации	
			font = Typeface.createFromAsset(getAssets(), getString(R.string.font_path_nautilus));
			
		//лейбл категории
			lbl_recept_category = (TextView) findViewById(R.id.txt_header_of_receptlist);
		//стилизуем / шрифт и прочее
			lbl_recept_category.setTypeface(font);
			
			progress = (ProgressBar) findViewById(R.id.progressBar);
			img_main = (ImageView) findViewById(R.id.img_category);
			img_main.setScaleType(ImageView.ScaleType.FIT_CENTER);
		//инициализация хедера
			header  = (RelativeLayout) findViewById(R.id.layout_header_of_receptlist);
			
		//получаем интенты
			intent_incoming = getIntent();
			//id'ы
			incoming_ids = intent_incoming.getStringArrayListExtra(getString(R.string.sendes_ids));
			//тип
			recept_category = intent_incoming.getIntExtra(getString(R.string.sended_type), 0);
			//программное
			program_type = intent_incoming.getIntExtra(getString(R.string.sended_program_type), 0);
			
		//интент для перехода к рецепту
			intent_recept =new Intent(actv_select_recept.this,actv_recept.class);
		//список рецептов
			 recept_list_view = (ListView) findViewById(R.id.list_recepts); 
			 recept_list_view.setOnItemClickListener(this);
			 recept_fill_task = new ReceptViewAsyncTask(this);
			 
		 add_Layout = (LinearLayout) findViewById(R.id.layout_add_recept_select);
			
		//оформление и загрузка рецептов по категории
			 switch (recept_category)
			 {
				// Each case sets the header and ad strip color, the picture and the title, then
				// starts the task with its own number. A category outside 1 to 4, such as the
				// default 0 when the extra is missing, matches no case, so no load starts and the
				// list stays empty.
				case 1:
					
					header.setBackgroundColor(getResources().getColor(R.color.salat_color));
					add_Layout.setBackgroundColor(getResources().getColor(R.color.salat_color));
					img_main.setImageResource(R.drawable.ic_salats);
					
					lbl_recept_category.setText(getResources().getString(R.string.selecttxt_salat));
					recept_fill_task.execute(1);
					break;
					
				case 2:
					
					header.setBackgroundColor(getResources().getColor(R.color.first_color));
					add_Layout.setBackgroundColor(getResources().getColor(R.color.first_color));
					img_main.setImageResource(R.drawable.ic_first);
					
					lbl_recept_category.setText(getResources().getString(R.string.selecttxt_first));
					recept_fill_task.execute(2);
					break;
					
				case 3:
					
					header.setBackgroundColor(getResources().getColor(R.color.second_color));
					add_Layout.setBackgroundColor(getResources().getColor(R.color.second_color));
					img_main.setImageResource(R.drawable.ic_second);
					
					lbl_recept_category.setText(getResources().getString(R.string.selecttxt_second));
					recept_fill_task.execute(3);
					break;
					
				case 4:
					
					header.setBackgroundColor(getResources().getColor(R.color.desert_color));
					add_Layout.setBackgroundColor(getResources().getColor(R.color.desert_color));
					img_main.setImageResource(R.drawable.ic_desert);
					
					lbl_recept_category.setText(getResources().getString(R.string.selecttxt_deserts));
					recept_fill_task.execute(4);
					break;
			 }
		
		//инициализация рекламы
			 add_banner = new class_Add_banner(this,add_Layout,getString(R.string.ID_banner_select_recept));
			 add_billboard = new class_Add_billboard(this,getString(R.string.ID_interstitial_select_recepts));
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,long id) 
	{	
		// The adapter's item ID for the tapped position is sent as the recipe key.
		intent_recept.putExtra(getString(R.string.sended_recept), recept_adapter.getItemId(position));
		// The selected ingredient list is passed along unchanged, including when it is null in
		// mode 2.
		intent_recept.putStringArrayListExtra(getString(R.string.sendes_ids), incoming_ids);
		startActivity(intent_recept);
	}
	
	/**
	 * 
	 * Лейбл извинений, если рецептов не найдено
	 * 
	 * */
	
	
	public void SetAppologizeLabel()
	{
		//создание лейблы извинений
		TextView lbl_apologize;
		//главный лейаут 
		RelativeLayout main_layout = (RelativeLayout) findViewById(R.id.recept_layout);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

		lbl_apologize = new TextView(this);

		// setMargins takes pixels, so this is 20 px on every side, not density-scaled units.
		params.setMargins(20, 20, 20, 20);
		lbl_apologize.setText(getResources().getString(R.string.txt_appologize));
		lbl_apologize.setTextColor(getResources().getColor(R.color.darkcyan));
		lbl_apologize.setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.font_path_gothic)));
		lbl_apologize.setGravity(Gravity.CENTER);
		lbl_apologize.setLayoutParams(params);
		
		//добавляем
		main_layout.addView(lbl_apologize);
		
		
		//анимнация на альфа-канале
		animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
		// The label fades in with the alpha animation after it has been added to the main layout.
		lbl_apologize.startAnimation(animation);
	}
	
	/**
	 * 
	 * задание по получению рецептов из БД
	 * 
	 * */
	
	public ArrayList<class_recept> InitAdapter(int category, ArrayList<String> selected_ingridients)
    {
    	// If program_type matches none of the cases, this list is returned empty and the apology
    	// label is shown.
    	ArrayList<class_recept> recepts = new ArrayList<class_recept>();
    	Cursor recepts_cursor;
    
    	// Program type 0 matches recipes against the selected ingredients, 1 collects recipes from
    	// them, and 2 lists every recipe of the category without using the IDs.
    	switch (program_type) 
		{
		//первое подменю
		case 0:
			//получаем нужную выборку
			recepts_cursor = db.GetRecepts(category, selected_ingridients);
			while (recepts_cursor.moveToNext()) 
			{
				// Columns are read by position: 0 and 3 as ints, 1 and 2 as strings. All three
				// queries must return their columns in this order.
				recepts.add(new class_recept( recepts_cursor.getInt(0), recepts_cursor.getString(1), recepts_cursor.getString(2), recepts_cursor.getInt(3)));
			}
			// Each cursor is closed after its rows have been copied into class_recept objects, so
			// the returned list does not depend on the cursor.
			recepts_cursor.close();
			break;
			
		case 1:
			//составляем список рецептов из выбранных ингридиентов
			recepts_cursor = db.CollectRecepts(category, selected_ingridients);
			while (recepts_cursor.moveToNext()) 
			{
				recepts.add(new class_recept( recepts_cursor.getInt(0), recepts_cursor.getString(1), recepts_cursor.getString(2), recepts_cursor.getInt(3)));
			}
			recepts_cursor.close();
			break;
			
		case 2:
			//получаем все возможные рецепты
			recepts_cursor = db.GetAllRecepts(category);
			while (recepts_cursor.moveToNext()) 
			{
				recepts.add(new class_recept( recepts_cursor.getInt(0), recepts_cursor.getString(1), recepts_cursor.getString(2), recepts_cursor.getInt(3)));
			}
			recepts_cursor.close();
			break;
		}
    	return recepts;
    }

	@Override
	public void onEventBegin() 
	{
		add_billboard.show();
	}
	
	/**
	 * As an inner class, the task reaches the activity's fields and InitAdapter directly.
	 */
	class ReceptViewAsyncTask extends AsyncTask <Integer, Void, Void>
	{
		/**
		 * Kept so that onPostExecute can hand the activity to the list adapter.
		 */
		private Context mContext;
		
		public ReceptViewAsyncTask(Context context) 
		{
			this.mContext = context;
		}
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// Makes the progress bar visible before doInBackground begins.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() 
				{
					progress.setVisibility(View.VISIBLE);
				}
			});
		}

		@Override
		protected Void doInBackground(Integer... params) 
		{
			// An earlier result is cleared before the variable is replaced by the new list.
			if (recepts_list != null)
				recepts_list.clear();
			
			// params[0] is the category passed to execute; for example, execute(3) runs
			// InitAdapter(3, incoming_ids). Any other value leaves recepts_list as it was, which
			// is null on the first run.
			switch (params[0])
				
			{
				case 1:
					recepts_list = InitAdapter(1, incoming_ids);
					break;
					
				case 2:
					recepts_list = InitAdapter(2, incoming_ids);
					break;
					
				case 3:
					recepts_list = InitAdapter(3, incoming_ids);
					break;
					
				case 4:
					recepts_list = InitAdapter(4, incoming_ids);
					break;
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			
			// Built on the UI thread once the background query has finished, together with the
			// touch limit resource and the current category.
			recept_adapter = new class_recept_list_adapter(mContext, recepts_list, getResources().getInteger(R.integer.max_recept_touches_for_add), recept_category);
			recept_list_view.setAdapter(recept_adapter);
			progress.setVisibility(View.GONE);
			progress.setEnabled(false);
			// After setAdapter, getCount reflects the loaded rows; a count of zero adds the
			// apology label.
			if (recept_list_view.getCount() == 0)
			{
				SetAppologizeLabel();
			}
		}
	}
}

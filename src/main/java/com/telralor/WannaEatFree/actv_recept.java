/*
 * Shows one recipe. It reads the recipe id and the checked ingredient ids from the intent and
 * fills the name, image and text from GetRecept. It then turns the GetReceptIngridients rows into
 * class_ingridient objects for a list adapter, which also gets the checked ids. All loading runs
 * synchronously in onCreate on the main thread.
 */
package com.telralor.WannaEatFree;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Recipe screen: name, picture, ingredients with quantity and measure (the user's checked ones
 * highlighted by the adapter) and the preparation text.
 */
public class actv_recept extends Activity 
{
	TextView MainLabel, txt_recept_text;
	ImageView img_recept;
	ListView ingridients_list_view;
	Typeface font;
	DB db;
	Intent intent_incoming;
	ArrayList<String> incoming_ids; //отмеченные пользователем ингридиенты, null в 3 варианте работы
	ArrayList<class_ingridient> ingridients;
	class_ingridients_quantitylist_adapter ingridients_adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_recept);

		db = DB.getInstance(this);

		MainLabel = (TextView) findViewById(R.id.lbl_recept_name);
		font = Typeface.createFromAsset(getAssets(), getString(R.string.font_path_gothic));
		MainLabel.setTypeface(font);
		img_recept = (ImageView) findViewById(R.id.img_recept);
		txt_recept_text = (TextView) findViewById(R.id.txt_recept_text);
		ingridients_list_view = (ListView) findViewById(R.id.list_recept_ingridients);

		//принимаем данные из списка рецептов
		intent_incoming = getIntent();
		// The id must exist in recept: with no row, moveToFirst returns false and the getString
		// calls below throw.
		long recept_id = intent_incoming.getLongExtra(getString(R.string.sended_recept), 0);
		incoming_ids = intent_incoming.getStringArrayListExtra(getString(R.string.sendes_ids));

		//название, картинка из assets и текст рецепта
		Cursor recept_cursor = db.GetRecept(recept_id);
		recept_cursor.moveToFirst();
		// Columns 0, 1 and 2 are name, image path and text, as GetRecept selects them.
		MainLabel.setText(recept_cursor.getString(0));
		img_recept.setImageBitmap(class_recept_list_adapter.getReceptImage(this, recept_cursor.getString(1)));
		txt_recept_text.setText(recept_cursor.getString(2));
		recept_cursor.close();

		//ингридиенты с количеством
		ingridients = new ArrayList<class_ingridient>();
		Cursor ingridient_cursor = db.GetReceptIngridients(recept_id);
		while (ingridient_cursor.moveToNext()) 
		{
			// Cursor columns are id, name, measure and quantity, passed in that order; quantity is
			// read as a string, so a number such as 3 arrives as "3".
			ingridients.add(new class_ingridient(ingridient_cursor.getInt(0), ingridient_cursor.getString(1),
					ingridient_cursor.getString(2), ingridient_cursor.getString(3)));
		}
		ingridient_cursor.close();
		// The adapter gets the checked ids so it can mark them; ReceptTest expects checked names
		// in darkcyan and the others in grey.
		ingridients_adapter = new class_ingridients_quantitylist_adapter(this, ingridients, incoming_ids);
		ingridients_list_view.setAdapter(ingridients_adapter);
	}
}

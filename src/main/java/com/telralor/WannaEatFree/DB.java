/*
 * Keeps one SQLiteOpenHelper for the app. The first time the database file is created, it builds
 * the schema and seed rows by running the raw script one statement at a time. It returns cursors
 * that the caller must close. The recipe list queries share RECEPT_COLUMNS, so callers read the
 * same column positions whatever filter is applied.
 */
package com.telralor.WannaEatFree;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

/**
 * The app's database. Schema and seed data come from res/raw/recepts.sql, run once in onCreate.
 * Recipe queries return id, name, image path and complexity id in that order.
 */
public class DB extends SQLiteOpenHelper 
{
	private static final String DB_NAME = "recepts.db";
	private static final int DB_VERSION = 1;
	private static final String RECEPT_COLUMNS = "SELECT r._id, r.name, r.image, r.id_complexity FROM recept r ";
	private static DB mInstance;
	private Context ctx;

	private DB(Context context) 
	{
		super(context, DB_NAME, null, DB_VERSION);
		ctx = context;
	}

	//один экземпляр на всё приложение
	public static synchronized DB getInstance(Context context) 
	{
		// Synchronized so two threads cannot build two helpers; storing the application context
		// keeps activities out of the static field.
		if (mInstance == null)
			mInstance = new DB(context.getApplicationContext());
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		//скрипт схемы и данных, команды разделены точкой с запятой
		Scanner script = new Scanner(ctx.getResources().openRawResource(R.raw.recepts), "UTF-8").useDelimiter(";");
		// Splitting on every semicolon requires that no statement in the script contain one, for
		// example inside a string literal.
		while (script.hasNext()) 
		{
			String sql = script.next().trim();
			if (sql.length() > 0)
				db.execSQL(sql);
		}
		script.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
	}

	//группы ингридиентов: id, имя
	public Cursor GetIngridientCategory() 
	{
		return getReadableDatabase().rawQuery("SELECT _id, name FROM ingridient_category ORDER BY _id", null);
	}

	//ингридиенты группы: id, имя
	public Cursor GetIngridient(int id_category) 
	{
		return getReadableDatabase().rawQuery("SELECT _id, name FROM ingridient WHERE id_category = ? ORDER BY name",
				new String[] { String.valueOf(id_category) });
	}

	//все рецепты категории
	public Cursor GetAllRecepts(int category) 
	{
		return getReadableDatabase().rawQuery(RECEPT_COLUMNS + "WHERE r.id_category = ? ORDER BY r.name",
				new String[] { String.valueOf(category) });
	}

	//рецепты категории, в которых есть все отмеченные ингридиенты
	public Cursor GetRecepts(int category, ArrayList<String> ids) 
	{
		ArrayList<String> args = Args(category, ids);
		// Binds the category, then the ids, then the id count; ids 10 and 11 in category 4 bind 4,
		// 10, 11, 2.
		args.add(String.valueOf(ids.size()));
		// The join gives one row per recipe ingredient that is among the ids. A recipe with both
		// 10 and 11 groups to 2 rows and is kept, and one with only 10 is dropped. CAST is needed
		// because bound values are text, which never equals an integer count. Ids must be
		// distinct, or the count cannot be reached.
		return getReadableDatabase().rawQuery(RECEPT_COLUMNS
				+ "JOIN recept_ingridient ri ON ri.id_recept = r._id WHERE r.id_category = ? AND ri.id_ingridient IN ("
				+ Placeholders(ids) + ") GROUP BY r._id HAVING COUNT(*) = CAST(? AS INTEGER) ORDER BY r.name",
				args.toArray(new String[0]));
	}

	//рецепты категории, все ингридиенты которых есть среди отмеченных
	public Cursor CollectRecepts(int category, ArrayList<String> ids) 
	{
		// Each row's IN test gives 1 or 0, so the sum equals the row count only when every
		// ingredient of the recipe is selected. A recipe of egg, milk and flour against ids 10 and
		// 11 sums 2 of 3 and is dropped.
		return getReadableDatabase().rawQuery(RECEPT_COLUMNS
				+ "JOIN recept_ingridient ri ON ri.id_recept = r._id WHERE r.id_category = ? GROUP BY r._id"
				+ " HAVING SUM(ri.id_ingridient IN (" + Placeholders(ids) + ")) = COUNT(*) ORDER BY r.name",
				Args(category, ids).toArray(new String[0]));
	}

	//рецепт: имя, картинка, текст приготовления
	public Cursor GetRecept(long id) 
	{
		return getReadableDatabase().rawQuery("SELECT name, image, text FROM recept WHERE _id = ?",
				new String[] { String.valueOf(id) });
	}

	//ингридиенты рецепта: id, имя, ед. измерения, количество
	public Cursor GetReceptIngridients(long id) 
	{
		return getReadableDatabase().rawQuery("SELECT i._id, i.name, ri.measure, ri.quantity FROM recept_ingridient ri"
				+ " JOIN ingridient i ON i._id = ri.id_ingridient WHERE ri.id_recept = ? ORDER BY i._id",
				new String[] { String.valueOf(id) });
	}

	private static ArrayList<String> Args(int category, ArrayList<String> ids) 
	{
		// Copies the list so the caller's ids stay unchanged; the category goes first to fill
		// r.id_category = ?.
		ArrayList<String> args = new ArrayList<String>(ids);
		args.add(0, String.valueOf(category));
		return args;
	}

	//по одному ? на каждый id
	private static String Placeholders(ArrayList<String> ids) 
	{
		return String.join(",", Collections.nCopies(ids.size(), "?"));
	}
}

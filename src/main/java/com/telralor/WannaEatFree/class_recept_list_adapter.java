/*
 * Lists the recipes of one category as rows with a round picture and a name. Each row's image is
 * loaded from assets by path and scaled so it covers a 200-pixel square. It is then clipped into a
 * circle whose border colour shows the complexity. The category sets the row background only when
 * a row is newly inflated. Row touches are counted, and after max_touches of them the context is
 * told through IBilboardShowListener.
 */
package com.telralor.WannaEatFree;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

public class class_recept_list_adapter extends BaseAdapter {

	private Context ctx;
	private LayoutInflater lInflater;

	private ArrayList<class_recept> recepts_list;

	/**
	 * Context cast in the constructor; the context must implement IBilboardShowListener or
	 * ClassCastException is thrown.
	 */
	private IBilboardShowListener event;
	private int max_touches;
	private int cnt_touches;

	/**
	 * Unboxed by the switch in getView, so a null category throws NullPointerException when the
	 * first row is inflated; values other than 1 to 4 keep the layout's own background.
	 */
	private Integer recept_category;

	public class_recept_list_adapter(Context ctx,
			ArrayList<class_recept> recepts, int touches, Integer category) {
		this.event = (IBilboardShowListener) ctx;
		this.cnt_touches = 0;
		this.max_touches = touches;
		this.ctx = ctx;
		this.recepts_list = recepts;
		this.recept_category = category;
		lInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// ----------------------------------------------------------------------------------------
	@Override
	public int getCount() {
		return recepts_list.size();
	}

	// ----------------------------------------------------------------------------------------
	@Override
	public Object getItem(int position) {
		return recepts_list.get(position);
	}

	// ----------------------------------------------------------------------------------------
	@Override
	public long getItemId(int position) {
		return recepts_list.get(position).getReceptID();
	}

	// ----------------------------------------------------------------------------------------
	@Override
	public View getView(int position, View my_convertView, ViewGroup parent) {
		View recept_view = my_convertView;
		int dificultly_color;
		
		if (recept_view == null) {
			recept_view = lInflater.inflate(R.layout.li_recept, parent, false);

			// Runs only on inflation; recycled rows keep the background chosen when they were
			// created.
			switch (recept_category) {

			case 1: {
				recept_view.setBackgroundDrawable(ctx.getResources()
						.getDrawable(R.drawable.list_push_salat));
				break;
			}
			case 2: {
				recept_view.setBackgroundDrawable(ctx.getResources()
						.getDrawable(R.drawable.list_push_first));
				break;
			}
			case 3: {
				recept_view.setBackgroundDrawable(ctx.getResources()
						.getDrawable(R.drawable.list_push_second));
				break;
			}
			case 4: {
				recept_view.setBackgroundDrawable(ctx.getResources()
						.getDrawable(R.drawable.list_push_desert));
				break;
			}
			}

		}
		
		// The same listener instance is attached on every bind, so each touch on any row feeds one
		// shared counter.
		recept_view.setOnTouchListener(myReceptTouch);

		// Complexity 1, 2 and 3 map to the easy, medium and hard colours; any other value gives
		// black.
		switch (getRecept(position).getComplexityID()) {
			case 1:{
				dificultly_color=ctx.getResources().getColor(R.color.easy);
				break;
			}
			case 2:{
				dificultly_color=ctx.getResources().getColor(R.color.medium);
				break;
			}
			case 3:{
				dificultly_color=ctx.getResources().getColor(R.color.hard);
				break;
			}	
			default:
				dificultly_color=ctx.getResources().getColor(R.color.black);
		}
		
		((ImageView) recept_view.findViewById(R.id.img_recept_in_list))
				.setImageBitmap(getRoundedBitmap(getReceptImage(ctx, getRecept(
						position).getImagepath()), dificultly_color,100,5));

		((TextView) recept_view.findViewById(R.id.txt_recept_name_in_list))			
		.setText(getRecept(position).getRecept_name());

		return recept_view;
	}

	// -----------------------------------------------------------------------------------------

	private class_recept getRecept(int Position) {
		return (class_recept) getItem(Position);
	}

	// -----------------------------------------------------------------------------------------
	static Bitmap getReceptImage(Context ctx, String imagepath) {

		// If the asset is missing, the placeholder drawable is used.
		Bitmap Result_Bitmap;
		// Any exception while opening or decoding, including a missing asset path, falls back to
		// img_unknown_recept.
		InputStream assets_input_stream;
		try {
			AssetManager asset_manager = ctx.getAssets();
			assets_input_stream = asset_manager.open(imagepath);
			Result_Bitmap = BitmapFactory.decodeStream(assets_input_stream);
			assets_input_stream.close();

		} catch (Exception e) {
			Result_Bitmap = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.img_unknown_recept);
		}

		return Result_Bitmap;
	}

	// -----------------------------------------------------------------------------------------
	private static Bitmap getRoundedBitmap(Bitmap bmp, int border_color,
			int radius, int border_size) {
		// Shift by one doubles the radius; 100 gives a diameter of 200.
		int diam = radius << 1;
		Bitmap bmpr;

		Bitmap scaledBitmap = scaleTo(bmp, diam);
		bmpr = Bitmap.createBitmap(diam, diam, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bmpr);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(border_color);
		// The full-size disk in border colour is drawn first, so the smaller picture disk leaves a
		// ring of it showing.
		canvas.drawCircle(radius, radius, radius, paint);

		// The shader maps the scaled bitmap from the canvas origin, so the circle shows its
		// top-left 200×200 region and any extra width or height is cut off; CLAMP would only
		// matter past the edges.
		Shader shader = new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		paint.setShader(shader);

		canvas.drawCircle(radius, radius, radius - border_size, paint);

		return bmpr;
	}

	// -----------------------------------------------------------------------------------------
	private static Bitmap scaleTo(Bitmap source, int size) {

		// Scales so the shorter side equals size, keeping the aspect ratio with integer division.
		// For 400×300 and size 200: height becomes 300*200/400 = 150, below 200, so width becomes
		// 200*200/150 = 266 and height 200, giving 266×200. For 300×600 the result is 200×400. A
		// zero source width, or a scaled height of 0, throws ArithmeticException.
		int destWidth = source.getWidth();

		int destHeight = source.getHeight();
		// Выясним большая или меньшая из сторон
		destHeight = (destHeight * size) / destWidth;
		destWidth = size;
		if (destHeight < size) {
			destWidth = (destWidth * size) / destHeight;
			destHeight = size;
		}

		// растягиваем
		Bitmap dest = Bitmap.createBitmap(destWidth, destHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dest);
		canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(),
				source.getHeight()), new Rect(0, 0, destWidth, destHeight),
				new Paint(Paint.ANTI_ALIAS_FLAG));
		// возвращаем результат
		return dest;
	}

	// -----------------------------------------------------------------------------------------
	private View.OnTouchListener myReceptTouch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Every MotionEvent is counted, so one tap with a down and an up event adds two.
			// Returning false lets the row handle the touch as usual.
			cnt_touches++;
			if (cnt_touches >= max_touches) {
				class_recept_list_adapter.this.event.onEventBegin();
				cnt_touches = 0;
			}
			return false;
		}
	};
}

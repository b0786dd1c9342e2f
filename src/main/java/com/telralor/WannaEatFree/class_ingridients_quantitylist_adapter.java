/*
 * Shows a fixed list of ingredients with name, quantity and measure in three text views. Rows
 * whose id appears in the incoming id list are coloured differently from the rest. Ids are
 * compared as strings against each ingredient's numeric id. Rows are disabled, so taps do not
 * select them.
 */
package com.telralor.WannaEatFree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class class_ingridients_quantitylist_adapter  extends BaseAdapter
{
	Context ctx;
	private LayoutInflater lInflater;
	private ArrayList<class_ingridient> ingridients;
	/**
	 * May be null; then getView sets no colours, and a row keeps whatever colours its layout or
	 * its previous recycled use gave it.
	 */
	ArrayList<String> incoming_ids;
	/**
	 * These three fields are reassigned on every getView call and only hold the views of the row
	 * bound last.
	 */
	TextView li_ing_name;
	TextView li_ing_quantity;
	TextView li_ing_measure;
		
	public class_ingridients_quantitylist_adapter(Context ctx,
			ArrayList<class_ingridient> ingridients,
			ArrayList<String> checked_ingridients) {
		this.ctx = ctx;
		this.incoming_ids = checked_ingridients;
		this.ingridients = ingridients;
		lInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	//----------------------------------------------------------------------------
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	//----------------------------------------------------------------------------
	@Override
	public int getCount() {
		return ingridients.size();
	}
	
	//----------------------------------------------------------------------------
	
	@Override
	public Object getItem(int position) {
		return ingridients.get(position);
	}
	//----------------------------------------------------------------------------
	
	@Override
	public long getItemId(int position) {		
		return ingridients.get(position).getId();
	}

	//----------------------------------------------------------------------------
	@Override
	public View getView(int position, View my_convertView, ViewGroup parent) {
		
		View ingridient_view = my_convertView;
		if (ingridient_view == null) {
			// The layout is inflated only when no recycled view is offered.
			ingridient_view = lInflater.inflate(R.layout.li_ingidient_quantity, parent, false);
		}

		li_ing_name=(TextView) ingridient_view.findViewById(R.id.li_ing_name);
		li_ing_quantity=(TextView) ingridient_view.findViewById(R.id.li_ing_quantity);
		li_ing_measure=(TextView) ingridient_view.findViewById(R.id.li_ing_measure);
			
		// A non-matching id sets grey and the loop goes on; a match sets the highlight colours and
		// stops. So a match anywhere leaves the row highlighted, no match leaves it grey, and an
		// empty list changes nothing. For ids "4", "7" and row id 7, the first pass sets grey and
		// the second highlights and breaks.
		if (incoming_ids != null){
			for (String id:incoming_ids){								
				if (String.valueOf(getItemId(position)).equals(id)){
					li_ing_name.setTextColor(ctx.getResources().getColor(R.color.darkcyan));
					li_ing_quantity.setTextColor(ctx.getResources().getColor(R.color.main_red));
					li_ing_measure.setTextColor(ctx.getResources().getColor(R.color.main_red));
					break;
				}
				li_ing_name.setTextColor(ctx.getResources().getColor(R.color.grey));
				li_ing_quantity.setTextColor(ctx.getResources().getColor(R.color.grey));
				li_ing_measure.setTextColor(ctx.getResources().getColor(R.color.grey));
			}			 
		}
				
		li_ing_name.setText(ingridients.get(position).getName());
		li_ing_quantity.setText(ingridients.get(position).getQuantity());
		li_ing_measure.setText(ingridients.get(position).getMeasure());	
		
		
		return ingridient_view;
	}
	
}

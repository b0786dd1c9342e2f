/*
 * Builds a two-level list of ingredient categories and their ingredients from DB cursors and
 * serves it to an expandable list, drawing each ingredient as a checkbox. The constructor reads
 * every category and its ingredients once, and after that every adapter method works on the
 * in-memory products_group list. Checkbox changes are written back into the ingredient objects
 * through the view tag, so getCheckedIngridientsIds and setCheckedIngridientsIds read and set
 * selection across all groups. Checkbox clicks are counted, and after max_clicks of them the
 * hosting context is told through IBilboardShowListener.
 */
package com.telralor.WannaEatFree;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

public class class_ingridient_tree_adapter extends BaseExpandableListAdapter {

	private DB db;

	/**
	 * Opened in the constructor and closed by InitTreeList once all its rows are read; nothing
	 * reads it afterwards.
	 */
	private Cursor category_cursor;

	private LayoutInflater lInflater;
	private ArrayList<class_ingridient_group> products_group;
	/**
	 * Scratch list while groups are built; each group keeps whichever list this field held when
	 * that group was added.
	 */
	private ArrayList<class_ingridient> products_list;
	/**
	 * Holds the checkbox of the child view bound most recently; only getChildView writes it.
	 */
	private CheckBox chk;

	private IBilboardShowListener event;
	/**
	 * Number of clicks between two onEventBegin calls; cnt_ingridient counts up towards it.
	 */
	private int max_clicks;
	private int cnt_ingridient;

	public class_ingridient_tree_adapter(Context context, DB db, int maxclicks) {
		// The context must implement IBilboardShowListener, or this cast throws
		// ClassCastException.
		event = (IBilboardShowListener) context;
		cnt_ingridient = 0;
		max_clicks = maxclicks;
		chk = null;
		this.db = db;
		category_cursor = db.GetIngridientCategory();
		products_group = new ArrayList<class_ingridient_group>();
		// Must come after db and category_cursor are set, since InitTreeList reads both.
		InitTreeList();

		lInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	};

	// -----------------------------------------------------------------------------------------
	void InitTreeList() {

		Cursor ingridient_cursor;
		// A null category cursor leaves products_group empty, so the list shows no groups.
		if (category_cursor != null) {
			while (category_cursor.moveToNext()) {

				// Column 0 of a category row is its id, used to fetch that category's ingredients;
				// column 1 is its name.
				ingridient_cursor = db.GetIngridient(category_cursor.getInt(0));
				if (ingridient_cursor != null) {
					// A fresh list for each category, so groups don't share one list.
					products_list = new ArrayList<class_ingridient>();
					while (ingridient_cursor.moveToNext()) {

						// Ingredients start unchecked; column 0 is the ingredient id and column 1
						// its name.
						products_list.add(new class_ingridient(ingridient_cursor
								.getInt(0), ingridient_cursor.getString(1),
								false));

					}
					ingridient_cursor.close();
				}
				products_group.add(new class_ingridient_group(category_cursor
						.getInt(0), category_cursor.getString(1),
						products_list));
			}
			// Closed after one full pass, so the tree is built once per adapter.
			category_cursor.close();
		}

	}

	// -----------------------------------------------------------------------------------------
	public int getGroupCount() {
		return products_group.size();
	}

	// -----------------------------------------------------------------------------------------
	@Override
	public int getChildrenCount(int groupPosition) {
		return products_group.get(groupPosition).getIngridientCount();
	}

	// -----------------------------------------------------------------------------------------
	@Override
	public Object getGroup(int groupPosition) {
		return products_group.get(groupPosition);
	}

	// -----------------------------------------------------------------------------------------
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return products_group.get(groupPosition).getIngridient(childPosition);
	}

	// -----------------------------------------------------------------------------------------
	@Override
	public long getGroupId(int groupPosition) {
		return products_group.get(groupPosition).getId();
	}

	// -----------------------------------------------------------------------------------------
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return products_group.get(groupPosition).getIngridient(childPosition)
				.getId();
	}

	// -----------------------------------------------------------------------------------------
	@Override
	public boolean hasStableIds() {
		// Ids are reported as not stable, so the list widget does not rely on them to track items
		// across data changes.
		return false;
	}

	// -----------------------------------------------------------------------------------------
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View my_convertView, ViewGroup parent) {
		View group_view = my_convertView;
		if (group_view == null) {
			// A recycled row is reused when one is passed in; the layout is inflated only when
			// none is.
			group_view = lInflater.inflate(R.layout.li_ingridient_category,
					parent, false);

		}

		((TextView) group_view.findViewById(R.id.txt_ingridient_category_name))
				.setText(getIngridientGroup(groupPosition).getName());

		return group_view;
	}

	// -----------------------------------------------------------------------------------------
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View my_convertView, ViewGroup parent) {
		View child_view = my_convertView;
		if (child_view == null) {
			// Same recycling as group rows: inflate only when no old child view is offered.
			child_view = lInflater
					.inflate(R.layout.li_ingridient, parent, false);

		}

		class_ingridient temp_ingridient = getIngridientGroup(groupPosition)
				.getIngridient(childPosition);

		chk = (CheckBox) child_view.findViewById(R.id.chk_ingridient);
		// Both listeners are set again on every bind; they are the same shared instances, so a
		// recycled box carries no stale per-row listener.
		chk.setOnCheckedChangeListener(myCheckIngridientsList);
		chk.setOnClickListener(myCheckBoxClick);
		chk.setText(temp_ingridient.getName());
		// The tag must be set before setChecked: setChecked fires onCheckedChanged, which writes
		// into the tagged ingredient, so with this order it only writes that ingredient's own
		// value back instead of changing the previous row's ingredient.
		chk.setTag(temp_ingridient);
		chk.setChecked(temp_ingridient.getChecked());

		return child_view;
	}

	// -----------------------------------------------------------------------------------------
	public class_ingridient_group getIngridientGroup(int Position) {
		return (class_ingridient_group) getGroup(Position);
	}

	// -----------------------------------------------------------------------------------------
	public ArrayList<String> getCheckedIngridientsIds() {
		// Walks groups and ingredients in list order; for example, with 3 checked and 5 unchecked
		// in one group and 8 checked in the next, the result is "3", "8". It is empty when nothing
		// is checked.
		ArrayList<String> checked = new ArrayList<String>();
		for (class_ingridient_group temp_group : products_group) {
			for (class_ingridient temp_ingridient : temp_group
					.getIngridientlist())
				if (temp_ingridient.getChecked())
					checked.add(String.valueOf(temp_ingridient.getId()));
		}
		return checked;
	}

	// -----------------------------------------------------------------------------------------
	public void setCheckedIngridientsIds(ArrayList<String> checked_ingridients) {
		// Only ever sets flags to true and never clears any, so earlier checks stay. A non-numeric
		// id makes Integer.valueOf throw NumberFormatException, and a null list throws
		// NullPointerException. Each ingredient is compared with every id.
		for (class_ingridient_group temp_group : products_group) {
			for (class_ingridient temp_ingridient : temp_group
					.getIngridientlist()) {
				for (String temp_id : checked_ingridients)
					if (temp_ingridient.getId() == Integer.valueOf(temp_id))
						temp_ingridient.setChecked(true);
			}
		}
	}

	// -----------------------------------------------------------------------------------------
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable as list items; selection lives in the checkboxes and their
		// listeners.
		return false;
	}

	// -----------------------------------------------------------------------------------------
	// Checkbox listener
	public CompoundButton.OnCheckedChangeListener myCheckIngridientsList = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// The tag is the ingredient set in getChildView, so the new state goes straight into
			// the shared model.
			class_ingridient temp = (class_ingridient) buttonView.getTag();
			temp.setChecked(isChecked);
		}
	};

	// -----------------------------------------------------------------------------------------
	// Checkbox click
	private View.OnClickListener myCheckBoxClick = new View.OnClickListener() {
		public void onClick(View v) {

			// Counts clicks on any checkbox in any row. With max_clicks 3, the third click calls
			// onEventBegin and the count restarts at 0; a max_clicks of 0 or less fires on every
			// click.
			cnt_ingridient++;
			if (cnt_ingridient >= max_clicks) {
				event.onEventBegin();
				cnt_ingridient = 0;
			}

		}
	};
}

/*
 * Holds one ingredient category: its id, its name and the ingredient list it was built with. The
 * list is kept as passed, so checked flags changed through getIngridientlist or getIngridient show
 * up in the group.
 */
package com.telralor.WannaEatFree;

import java.util.ArrayList;

public class class_ingridient_group {

	private int id;
	private String name;
	private ArrayList<class_ingridient> ingridientlist;

	public class_ingridient_group(int id, String name,
			ArrayList<class_ingridient> ingridientlist) {
		this.id = id;
		this.name = name;
		this.ingridientlist = ingridientlist;
	}

	/**
	 * Position is an index into the list; an index outside 0 to size-1 makes ArrayList throw
	 * IndexOutOfBoundsException.
	 */
	public class_ingridient getIngridient(int Position) {
		return ingridientlist.get(Position);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getIngridientCount() {
		return ingridientlist.size();
	}

	public ArrayList<class_ingridient> getIngridientlist() {
		return ingridientlist;
	}

}

/*
 * Holds one recipe's id, name, image asset path and complexity id. class_recept_list_adapter reads
 * the path to load the picture and the complexity id to pick a border colour.
 */
package com.telralor.WannaEatFree;

public class class_recept {
	private int id;
	private String recept_name;
	private String imagepath;
	private int id_complexity;

	public class_recept(int id, String recept_name, String image,
			int id_complexity) {
		this.id = id;
		this.recept_name = recept_name;
		this.imagepath = image;
		this.id_complexity = id_complexity;
	}

	public int getReceptID() {
		return id;
	}

	public String getImagepath() {
		return imagepath;
	}

	public String getRecept_name() {
		return recept_name;
	}

	public int getComplexityID() {
		return id_complexity;
	}
}

package com.telralor.WannaEatFree;

/**
 * Ingredient item in two forms: with measure and quantity for a recipe, or with a checked flag for
 * the selection tree. Fields not set by the chosen constructor stay null or false.
 */
public class class_ingridient
{
private int id; // ID ингридиента в Базе данный
private String name, measure, quantity; //имя ингридиента, принимаемая ед. измер., кол - во 
private boolean checked; //отмеченность пользователем
	
	/**
	 * Конструкторы
	 * */
	
	public class_ingridient(int id, String name, String measure, String quantity)
	{
		this.id = id;
		this.name = name;
		this.measure = measure;
		this.quantity = quantity;
	}
	
	public class_ingridient(int id, String name, boolean checked)
	{
		this.id = id;
		this.name = name;
		this.checked = checked;
	}
	
	/**
	 * Геттеры и сеттер для полей
	 * */
	
	public String getName()
	{
		return this.name;
	}
	
	public int getId()
	{
		return this.id;
	}
	
	public boolean getChecked()
	{
		return this.checked;
	}
	
	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}
	public String getMeasure()
	{
		return this.measure;
	}
	
	public String getQuantity()
	{
		return this.quantity;
	}
	
}

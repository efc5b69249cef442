package com.pritaza.msvendor.entity;

/**
 * A city of the city list.
 */
public class City {
	private String id;
	private String name;

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}

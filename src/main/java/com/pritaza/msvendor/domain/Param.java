package com.pritaza.msvendor.domain;

/**
 * Request param holding one id.
 */
public class Param {
	private Integer id;

	public void setId(Integer id) {
		this.id = id;
	}
}

package com.pritaza.msvendor.domain;

/**
 * Result code of a server answer.
 */
public class CodeInfo {
	private int code;

	public int getCode() {
		return code;
	}
}

package com.pritaza.msvendor.domain;

/**
 * Error part of a server answer: code 0 means success, info is the message to show.
 */
public class StatusInfo {
	private int code;
	private String info;

	public int getCode() {
		return code;
	}
	public String getInfo() {
		return info;
	}
}

/*
 * Mutable holder of three string values, code, iamgeType and info, with plain getters and setters
 * and no checks; each field stays null until its setter runs.
 */
package com.pritaza.msvendor.entity;

public class SocketRequest {
	private String code;
	private String iamgeType;
	private String info;

	public String getCode() {
		return code;
	}

	public String getIamgeType() {
		return iamgeType;
	}

	public String getInfo() {
		return info;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setIamgeType(String iamgeType) {
		this.iamgeType = iamgeType;
	}

	public void setInfo(String info) {
		this.info = info;
	}

}

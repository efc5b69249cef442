package com.pritaza.msvendor.domain;

/**
 * A request to post: the url and the jsonStr form field; status 0 while it waits in the sync table.
 */
public class SyncTb {
	private int id;
	private String url;
	private String jsonStr;
	private int status;

	public void setId(int id) {
		this.id = id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getJsonStr() {
		return jsonStr;
	}
	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}

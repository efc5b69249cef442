/*
 * Wraps a request body as an action name, its search parameters, an optional pager and an optional
 * user object, with plain accessors and no checks.
 */
package com.pritaza.msvendor.domain;

/*
 * 请求json的参数封装类
 * */
public class SearchTb {
	private String action;
	private SearchParam param;
	private SearchPager pager;
	
	
	/**
	 * Leaves pager and user null; use the three-argument form when paging is needed.
	 */
	public SearchTb(String action, SearchParam param) {
		super();
		this.action = action;
		this.param = param;
	}

	public SearchTb(String action, SearchParam param,
			SearchPager pager) {
		super();
		this.action = action;
		this.param = param;
		this.pager = pager;
	}

	public SearchPager getPager() {
		return pager;
	}

	public void setPager(SearchPager pager) {
		this.pager = pager;
	}

	public Object getUser() {
		return user;
	}

	public void setUser(Object user) {
		this.user = user;
	}

	private Object user;

	public SearchTb() {
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public SearchParam getParam() {
		return param;
	}

	public void setParam(SearchParam param) {
		this.param = param;
	}

	
	/**
	 * Leaves out user, so two requests that differ only in user print the same.
	 */
	@Override
	public String toString() {
		return "SearchTb [action=" + action + ", param=" + param + ", pager="
				+ pager + "]";
	}
	

	

}

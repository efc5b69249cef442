/*
 * Carries one page of an order list alongside the paging figures that describe it. Nothing in the
 * class derives those figures: current, next and previous page, total count, total pages and start
 * number are all set from outside, so they agree with each other only if the caller keeps them in
 * step with the list in domains.
 */
package com.pritaza.msvendor.domain;

import java.util.List;

/**
 * 
* @ClassName: Orderdomains 
* @Description:已完成 已提交 已取消  未完成 接收到订单后的订单管理 
*
 */
public class Orderdomains {
	private Integer currentpage;//当前页
	/**
	 * Starts at 10 rather than null, so a freshly built object already reports a page size until
	 * setPagesize replaces it.
	 */
	private Integer pagesize=10;//每页条数
	private Integer nextpage;//下一页
	private Integer totalnum;//总条数
	private Integer prevpage;//上一页
	private Integer totalpage;//总页数
	private Integer startnum;//起始页数
	/**
	 * 订单列表数据
	 */
	private List<FinishOrderdomains> domains;

	

	public Integer getCurrentpage() {
		return currentpage;
	}

	public void setCurrentpage(Integer currentpage) {
		this.currentpage = currentpage;
	}

	public Integer getPagesize() {
		return pagesize;
	}

	public void setPagesize(Integer pagesize) {
		this.pagesize = pagesize;
	}

	public Integer getNextpage() {
		return nextpage;
	}

	public void setNextpage(Integer nextpage) {
		this.nextpage = nextpage;
	}

	public Integer getTotalnum() {
		return totalnum;
	}

	public void setTotalnum(Integer totalnum) {
		this.totalnum = totalnum;
	}

	public Integer getPrevpage() {
		return prevpage;
	}

	public void setPrevpage(Integer prevpage) {
		this.prevpage = prevpage;
	}

	public Integer getTotalpage() {
		return totalpage;
	}

	public void setTotalpage(Integer totalpage) {
		this.totalpage = totalpage;
	}

	public Integer getStartnum() {
		return startnum;
	}

	public void setStartnum(Integer startnum) {
		this.startnum = startnum;
	}

	public List<FinishOrderdomains> getDomains() {
		return domains;
	}

	public void setDomains(List<FinishOrderdomains> domains) {
		this.domains = domains;
	}
	
	

	
}

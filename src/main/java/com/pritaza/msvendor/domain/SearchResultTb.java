package com.pritaza.msvendor.domain;

import java.util.List;

/**
 * Answer of an order search.
 */
public class SearchResultTb {
	private List<SearchDomains> domains;

	public List<SearchDomains> getDomains() {
		return domains;
	}
}

package com.pritaza.msvendor.domain;

import java.util.List;

/**
 * Answer of android_getShopOrderCharge: one charge per order status.
 */
public class ResultAllMessage {
	private List<Domain> domain;

	public List<Domain> getDomain() {
		return domain;
	}
}

/*
 * Carries one purchase from the game to the pay agent and back: price and index are fixed at
 * construction, and the agent fills in the product id, order and result.
 */
package com.lanreLio;

/**
 * One purchase: the game gives price (in fen) and pay index; the agent fills in the product, the
 * order and the result (0 success, 1 failure, 2 cancel, -2 agent not initialised).
 */
public class PayParams {
	private final int payPrice;
	private final int payIndex;
	/**
	 * Stays -1 until an agent sets a result, so a purchase with no outcome yet can be told apart.
	 */
	private int payResult = -1;
	private String productId;
	private String cpOrder;

	public PayParams(int payPrice, int payIndex) {
		this.payPrice = payPrice;
		this.payIndex = payIndex;
	}

	public final int getPayPrice() {
		return payPrice;
	}

	public final int getPayIndex() {
		return payIndex;
	}

	public final int getPayResult() {
		return payResult;
	}

	public final void setPayResult(int payResult) {
		this.payResult = payResult;
	}

	public final String getProductId() {
		return productId;
	}

	public final void setProductId(String productId) {
		this.productId = productId;
	}

	public final String getCpOrder() {
		return cpOrder;
	}

	public final void setCpOrder(String cpOrder) {
		this.cpOrder = cpOrder;
	}
}

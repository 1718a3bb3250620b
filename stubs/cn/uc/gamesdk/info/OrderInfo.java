/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): only the
 * members that the project calls.
 */
package cn.uc.gamesdk.info;

import java.util.UUID;

/** A placed order. */
public class OrderInfo {
	/** The one way of paying that the stand-in knows. */
	public static final int PAY_WAY = 1;
	private final int orderAmount;
	private final String orderId = UUID.randomUUID().toString();

	/** An order for what the payment asks. */
	public OrderInfo(PaymentInfo payment) {
		this.orderAmount = payment.getAmount();
	}

	public int getOrderAmount() {
		return orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getPayWay() {
		return PAY_WAY;
	}
}

/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): only the
 * members that the project calls.
 */
package cn.uc.gamesdk.info;

/** What the game asks the player to pay. */
public class PaymentInfo {
	private String customInfo;
	private int serverId;
	private int amount;

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	int getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return "amount=" + amount + " customInfo=" + customInfo + " serverId=" + serverId;
	}
}

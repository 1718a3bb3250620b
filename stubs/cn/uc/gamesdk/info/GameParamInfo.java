/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): only the
 * members that the project calls.
 */
package cn.uc.gamesdk.info;

/** The ids that identify the game to the SDK. */
public class GameParamInfo {
	private int cpId;
	private int gameId;
	private int serverId;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	@Override
	public String toString() {
		return "cpId=" + cpId + " gameId=" + gameId + " serverId=" + serverId;
	}
}

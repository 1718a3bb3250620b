/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): only the
 * members that the project calls. It shows no screen and answers at once. Pay answers unpaid
 * (-500, the player left the pay screen); only a test's own call to payForTest makes it pay.
 */
package cn.uc.gamesdk;

import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

public class RenvoLia {
	private static final String TAG = "RenvoLia";
	/** Called before initSDK. */
	public static final int NO_INIT = -10;
	/** Called before login. */
	public static final int NO_LOGIN = -11;
	/** The player left the pay screen. */
	public static final int PAY_USER_EXIT = -500;
	private static final RenvoLia SDK = new RenvoLia();

	private boolean initialized;
	private String sid;
	private boolean paid;

	public static RenvoLia defaultSDK() {
		return SDK;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParams,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		Log.d(TAG, "initSDK " + gameParams + " debug=" + debugMode + " log=" + logLevel);
		initialized = true;
		listener.callback(0, "init succeed");
	}

	public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		if (!initialized) {
			listener.callback(NO_INIT, "not initialized");
			return;
		}
		sid = UUID.randomUUID().toString();
		Log.d(TAG, "login sid=" + sid);
		listener.callback(0, sid);
	}

	public String getSid() {
		return sid;
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener) {
		if (!initialized) {
			listener.callback(NO_INIT, "not initialized");
		} else if (sid == null) {
			listener.callback(NO_LOGIN, "not logged in");
		} else {
			Log.d(TAG, "enterUserCenter sid=" + sid);
			listener.callback(0, "user centre closed");
		}
	}

	public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		need(listener);
		if (!initialized) {
			listener.callback(NO_INIT, null);
			return;
		}
		Log.d(TAG, "pay " + payment + (paid ? " paid" : " unpaid"));
		if (paid) {
			listener.callback(0, new OrderInfo(payment));
		} else {
			listener.callback(PAY_USER_EXIT, null);
		}
	}

	/** For tests only: whether pay completes the order. */
	public void payForTest(boolean paid) {
		this.paid = paid;
	}

	/** For tests only: the SDK as a new process finds it, neither initialized nor logged in. */
	public void resetForTest() {
		initialized = false;
		sid = null;
		paid = false;
	}

	private static void need(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}
}

/*
 * Runs one game-SDK request, chosen by the launching intent's flags, and then waits for an outside
 * signal to close. onCreate posts beginUcUI, and the main-thread handler runs chooseMethod once
 * while CustomConfig.isAneToUC is set. chooseMethod maps INITUC to PAYUC onto the init, login,
 * user-center or pay calls of RenvoLia.defaultSDK(), using listeners and payment fields from
 * CustomConfig and IDs from UCSdkConfig. While the activity is resumed, a background thread polls
 * CustomConfig.isOutUc and then posts CustomConfig.outUc, and the handler finishes the activity
 * once the display is landscape.
 */
package com.renvolia.example.uc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.RenvoLia;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

@SuppressLint("ShowToast")
public class LandspaceActivity extends Activity{

	private static LinearLayout mainLinearLayout = null;
	private static final int beginUcUI = 12389;
	/**
	 * Built during activity construction, so its messages run on the main thread; both the poll
	 * thread and onCreate talk to the activity only through it.
	 */
	private final Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			// outUc is tested first, so if it ever equalled beginUcUI the finish branch would win;
			// with its default of -1 the two codes differ.
			if(msg.what == CustomConfig.outUc)
			{
				finishActivity();
			}
			else if(msg.what == beginUcUI)
			{
				// isAneToUC is cleared before dispatch, so a later beginUcUI message cannot repeat
				// the SDK call.
				if(CustomConfig.isAneToUC)
				{
					CustomConfig.isAneToUC = false;
					// The request code travels in the intent flags; any value other than INITUC to
					// PAYUC reaches the default case and calls nothing.
					chooseMethod(getIntent().getFlags());
				}
			}
		}
	};


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes Back, so it neither reaches super nor finishes the activity;
		// every other key gets the default handling.
		if(KeyEvent.KEYCODE_BACK == keyCode)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {

		super.onResume();
		Log.d("LandspaceActivity", "onResume:" + (isPortrait()?"portrait":"landspace"));


		// polling is static, so this check keeps a second poll thread from starting while one is
		// still looping.
		if(!polling)
		{
			new Thread(){
				@Override
				public void run() {
					polling = true;
					while(polling)
					{
						try {

							if(CustomConfig.isOutUc)
							{
								Log.d("LandspaceActivity", "onResume:begin sleep");
								// Waits 500 ms after isOutUc turns true before asking the handler
								// to finish.
								sleep(500);
								Log.d("LandspaceActivity", "onResume:send msg");
								handler.sendEmptyMessage(CustomConfig.outUc);
								// Clearing polling ends the loop and lets the next onResume start a
								// new poll thread.
								polling = false;
							}
							else
							{
								Log.d("LandspaceActivity", "Thread run:50 " + CustomConfig.isOutUc);
								// Checks isOutUc every 100 ms until it is set or onPause clears
								// polling.
								sleep(100);
							}
						}
						catch (Exception e) {
							// An interrupted sleep is only logged, and the loop carries on while
							// polling stays true.
							Log.d("LandspaceActivity", "onResume:" + e.getMessage());
						}
					}
				}
			}.start();
		}
	}
	/**
	 * Shared by every instance: set by the poll thread, cleared by onPause or after outUc is
	 * posted.
	 */
	private static boolean polling = false;

	private void finishActivity()
	{
		Log.d("LandspaceActivity", "finish：" + "CustomConfig.isOutUc" + CustomConfig.isOutUc);
		
		// The activity finishes only when isOutUc is set and the display is wider than it is tall.
		// On a portrait display the message is sent again 500 ms later, until the display turns.
		if(CustomConfig.isOutUc)
		{
			Display display = getWindowManager().getDefaultDisplay();
			// For example, a 1280x720 display gives true and the activity finishes, while 720x1280
			// gives false and the check runs again in 500 ms.
			boolean isLandspace = display.getWidth() > display.getHeight();
			
			Log.d("LandspaceActivity", "finish：" + "isLandspace" + isLandspace);
			if(isLandspace)
			{
				Log.d("LandspaceActivity", "finish：" + isPortrait());
				finish();
			}
			else
				handler.sendEmptyMessageDelayed(CustomConfig.outUc, 500);
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("LandspaceActivity", "onRestart:" + (isPortrait()?"portrait":"landspace"));
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		Log.d("LandspaceActivity", "onConfigurationChanged:" + (isPortrait()?"portrait":"landspace"));
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("LandspaceActivity", "onCreate:" + (isPortrait()?"portrait":"landspace"));
		setContentView(R.layout.alipay_title_320_480);

		// Posting defers the request until after onCreate returns and the content view is set.
		handler.sendEmptyMessage(beginUcUI);
	}
	

	@Override
	protected void onPause() 
	{
		super.onPause();
		Log.d("LandspaceActivity", "onPause");
		// Stops the poll thread; onResume starts a new one.
		polling = false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.d("LandspaceActivity", "onStop");
	}

	private void chooseMethod(int requestCode)
	{
		Log.d("LandspaceActivity", "flag:" + requestCode);
		switch(requestCode)
		{
		case CustomConfig.INITUC:
			initUcSDK();
			break;
		case CustomConfig.LOGINUC:
			loginUc();
			break;
		case CustomConfig.ENTERPLATFROMUC:
			enterPlatfromUc();
			break;
		case CustomConfig.PAYUC:
			payUc();
			break;
		default:
			break;
		}
	}

	/**
	 * Width strictly less than height counts as portrait, so a square display or a null display
	 * gives false; in this class the result only feeds log messages.
	 */
	private boolean isPortrait()
	{
		boolean isPortrait = false;

		Display display = getWindowManager().getDefaultDisplay();
		if(display == null)
		{
			Log.d("LandspaceActivity", "display is null");
		}
		else
		{
			if(display.getWidth() < display.getHeight())
				isPortrait = true;
		
			Log.d("LandspaceActivity", "isPortrait:getWidth:" + display.getWidth() + " getHeight:" + display.getHeight());
		}
		
		return isPortrait;
	}

	/**
	 * Logs each child's id, makes the layout's first child a button that posts beginUcUI, and
	 * posts beginUcUI at once; any later post runs a request only if isAneToUC has been set again.
	 */
	private void initBtn()
	{
		for(int i=0; i<mainLinearLayout.getChildCount(); i++)
		{
			Log.d("LandspaceActivity", "mainLinearLayout id:" + mainLinearLayout.getChildAt(i).getId());
		}
		
		Button initBtn = (Button)mainLinearLayout.getChildAt(0);

		initBtn.setOnClickListener(new View.OnClickListener(){			
			@Override
			public void onClick(View view) {	
				Log.d("LandspaceActivity", "initBtn onClick");
				handler.sendEmptyMessage(beginUcUI);
			}
		});

		handler.sendEmptyMessage(beginUcUI);
	}


	/**
	 * Initialises the SDK with debug logging and UCSdkConfig's current IDs and debug mode, so
	 * setDebugMode must run before this to take effect; results go to
	 * CustomConfig.ucCallbackListener.
	 */
	private void initUcSDK(){
		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(UCSdkConfig.cpId);
		gpi.setGameId(UCSdkConfig.gameId);
		gpi.setServerId(UCSdkConfig.serverId);

		try {
			RenvoLia.defaultSDK().initSDK(this, UCLogLevel.DEBUG, UCSdkConfig.getDebugMode(), gpi, CustomConfig.ucCallbackListener);
		}
		catch (UCCallbackListenerNullException e) {
			// The SDK's listener exception is only printed, and the activity stays open.
			e.printStackTrace();
		}
	}

	private void loginUc(){
		try {
			RenvoLia.defaultSDK().login(this, CustomConfig.ucCallbackListener);
		}
		catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	private void enterPlatfromUc()
	{
		try {
			System.err.println("LandspaceActivity EnterPlatfromFunction");
			Log.d("EnterPlatfromFunction", "LandspaceActivity EnterPlatfromFunction");
			// Unlike the other requests, this one catches every Exception, not only the listener
			// exception.
			RenvoLia.defaultSDK().enterUserCenter(this, CustomConfig.ucCallbackListener);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a payment of CustomConfig.amount with customInfo and UCSdkConfig.serverId; the result
	 * goes to payUCCallbackListener, not ucCallbackListener.
	 */
	private void payUc(){
		try {

			PaymentInfo paymentInfo = new PaymentInfo();
			paymentInfo.setCustomInfo(CustomConfig.customInfo);
			paymentInfo.setServerId(UCSdkConfig.serverId);
			paymentInfo.setAmount(CustomConfig.amount);
			RenvoLia.defaultSDK().pay(this,paymentInfo,CustomConfig.payUCCallbackListener);
		}
		catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
}

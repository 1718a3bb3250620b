/*
 * Holds the SDK IDs and debug flag that LandspaceActivity reads; setDebugMode picks one of two
 * fixed ID sets, and the defaults equal the debug set although debugMode starts false.
 */
package com.renvolia.example.uc;

public class UCSdkConfig {
	 
	public static int cpId = 1;
	public static int gameId = 267;
	public static int serverId = 273;
	public static int channelId = 2;		
	private static boolean debugMode = false;
    
	public static void setDebugMode(boolean isDebugMode){
		debugMode = isDebugMode;
		if(debugMode){
			cpId = 1;
			gameId = 267;
			serverId = 273;	
			channelId = 2;
		}else{
			cpId = 21255;	
			gameId = 504643;	
			serverId = 1749;	
			channelId = 2;
		}   
	}
	
	public static boolean getDebugMode()
	{
		return debugMode;		
	}
}

/*
 * Event codes passed as the code argument of status events sent to ActionScript.
 */
package com.velvatra.event;

public class AirXiXiGameEvent {

	public static final String XIXIGAME_INIT_SUCCESS = "XIXIGAME_INIT_SUCCESS"; //初始化成功
	
	public static final String XIXIGAME_PAY_SUCCESS = "XIXIGAME_PAY_SUCCESS"; //插屏广告状态
	
	public static final String XIXIGAME_LOGIN_SUCCESS = "XIXIGAME_LOGIN_SUCCESS"; //登录成功
	
}

/*
 * Initializes the analytics and ad SDKs from ActionScript arguments, then asynchronously fetches
 * an online switch and reports it as an init event. execute reads appId, appSecret and the debug
 * flag, stores the activity in context, initializes TCAgent and AdManager, and preloads splash
 * ads. It then calls checkOnlineConfig and Talkingdata, both of which need context set first.
 */
package com.velvatra.func;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.tendcloud.tenddata.TCAgent;
import com.velvatra.ane.AirXiXiGameContext;
import com.velvatra.ane.BaseFunction;
import com.velvatra.event.AirXiXiGameEvent;

import net.youmi.android.AdManager;
import net.youmi.android.onlineconfig.OnlineConfigCallBack;
import net.youmi.android.onlineconfig.ntp.NtpResultListener;
import net.youmi.android.spot.SpotManager;

public class XiXiGameInitFunction extends BaseFunction {

	public String appId;
	public String appSecret;

	public Context context;

	public XiXiGameInitFunction() {
		super("XiXiGameInitFunction");
	}

	@Override
	protected void execute(FREContext ctx, FREObject[] args) {

		try {
			// Expects at least three arguments: app id, app secret and a boolean debug flag; a
			// shorter array throws and is caught below, skipping all SDK setup.
			this.appId = args[0].getAsString();
			this.appSecret = args[1].getAsString();
			// Sets the global debug flag that also governs logging in the base class and the pay
			// function.
			AirXiXiGameContext.debug = args[2].getAsBool();

			context = ctx.getActivity();
			if (AirXiXiGameContext.debug) {
				Log.i(AirXiXiGameContext.TAG, "appId=" + this.appId);
			}

			//Talkingdata的初始化
			TCAgent.init(context);

			AdManager.getInstance(context).init(appId, appSecret, false);
			SpotManager.getInstance(context).loadSplashSpotAds();

			checkOnlineConfig();//在线参数
			Talkingdata();

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	//在线参数与网络时间检测
	public void checkOnlineConfig() {
		//在线参数
		AdManager.getInstance(context).asyncGetOnlineConfig("isOpen", new OnlineConfigCallBack() {
			@Override
			public void onGetOnlineConfigSuccessful(String key, String value) {
				// 获取在线参数成功
				if (key.equals("isOpen")) {
					// Only the exact values 1 and 0 dispatch an event, with data true or false;
					// any other value, or a failed fetch, dispatches nothing.
					if (value.equals("1")) {
						// 用户改参数，设置成1，开关开启； 
						AirXiXiGameContext.dispatchEvent(AirXiXiGameEvent.XIXIGAME_INIT_SUCCESS, "true");
					} else if (value.equals("0")) {
						// 用户改参数，设置成0，开关关闭；
						AirXiXiGameContext.dispatchEvent(AirXiXiGameEvent.XIXIGAME_INIT_SUCCESS, "false");
					}
				}
			}

			@Override
			public void onGetOnlineConfigFailed(String key) {
				// 获取在线参数失败，可能原因有：键值未设置或为空、网络问题或其他 

			}

		});

		//时间
		AdManager.getInstance(context).asyncCheckIsReachNtpTime(2015, 1, 18, new NtpResultListener() {

			@Override
			public void onCheckNtpFinish(boolean isReachExpirationDate) {
			}

		});

		/*  * 推广员追踪功能是否开启，  * true表示启用推广员追踪，  * false表示禁用推广员追踪  */
		AdManager.getInstance(context).setUserDataCollect(true);
	}

	//Talkingdata接入
	public void Talkingdata() {

		//初始化成功
		TCAgent.onEvent(context, "进入游戏，初始化成功");
	}

}

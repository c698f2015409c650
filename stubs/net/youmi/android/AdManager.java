// Stand-in for the ad SDK (an ad service, not rebuilt). The online parameter KEY is read from the
// system property "onlineconfig.KEY" on this machine; unset, the fetch fails.
package net.youmi.android;

import android.content.Context;
import android.util.Log;

import net.youmi.android.onlineconfig.OnlineConfigCallBack;
import net.youmi.android.onlineconfig.ntp.NtpResultListener;

import java.util.Calendar;

public class AdManager {

	private static AdManager instance;

	private final Context appContext;
	private boolean initialized;

	private AdManager(Context appContext) {
		this.appContext = appContext;
	}

	/** One instance per application. */
	public static synchronized AdManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.appContext != app) {
			instance = new AdManager(app);
		}
		return instance;
	}

	public void init(String appId, String appSecret, boolean isTestModel) {
		Log.i("AdManager", "init " + appId);
		initialized = true;
	}

	/** Ads show only after init. */
	public boolean isInitialized() {
		return initialized;
	}

	public void asyncGetOnlineConfig(String key, OnlineConfigCallBack callBack) {
		String value = System.getProperty("onlineconfig." + key);
		if (value == null) {
			callBack.onGetOnlineConfigFailed(key);
		} else {
			callBack.onGetOnlineConfigSuccessful(key, value);
		}
	}

	/** Tells whether this machine's date has reached the given one (month from 1). */
	public void asyncCheckIsReachNtpTime(int year, int month, int day, NtpResultListener listener) {
		Calendar date = Calendar.getInstance();
		date.clear();
		date.set(year, month - 1, day);
		listener.onCheckNtpFinish(!Calendar.getInstance().before(date));
	}

	public void setUserDataCollect(boolean collect) {
		Log.i("AdManager", "user data collect " + collect);
	}
}

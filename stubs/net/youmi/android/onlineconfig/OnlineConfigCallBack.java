// Stand-in for the ad SDK (an ad service, not rebuilt): the answer to an online parameter fetch.
package net.youmi.android.onlineconfig;

public interface OnlineConfigCallBack {

	void onGetOnlineConfigSuccessful(String key, String value);

	void onGetOnlineConfigFailed(String key);
}

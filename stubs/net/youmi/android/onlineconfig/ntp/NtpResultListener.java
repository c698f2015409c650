// Stand-in for the ad SDK (an ad service, not rebuilt): the answer to the network-time check.
package net.youmi.android.onlineconfig.ntp;

public interface NtpResultListener {

	void onCheckNtpFinish(boolean isReachExpirationDate);
}

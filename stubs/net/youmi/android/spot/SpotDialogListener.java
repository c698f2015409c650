// Stand-in for the ad SDK (an ad service, not rebuilt): what an interstitial ad tells its caller.
package net.youmi.android.spot;

public interface SpotDialogListener {

	void onShowSuccess();

	void onShowFailed();

	void onSpotClosed();
}

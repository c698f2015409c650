// Stand-in for the ad SDK (an ad service, not rebuilt): an interstitial "shows" once the
// AdManager is initialised and no other ad shows, else it fails; disMiss() closes a shown ad and
// tells its listener.
package net.youmi.android.spot;

import android.content.Context;
import android.util.Log;

import net.youmi.android.AdManager;

public class SpotManager {

	public static final int ANIM_ADVANCE = 2;

	private static SpotManager instance;

	private final Context appContext;
	private int orientation;
	private int animationType;
	private boolean showing;
	private SpotDialogListener listener;

	private SpotManager(Context appContext) {
		this.appContext = appContext;
	}

	/** One instance per application. */
	public static synchronized SpotManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.appContext != app) {
			instance = new SpotManager(app);
		}
		return instance;
	}

	public void loadSplashSpotAds() {
		Log.i("SpotManager", "splash ads loaded");
	}

	public void setSpotOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setAnimationType(int animationType) {
		this.animationType = animationType;
	}

	public void showSpotAds(Context context, SpotDialogListener listener) {
		if (!AdManager.getInstance(context).isInitialized() || showing) {
			if (listener != null) {
				listener.onShowFailed();
			}
			return;
		}
		Log.i("SpotManager", "show orientation=" + orientation + " animation=" + animationType);
		showing = true;
		this.listener = listener;
		if (listener != null) {
			listener.onShowSuccess();
		}
	}

	public void disMiss() {
		if (showing) {
			showing = false;
			if (listener != null) {
				listener.onSpotClosed();
			}
		}
	}

	public void onStop() {
	}

	public void onDestroy() {
		showing = false;
		listener = null;
	}
}

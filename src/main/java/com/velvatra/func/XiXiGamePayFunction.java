/*
 * Shows an interstitial ad when called from ActionScript and reports its outcome as status events.
 * execute reads three string arguments, which are only logged, stores the activity, configures
 * SpotManager and shows the ad. The listener dispatches XIXIGAME_PAY_SUCCESS with data naming
 * success, failure or closing. The lifecycle helpers use the stored context, so they need execute
 * to have run first.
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

import net.youmi.android.spot.SpotDialogListener;
import net.youmi.android.spot.SpotManager;

/**
* 展示插屏广告
*/
public class XiXiGamePayFunction extends BaseFunction {

	public Context context;

	public XiXiGamePayFunction() {
		super("XiXiGamePayFunction");
	}

	@Override
	protected void execute(FREContext ctx, FREObject[] args) {

		try {
			// A missing or non-string argument throws here, so no ad is shown and the error is
			// only printed.
			String sid = args[0].getAsString();
			String roleName = args[1].getAsString();
			String pname = args[2].getAsString();

			context = ctx.getActivity();

			TCAgent.onEvent(context, "进入展示广告方法");

			SpotManager.getInstance(context).setSpotOrientation(1);
			SpotManager.getInstance(context).setAnimationType(SpotManager.ANIM_ADVANCE);
			SpotManager.getInstance(context).showSpotAds(context, new SpotDialogListener() {
				@Override
				public void onShowSuccess() {
					Log.i("Youmi", "onShowSuccess");
					// 展示成功
					AirXiXiGameContext.dispatchEvent(AirXiXiGameEvent.XIXIGAME_PAY_SUCCESS, "Show Successful");

					//展示广告成功
					TCAgent.onEvent(context, "展示广告成功");
				}

				@Override
				public void onShowFailed() {
					Log.i("Youmi", "onShowFailed");
					// 展示失败 
					AirXiXiGameContext.dispatchEvent(AirXiXiGameEvent.XIXIGAME_PAY_SUCCESS, "Show Failed");
				}

				@Override
				public void onSpotClosed() {
					// 插屏关闭时候被调用  
					Log.e("sdkDemo", "closed");
					// Closing also uses the pay code, so ActionScript must tell outcomes apart by
					// the data string.
					AirXiXiGameContext.dispatchEvent(AirXiXiGameEvent.XIXIGAME_PAY_SUCCESS, "Closed Suceessful");
				}
			});

			// These values are logged only when debug is on; they do not affect the ad request.
			if (AirXiXiGameContext.debug) {
				Log.i(AirXiXiGameContext.TAG, "sid=" + sid);
				Log.i(AirXiXiGameContext.TAG, "RoleName=" + roleName);
				Log.i(AirXiXiGameContext.TAG, "pname=" + pname);
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	//插播广告 activity生命周期过程
	public void onBackPressed() {
		SpotManager.getInstance(context).disMiss();
	}

	protected void onStop() {
		SpotManager.getInstance(context).onStop();
	}

	protected void onDestroy() {
		SpotManager.getInstance(context).onDestroy();
	}

}

package com.velvatra.ane;

import android.app.Activity;

import com.velvatra.func.XiXiGamePayFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The AIR host's part, run under Robolectric: loads the extension, calls the three functions as
 * ActionScript would, presses back, and prints every status event that reaches the host.
 * Properties: appId, appSecret, debug, sid, roleName, pname, and onlineconfig.isOpen for the ad
 * SDK stand-in's online parameter.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	@Test
	public void run() {
		AirHost host = new AirHost(Robolectric.buildActivity(Activity.class).setup().get());
		System.out.println("functions: " + host.functions.keySet());

		host.call("XiXiGameInitFunction", System.getProperty("appId", "demoAppId"),
				System.getProperty("appSecret", "demoAppSecret"), Boolean.getBoolean("debug"));
		host.call("XiXiGameActiveFunction");
		host.call("XiXiGamePayFunction", System.getProperty("sid", "1"),
				System.getProperty("roleName", "player"), System.getProperty("pname", "demo"));
		// The back key while the ad shows.
		((XiXiGamePayFunction) host.functions.get("XiXiGamePayFunction")).onBackPressed();

		for (String event : host.events) {
			System.out.println("status event: " + event);
		}
	}
}

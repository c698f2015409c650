/*
 * Supplies the native functions callable from ActionScript and sends status events back to it
 * through a shared static context. Each function call stores its context in airContext, so
 * dispatchEvent stays silent until some function has been called.
 */
package com.velvatra.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.velvatra.func.XiXiGameActiveFunction;
import com.velvatra.func.XiXiGameInitFunction;
import com.velvatra.func.XiXiGamePayFunction;

import java.util.HashMap;
import java.util.Map;

public class AirXiXiGameContext extends FREContext {

	public static FREContext airContext;

	public static boolean debug = false;

	public static final String TAG = "air.com.youmi";

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		XiXiGamePayFunction payFunction = new XiXiGamePayFunction();
		XiXiGameInitFunction initFunction = new XiXiGameInitFunction();
		XiXiGameActiveFunction activeFunction = new XiXiGameActiveFunction();

		// Keys come from each instance's NAME, so ActionScript must call the functions by those
		// exact strings.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put(payFunction.NAME, payFunction);
		functions.put(initFunction.NAME, initFunction);
		functions.put(activeFunction.NAME, activeFunction);

		return functions;
	}

	public static void dispatchEvent(String code, String data) {
		if (airContext != null) {
			airContext.dispatchStatusEventAsync(code, data);
		}
	}
}

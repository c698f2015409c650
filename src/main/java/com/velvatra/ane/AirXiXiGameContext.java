package com.velvatra.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.velvatra.func.XiXiGameActiveFunction;
import com.velvatra.func.XiXiGameInitFunction;
import com.velvatra.func.XiXiGamePayFunction;

import java.util.HashMap;
import java.util.Map;

public class AirXiXiGameContext extends FREContext {

	/**
	 * Set by BaseFunction on every call. Stays null until the first native function runs, so
	 * earlier events are dropped.
	 */
	public static FREContext airContext;

	public static boolean debug = false;

	public static final String TAG = "air.com.youmi";

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		XiXiGamePayFunction xpf = new XiXiGamePayFunction();
		XiXiGameInitFunction xif = new XiXiGameInitFunction();
		XiXiGameActiveFunction xgf = new XiXiGameActiveFunction();

		// Keys are each function's NAME, the name ActionScript passes to call it.
		Map<String, FREFunction> m = new HashMap<String, FREFunction>();
		m.put(xpf.NAME, xpf);
		m.put(xif.NAME, xif);
		m.put(xgf.NAME, xgf);

		return m;
	}

	public static void dispatchEvent(String code, String data) {
		if (airContext != null) {
			airContext.dispatchStatusEventAsync(code, data);
		}
	}
}

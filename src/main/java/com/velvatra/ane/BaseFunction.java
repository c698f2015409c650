/*
 * Common wrapper for native functions: records the calling context, delegates to execute, and
 * swallows any error so ActionScript always receives null.
 */
package com.velvatra.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BaseFunction implements FREFunction {
	
	public String NAME;
	
	public BaseFunction() {
	}

	public BaseFunction(String name) {
		this.NAME = name;
	}


	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		if (AirXiXiGameContext.debug) {
			Log.i(AirXiXiGameContext.TAG, this.NAME + " called");
		}
		try {
			// Set before execute so events dispatched from later callbacks reach the most recent
			// caller.
			AirXiXiGameContext.airContext = ctx;
			execute(ctx, args);
		} catch (Throwable e) {
			if (AirXiXiGameContext.debug) {
				e.printStackTrace();
			}
		}
		return null;
	}

	protected void execute(FREContext ctx, FREObject[] args) {  }
	
}

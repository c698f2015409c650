package com.velvatra.ane;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Does the AIR runtime's part: loads the extension, hands its context an activity, calls the
 * functions by name and keeps each status event as "code level".
 */
class AirHost implements FREContext.StatusEventListener {

	final List<String> events = new ArrayList<String>();
	final FREContext context;
	final Map<String, FREFunction> functions;

	AirHost(Activity activity) {
		FREExtension extension = new AirXiXiGameExtension();
		extension.initialize();
		context = extension.createContext("com.velvatra.ane");
		context.attach(activity, this);
		functions = context.getFunctions();
	}

	/** Strings and booleans become the FREObjects that ActionScript would pass. */
	FREObject call(String name, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i])
					: FREObject.newObject((String) args[i]);
		}
		return functions.get(name).call(context, objects);
	}

	@Override
	public void onStatusEvent(String code, String level) {
		events.add(code + " " + level);
	}
}

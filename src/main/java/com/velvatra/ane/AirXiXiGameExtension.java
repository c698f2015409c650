/*
 * Entry point the AIR runtime uses; each createContext call returns a fresh context exposing the
 * game functions.
 */
package com.velvatra.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AirXiXiGameExtension implements FREExtension {
	
	@Override
	public FREContext createContext(String extId) {
		return new AirXiXiGameContext();
	}
	

	@Override
	public void initialize() {
	}

	@Override
	public void dispose() {
	}
	
}

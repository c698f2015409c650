/*
 * Registered under the name XiXiGameActiveFunction; calling it does nothing beyond the shared
 * base-class handling.
 */
package com.velvatra.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.velvatra.ane.BaseFunction;

public class XiXiGameActiveFunction extends BaseFunction {

	public XiXiGameActiveFunction() {
		super("XiXiGameActiveFunction");
	}

	@Override
	protected void execute(FREContext ctx, FREObject[] args) {
	}
}

// Stand-in for the AIR runtime (the host, not rebuilt): a native function that the host calls by name.
package com.adobe.fre;

public interface FREFunction {

	FREObject call(FREContext ctx, FREObject[] args);
}

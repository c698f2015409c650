// Stand-in for the AIR runtime (the host, not rebuilt): the extension interface that the host loads.
package com.adobe.fre;

public interface FREExtension {

	void initialize();

	FREContext createContext(String extId);

	void dispose();
}

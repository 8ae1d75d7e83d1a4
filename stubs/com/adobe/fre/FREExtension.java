// Stand-in for the AIR runtime's native extension API: the entry class that the runtime starts.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}

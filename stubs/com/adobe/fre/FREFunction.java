// Stand-in for the AIR runtime's native extension API: a function that the host script calls.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}

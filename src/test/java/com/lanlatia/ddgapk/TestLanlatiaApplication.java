/*
 * Starts ApiStubServer once, from a static block, when Robolectric first loads this application
 * class.
 */
package com.lanlatia.ddgapk;

import com.lanlatia.ddgapk.stub.ApiStubServer;

/** Robolectric's application in place of LanlatiaApplication: the stand-in runs (api.base.url set) before ApiRequests loads. */
public class TestLanlatiaApplication extends LanlatiaApplication {
	static {
		ApiStubServer.start();
	}
}

// Stand-in for the ad service's request (com.google.android.gms.ads), which can't be had here:
// only the members that the app's screens call. No ad server is reachable, so a request asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		/**
		 * The id is dropped here, while the real builder keeps it for the request.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

/*
 * Callback that receives an avatar URL on success, or a failure signal with no details.
 */
package com.valtavik.api;

public interface CasinoGetAvatarCallback {
	void success(String url);
	void fail();
}

/*
 * Callback for requests answered with a JSON string; fail carries no details.
 */
package com.valtavik.api;

public interface CasinoGetJsonCallback {
	void success(String json);
	void fail();
}

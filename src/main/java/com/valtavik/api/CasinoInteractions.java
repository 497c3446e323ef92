/*
 * Queries that return results directly: session token, sandbox flag and product permission.
 */
package com.valtavik.api;

public interface CasinoInteractions {
	String getSessionToken();
	boolean isSandbox();
	boolean productAllowed(String product);
}

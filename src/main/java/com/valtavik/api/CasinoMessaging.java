/*
 * Messaging operations: list threads, fetch one thread through a callback, and post or open
 * messages.
 */
package com.valtavik.api;

public interface CasinoMessaging {
	void getMessageThreads(CasinoGetJsonCallback listener);
	void getMessageThread(String userId, String messageId, CasinoGetJsonCallback listener);
	void postMessage(String threadId, String data);
	void openMessage(String messageId, String data);
}

package com.valtavik.service;

/**
 * Callback pair that reports either a received token string or an error message.
 */
public interface NotificationsRegistrationListener {
	void receivedToken(String token);
	void receivedError(String error);
}

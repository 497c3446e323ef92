package com.valtavik.service;

/**
 * Told the push token once Firebase gives it, or the error when it can't
 * (NotificationUtilityBase.setToken / setTokenError); the same two calls as a
 * NotificationsRegistrationListener.
 */
public interface NotificationsTokenListener extends NotificationsRegistrationListener {
}

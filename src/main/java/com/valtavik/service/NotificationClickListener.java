package com.valtavik.service;

/**
 * Told that a notification was clicked; the clicked payloads are then taken with
 * NotificationUtilityBase.getClickedNotifications().
 */
public interface NotificationClickListener {
    void notificationsClicked();
}

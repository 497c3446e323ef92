package com.valtavik.service;

/**
 * Told whether the user allowed notifications once the request is answered
 * (NotificationUtilityBase.setPermissionStatus).
 */
public interface NotificationsPermissionListener {
    void permissionStatusResolved(boolean status);
}

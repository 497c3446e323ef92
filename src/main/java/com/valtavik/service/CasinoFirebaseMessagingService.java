/*
 * Receives Firebase Cloud Messaging push messages and passes each one, with the service's base
 * context, to FCMManager.processRemoteMessage.
 */
package com.valtavik.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class CasinoFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        FCMManager.processRemoteMessage(getBaseContext(), message);
    }
}

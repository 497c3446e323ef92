// Stands in for com.huawei.hms.push.HmsMessageService of Huawei Mobile Services push (HMS, not
// served): the service HMS push delivers messages and tokens to. Without HMS core nothing calls it;
// the callbacks do nothing unless a subclass overrides them.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception exception) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

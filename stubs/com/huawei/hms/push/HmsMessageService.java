// Stands in for com.huawei.hms.push.HmsMessageService of HMS Push Kit (not served): the service HMS
// core delivers push messages and tokens to. Without HMS core nothing is ever delivered; the
// service only offers the callbacks its subclasses override.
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

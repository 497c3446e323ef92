/*
 * Passes SMS requests to the platform SMS service and forwards each received message by name
 * through the inherited call. RequestSmsMessage starts a request, CancelRequestSmsMessage cancels
 * it, and onSmsMessageReceived delivers the text.
 */
package core.services;

import core.AndroidNativeObject;
import core.services.platforms.PlatformSmsService;

public class AndroidSmsService extends AndroidNativeObject implements AndroidSmsServiceDelegate {

    private final PlatformSmsService smsService;

    public AndroidSmsService(int nativeID)
    {
        super(nativeID);
        smsService = new SmsService(this);
    }

    public void CancelRequestSmsMessage() {
        smsService.cancelRequestSmsMessage();
    }

    public void RequestSmsMessage() {
        smsService.requestSmsMessage();
    }

    @Override
    public void onSmsMessageReceived(String smsMessage) {
        call("OnSmsMessageReceived", smsMessage);
    }
}

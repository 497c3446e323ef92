/*
 * Static callbacks for billing responses. They show the store's buy page over the current
 * activity, pass a user cancel on to the request's purchase handler, and ask BillingService to
 * confirm notifications.
 */
package drug.vokrug.utils.payments.impl.play;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import drug.vokrug.system.ClientCore;

public class ResponseHandler {

    public static void checkBillingSupportedResponse(boolean supported) {
    }

    public static void buyPageIntentResponse(PendingIntent pendingIntent, Intent intent) {
        // The buy page is shown only when a client core exists, the user is logged in and the UI
        // is visible; otherwise the intent is dropped.
        if (ClientCore.getInstance() == null || !ClientCore.getInstance().isLogined()) return;
        if (!ClientCore.getInstance().isUIVisible()) return;
        try {
            ClientCore.getInstance().getCurrentActivity().startIntentSender(pendingIntent.getIntentSender(), intent, 0, 0, 0);
        } catch (Exception e) {
            // failure to show the buy page is ignored
        }
    }

    public static void responseCodeReceived(Context context, BillingService.RequestPurchase request, Consts.ResponseCode responseCode) {
        try {
            // Only RESULT_USER_CANCELED is acted on; every other response code falls through
            // without effect.
            switch (responseCode) {
                case RESULT_USER_CANCELED:
                    request.purchaseHandler.canceledByUser();
                    break;
            }
        } catch (Throwable t) {
            // errors from the purchase handler are ignored
        }
    }

    public static void confirmNotification(Context context, String[] notificationIds) {
        // An explicit service intent carries the ids to BillingService as a string-array extra
        // named notification_id.
        Intent intent = new Intent("drug.vokrug.CONFIRM_NOTIFICATION");
        intent.setClass(context, BillingService.class);
        intent.putExtra("notification_id", notificationIds);
        context.startService(intent);
    }
    
}

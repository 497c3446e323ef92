/*
 * Sends the localized invitation text by SMS to the confirmed phone, then reports the invite to
 * the server and shows a toast naming the contact. Failures are only logged.
 */
package drug.vokrug.activity.mian.friends;

import android.telephony.SmsManager;
import android.util.Log;

import drug.vokrug.L10n;
import drug.vokrug.system.command.SMSInviteCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.dialog.ConfirmDialog.OnConfirmed;

import java.util.ArrayList;

class InviteConfirmedListener implements OnConfirmed {

    final ContactItemClickListener outer;
    final String phone;
    final String contactName;

    InviteConfirmedListener(ContactItemClickListener outer, String phone, String contactName) {
        this.outer = outer;
        this.phone = phone;
        this.contactName = contactName;
    }

    @Override
    public void run() {
        Statistics.logEvent("user.action", "send invite");
        String message = L10n.localize("invitation_sms_text");
        try {
            SmsManager sm = SmsManager.getDefault();
            // divideMessage splits the text into parts that each fit one SMS, so long localized
            // text goes out as one multipart message.
            ArrayList<String> messages = sm.divideMessage(message);
            // The service centre and the sent and delivery intents are null, so the default centre
            // is used and no delivery result is reported back.
            sm.sendMultipartTextMessage(phone, null, messages, null, null);

            // The server command and the toast come only after the SMS call returns. Any exception
            // inside the block skips them and is logged.
            new SMSInviteCommand(phone).send();
            String toastText = L10n.localize("contacts_invite_toast", contactName);
            DialogBuilder.showToast((CharSequence) toastText, 2130837832);
        } catch (Exception e) {
            Log.e("InviteConfirmedListener", "Invite SMS was not sent", e);
        }
    }
}

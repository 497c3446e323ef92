package drug.vokrug.activity.invite;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.system.command.SMSInviteCommand;
import drug.vokrug.utils.DialogBuilder;

/**
 * Rows of the invite list (invite_list_item): name, number, photo and, for numbers that are not
 * users of the app yet, the invite button with the text under the given l10n key. The button sends
 * the fragment's invitation SMS to the number; without the SMS permission it asks for it first
 * (request 54, answered through onRequestPermissionResult) and sends once it is granted.
 */
public class InviteAdapter extends ArrayAdapter<ContactItem> {

    private final InviteFragment fragment;
    private final String buttonTextKey;
    private final LayoutInflater inflater;
    /**
     * Only one contact waits at a time: a second tap before the answer arrives replaces the first.
     */
    private ContactItem waitingForPermission;

    public InviteAdapter(InviteFragment fragment, Context context, String buttonTextKey) {
        // The resource id is 0 because getView inflates the rows itself, so ArrayAdapter's own
        // inflating is not used.
        super(context, 0);
        this.fragment = fragment;
        this.buttonTextKey = buttonTextKey;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused. Every field below is set on each bind, or a recycled row would keep the
        // previous contact's photo or button.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.invite_list_item, parent, false);
        final ContactItem item = getItem(position);

        ((TextView) view.findViewById(R.id.text)).setText(item.displayName);
        ((TextView) view.findViewById(R.id.sub_text)).setText(item.phone);
        ImageView image = view.findViewById(R.id.image);
        if (item.photo != null) {
            image.setImageBitmap(item.photo);
        } else {
            // This clears the photo a recycled row may still show while its own photo is not read
            // yet.
            image.setImageDrawable(null);
        }
        view.findViewById(R.id.register_text).setVisibility(View.GONE);

        View button = view.findViewById(R.id.cost_text);
        // Only numbers not yet matched to a user of the app get the invite button.
        if (item.userId == null) {
            button.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.cost_text_text)).setText(L10n.localize(buttonTextKey));
            button.setOnClickListener(v -> invite(item));
        } else {
            button.setVisibility(View.GONE);
            // The listener is removed so a reused row cannot invite the contact it showed before.
            button.setOnClickListener(null);
        }
        return view;
    }

    private void invite(ContactItem item) {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity to ask for the permission, so the tap is dropped.
        if (activity == null) {
            return;
        }
        // checkAndRequest returning false means the permission is missing and is being asked for;
        // the contact then waits for the answer.
        if (!fragment.sendSmsUseCases.checkAndRequest(activity, "permission_caption_sms", "permission_text_sms", false)) {
            waitingForPermission = item;
            return;
        }
        send(item);
    }

    private void send(ContactItem item) {
        // The SMS goes out first, then the server is told of the invite, then the toast confirms
        // it by the contact's name.
        fragment.sendSmsUseCases.sendSmsText(item.phone, fragment.smsText, false, false);
        new SMSInviteCommand(item.phone).send();
        DialogBuilder.showToastShort(L10n.localize("contacts_invite_toast", item.displayName));
    }

    /**
     * Answer to the SMS permission request: the invitation that waited for it goes out when every
     * permission asked for was granted.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        ContactItem item = waitingForPermission;
        // The waiting contact is cleared before anything else, so one answer sends at most one
        // invitation.
        waitingForPermission = null;
        if (item == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        send(item);
    }
}

/*
 * Complaint row about a live chat message. Its main text is the localized "complaint_live" label
 * followed by the message text with smiles. Its fast action blocks that message for the
 * complained-about user.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import drug.vokrug.L10n;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;

public class LiveComplaintItemInfo extends ComplaintItemInfo<LiveComplaint> {

    public LiveComplaintItemInfo(LiveComplaint complaint) {
        super(complaint);
    }

    @Override
    protected Pair<Integer, ActionItem> getFastAction(Activity activity) {
        // Pairs the block-message action with 0; "fast menu" is the source tag passed to the
        // action.
        return new Pair<Integer, ActionItem>(0, ActionItem.getBlockLiveChatMessage(super.userId, this, activity, "fast menu"));
    }

    public long getMessageId() {
        return getComplaint().getMessageId();
    }

    @Override
    public CharSequence getMainText(final Context context) {
        return TextUtils.concat(
                L10n.localize("complaint_live"),
                MessageBuilder.build(context, getComplaint().getLiveMessageText(), IRichTextInteractor.BuildType.SMILES));
    }
}

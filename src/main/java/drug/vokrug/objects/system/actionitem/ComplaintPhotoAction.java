/*
 * A menu action item that asks for confirmation before filing a complaint about a user's photo.
 * performAction builds a prompt containing the user's nick and shows a two-button dialog. The
 * callback passed after the button labels looks the user up and files the complaint.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.moderation.ComplaintActions;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.DialogBuilder;

public class ComplaintPhotoAction extends BaseActionItem {
	public ComplaintPhotoAction(ActionItemParam param) {
		super("action_button_complaint_on_photo", R.drawable.ic_om_sux_photo, "complaint_photo", param);
	}

	@Override
	protected void performAction(View view) {
		CharSequence msg = UserActions.getMessageWithNick("dialog_text_complaint_on_photo", param.uid, param.context);
		DialogBuilder.showDoubleChoiceDialog(param.context, msg, "dialog_action_complain", "cancel", () -> {
            UserInfo u = Components.getUserStorageComponent().getUser(param.uid);
            // The user is read when the callback runs, not when the menu opened, and nothing is
            // sent if that user has no avatar.
            if (u.hasAvatar()) {
                ComplaintActions.complaintOnPhoto(param.context, u.getId(), u.getPhotoId());
            }
        }, null);
	}
}

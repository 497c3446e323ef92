/*
 * Shows a present sent in a chat. The constructor sizes the present view and makes the whole row
 * clickable. onBind shows the given user's avatar and the present, and a tap opens the present
 * info dialog.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.app.Flurry;
import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.utils.dialog.PresentInfoDialog;
import drug.vokrug.views.PresentView;

public class PresentOutcomeViewHolder extends MessageViewHolder<PresentMessage> implements View.OnClickListener {

    PresentView present;
    private final UserInfo user;

    PresentOutcomeViewHolder(View itemView, Chat chat, UserInfo user) {
        super(itemView, chat);
        this.user = user;

        present = (PresentView) itemView.findViewById(R.id.big_present);
        present.setPresentSize(PresentView.PresentSize.big);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void onBind(ChatItem item) {
        avatar.showUser(user);
        present.setPresentId(getMessage().getPresentId());
    }

    @Override
    public void onClick(View v) {
        PresentMessage pm = getMessage();
        // Taps before a message is bound do nothing. Otherwise the dialog gets the present,
        // sender, text and server time, with 0 as the last field.
        if (pm == null) return;
        ExtendedPresentInfo info = new ExtendedPresentInfo(pm.getPresentId(), getMessage().getSenderId(), pm.getText(), pm.getServerTime(), 0L);
        Flurry.logEvent("Present resend from chat outgoing message");
        PresentInfoDialog.show(getActivity(), info, "chat.reply.big");
    }
}

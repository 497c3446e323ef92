/*
 * Shows a present received in a chat, together with two quick replies: a vote back, and a present
 * chosen from the vote config list. The constructor fixes everything that depends only on the
 * given user and the config flag. That covers the info text, the answer list for the user's sex,
 * and the visibility and cost of the reply buttons. onBind shows the present and caption and picks
 * the answer present, which onClick then sends. The NEW_PAID_CONFIRM flag, read once per holder,
 * chooses between the confirmation flows and direct sends with visible price labels.
 */
package drug.vokrug.activity.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.activity.PresentPurchaseExecutor;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.app.Components;
import drug.vokrug.app.Flurry;
import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.dialog.PresentInfoDialog;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.PresentView;

import java.util.List;

import mvp.R;

public class PresentIncomeViewHolder extends MessageViewHolder<PresentMessage> implements View.OnClickListener {

    TextView text;
    private ImageView presentForAnswer;
    private TextView caption;
    private PresentView present;

    /**
     * Read once when the holder is built, so a config change only affects holders created
     * afterwards.
     */
    private final boolean needConfirm = Config.NEW_PAID_CONFIRM.getBoolean();

    /**
     * Candidate answer presents for the user's sex. onBind indexes into this list, so it must not
     * be empty.
     */
    private final List<Long> answerList;

    /**
     * Present picked by the last onBind; the present reply button sends this one.
     */
    private long bindedPresentId;

    private final UserInfo user;

    PresentIncomeViewHolder(View itemView, Chat chat, VoteConfig voteConfig, UserInfo user) {
        super(itemView, chat);

        this.user = user;

        text = (TextView) itemView.findViewById(R.id.text);
        presentForAnswer = (ImageView) itemView.findViewById(drug.vokrug.R.id.present);
        caption = (TextView) itemView.findViewById(drug.vokrug.R.id.caption);

        View votingWrapper = itemView.findViewById(drug.vokrug.R.id.vote_wrapper);
        TextView voteCost = (TextView) itemView.findViewById(drug.vokrug.R.id.vote_cost);
        View presentWrapper = itemView.findViewById(drug.vokrug.R.id.present_wrapper);
        present = (PresentView) itemView.findViewById(drug.vokrug.R.id.big_present);
        TextView presentCost = (TextView) itemView.findViewById(drug.vokrug.R.id.present_cost);
        present.setPresentSize(PresentView.PresentSize.big);
        itemView.setOnClickListener(this);

        boolean male = user.isMale();
        this.answerList = voteConfig.getList(true, male);

        String say = L10n.localizeSex("chat_present_info", male, user.getNick());
        text.setText(MessageBuilder.build(getActivity(), say, MessageBuilder.BuildType.SMILES));
        Billing b = Components.getBilling();

        IPaidService s = null;
        if (voteCost != null) {
            // Price labels are hidden when the confirmation flow is on. Otherwise they show the
            // paid service cost, or "?" when billing or the service is missing.
            if (needConfirm) {
                voteCost.setVisibility(View.GONE);
            } else {
                voteCost.setVisibility(View.VISIBLE);
                s = b == null ? null : b.getPaidService("e");
                voteCost.setText(s == null ? "?" : String.valueOf(s.getCost()));
            }
        }

        if (presentCost != null) {
            if (needConfirm) {
                presentCost.setVisibility(View.GONE);
            } else {
                presentCost.setVisibility(View.VISIBLE);
                s = b == null ? null : b.getPaidService("c");
                presentCost.setText(String.valueOf(s == null ? "?" : s.getCost()));
            }
        }

        votingWrapper.setOnClickListener(this);
        presentWrapper.setOnClickListener(this);
    }

    @Override
    protected void onBind(ChatItem item) {
        // Only shown when the layout provides an avatar view.
        if (avatar != null) {
            avatar.showUser(user);
        }
        PresentMessage pm = getMessage();
        present.setPresentId(pm.getPresentId());
        CharSequence message = pm.getTextForChatWindow(getActivity());
        if (TextUtils.isEmpty(message)) {
            caption.setVisibility(View.GONE);
        } else {
            caption.setVisibility(View.VISIBLE);
            caption.setText(message);
        }

        // pick the answer present from the list based on the message and the activity
        long id = pm.getMessageId() == null ? 0 : pm.getMessageId();
        // Worked example: message id 10 and activity hash 7 give 17; with three answers, 17 % 3 =
        // 2 selects the third. The pick stays the same across rebinds in one activity instance but
        // can change when the activity is recreated. A null message id counts as 0.
        id = Math.abs(id + getActivity().hashCode());
        Assert.assertTrue(id >= 0);
        int pos = (int) (id % answerList.size());
        bindedPresentId = answerList.get(pos);
        PresentsProvider.getInstance().loadBigPresent(bindedPresentId, presentForAnswer);
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bind are ignored.
        if (getMessage() == null) return;
        Long senderId = getMessage().getSenderId();
        switch (v.getId()) {
            case drug.vokrug.R.id.vote_wrapper: {
                Statistics.userAction("profile.chat.present_view.answer.vote");
                if (needConfirm) {
                    // The prompting variant goes with the confirmation flow; the direct variant is
                    // used when the price label is already visible.
                    UserActions.sendVote(senderId, true, getActivity(), "chat.reply.small");
                } else {
                    UserActions.sendVoteWithoutPrompt(senderId, true, getActivity(), "chat.reply.small");
                }
                break;
            }
            case drug.vokrug.R.id.present_wrapper: {
                Flurry.logEvent("Chat present incoming answer click");
                Statistics.userAction("profile.chat.present_view.answer.present");
                if (needConfirm) {
                    // Opens the payment dialog for the picked present, with the purchase executor
                    // sending it to the sender. A return of -1 is logged as having enough coins,
                    // and any other value as not enough.
                    long neededCoins = BillingUtils.showNeedPaymentDialog(getActivity(),
                            null,
                            "c",
                            null,
                            Statistics.PaymentActions.present,
                            new PresentPurchaseExecutor(senderId, bindedPresentId,  "", "chat.reply.small"),
                            bindedPresentId,
                            "action_button_send_present",
                            imageView -> PresentsProvider.getInstance().loadBigPresent(bindedPresentId, imageView),
                            null
                    );
                    UnifyStatistics.clientTapBuyGift((neededCoins == -1 ? "enough" : "not_enough"), "chat.reply.small");
                } else {
                    UserActions.sendPresent(getActivity(), senderId, bindedPresentId, "incomingPresentAnswer", "chat.reply.small");
                }
                break;
            }
            // Any other view, which here is the row itself, opens the present info dialog for the
            // received present.
            default:
                Statistics.userAction("profile.chat.present_view.view");
                PresentMessage pm = getMessage();
                ExtendedPresentInfo info = new ExtendedPresentInfo(pm.getPresentId(), senderId, pm.getText(), pm.getServerTime(), 0L);
                Flurry.logEvent("Present resend from chat incoming message");
                PresentInfoDialog.show(getActivity(), info, "chat.reply.big");
        }
    }

}

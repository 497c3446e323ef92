/*
 * Base view holder for an incoming vote message that offers two paid replies: voting back and
 * sending a present. The constructor shows or hides the cost labels according to NEW_PAID_CONFIRM
 * and wires click handlers that either go through a confirmation flow or send directly. onBind
 * hides the actions when the config, its enable flag for this direction, the message or the
 * message id is missing. Otherwise it picks a present from the config list by message id and loads
 * its image; the present click handler sends the present picked there.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.PresentPurchaseExecutor;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.app.Components;
import drug.vokrug.app.Flurry;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.test.Assert;

import java.util.List;

public abstract class ActionsVoteViewHolder extends VoteViewHolder {

    private long bindedPresentId;
    private UserStorageComponent userStorage;
    private View actions;
    private ImageView present;
    private final VoteConfig voteConfig;
    /**
     * Read once per holder; it decides both whether the cost labels show and whether a click
     * prompts before paying.
     */
    private final boolean needConfirm = Config.NEW_PAID_CONFIRM.getBoolean();

    ActionsVoteViewHolder(View itemView, final Chat chat, VoteConfig voteConfig) {
        super(itemView, chat);
        userStorage = Components.getUserStorageComponent();
        this.voteConfig = voteConfig;
        actions = itemView.findViewById(R.id.actions);

        final ImageView voteButton = (ImageView) itemView.findViewById(R.id.vote);
        final View presentWrapper = itemView.findViewById(R.id.present_wrapper);
        present = (ImageView) itemView.findViewById(R.id.present);
        final TextView voteCost = (TextView) itemView.findViewById(R.id.vote_cost);
        // The cost labels are optional in the layout, so each one is null-checked; the text is the
        // cost of a billing paid service looked up by key, or "?" when billing or the service is
        // absent.
        if (voteCost != null) {
            if (needConfirm) {
                voteCost.setVisibility(View.GONE);
            } else {
                voteCost.setVisibility(View.VISIBLE);
                Billing billing = Components.getBilling();
                IPaidService service = billing == null ? null : billing.getPaidService("e");
                voteCost.setText(service == null ? "?" : String.valueOf(service.getCost()));
            }
        }

        final TextView presentCost = (TextView) itemView.findViewById(R.id.present_cost);
        if (presentCost != null) {
            if (needConfirm) {
                presentCost.setVisibility(View.GONE);
            } else {
                presentCost.setVisibility(View.VISIBLE);
                Billing billing = Components.getBilling();
                IPaidService service = billing == null ? null : billing.getPaidService("c");
                presentCost.setText(String.valueOf(service == null ? "?" : service.getCost()));
            }
        }

        // Votes back to the message sender, passing voteUp() as the direction; with confirmation
        // on, the prompting variant is used, otherwise the vote is sent without a prompt.
        voteButton.setOnClickListener(v -> {
                Statistics.userAction("profile.chat.vote_view_" + voteUp() + ".answer.vote");

                if (needConfirm) {
                    UserActions.sendVote(getSenderId(), voteUp(), getActivity(), "chat.reply");
                } else {
                    UserActions.sendVoteWithoutPrompt(getSenderId(), voteUp(), getActivity(), "chat.reply");
                }
            });
        // With confirmation on, a payment dialog is built around the bound present; a return value
        // of -1 is logged as "enough" and any other value as "not_enough".
        presentWrapper.setOnClickListener(v -> {
                Statistics.userAction("profile.chat.vote_view_" + voteUp() + ".answer.present");
                Flurry.logEvent("Chat vote answer present click");

                if (needConfirm) {
                    String type = "c";

                    boolean enough = BillingUtils.showNeedPaymentDialog(getActivity(), null, type, null, Statistics.PaymentActions.present,
                            new PresentPurchaseExecutor(getSenderId(), bindedPresentId, "", "chat.reply"),
                            bindedPresentId, "action_button_send_present", (iv) -> PresentsProvider.getInstance().loadBigPresent(bindedPresentId, iv),
                            null
                            ) == -1;
                    UnifyStatistics.clientTapBuyGift(enough ? "enough" : "not_enough", "chat.reply");
                } else {
                    UserActions.sendPresent(getActivity(), getSenderId(), bindedPresentId, "incomingVoteAnswer", "chat.reply");
                }
                });

        // Only a down vote changes the button icon; for an up vote, the icon from the layout
        // stays.
        if (!voteUp()) {
            voteButton.setImageResource(R.drawable.ic_profile_vote_down_0);
        }

    }

    private Long getSenderId() {
        return getMessage().getSenderId();
    }

    @Override
    protected void onBind(ChatItem item) {
        super.onBind(item);

        // The actions hide when there is no config or when this vote's direction is disabled; the
        // early return skips picking a present.
        if (voteConfig == null || (!voteConfig.positive_enabled && voteUp()) || (!voteConfig.negative_enabled && !voteUp())) {
            actions.setVisibility(View.GONE);
            return;
        }

        UserInfo sender = userStorage.getUser(getSenderId());
        Message message = getMessage();
        // Without a message id there is nothing to derive the present choice from, so the actions
        // hide.
        if (message == null || message.getMessageId() == null) {
            actions.setVisibility(View.GONE);
            return;
        }
        List<Long> list = voteConfig.getList(voteUp(), sender.isMale());

        long messageId = message.getMessageId();

        // the same message always gets the same present
        long res = Math.abs(messageId + voteConfig.hashCode());
        Assert.assertTrue(res >= 0);
        int pos = (int) (res % list.size());

        bindedPresentId = list.get(pos);

        PresentsProvider.getInstance().loadSmallPresent(bindedPresentId, present);

    }
}

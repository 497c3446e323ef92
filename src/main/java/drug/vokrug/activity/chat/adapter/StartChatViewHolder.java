/*
 * Shows a header that offers to open an empty chat by sending the companion a paid vote or
 * present. The constructor reads the paid-confirm config flag once, fills or hides the cost
 * labels, picks one present id and wires three clickable views to onClick. onClick then branches
 * on that same flag: it either opens a billing confirmation dialog or sends directly. If the
 * companion or its id is missing, the root is hidden and no listener is attached, so onClick never
 * runs with userId unset. bind is empty because all setup happens in the constructor.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.PresentPurchaseExecutor;
import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.app.Components;
import drug.vokrug.app.Flurry;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.Config;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;

import java.util.List;

public class StartChatViewHolder extends HeaderFooterViewHolder implements View.OnClickListener {

	/**
	 * Read once at construction and used both for cost-label visibility and for the click path, so
	 * a config change later does not affect an existing holder.
	 */
	private final boolean needConfirm;
	TextView voteCost;
	TextView presentCost;
	View presentWrapper;
    View voteWrapper;
    ImageView present;
    View text;
    private long userId;
    /**
     * Stays null when the root is hidden; otherwise it is fixed for the holder's lifetime and is
     * used for both the small image and the purchase.
     */
    private Long bindedPresentId;
    
    public StartChatViewHolder(View root, UserInfo companion, VoteConfig votes) {
    	super(root);
		needConfirm = Config.NEW_PAID_CONFIRM.getBoolean();
        voteCost = (TextView) root.findViewById(R.id.vote_cost);
        presentCost = (TextView) root.findViewById(R.id.present_cost);
        presentWrapper = root.findViewById(R.id.present_wrapper);
        voteWrapper = root.findViewById(R.id.vote_wrapper);
        present = (ImageView) root.findViewById(R.id.present);
        text = root.findViewById(mvp.R.id.text);

    	// A hidden root gets no listeners, so neither userId nor bindedPresentId is ever read for
    	// it.
    	if (companion == null || companion.getUserId() == null) {
    		root.setVisibility(View.GONE);
    	} else {
    		userId = companion.getUserId();
        	if (needConfirm) {
        		voteCost.setVisibility(View.GONE);
        	} else {
        		voteCost.setVisibility(View.VISIBLE);
        		IPaidService paidService = Components.getBilling().getPaidService("e");
        		// When billing has no service for the key, the label shows "?" instead of a cost.
        		voteCost.setText(paidService == null ? "?" : String.valueOf(paidService.getCost()));
        	}
        	if (needConfirm) {
        		presentCost.setVisibility(View.GONE);
        	} else {
        		presentCost.setVisibility(View.VISIBLE);
        		IPaidService paidService = Components.getBilling().getPaidService("c");
        		presentCost.setText(paidService == null ? "?" : String.valueOf(paidService.getCost()));
        	}
        	List<Long> presentIds = votes.getList(true, companion.isMale());
			// The present is chosen by the holder's hashCode modulo the list size, e.g. hash 17
			// with 5 presents gives index 2; the list must be non-empty or the modulo throws
			// ArithmeticException.
			bindedPresentId = presentIds.get(Math.abs(hashCode()) % presentIds.size());
        	PresentsProvider.getInstance().loadSmallPresent(bindedPresentId, present);
        	text.setOnClickListener(this);
            presentWrapper.setOnClickListener(this);
            voteWrapper.setOnClickListener(this);
    	}
    }

    @Override
    public void onClick(View v) {
        // The cast requires the clicked view to be hosted in a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) v.getContext();
        int id = v.getId();
        if (id == R.id.present_wrapper) {
            Flurry.logEvent("Start chat with action: present");
            Statistics.trackAction("user.action", "profile.chat.no_history_action.present");
            if(needConfirm) {
                // The dialog gets the purchase executor plus a loader for the big present image; a
                // result of -1 is reported to statistics as "enough", any other value as
                // "not_enough".
                int result = BillingUtils.showNeedPaymentDialog(activity, null, "c", null, Statistics.PaymentActions.present, 
                        new PresentPurchaseExecutor(userId, 
                        bindedPresentId, "", "chat.effect"),
                        bindedPresentId,
                        "action_button_send_present",
                        present -> PresentsProvider.getInstance().loadBigPresent(bindedPresentId, present),
                        null);
                UnifyStatistics.clientTapBuyGift(result == -1 ? "enough" : "not_enough", "chat.effect");
            } else {
                UserActions.sendPresent(activity, userId, bindedPresentId, "startChatWithAction", "chat.effect");
            }
        } else if (id == mvp.R.id.text || id == R.id.vote_wrapper) {
            Statistics.trackAction("user.action", "profile.chat.no_history_action.vote");
            Flurry.logEvent("Start chat with action: vote");
            if(needConfirm) {
                // The confirm flag decides between the prompting send and the one without a
                // prompt.
                UserActions.sendVote(userId, true, activity, "chat.effect");
            } else {
                UserActions.sendVoteWithoutPrompt(userId, true, activity, "chat.effect");
            }
        }
    }

	@Override
	public void bind() { }
}

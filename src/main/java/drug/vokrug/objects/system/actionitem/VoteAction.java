/*
 * A menu action item that votes for or against a user. One boolean chosen at construction picks
 * the key, icon and label given to the base class, and the direction sent later.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.UserActions;

public class VoteAction extends BaseActionItem {
	/**
	 * Kept so performAction sends the same direction the item was built for.
	 */
	final boolean voteFor;

	public VoteAction(ActionItemParam param, boolean voteFor) {
		super(voteFor ? "action_button_vote_for" : "action_button_vote_against",
				voteFor ? R.drawable.ic_om_vote_up : R.drawable.ic_om_vote_down,
				voteFor ? "vote for." : "vote against.",
				param);
		this.voteFor = voteFor;
	}

	@Override
	protected void performAction(View view) {
		UserActions.sendVote(param.uid, voteFor, param.context, "orange_menu");
	}
}

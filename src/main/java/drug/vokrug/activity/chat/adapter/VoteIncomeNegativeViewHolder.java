/*
 * Answers false from voteUp and passes chat and vote config unchanged to ActionsVoteViewHolder,
 * which does all the binding.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.system.chat.Chat;

public class VoteIncomeNegativeViewHolder extends ActionsVoteViewHolder {

    VoteIncomeNegativeViewHolder(View root, Chat chat, VoteConfig votes) {
        super(root, chat, votes);
    }

    @Override
    boolean voteUp() {
        return false;
    }

}

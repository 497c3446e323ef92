/*
 * Answers false from voteUp and leaves all binding to VoteViewHolder, which receives only the root
 * and chat.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.system.chat.Chat;

public class VoteOutcomeNegativeViewHolder extends VoteViewHolder {

    VoteOutcomeNegativeViewHolder(View root, Chat chat) {
        super(root, chat);
    }

    @Override
    boolean voteUp() {
        return false;
    }

}

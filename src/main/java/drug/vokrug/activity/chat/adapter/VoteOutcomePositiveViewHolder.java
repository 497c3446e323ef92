/*
 * Answers true from voteUp and leaves all binding to VoteViewHolder, which receives only the root
 * and chat.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.system.chat.Chat;

public class VoteOutcomePositiveViewHolder extends VoteViewHolder {

    VoteOutcomePositiveViewHolder(View root, Chat chat) {
        super(root, chat);
    }

    @Override
    boolean voteUp() {
        return true;
    }

}

/*
 * Audio message holder for outgoing messages; it builds one outgoing bubble drawable per holder
 * and returns that same instance from getBg on every bind.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.utils.ChatBubbleDrawable;

public class AudioOutcomeViewHolder extends AudioViewHolder {

    private final ChatBubbleDrawable bg;

    AudioOutcomeViewHolder(View itemView, Chat chat) {
        super(itemView, chat);

        bg = ChatBubbleDrawable.createOutcome(itemView.getContext());
    }

    @Override
    protected Drawable getBg() {
        return bg;
    }
}

/*
 * Audio message holder for incoming messages; it builds one incoming bubble drawable per holder
 * and returns that same instance from getBg on every bind.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.utils.ChatBubbleDrawable;

public class AudioIncomeViewHolder extends AudioViewHolder {

    private final ChatBubbleDrawable bg;

    AudioIncomeViewHolder(View itemView, Chat chat) {
        super(itemView, chat);

        bg = ChatBubbleDrawable.createIncome(itemView.getContext());
    }

    @Override
    protected Drawable getBg() {
        return bg;
    }
}

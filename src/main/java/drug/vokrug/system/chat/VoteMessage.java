/*
 * System message recording a vote for or against a user. The constructor maps the flag to VOTE_FOR
 * or VOTE_AGAINST. Both windows show the matching localized line, built with system smiles.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Голосование за пользователя.
 */
public class VoteMessage extends Message {

    private final Boolean voteFor;

    public VoteMessage(Long mid, Long chatId,
            @Nullable Long parent, Long senderId,
            Boolean voteFor) {
        // voteFor is unboxed for the conditional expression, so a null Boolean throws
        // NullPointerException before the superclass constructor runs.
        super(mid, chatId, parent, senderId, voteFor ? MessageType.VOTE_FOR
                : MessageType.VOTE_AGAINST);
        this.voteFor = voteFor;
    }

    @NotNull
    @Override
    public CharSequence getTextForChatWindow(Context context) {
        String msg = L10n.localize(voteFor
                ? "vote_for_message_text"
                : "vote_against_message_text");
        return MessageBuilder.build(context, msg, IRichTextInteractor.BuildType.SYS_SMILES);
    }

    @NotNull
    @Override
    public CharSequence getTextForMainWindow(Context context) {
        // Delegates, so the main window shows exactly the chat-window text.
        return getTextForChatWindow(context);
    }

    public Boolean getVoteFor() {
        return voteFor;
    }
}

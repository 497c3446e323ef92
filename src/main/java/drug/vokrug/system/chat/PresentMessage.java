/*
 * Chat message carrying a present, with the present id and the text sent with it. The text is
 * rendered with smiles once, at construction, and that result is shown in the chat window. The
 * main window instead shows a fixed localized line built with system smiles. An optional
 * image-load callback can be attached and read back later.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.emptyness.OptionalCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PresentMessage extends Message {

    private final Long presentId;
    private final String text;
    private OptionalCallback imageLoadListener;
    
    private final CharSequence mTextWithSmiles;

    public PresentMessage(Long mid, Long chatId,
            @Nullable Long parent, Long senderId,
            Long presentId, String text) {
        super(mid, chatId, parent, senderId, MessageType.PRESENT);
        this.presentId = presentId;
        this.text = text;
        // Smile rendering happens once here, so getTextForChatWindow returns this cached result on
        // every call and never uses its Context argument.
        mTextWithSmiles = buildTextWithSmiles(text);
    }

    @NotNull
    @Override
    public CharSequence getTextForChatWindow(Context context) {
        return mTextWithSmiles;
    }

    @NotNull
    @Override
    public CharSequence getTextForMainWindow(Context context) {
        // The sender's text is not part of the main-window line, so every present shows the same
        // localized string there.
        String msg = L10n.localize("present_message_text");
        return MessageBuilder.build(context, msg, IRichTextInteractor.BuildType.SYS_SMILES);
    }

    public Long getPresentId() {
        return presentId;
    }

    public String getText() {
        return text;
    }

    /**
     * The field is not final, so the listener can be set or replaced after construction; it is
     * stored as given, including null.
     */
    public void setImageLoadListener(OptionalCallback imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    public OptionalCallback getImageLoadListener() {
        return imageLoadListener;
    }
}

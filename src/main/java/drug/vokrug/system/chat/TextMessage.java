/*
 * Plain text chat message. The text is rendered with smiles once, at construction, and the same
 * result is shown in both the chat and main windows.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Текстовое сообщение.
 */
public class TextMessage extends Message {

    private final CharSequence textWithSmiles;

    public TextMessage(Long mid, Long chatId, @Nullable Long parent, Long senderId,
            String text) {
        super(mid, chatId, parent, senderId, MessageType.TEXT);
        this.textWithSmiles = buildTextWithSmiles(text);
    }

    @NotNull
    @Override
    public CharSequence getTextForMainWindow(Context context) {
        return textWithSmiles;
    }

    @NotNull
    @Override
    public CharSequence getTextForChatWindow(Context context) {
        return textWithSmiles;
    }

    public String getText() {
        // Derived from the rendered text, because the raw constructor argument is not stored
        // separately.
        return textWithSmiles.toString();
    }
    
    @Override
    public String toString() {
        return "TextMessage{text='"+textWithSmiles+"'}";
    }

}

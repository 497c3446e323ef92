/*
 * Sticker chat message that carries only a sticker id and contributes empty text to both the chat
 * and main windows. Any sticker image has to be drawn by code that reads getStickerId.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import drug.vokrug.utils.sticker.StickersProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StickerMessage extends Message {

    private final long stickerId;
    private StickersProvider stickers;

    public StickerMessage(Long mid, Long chatId,
            @Nullable
            Long parent, Long senderId, Long stickerId) {
        super(mid, chatId, parent, senderId, MessageType.STICKER);
        // The boxed Long parameter is auto-unboxed into the primitive field, so a null stickerId
        // throws NullPointerException here.
        this.stickerId = stickerId;
        stickers = StickersProvider.getInstance();
    }

    public long getStickerId() {
        return stickerId;
    }

    @NotNull
    @Override
    public CharSequence getTextForChatWindow(Context context) {
        return "";
    }

    @NotNull
    @Override
    public CharSequence getTextForMainWindow(Context context) {
        return "";
    }
}

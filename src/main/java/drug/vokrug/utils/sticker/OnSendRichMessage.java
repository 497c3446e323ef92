/*
 * Chat input callbacks that add audio messages and stickers to plain text sending for a given
 * chat.
 */
package drug.vokrug.utils.sticker;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.utils.OnSendText;

import java.io.FileNotFoundException;

public interface OnSendRichMessage extends OnSendText{

    Chat getChat();
    
    void sendAudioMessage(String data, long type) throws FileNotFoundException;

    void sendSticker(long stickerId);
}

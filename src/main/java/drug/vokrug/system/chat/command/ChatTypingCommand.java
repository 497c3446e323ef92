/*
 * Reports to the server whether the user is typing or recording in a chat. TEXT and VOICE carry
 * the same values, 0 and 8, as the typing and recording event codes that ChatEventListener
 * handles.
 */
package drug.vokrug.system.chat.command;

import androidx.annotation.IntDef;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatTypingCommand extends Command {

    public static final int TEXT = 0;
    public static final int VOICE = 8;

    @IntDef({TEXT, VOICE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypingEventType {}

    public ChatTypingCommand(Chat chat, boolean typing, @TypingEventType int type) {
        super(147);

        addParam(chat.getChatId());
        addParam(typing);
        addParam(Integer.valueOf(type));
    }
}

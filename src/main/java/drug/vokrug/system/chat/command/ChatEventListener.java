/*
 * Handles chat events pushed by the server; answer[0] is the chat id and answer[1] the event code
 * that picks a branch. Branches update typing and recording flags, create chats, remove or add
 * participants, set the title, mark messages read or received, store new messages and change
 * message lifetime. New-chat, new-message and TTL events fetch the chat with getChat; the rest use
 * getNullableChat and skip work when it is null. Typing flags are cleared later by a timer task,
 * and new messages are stored on the UI thread.
 */
package drug.vokrug.system.chat.command;

import android.content.Context;
import android.util.Log;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.PresentUnpackActivity;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.system.chat.VoteMessage;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.system.command.UserProfileCommand;
import drug.vokrug.system.command.UserSmallInfoCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.listeners.AbstractCommandListener;
import drug.vokrug.utils.ThreadingUtils;

import java.util.TimerTask;

public class ChatEventListener
        extends AbstractCommandListener {

    /**
     * Event codes carried in answer[1]; the other codes handled below appear only as literals in
     * the switch.
     */
    public static final int READ_EVENT = 5;
    public static final int NEW_CHAT_EVENT = 1;
    public static final int NEW_MESSAGE_EVENT = 7;
    public static final int TTL_EVENT = 9;

    private Context context;

    public ChatEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void commandReceived(Object[] answer) {
        Long chatId = (Long) answer[0];
        int eventType = ((Long) answer[1]).intValue();
        Log.e("ChatEventListener", "chat event: chatId:" + chatId + ", event:" + eventType);

        // Defaults to true so that the new-chat, removal, addition, title and read/received
        // branches notify at the end. Branches that notify on their own or change nothing set it
        // to false.
        boolean infoChanged = true;

        // If the storage component is unavailable the event is dropped.
        MessageStorageComponent messages = Components.getMessageStorageComponent();
        if (messages == null) {
            return;
        }

        Chat chat = null;
        if (eventType == NEW_CHAT_EVENT || eventType == NEW_MESSAGE_EVENT || eventType == TTL_EVENT) {
            chat = messages.getChat(chatId);
        } else {
            chat = messages.getNullableChat(chatId);
        }

        switch (eventType) {
            // start typing
            case 0:
                // For this event answer[2] is the user id and answer[3] the typing flag.
                Long userId = (Long) answer[2];
                boolean typing = (Boolean) answer[3];
                if (chat != null) {
                    chat.setTyping(userId, typing);
                }
                // Scheduled even when the chat is unknown, because the timer task looks the chat
                // up again and exits if it is still missing.
                scheduleCancelCreatingMessage(chatId, userId, true);
                infoChanged = false;
                break;
            // new chat
            case NEW_CHAT_EVENT:
                Long creatorId = (Long) answer[2];
                ICollection chatInfo = (ICollection) answer[3];
                if (chat == null) {
                    // A fresh Chat is created when none was found, then filled from the server's
                    // chat info and added to storage.
                    chat = new Chat();
                }
                chat.fillChatData(chatInfo);
                messages.addChat(chat);
                break;
            // remove participants
            case 2:
                // Each id in answer[3] is removed using the role taken from exitResults[1].
                Long[] exitResults = (Long[]) answer[2];
                Long participantId = exitResults[0];
                Long role = exitResults[1];
                Long[] otherParts = (Long[]) answer[3];
                if (chat != null) {
                    for (Long req : otherParts) {
                        chat.removeParticipant(req, role);
                    }
                }
                break;
            // add user
            case 3:
                // addResults holds the adding owner's id and role. Each entry of answer[3] is a
                // participant id and role pair, passed together with them to addNewParticipant.
                Long[] addResults = (Long[]) answer[2];
                Long chatOwnerId = addResults[0];
                Long ownerRole = addResults[1];
                Object[] parsed = (Object[]) answer[3];
                if (chat != null) {
                    for (Object aParsed : parsed) {
                        Long[] participantInfo = (Long[]) aParsed;
                        chat.addNewParticipant(chatOwnerId, participantInfo[0], participantInfo[1],
                                ownerRole, false);
                    }
                }
                break;
            // set title
            case 4:
                String newTitle = (String) answer[2];
                if (chat != null) {
                    chat.setTitle(newTitle);
                }
                break;
            // read message
            case READ_EVENT:
                // received
            case 6:
                // Read and received events share this branch; the event code chooses whether READ
                // or RECEIVED is applied for readerId up to message lastRead.
                Long readerId = (Long) answer[2];
                Long lastRead = (Long) answer[3];
                if (chat != null) {
                    chat.setParticipantState(lastRead, readerId,
                            eventType == READ_EVENT ? Message.State.READ : Message.State.RECEIVED);
                }
                break;
            // new message event
            case NEW_MESSAGE_EVENT:
                // Parsed first because a missing chat is created from this message.
                Message message = Message.create(answer[2]);
                final Long senderId = message.getSenderId();
                if (chat == null) {
                    chat = messages.createNewChat(message, null);
                }
                // A sender the chat does not know is added as a participant before the message is
                // stored.
                if (!chat.containsParticipant(senderId)) {
                    chat.addNewParticipant(senderId);
                }
                final boolean dialog = (Boolean) answer[3];
                final Message finalMessage = message;
                final Chat finalChat = chat;
                // Storage and notification run on the UI thread. The component is fetched again
                // there and null-checked, since it can be unavailable by the time the runnable
                // executes.
                ThreadingUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageStorageComponent msc = Components.getMessageStorageComponent();
                        if (msc == null) {
                            return;
                        }
                        // When addMessageImpl returns false, none of the present, vote, photo,
                        // acknowledge or chat-list steps below run.
                        boolean showNotification = msc.addMessageImpl(finalMessage);
                        final Chat chat = msc.getChat(finalMessage.getChatId());
                        // The chat is fetched again by the message's chat id instead of reusing
                        // finalChat, and the dialog flag read from answer[3] is applied to it.
                        chat.setDialog(dialog);
                        if (showNotification) {
                            if (finalMessage instanceof PresentMessage) {
                                // A present opens the unpack screen, then clears the current
                                // user's cached presents and requests them again.
                                PresentUnpackActivity.start((PresentMessage) finalMessage);
                                CurrentUserInfo currentUser = Components.getCurrentUser();
                                if (currentUser != null) {
                                    currentUser.clearPresents();
                                    new UserPresentsCommand(currentUser.getId(), 5).send();
                                }
                            } else if (finalMessage instanceof VoteMessage) {
                                CurrentUserInfo currentUser = Components.getCurrentUser();
                                if (currentUser != null) {
                                    new UserProfileCommand(currentUser.getId()).send();
                                }
                            } else if (finalMessage instanceof PhotoMessage) {
                                msc.savePhotoMessageToGallery((PhotoMessage) finalMessage);
                            }
                            // Every message that passes the check is acknowledged to the server as
                            // received, and the chat list is told a new message arrived.
                            new ChatReceivedCommand(finalMessage.getChatId(), finalMessage.getMessageId()).send();
                            msc.notifyChatListChanged(finalMessage.getChatId(),
                                    MessageStorageComponent.ChatListChangedType.NEW_MESSAGE);
                        }
                    }
                });
                // load sender info if not exists
                Long idToCheck = message.getSenderId();
                // This check runs on the calling thread, not inside the runnable. If the sender is
                // not stored yet, its small info is requested, and the notification manager is
                // told about a new message in this chat once the reply is parsed.
                if (!Components.getUserStorageComponent().hasUser(idToCheck)) {
                    new UserSmallInfoCommand(idToCheck)
                            .send(onUserParseFinishedListener(finalChat));
                }
                infoChanged = false;
                break;
            // start recording
            case 8:
                // Reuses userId from the typing branch. Unlike typing, the cancel timer here is
                // scheduled only when the chat exists.
                userId = (Long) answer[2];
                Boolean recording = (Boolean) answer[3];
                if (chat != null) {
                    chat.setRecording(userId, recording);
                    scheduleCancelCreatingMessage(chatId, userId, false);
                }
                infoChanged = false;
                break;
            // set ttl
            case TTL_EVENT:
                Long[] ttlInfo = (Long[]) answer[2];
                Long setterId = ttlInfo[0];
                Long ttl = ttlInfo[1];
                // Only a changed TTL is stored and announced with the extra flag. infoChanged is
                // cleared so that no second notification follows.
                if (chat != null && chat.getTtl() != ttl) {
                    chat.setMessageTtl(ttl);
                    messages.notifyInfoChanged(chatId, true);
                }
                infoChanged = false;
                break;
            default:
                infoChanged = false;
                break;
        }

        // Final notification for branches that left infoChanged true, skipped when no chat was
        // found.
        if (infoChanged && chat != null) {
            messages.notifyInfoChanged(chatId);
        }
    }

    /**
     * Schedules a check after CANCEL_TYPING_PERIOD that turns off a user's typing or recording
     * flag. The flag is turned off only if the user's last update is older than
     * TYPING_COMMAND_FREQUENCY, so an event received in the meantime keeps it on.
     */
    private void scheduleCancelCreatingMessage(final Long chatId, final Long userId,
            final boolean typing) {

        final long delayPeriod = Config.CANCEL_TYPING_PERIOD.getLong();

        Components.getTimerComponent().schedule(new TimerTask() {

            @Override
            public void run() {
                MessageStorageComponent msc = Components.getMessageStorageComponent();
                if (msc == null) {
                    return;
                }

                Chat chat = msc.getNullableChat(chatId);
                if (chat == null) {
                    return;
                }

                // The typing and recording maps hold a timestamp per user, and a null entry leaves
                // the flag untouched. For example, with a frequency of 5000 ms at time 20000, a
                // timestamp of 14000 is cleared while 16000 is kept.
                Long time = (Long) (typing
                        ? chat.getTypingUsers()
                        : chat.getRecordingUsers()).get(userId);
                if (time != null
                        && (time < System.currentTimeMillis()
                                - Config.TYPING_COMMAND_FREQUENCY.getLong())) {
                    if (typing) {
                        chat.setTyping(userId, false);
                    } else {
                        chat.setRecording(userId, false);
                    }
                }
            }

        }, delayPeriod);
    }
    
    /**
     * Only a successful parse of the sender's info triggers the new-message notification; server
     * errors and timeouts do nothing.
     */
    private Command.OnParseFinished onUserParseFinishedListener(final Chat chat) {
        return new Command.OnParseFinished() {

            @Override
            public void serverError(long seqNumber) {

            }

            @Override
            public void onParseFinished(long seqNumber, Object[] result) {
                Components.getNotificationsManagerComponent().newMessage(chat);
            }

            @Override
            public void timeout() {
                
            }
        };
    }

}

/*
 * Turns an incoming message command into a Message and stores it on the main thread. Gift messages
 * also open the unpack screen and trigger a refresh of the present list. On the calling thread,
 * the sender's info is requested when the user storage does not have that sender yet. Messages
 * that arrive while there is no current user are built and then dropped.
 */
package drug.vokrug.system.listeners;

import android.os.Handler;
import android.os.Looper;

import drug.vokrug.activity.PresentUnpackActivity;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.system.command.UserSmallInfoCommand;

public class IncomeMessageListener extends AbstractCommandListener {

    @Override
    public void commandReceived(Object[] data) {
        // The message is built before the current-user check, so a message that is later dropped
        // is still parsed.
        final Message message = Message.create(data[0]);
        //если нет данных о текущем пользователе, не можем обработать сообщение
        if(Components.getCurrentUser() == null) {
            // Returning here also skips the sender-info request below, so no network call is made
            // for a dropped message.
            return;
        }
        
        // process on UI thread
        Handler handler = new Handler(Looper.getMainLooper());
        // Only the storage work runs in the posted runnable, so it may run after the sender check
        // below has already executed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Gift handling runs only when addMessageImpl returns true, so a message that
                // storage rejects never opens the unpack screen.
                if(Components.getMessageStorageComponent().addMessageImpl(message)) {
                    //пользователь получил подарок
                    if (message instanceof PresentMessage) {
						PresentUnpackActivity.start((PresentMessage) message);
                        // The current user is read again because the runnable runs later than the
                        // earlier check, and the user may be null by then.
                        CurrentUserInfo cui = Components.getCurrentUser();
                        if(cui != null) {
                            cui.clearPresents();
                            // и попросим сервер передать обновленный список подарков
                            UserPresentsCommand userPresentsCommand = new UserPresentsCommand(cui.getId(), 5);
                            userPresentsCommand.send();
                        }
                    }
                }
            }
        });

        // This check runs right away on the command's thread, not inside the posted runnable.
        Long senderId = message.getSenderId();
        //если пользователь не загружен, запросим на него данные
        if(!Components.getUserStorageComponent().hasUser(senderId)) {
            UserSmallInfoCommand command = new UserSmallInfoCommand(senderId);
            command.send();
        }
    }
}

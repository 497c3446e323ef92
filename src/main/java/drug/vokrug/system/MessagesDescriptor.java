package drug.vokrug.system;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType;
import drug.vokrug.messaging.chatlist.domain.ChatListUnreadUseCases;
import drug.vokrug.objects.DefaultDataDescriptorRxBasedImpl;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.system.component.UsersRepository;
import io.reactivex.Flowable;

/**
 * Badge data of the chats tab: the count of chats with unread messages in the folder of all chats,
 * from the unread use cases of the logged-in user (none before log-in).
 */
public class MessagesDescriptor extends DefaultDataDescriptorRxBasedImpl {

    public MessagesDescriptor(String name, IConfigUseCases configUseCases, IPrefsUseCases prefsUseCases,
                              UsersRepository usersRepository) {
        super(name, configUseCases, prefsUseCases, usersRepository);
    }

    @Override
    public Flowable<NotificationCounterState> getCounterStateFlow() {
        // The use cases are looked up once, when the flow is requested. A flow taken before log-in
        // stays the base counter after log-in too.
        ChatListUnreadUseCases unreadUseCases = Components.getChatListUnreadUseCasesNullable();
        if (unreadUseCases == null) {
            return super.getCounterStateFlow();
        }
        // The Int count is widened to long, and the flag is always true.
        return unreadUseCases.getUnreadChatsCount(ChatFolderType.ALL.getId())
                .map(count -> new NotificationCounterState((long) count, true));
    }
}

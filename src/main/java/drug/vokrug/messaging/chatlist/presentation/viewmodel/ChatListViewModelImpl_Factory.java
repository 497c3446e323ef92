/*
 * Builds ChatListViewModelImpl instances from ten injected dependencies. The factory holds one
 * javax.inject.Provider per constructor argument. get() asks each provider for a value in turn,
 * casts it to the parameter type and passes all ten, in the same order, to newInstance, which
 * calls the constructor directly. The constructor and create only store the providers, so no
 * dependency is resolved until get() runs.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel;

import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.messaging.chatlist.presentation.ChatListItemMapper;
import drug.vokrug.uikit.navigation.ICommandNavigator;

/**
 * The suppression covers the raw Provider fields, whose element types stay unchecked until the
 * casts in get() run.
 */
@SuppressWarnings("unchecked")
public final class ChatListViewModelImpl_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider chatParticipantsUseCasesProvider;
    private final javax.inject.Provider conversationUseCasesProvider;
    private final javax.inject.Provider chatsListUseCasesProvider;
    private final javax.inject.Provider chatPinningUseCasesProvider;
    private final javax.inject.Provider chatsUseCasesProvider;
    private final javax.inject.Provider commandNavigatorProvider;
    /**
     * Supplies the folder id as a boxed Long. get() unboxes it into the long parameter of
     * newInstance, so a null from this provider throws NullPointerException at that point.
     */
    private final javax.inject.Provider chatFolderIdProvider;
    private final javax.inject.Provider chatFoldersUseCasesProvider;
    private final javax.inject.Provider chatListItemMapperProvider;
    private final javax.inject.Provider chatListPageUseCasesProvider;

    public ChatListViewModelImpl_Factory(javax.inject.Provider chatParticipantsUseCasesProvider,
            javax.inject.Provider conversationUseCasesProvider,
            javax.inject.Provider chatsListUseCasesProvider,
            javax.inject.Provider chatPinningUseCasesProvider,
            javax.inject.Provider chatsUseCasesProvider,
            javax.inject.Provider commandNavigatorProvider, javax.inject.Provider chatFolderIdProvider,
            javax.inject.Provider chatFoldersUseCasesProvider,
            javax.inject.Provider chatListItemMapperProvider,
            javax.inject.Provider chatListPageUseCasesProvider) {
        // The providers are kept exactly as given and none is called here; a null provider is
        // noticed only when get() dereferences it.
        this.chatParticipantsUseCasesProvider = chatParticipantsUseCasesProvider;
        this.conversationUseCasesProvider = conversationUseCasesProvider;
        this.chatsListUseCasesProvider = chatsListUseCasesProvider;
        this.chatPinningUseCasesProvider = chatPinningUseCasesProvider;
        this.chatsUseCasesProvider = chatsUseCasesProvider;
        this.commandNavigatorProvider = commandNavigatorProvider;
        this.chatFolderIdProvider = chatFolderIdProvider;
        this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
        this.chatListItemMapperProvider = chatListItemMapperProvider;
        this.chatListPageUseCasesProvider = chatListPageUseCasesProvider;
    }

    /**
     * The arguments must follow the field order. All ten share the raw Provider type, so a swapped
     * pair is not caught here and shows up only as a ClassCastException in get().
     */
    public static ChatListViewModelImpl_Factory create(javax.inject.Provider chatParticipantsUseCasesProvider,
            javax.inject.Provider conversationUseCasesProvider,
            javax.inject.Provider chatsListUseCasesProvider,
            javax.inject.Provider chatPinningUseCasesProvider,
            javax.inject.Provider chatsUseCasesProvider,
            javax.inject.Provider commandNavigatorProvider, javax.inject.Provider chatFolderIdProvider,
            javax.inject.Provider chatFoldersUseCasesProvider,
            javax.inject.Provider chatListItemMapperProvider,
            javax.inject.Provider chatListPageUseCasesProvider) {
        return new ChatListViewModelImpl_Factory(chatParticipantsUseCasesProvider, conversationUseCasesProvider,
                chatsListUseCasesProvider, chatPinningUseCasesProvider, chatsUseCasesProvider,
                commandNavigatorProvider, chatFolderIdProvider, chatFoldersUseCasesProvider, chatListItemMapperProvider,
                chatListPageUseCasesProvider);
    }

    /**
     * Lets a caller that already holds resolved dependencies build the view model without
     * providers. The argument order mirrors the ChatListViewModelImpl constructor, and
     * chatFolderId is the only primitive among the arguments.
     */
    public static ChatListViewModelImpl newInstance(IChatParticipantsUseCases chatParticipantsUseCases,
            IConversationUseCases conversationUseCases, IChatsListUseCases chatsListUseCases,
            IChatPinningUseCases chatPinningUseCases, IChatsUseCases chatsUseCases, ICommandNavigator commandNavigator,
            long chatFolderId, IChatFoldersUseCases chatFoldersUseCases, ChatListItemMapper chatListItemMapper,
            IChatsListPageUseCases chatListPageUseCases) {
        return new ChatListViewModelImpl(chatParticipantsUseCases, conversationUseCases, chatsListUseCases,
                chatPinningUseCases, chatsUseCases, commandNavigator, chatFolderId, chatFoldersUseCases,
                chatListItemMapper, chatListPageUseCases);
    }

    @Override
    public ChatListViewModelImpl get() {
        // Each call resolves all ten providers, left to right in argument order, and builds a new
        // ChatListViewModelImpl. Whether dependencies are shared between instances depends only on
        // what each provider returns.
        return newInstance((IChatParticipantsUseCases) chatParticipantsUseCasesProvider.get(),
                (IConversationUseCases) conversationUseCasesProvider.get(),
                (IChatsListUseCases) chatsListUseCasesProvider.get(),
                (IChatPinningUseCases) chatPinningUseCasesProvider.get(),
                (IChatsUseCases) chatsUseCasesProvider.get(),
                (ICommandNavigator) commandNavigatorProvider.get(), (Long) chatFolderIdProvider.get(),
                (IChatFoldersUseCases) chatFoldersUseCasesProvider.get(),
                (ChatListItemMapper) chatListItemMapperProvider.get(),
                (IChatsListPageUseCases) chatListPageUseCasesProvider.get());
    }
}

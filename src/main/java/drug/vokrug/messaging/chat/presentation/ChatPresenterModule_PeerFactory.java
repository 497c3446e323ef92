/*
 * Supplies a ChatPeer by resolving the current ChatFragment and passing it to
 * ChatPresenterModule.peer. get goes through provideInstance to proxyPeer, which calls the module
 * and refuses a null peer.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.ChatPeer;

import javax.inject.Provider;

public final class ChatPresenterModule_PeerFactory implements Factory<ChatPeer> {
    private final ChatPresenterModule module;

    private final Provider<ChatFragment> chatFragmentProvider;

    public ChatPresenterModule_PeerFactory(ChatPresenterModule module, Provider<ChatFragment> chatFragmentProvider) {
        this.module = module;
        this.chatFragmentProvider = chatFragmentProvider;
    }

    @Override
    public ChatPeer get() {
        return provideInstance(module, chatFragmentProvider);
    }

    public static ChatPeer provideInstance(ChatPresenterModule module, Provider<ChatFragment> chatFragmentProvider) {
        // The fragment provider is resolved on each call, and no ChatPeer is kept between calls.
        return proxyPeer(module, chatFragmentProvider.get());
    }

    public static ChatPresenterModule_PeerFactory create(ChatPresenterModule module,
            Provider<ChatFragment> chatFragmentProvider) {
        return new ChatPresenterModule_PeerFactory(module, chatFragmentProvider);
    }

    public static ChatPeer proxyPeer(ChatPresenterModule instance, ChatFragment chatFragment) {
        // A null ChatPeer from the module fails here with a NullPointerException carrying this
        // message, so dependents never receive null.
        return Preconditions.checkNotNull(instance.peer(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}

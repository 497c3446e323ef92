/*
 * Supplies a String by handing the current ChatFragment to ChatPresenterModule.source. get calls
 * provideInstance, which resolves the fragment and passes it to proxySource, where the module
 * result is checked for null.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatPresenterModule_SourceFactory implements Factory<String> {
    private final ChatPresenterModule module;

    private final Provider<ChatFragment> chatFragmentProvider;

    public ChatPresenterModule_SourceFactory(ChatPresenterModule module, Provider<ChatFragment> chatFragmentProvider) {
        this.module = module;
        this.chatFragmentProvider = chatFragmentProvider;
    }

    @Override
    public String get() {
        return provideInstance(module, chatFragmentProvider);
    }

    public static String provideInstance(ChatPresenterModule module, Provider<ChatFragment> chatFragmentProvider) {
        // The fragment is obtained fresh on each call, and the String is not cached by this
        // factory.
        return proxySource(module, chatFragmentProvider.get());
    }

    public static ChatPresenterModule_SourceFactory create(ChatPresenterModule module,
            Provider<ChatFragment> chatFragmentProvider) {
        return new ChatPresenterModule_SourceFactory(module, chatFragmentProvider);
    }

    public static String proxySource(ChatPresenterModule instance, ChatFragment chatFragment) {
        // A null source string throws a NullPointerException with this message rather than being
        // injected.
        return Preconditions.checkNotNull(instance.source(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a Bundle to Dagger by passing the current ChatFragment to
 * ChatPresenterModule.fragmentBundle. The calls run as a chain: get delegates to provideInstance,
 * which resolves the fragment provider and hands the fragment to proxyFragmentBundle, which calls
 * the module method and rejects a null result.
 */
package drug.vokrug.messaging.chat.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatPresenterModule_FragmentBundleFactory implements Factory<Bundle> {
    private final ChatPresenterModule module;

    private final Provider<ChatFragment> chatFragmentProvider;

    public ChatPresenterModule_FragmentBundleFactory(ChatPresenterModule module, Provider<ChatFragment> chatFragmentProvider) {
        this.module = module;
        this.chatFragmentProvider = chatFragmentProvider;
    }

    @Override
    public Bundle get() {
        return provideInstance(module, chatFragmentProvider);
    }

    public static Bundle provideInstance(ChatPresenterModule module, Provider<ChatFragment> chatFragmentProvider) {
        // The fragment is fetched again on every call, and nothing is cached here, so each get
        // asks the module for a fresh Bundle.
        return proxyFragmentBundle(module, chatFragmentProvider.get());
    }

    public static ChatPresenterModule_FragmentBundleFactory create(ChatPresenterModule module,
            Provider<ChatFragment> chatFragmentProvider) {
        return new ChatPresenterModule_FragmentBundleFactory(module, chatFragmentProvider);
    }

    public static Bundle proxyFragmentBundle(ChatPresenterModule instance, ChatFragment chatFragment) {
        // If the module returns null, a NullPointerException with this message is thrown instead
        // of injecting null.
        return Preconditions.checkNotNull(instance.fragmentBundle(chatFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}

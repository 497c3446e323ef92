/*
 * Dagger factory that supplies a Bundle from ChatPresenterModule. get takes a ChatFragment from
 * the provider, and fragmentBundle asks the module for that fragment's bundle.
 * checkNotNullFromProvides rejects a null bundle. Each get call repeats both the provider call and
 * the module call, so nothing is stored between calls.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;

import android.os.Bundle;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

public final class ChatPresenterModule_FragmentBundleFactory implements Factory {
  private final ChatPresenterModule module;

  private final Provider chatFragmentProvider;

  public ChatPresenterModule_FragmentBundleFactory(ChatPresenterModule module,
      Provider chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public Bundle get() {
    // The untyped provider result must be a ChatFragment, or this cast throws ClassCastException.
    return fragmentBundle(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatPresenterModule_FragmentBundleFactory create(ChatPresenterModule module,
      Provider chatFragmentProvider) {
    return new ChatPresenterModule_FragmentBundleFactory(module, chatFragmentProvider);
  }

  public static Bundle fragmentBundle(ChatPresenterModule instance, ChatFragment chatFragment) {
    Bundle bundle = instance.fragmentBundle(chatFragment);
    // If the module returns no bundle, this throws a NullPointerException instead of injecting
    // null.
    dagger.internal.Preconditions.checkNotNullFromProvides(bundle);
    return bundle;
  }
}

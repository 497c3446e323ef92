/*
 * Dagger factory that supplies a FragmentActivity from ChatBSActivityModule. Each get call takes a
 * ChatFragment from the provider and asks the module for that fragment's activity. A null result
 * from the module throws at once through checkNotNullFromProvides. Nothing is cached, so every get
 * calls the provider and the module again.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

public final class ChatBSActivityModule_GetActivityFactory implements Factory {
  private final ChatBSActivityModule module;

  private final Provider chatFragmentProvider;

  public ChatBSActivityModule_GetActivityFactory(ChatBSActivityModule module,
      Provider chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // The provider is untyped, so its result is cast to ChatFragment; any other object type throws
    // ClassCastException here.
    return getActivity(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatBSActivityModule_GetActivityFactory create(ChatBSActivityModule module,
      Provider chatFragmentProvider) {
    return new ChatBSActivityModule_GetActivityFactory(module, chatFragmentProvider);
  }

  public static FragmentActivity getActivity(ChatBSActivityModule instance,
      ChatFragment chatFragment) {
    FragmentActivity activity = instance.getActivity(chatFragment);
    // Turns a null from the module method into an immediate NullPointerException, so a null never
    // reaches an injection site.
    dagger.internal.Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }
}

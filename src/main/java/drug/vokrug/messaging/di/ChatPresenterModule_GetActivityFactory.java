/*
 * Dagger factory that supplies a FragmentActivity from ChatPresenterModule. get takes a
 * ChatFragment from the provider and passes it to getActivity. getActivity asks the module for the
 * activity and throws if the result is null. No value is cached, so each get call resolves the
 * fragment and the activity again.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

public final class ChatPresenterModule_GetActivityFactory implements Factory {
  private final ChatPresenterModule module;

  private final Provider chatFragmentProvider;

  public ChatPresenterModule_GetActivityFactory(ChatPresenterModule module,
      Provider chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // The provider is untyped, so its result is cast to ChatFragment; a different object type
    // fails here.
    return getActivity(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatPresenterModule_GetActivityFactory create(ChatPresenterModule module,
      Provider chatFragmentProvider) {
    return new ChatPresenterModule_GetActivityFactory(module, chatFragmentProvider);
  }

  public static FragmentActivity getActivity(ChatPresenterModule instance,
      ChatFragment chatFragment) {
    FragmentActivity activity = instance.getActivity(chatFragment);
    // Throws a NullPointerException when the module returns null, so injection fails at once
    // instead of later.
    dagger.internal.Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }
}

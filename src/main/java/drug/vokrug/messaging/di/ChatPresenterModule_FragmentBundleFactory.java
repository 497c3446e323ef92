package drug.vokrug.messaging.di;

import ad.c_2;

import android.os.Bundle;

import dn.a_2;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

public final class ChatPresenterModule_FragmentBundleFactory implements c_2 {
  private final ChatPresenterModule module;

  private final a_2 chatFragmentProvider;

  /**
   * The fragment bundle comes from ChatPresenterModule, read from the ChatFragment that
   * chatFragmentProvider gives.
   */
  public ChatPresenterModule_FragmentBundleFactory(ChatPresenterModule module,
      a_2 chatFragmentProvider) {
    this.module = module;
    this.chatFragmentProvider = chatFragmentProvider;
  }

  @Override
  public Bundle get() {
    // A non-ChatFragment from chatFragmentProvider throws ClassCastException here.
    return fragmentBundle(module, (ChatFragment) chatFragmentProvider.get());
  }

  public static ChatPresenterModule_FragmentBundleFactory create(ChatPresenterModule module,
      a_2 chatFragmentProvider) {
    return new ChatPresenterModule_FragmentBundleFactory(module, chatFragmentProvider);
  }

  /**
   * The module is asked again on every call; no result is kept.
   */
  public static Bundle fragmentBundle(ChatPresenterModule instance, ChatFragment chatFragment) {
    Bundle bundle = instance.fragmentBundle(chatFragment);
    a.a_2.h(bundle);
    return bundle;
  }
}

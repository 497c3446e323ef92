/*
 * Provides the Bundle for the chat settings screen. get obtains a ChatSettingsFragment from its
 * provider and passes it, with the stored ChatSettingsModule, to the static getFragmentBundle.
 * That method asks the module to derive the bundle and rejects a null result.
 */
package drug.vokrug.messaging.group;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ChatSettingsModule_GetFragmentBundleFactory implements Factory<Bundle> {
  private final ChatSettingsModule module;

  private final Provider<ChatSettingsFragment> fragmentProvider;

  public ChatSettingsModule_GetFragmentBundleFactory(ChatSettingsModule module,
      Provider<ChatSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ChatSettingsModule_GetFragmentBundleFactory create(ChatSettingsModule module,
      Provider<ChatSettingsFragment> fragmentProvider) {
    return new ChatSettingsModule_GetFragmentBundleFactory(module, fragmentProvider);
  }

  public static Bundle getFragmentBundle(ChatSettingsModule instance, ChatSettingsFragment fragment) {
    Bundle fragmentBundle = instance.getFragmentBundle(fragment);
    // A null bundle from the module throws a NullPointerException here instead of being injected
    // anywhere.
    Preconditions.checkNotNull(fragmentBundle);
    return fragmentBundle;
  }

  @Override
  public Bundle get() {
    return getFragmentBundle(module, fragmentProvider.get());
  }
}

/*
 * Provides the Bundle for the group chat main screen. get obtains a GroupChatMainFragment from its
 * provider and passes it, with the stored GroupChatMainPresenterModule, to the static getBundle.
 * That method asks the module for the bundle and refuses a null result.
 */
package drug.vokrug.messaging.group;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GroupChatMainPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final GroupChatMainPresenterModule module;

  private final Provider<GroupChatMainFragment> fragmentProvider;

  public GroupChatMainPresenterModule_GetBundleFactory(GroupChatMainPresenterModule module,
      Provider<GroupChatMainFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static GroupChatMainPresenterModule_GetBundleFactory create(
      GroupChatMainPresenterModule module, Provider<GroupChatMainFragment> fragmentProvider) {
    return new GroupChatMainPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle getBundle(GroupChatMainPresenterModule instance,
      GroupChatMainFragment fragment) {
    Bundle bundle = instance.getBundle(fragment);
    // If the module returns null, this throws a NullPointerException, so a null bundle is never
    // handed to anything that depends on it.
    Preconditions.checkNotNull(bundle);
    return bundle;
  }

  @Override
  public Bundle get() {
    return getBundle(module, fragmentProvider.get());
  }
}

/*
 * Sets the fragment DispatchingAndroidInjector on a BadgesStoreActivity: the provider passed to
 * the constructor or create is kept, and injectMembers resolves it and delegates to
 * UpdateableActivity_MembersInjector.injectInjector.
 */
package drug.vokrug.activity.profile.badges;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class BadgesStoreActivity_MembersInjector implements MembersInjector<BadgesStoreActivity> {
  /**
   * Final and assigned once in the constructor; a null provider would only fail when injectMembers
   * calls get().
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public BadgesStoreActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<BadgesStoreActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new BadgesStoreActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(BadgesStoreActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}

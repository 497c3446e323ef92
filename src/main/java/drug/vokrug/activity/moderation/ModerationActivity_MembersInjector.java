/*
 * Injects a ModerationActivity by taking a DispatchingAndroidInjector for fragments from its
 * stored provider and handing it to the UpdateableActivity helper, the only dependency this
 * injector sets.
 */
package drug.vokrug.activity.moderation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ModerationActivity_MembersInjector implements MembersInjector<ModerationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public ModerationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  /**
   * Static factory that only wraps the provider; nothing is resolved until injectMembers is
   * called.
   */
  public static MembersInjector<ModerationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new ModerationActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(ModerationActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}

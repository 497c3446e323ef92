/*
 * Dagger members injector for BroadcastSettingsActivity. It keeps one provider of a
 * fragment-dispatching injector; on each injectMembers call it asks that provider for an injector
 * and passes it to UpdateableActivity_MembersInjector.injectInjector.
 */
package drug.vokrug.broadcast;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class BroadcastSettingsActivity_MembersInjector implements MembersInjector<BroadcastSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public BroadcastSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<BroadcastSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new BroadcastSettingsActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(BroadcastSettingsActivity instance) {
    // get() runs once per injection and nothing is cached here, so each activity receives whatever
    // the provider yields at that moment.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}

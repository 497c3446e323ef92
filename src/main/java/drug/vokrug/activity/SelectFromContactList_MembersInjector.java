/*
 * Supplies a SelectFromContactList activity with its fragment injector. injectMembers takes one
 * value from its provider per call and passes it to
 * UpdateableActivity_MembersInjector.injectInjector, which writes the member. create wraps the
 * provider.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectFromContactList_MembersInjector implements MembersInjector<SelectFromContactList> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public SelectFromContactList_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<SelectFromContactList> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new SelectFromContactList_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(SelectFromContactList instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}

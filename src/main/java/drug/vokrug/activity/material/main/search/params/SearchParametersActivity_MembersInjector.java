/*
 * Lets Dagger fill a SearchParametersActivity. It takes one DispatchingAndroidInjector for
 * fragments from the provider and passes it to the base updateable activity's injector, because
 * the field lives on that base class.
 */
package drug.vokrug.activity.material.main.search.params;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchParametersActivity_MembersInjector implements MembersInjector<SearchParametersActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public SearchParametersActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<SearchParametersActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new SearchParametersActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(SearchParametersActivity instance) {
    // A fresh get() runs on every call, so each injected activity gets whatever the provider
    // returns at that moment.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}

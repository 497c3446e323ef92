/*
 * Injects a SearchActivity with its fragment injector. The field is set through the static setter
 * of UpdateableActivity_MembersInjector, which accepts a SearchActivity. That makes this the only
 * value injected here.
 */
package drug.vokrug.search;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public SearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new SearchActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Delegates to the setter of UpdateableActivity_MembersInjector, so any change to that field
    // or setter also affects this activity.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}

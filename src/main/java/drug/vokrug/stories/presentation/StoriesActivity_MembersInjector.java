/*
 * Injects a StoriesActivity. Each injectMembers call asks the provider for a fragment
 * DispatchingAndroidInjector and hands it to UpdateableActivity_MembersInjector.injectInjector,
 * which performs the field assignment.
 */
package drug.vokrug.stories.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesActivity_MembersInjector implements MembersInjector<StoriesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public StoriesActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<StoriesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new StoriesActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(StoriesActivity instance) {
    // The provider is queried on every call, so its scoping decides whether instances share one
    // injector.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}

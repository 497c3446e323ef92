/*
 * Injects a StoriesFragment. Each injectMembers call asks the provider for an IStoriesViewModel
 * and passes it to DaggerBaseFragment_MembersInjector.injectViewModel to assign.
 */
package drug.vokrug.stories.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesFragment_MembersInjector implements MembersInjector<StoriesFragment> {
  private final Provider<IStoriesViewModel> viewModelProvider;

  public StoriesFragment_MembersInjector(Provider<IStoriesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StoriesFragment> create(
      Provider<IStoriesViewModel> viewModelProvider) {
    return new StoriesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(StoriesFragment instance) {
    // A fresh provider lookup happens on every injection.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}

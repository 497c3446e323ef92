/*
 * Dagger members injector for VideoFragment. It holds a provider of the view model factory and, on
 * each injectMembers call, takes a factory from it and hands it to the base fragment injector's
 * setter.
 */
package drug.vokrug.utils.dialog.videodialog;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IView, VideoFragmentPresenter>>> daggerViewModelFactoryProvider;

  public VideoFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IView, VideoFragmentPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IView, VideoFragmentPresenter>>> daggerViewModelFactoryProvider) {
    return new VideoFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // get is called on every injection, so whether fragments share one factory depends on the
    // provider's scope.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }
}

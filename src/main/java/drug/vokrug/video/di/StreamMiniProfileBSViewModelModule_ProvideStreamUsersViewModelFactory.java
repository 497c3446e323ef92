/*
 * Provides the IStreamUsersViewModel for the stream mini profile bottom sheet. get() reads the
 * StreamMiniProfileBSFragment and a DaggerViewModelFactory from their providers and passes both to
 * the module's provideStreamUsersViewModel. The view model type comes from the viewers list
 * package while the fragment is the mini profile one, so this binding links the two.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl;

public final class StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory implements Factory {
  private final StreamMiniProfileBSViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory(
      StreamMiniProfileBSViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamUsersViewModel get() {
    // The factory cast is raw, so the factory must produce StreamUsersViewModelImpl to fit the
    // parameter type of the static method below.
    return provideStreamUsersViewModel(module, (StreamMiniProfileBSFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory create(
      StreamMiniProfileBSViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamUsersViewModel provideStreamUsersViewModel(
      StreamMiniProfileBSViewModelModule instance, StreamMiniProfileBSFragment fragment,
      DaggerViewModelFactory<StreamUsersViewModelImpl> factory) {
    IStreamUsersViewModel result = instance.provideStreamUsersViewModel(fragment, factory);
    // Null from the module ends in an error here instead of an injected null.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

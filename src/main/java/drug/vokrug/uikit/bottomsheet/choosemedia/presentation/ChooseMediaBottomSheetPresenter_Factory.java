/*
 * Creates a ChooseMediaBottomSheetPresenter from three dependencies: an arguments Bundle, an
 * IMediaNavigator and an ICommonNavigator. get() reads each one from its provider, then delegates
 * to newInstance. Callers that already hold the three values can call newInstance themselves.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.media.IMediaNavigator;
import javax.inject.Provider;

public final class ChooseMediaBottomSheetPresenter_Factory implements Factory<ChooseMediaBottomSheetPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IMediaNavigator> mediaNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public ChooseMediaBottomSheetPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.mediaNavigatorProvider = mediaNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public ChooseMediaBottomSheetPresenter get() {
    // Providers are read in constructor order: Bundle, media navigator, then common navigator.
    // Each call produces a separate presenter; this factory keeps no instance.
    return newInstance(argumentsProvider.get(), mediaNavigatorProvider.get(), commonNavigatorProvider.get());
  }

  public static ChooseMediaBottomSheetPresenter_Factory create(
      Provider<Bundle> argumentsProvider, Provider<IMediaNavigator> mediaNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    // A new factory per call. It only stores the three providers and reads none of them until
    // get().
    return new ChooseMediaBottomSheetPresenter_Factory(argumentsProvider, mediaNavigatorProvider, commonNavigatorProvider);
  }

  public static ChooseMediaBottomSheetPresenter newInstance(Bundle arguments,
      IMediaNavigator mediaNavigator, ICommonNavigator commonNavigator) {
    // Arguments go to the constructor unchanged and unchecked, in the same order as the
    // parameters.
    return new ChooseMediaBottomSheetPresenter(arguments, mediaNavigator, commonNavigator);
  }
}

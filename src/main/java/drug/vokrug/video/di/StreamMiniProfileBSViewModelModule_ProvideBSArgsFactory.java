/*
 * Extracts the StreamUserBSArgs for the mini profile bottom sheet. get() reads the
 * StreamMiniProfileBSFragment from its provider, and the module's provideBSArgs turns it into the
 * args object. The static provideBSArgs performs the same step for callers that already hold both
 * inputs.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamUserBSArgs;

public final class StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory implements Factory {
  private final StreamMiniProfileBSViewModelModule module;

  private final Provider fragmentProvider;

  public StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory(
      StreamMiniProfileBSViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StreamUserBSArgs get() {
    return provideBSArgs(module, (StreamMiniProfileBSFragment) fragmentProvider.get());
  }

  public static StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory create(
      StreamMiniProfileBSViewModelModule module,
      Provider fragmentProvider) {
    return new StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory(module, fragmentProvider);
  }

  public static StreamUserBSArgs provideBSArgs(StreamMiniProfileBSViewModelModule instance,
      StreamMiniProfileBSFragment fragment) {
    StreamUserBSArgs result = instance.provideBSArgs(fragment);
    // Null args from the module fail here with an error rather than flowing into a view model.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

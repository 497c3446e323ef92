package drug.vokrug.video.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamUserBSArgs;

/**
 * Each get() asks fragmentProvider again and re-derives the arguments; no value is kept between
 * calls.
 */
public final class StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory implements c_2 {
  private final StreamMiniProfileBSViewModelModule module;

  private final a_2 fragmentProvider;

  public StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory(
      StreamMiniProfileBSViewModelModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StreamUserBSArgs get() {
    // Throws ClassCastException if the provider returns anything but a
    // StreamMiniProfileBSFragment.
    return provideBSArgs(module, (StreamMiniProfileBSFragment) fragmentProvider.get());
  }

  public static StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory create(
      StreamMiniProfileBSViewModelModule module,
      a_2 fragmentProvider) {
    return new StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory(module, fragmentProvider);
  }

  public static StreamUserBSArgs provideBSArgs(StreamMiniProfileBSViewModelModule instance,
      StreamMiniProfileBSFragment fragment) {
    StreamUserBSArgs result = instance.provideBSArgs(fragment);
    a.a_2.h(result);
    return result;
  }
}

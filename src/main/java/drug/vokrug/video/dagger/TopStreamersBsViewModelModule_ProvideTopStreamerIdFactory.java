package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment;

public final class TopStreamersBsViewModelModule_ProvideTopStreamerIdFactory
    implements c_2 {
  private final TopStreamersBsViewModelModule module;

  private final a_2 fragmentProvider;

  public TopStreamersBsViewModelModule_ProvideTopStreamerIdFactory(
      TopStreamersBsViewModelModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The fragment is requested anew on each get(), and the cast fails if the provider yields
    // another type.
    return provideTopStreamerId(module, (TopStreamersBsFragment) fragmentProvider.get());
  }

  public static TopStreamersBsViewModelModule_ProvideTopStreamerIdFactory create(
      TopStreamersBsViewModelModule module,
      a_2 fragmentProvider) {
    return new TopStreamersBsViewModelModule_ProvideTopStreamerIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, so the Long from get() is autoboxed and never null.
   */
  public static long provideTopStreamerId(
      TopStreamersBsViewModelModule instance, TopStreamersBsFragment fragment) {
    return instance.provideTopStreamerId(fragment);
  }
}

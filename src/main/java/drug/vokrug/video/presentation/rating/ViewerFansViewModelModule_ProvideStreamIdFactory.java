/*
 * Supplies the stream id for the viewer fans screen by passing the StreamViewerFansListBottomSheet
 * from its provider to the module's provideStreamId, with the fragment fetched again on each
 * get().
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;

public final class ViewerFansViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final ViewerFansViewModelModule module;

  private final Provider<StreamViewerFansListBottomSheet> fragmentProvider;

  public ViewerFansViewModelModule_ProvideStreamIdFactory(ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The primitive long from provideStreamId is autoboxed to Long here to satisfy Factory<Long>.
    return provideStreamId(module, fragmentProvider.get());
  }

  public static ViewerFansViewModelModule_ProvideStreamIdFactory create(
      ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider) {
    return new ViewerFansViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  public static long provideStreamId(ViewerFansViewModelModule instance,
      StreamViewerFansListBottomSheet fragment) {
    // The result is a primitive and can never be null, so unlike the other module factories no
    // Preconditions check is needed.
    return instance.provideStreamId(fragment);
  }
}

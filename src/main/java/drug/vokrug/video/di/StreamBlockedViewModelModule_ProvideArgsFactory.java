/*
 * Supplies the StreamBlockedEventData argument object by handing the StreamBlockedInfoBottomSheet,
 * read from its provider, to the module's provideArgs. The data therefore comes from the bottom
 * sheet instance that is current at each get() call.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet;
import drug.vokrug.videostreams.StreamBlockedEventData;

public final class StreamBlockedViewModelModule_ProvideArgsFactory implements Factory {
  private final StreamBlockedViewModelModule module;

  private final Provider fragmentProvider;

  public StreamBlockedViewModelModule_ProvideArgsFactory(StreamBlockedViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StreamBlockedEventData get() {
    // The cast expects the provider to yield a StreamBlockedInfoBottomSheet; any other type throws
    // ClassCastException.
    return provideArgs(module, (StreamBlockedInfoBottomSheet) fragmentProvider.get());
  }

  public static StreamBlockedViewModelModule_ProvideArgsFactory create(
      StreamBlockedViewModelModule module,
      Provider fragmentProvider) {
    return new StreamBlockedViewModelModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static StreamBlockedEventData provideArgs(StreamBlockedViewModelModule instance,
      StreamBlockedInfoBottomSheet fragment) {
    StreamBlockedEventData result = instance.provideArgs(fragment);
    // Null arguments from the module raise an error here rather than reaching the view model.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

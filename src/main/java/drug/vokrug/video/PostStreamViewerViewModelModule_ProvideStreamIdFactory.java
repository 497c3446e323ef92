/*
 * Supplies the stream id for the post-stream viewer by asking the module to read it from the
 * fragment that fragmentProvider returns. Each get() repeats the lookup.
 */
package drug.vokrug.video;

public final class PostStreamViewerViewModelModule_ProvideStreamIdFactory implements dagger.internal.Factory {
  private final PostStreamViewerViewModelModule module;

  private final javax.inject.Provider fragmentProvider;

  public PostStreamViewerViewModelModule_ProvideStreamIdFactory(PostStreamViewerViewModelModule module,
      javax.inject.Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PostStreamViewerViewModelModule_ProvideStreamIdFactory create(
      PostStreamViewerViewModelModule module,
      javax.inject.Provider fragmentProvider) {
    return new PostStreamViewerViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  public static long provideStreamId(PostStreamViewerViewModelModule instance,
      PostStreamViewerFragment fragment) {
    return instance.provideStreamId(fragment);
  }

  @Override
  public Long get() {
    // The module returns a primitive long, which is boxed into the Long that get() returns.
    return provideStreamId(module, (PostStreamViewerFragment) fragmentProvider.get());
  }
}

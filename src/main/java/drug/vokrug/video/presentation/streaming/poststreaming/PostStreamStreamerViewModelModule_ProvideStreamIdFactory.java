/*
 * Exposes the stream id for the post-stream streamer screen as a Long binding, read from the
 * fragment by PostStreamStreamerViewModelModule.provideStreamId.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostStreamStreamerViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final PostStreamStreamerViewModelModule module;

  private final Provider<PostStreamStreamerFragment> fragmentProvider;

  public PostStreamStreamerViewModelModule_ProvideStreamIdFactory(
      PostStreamStreamerViewModelModule module, Provider<PostStreamStreamerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PostStreamStreamerViewModelModule_ProvideStreamIdFactory create(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider) {
    return new PostStreamStreamerViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  public static long provideStreamId(PostStreamStreamerViewModelModule module,
      PostStreamStreamerFragment fragment) {
    // The module returns a primitive long, so unlike the object bindings there is no null check
    // here.
    return module.provideStreamId(fragment);
  }

  @Override
  public Long get() {
    // The long result is autoboxed into a Long, and the fragment is resolved again on each call
    // rather than being held by this factory.
    return provideStreamId(module, fragmentProvider.get());
  }
}

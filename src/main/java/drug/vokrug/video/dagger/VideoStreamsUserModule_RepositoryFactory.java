/*
 * Exposes VideoStreamRepository as IVideoStreamRepository. get() fetches the concrete repository
 * and passes it through the module's repository method, with a null check on the result.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.VideoStreamRepository;
import drug.vokrug.video.domain.IVideoStreamRepository;

import dagger.internal.Preconditions;

public final class VideoStreamsUserModule_RepositoryFactory implements Factory<IVideoStreamRepository> {
  private final VideoStreamsUserModule module;

  private final Provider<VideoStreamRepository> repoProvider;

  public VideoStreamsUserModule_RepositoryFactory(VideoStreamsUserModule module,
      Provider<VideoStreamRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static VideoStreamsUserModule_RepositoryFactory create(VideoStreamsUserModule module,
      Provider<VideoStreamRepository> repoProvider) {
    return new VideoStreamsUserModule_RepositoryFactory(module, repoProvider);
  }

  public static IVideoStreamRepository repository(VideoStreamsUserModule module,
      VideoStreamRepository repo) {
    // Throws NullPointerException if the module returns null, so the interface binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(module.repository(repo));
  }

  @Override
  public IVideoStreamRepository get() {
    // The repository provider is queried afresh on every call.
    return repository(module, repoProvider.get());
  }
}

/*
 * Supplies the ConnectionConfig for video stream viewing by passing the fragment to the module's
 * provideConnectionConfig. Unlike the other module factories here, it returns the result without a
 * null check, so a null from the module goes straight to whatever asked for the config.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.video.ConnectionConfig;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class VideoStreamViewingModule_ProvideConnectionConfigFactory implements Factory<ConnectionConfig> {
  private final VideoStreamViewingModule module;

  private final Provider<VideoStreamViewingFragment> fragmentProvider;

  /**
   * The fragment is read from its provider only when get() runs.
   */
  public VideoStreamViewingModule_ProvideConnectionConfigFactory(VideoStreamViewingModule module,
      Provider<VideoStreamViewingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ConnectionConfig get() {
    return provideConnectionConfig(module, fragmentProvider.get());
  }

  public static VideoStreamViewingModule_ProvideConnectionConfigFactory create(
      VideoStreamViewingModule module, Provider<VideoStreamViewingFragment> fragmentProvider) {
    return new VideoStreamViewingModule_ProvideConnectionConfigFactory(module, fragmentProvider);
  }

  public static ConnectionConfig provideConnectionConfig(VideoStreamViewingModule instance,
      VideoStreamViewingFragment fragment) {
    return instance.provideConnectionConfig(fragment);
  }
}

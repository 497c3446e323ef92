/*
 * Supplies VideoStreamComplaintUseCases, which has a no-argument constructor, through a single
 * shared factory.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;

public final class VideoStreamComplaintUseCases_Factory implements Factory<VideoStreamComplaintUseCases> {
  @Override
  public VideoStreamComplaintUseCases get() {
    return newInstance();
  }

  public static VideoStreamComplaintUseCases_Factory create() {
    // InstanceHolder is initialized on first access, so the shared factory is created once, and
    // only when create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static VideoStreamComplaintUseCases newInstance() {
    return new VideoStreamComplaintUseCases();
  }

  private static final class InstanceHolder {
    private static final VideoStreamComplaintUseCases_Factory INSTANCE = new VideoStreamComplaintUseCases_Factory();
  }
}

/*
 * Supplies LikesAndCommentsNotificationListUseCases, which takes no constructor arguments. get
 * delegates to provideInstance, and both that method and the direct
 * newLikesAndCommentsNotificationListUseCases build a new object per call.
 */
package drug.vokrug.notificationlist.domain;

import dagger.internal.Factory;

public final class LikesAndCommentsNotificationListUseCases_Factory implements Factory<LikesAndCommentsNotificationListUseCases> {
  @Override
  public LikesAndCommentsNotificationListUseCases get() {
    return provideInstance();
  }

  public static LikesAndCommentsNotificationListUseCases provideInstance() {
    return new LikesAndCommentsNotificationListUseCases();
  }

  public static LikesAndCommentsNotificationListUseCases_Factory create() {
    // create returns a shared factory instead of a new one, because a factory with no fields
    // behaves identically for every caller.
    return InstanceHolder.INSTANCE;
  }

  public static LikesAndCommentsNotificationListUseCases newLikesAndCommentsNotificationListUseCases(
      ) {
    return new LikesAndCommentsNotificationListUseCases();
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder idiom: the JVM builds this single INSTANCE, thread-safely, the first time create
     * reads it.
     */
    private static final LikesAndCommentsNotificationListUseCases_Factory INSTANCE = new LikesAndCommentsNotificationListUseCases_Factory();
  }
}

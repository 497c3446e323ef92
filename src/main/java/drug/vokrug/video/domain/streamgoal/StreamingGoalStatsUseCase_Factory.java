/*
 * Supplies StreamingGoalStatsUseCase, whose constructor takes no arguments. create returns one
 * lazily made shared factory, and get builds a new use case each time.
 */
package drug.vokrug.video.domain.streamgoal;

import dagger.internal.Factory;

public final class StreamingGoalStatsUseCase_Factory implements Factory<StreamingGoalStatsUseCase> {
  @Override
  public StreamingGoalStatsUseCase get() {
    return newInstance();
  }

  public static StreamingGoalStatsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamingGoalStatsUseCase newInstance() {
    return new StreamingGoalStatsUseCase();
  }

  /**
   * The JVM initializes INSTANCE once, on first access to this holder.
   */
  private static final class InstanceHolder {
    private static final StreamingGoalStatsUseCase_Factory INSTANCE = new StreamingGoalStatsUseCase_Factory();
  }
}

package drug.vokrug.video.domain.streamgoal;

import dagger.internal.Factory;

import streamgoalstat.StreamingGoalStatsFactoryHolder;

public final class StreamingGoalStatsUseCase_Factory implements Factory<StreamingGoalStatsUseCase> {
  @Override
  public StreamingGoalStatsUseCase get() {
    return newInstance();
  }

  public static StreamingGoalStatsUseCase_Factory create() {
    // Every create() returns the same holder INSTANCE. The factory keeps no state, so one copy is
    // enough.
    return StreamingGoalStatsFactoryHolder.INSTANCE;
  }

  public static StreamingGoalStatsUseCase newInstance() {
    return new StreamingGoalStatsUseCase();
  }
}

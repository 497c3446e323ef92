package drug.vokrug.stories.navigator;

import dagger.internal.Factory;

import oi.StoriesNavigatorHolder;

public final class StoriesNavigator_Factory implements Factory<StoriesNavigator> {
  @Override
  public StoriesNavigator get() {
    return newInstance();
  }

  /**
   * Returns one shared factory. With no providers it holds no state, so one instance serves every
   * caller.
   */
  public static StoriesNavigator_Factory create() {
    return StoriesNavigatorHolder.INSTANCE;
  }

  public static StoriesNavigator newInstance() {
    return new StoriesNavigator();
  }
}

/*
 * Dagger factory for StoriesNavigator, which takes no dependencies. create() hands out one shared
 * factory, while get() and newInstance() build a new navigator on each call.
 */
package drug.vokrug.stories.navigator;

import dagger.internal.Factory;

public final class StoriesNavigator_Factory implements Factory<StoriesNavigator> {
  @Override
  public StoriesNavigator get() {
    return newInstance();
  }

  public static StoriesNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoriesNavigator newInstance() {
    return new StoriesNavigator();
  }

  private static final class InstanceHolder {
    private static final StoriesNavigator_Factory INSTANCE = new StoriesNavigator_Factory();
  }
}

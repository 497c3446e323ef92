/*
 * Creates FakeFeedServerDataSource objects, which take no constructor arguments, so the factory
 * holds no providers and a single shared factory object serves every caller.
 */
package drug.vokrug.feed.data;

import dagger.internal.Factory;

public final class FakeFeedServerDataSource_Factory implements Factory<FakeFeedServerDataSource> {
  /**
   * The factory is stateless, so create returns this one object every time.
   */
  private static final FakeFeedServerDataSource_Factory INSTANCE = new FakeFeedServerDataSource_Factory();

  @Override
  public FakeFeedServerDataSource get() {
    return provideInstance();
  }

  public static FakeFeedServerDataSource provideInstance() {
    return new FakeFeedServerDataSource();
  }

  public static FakeFeedServerDataSource_Factory create() {
    return INSTANCE;
  }

  /**
   * This builds a fresh object on each call, as get and provideInstance do.
   */
  public static FakeFeedServerDataSource newFakeFeedServerDataSource() {
    return new FakeFeedServerDataSource();
  }
}

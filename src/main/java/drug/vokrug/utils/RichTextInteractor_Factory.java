/*
 * Dagger factory for RichTextInteractor. create() returns the one holder-kept factory, and each
 * get() builds a new instance with no dependencies.
 */
package drug.vokrug.utils;

import dagger.internal.Factory;

public final class RichTextInteractor_Factory implements Factory {
  @Override
  public RichTextInteractor get() {
    return newInstance();
  }

  public static RichTextInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RichTextInteractor newInstance() {
    return new RichTextInteractor();
  }

  private static final class InstanceHolder {
    private static final RichTextInteractor_Factory INSTANCE = new RichTextInteractor_Factory();
  }
}

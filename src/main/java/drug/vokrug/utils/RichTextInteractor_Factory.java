package drug.vokrug.utils;

import dagger.internal.Factory;

import utilssupport.RichTextInteractorFactoryHolder;

public final class RichTextInteractor_Factory implements Factory {
  @Override
  public RichTextInteractor get() {
    return newInstance();
  }

  public static RichTextInteractor_Factory create() {
    // Returns the shared holder instance; the factory has no fields.
    return RichTextInteractorFactoryHolder.INSTANCE;
  }

  public static RichTextInteractor newInstance() {
    return new RichTextInteractor();
  }
}

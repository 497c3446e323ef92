package drug.vokrug.activity.material.main.exit.menu;

import dagger.internal.Factory;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExitDialogViewModelImpl_Factory implements Factory<ExitDialogViewModelImpl> {
  @Override
  public ExitDialogViewModelImpl get() {
    return newInstance();
  }

  // Returns the instance kept in InstanceHolder instead of a new factory. The factory holds no
  // state.
  public static ExitDialogViewModelImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Every call builds a fresh view model.
  public static ExitDialogViewModelImpl newInstance() {
    return new ExitDialogViewModelImpl();
  }

  private static final class InstanceHolder {
    private static final ExitDialogViewModelImpl_Factory INSTANCE = new ExitDialogViewModelImpl_Factory();
  }
}

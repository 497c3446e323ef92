package drug.vokrug.activity.material.main.exit.menu;

import dagger.internal.Factory;

import bindings.BindingFactories;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExitDialogViewModelImpl_Factory implements Factory<ExitDialogViewModelImpl> {
  @Override
  public ExitDialogViewModelImpl get() {
    return newInstance();
  }

  // Returns the instance kept in BindingFactories instead of a new factory. The factory holds no
  // state.
  public static ExitDialogViewModelImpl_Factory create() {
    return BindingFactories.EXIT_DIALOG_VIEW_MODEL_FACTORY;
  }

  // Every call builds a fresh view model.
  public static ExitDialogViewModelImpl newInstance() {
    return new ExitDialogViewModelImpl();
  }
}

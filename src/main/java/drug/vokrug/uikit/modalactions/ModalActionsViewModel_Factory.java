package drug.vokrug.uikit.modalactions;

import dagger.internal.Factory;

import pj.ButtonClickListener;

public final class ModalActionsViewModel_Factory implements Factory<ModalActionsViewModel> {
  @Override
  public ModalActionsViewModel get() {
    // Each call builds a fresh view model; no instance is cached.
    return newInstance();
  }

  public static ModalActionsViewModel_Factory create() {
    return ButtonClickListener.INSTANCE;
  }

  public static ModalActionsViewModel newInstance() {
    return new ModalActionsViewModel();
  }
}

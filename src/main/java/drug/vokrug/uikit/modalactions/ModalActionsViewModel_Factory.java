/*
 * A Dagger factory whose get builds a new ModalActionsViewModel on each call. create returns one
 * shared factory, held in a nested class so that it is made only when first requested.
 */
package drug.vokrug.uikit.modalactions;

import dagger.internal.Factory;

public final class ModalActionsViewModel_Factory implements Factory<ModalActionsViewModel> {
  @Override
  public ModalActionsViewModel get() {
    return newInstance();
  }

  public static ModalActionsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModalActionsViewModel newInstance() {
    return new ModalActionsViewModel();
  }

  private static final class InstanceHolder {
    private static final ModalActionsViewModel_Factory INSTANCE = new ModalActionsViewModel_Factory();
  }
}

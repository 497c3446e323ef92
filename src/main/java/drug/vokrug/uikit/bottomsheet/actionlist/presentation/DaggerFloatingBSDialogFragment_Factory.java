package drug.vokrug.uikit.bottomsheet.actionlist.presentation;

import dagger.internal.Factory;

import holders.DaggerFloatingBSDialogFragmentFactoryHolder;

/**
 * Each get() builds a new fragment. Nothing here keeps or reuses an instance.
 */
public final class DaggerFloatingBSDialogFragment_Factory implements Factory<DaggerFloatingBSDialogFragment> {
  @Override
  public DaggerFloatingBSDialogFragment get() {
    return newInstance();
  }

  /**
   * Returns the holder's single INSTANCE instead of allocating a new factory on each call.
   */
  public static DaggerFloatingBSDialogFragment_Factory create() {
    return DaggerFloatingBSDialogFragmentFactoryHolder.INSTANCE;
  }

  public static DaggerFloatingBSDialogFragment newInstance() {
    return new DaggerFloatingBSDialogFragment();
  }
}

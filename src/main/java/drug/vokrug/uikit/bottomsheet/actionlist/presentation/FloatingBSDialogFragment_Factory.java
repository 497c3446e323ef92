package drug.vokrug.uikit.bottomsheet.actionlist.presentation;

import dagger.internal.Factory;

import holders.FloatingBSDialogFragmentFactoryHolder;

/**
 * get() returns a new fragment every time. create() reuses the holder's INSTANCE rather than
 * building a factory.
 */
public final class FloatingBSDialogFragment_Factory implements Factory<FloatingBSDialogFragment> {
  @Override
  public FloatingBSDialogFragment get() {
    return newInstance();
  }

  public static FloatingBSDialogFragment_Factory create() {
    return FloatingBSDialogFragmentFactoryHolder.INSTANCE;
  }

  public static FloatingBSDialogFragment newInstance() {
    return new FloatingBSDialogFragment();
  }
}

/*
 * Creates a fresh FloatingBSDialogFragment on each get() call, with no dependencies to fetch.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation;

import dagger.internal.Factory;

public final class FloatingBSDialogFragment_Factory implements Factory<FloatingBSDialogFragment> {
  @Override
  public FloatingBSDialogFragment get() {
    return newInstance();
  }

  public static FloatingBSDialogFragment_Factory create() {
    // Always the same factory object, built lazily the first time InstanceHolder is touched.
    return InstanceHolder.INSTANCE;
  }

  public static FloatingBSDialogFragment newInstance() {
    return new FloatingBSDialogFragment();
  }

  private static final class InstanceHolder {
    private static final FloatingBSDialogFragment_Factory INSTANCE = new FloatingBSDialogFragment_Factory();
  }
}

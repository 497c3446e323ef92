/*
 * Supplies a new DaggerFloatingBSDialogFragment on every get() through Dagger's Factory interface,
 * while the factory itself is one shared instance.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation;

import dagger.internal.Factory;

public final class DaggerFloatingBSDialogFragment_Factory implements Factory<DaggerFloatingBSDialogFragment> {
  @Override
  public DaggerFloatingBSDialogFragment get() {
    return newInstance();
  }

  public static DaggerFloatingBSDialogFragment_Factory create() {
    // Returns the single shared factory; the JVM loads InstanceHolder, and so builds INSTANCE,
    // only on the first call, with thread-safe initialization.
    return InstanceHolder.INSTANCE;
  }

  public static DaggerFloatingBSDialogFragment newInstance() {
    return new DaggerFloatingBSDialogFragment();
  }

  private static final class InstanceHolder {
    private static final DaggerFloatingBSDialogFragment_Factory INSTANCE = new DaggerFloatingBSDialogFragment_Factory();
  }
}

/*
 * Supplies FansListBottomSheetViewModelImpl objects, which need no dependencies; get calls
 * newInstance, so each call builds a new view model.
 */
package drug.vokrug.profile.presentation.fans;

import dagger.internal.Factory;

public final class FansListBottomSheetViewModelImpl_Factory implements Factory<FansListBottomSheetViewModelImpl> {
  @Override
  public FansListBottomSheetViewModelImpl get() {
    return newInstance();
  }

  public static FansListBottomSheetViewModelImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FansListBottomSheetViewModelImpl newInstance() {
    return new FansListBottomSheetViewModelImpl();
  }

  /**
   * The nested holder creates the single shared factory lazily, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final FansListBottomSheetViewModelImpl_Factory INSTANCE = new FansListBottomSheetViewModelImpl_Factory();
  }
}

/*
 * Builds GiftsChooseBottomSheetPresenter with no dependencies. The factory holds no state, so
 * create() hands out one shared instance, while get() and newGiftsChooseBottomSheetPresenter
 * construct a new presenter each time.
 */
package drug.vokrug.gifts.presentation;

import dagger.internal.Factory;

public final class GiftsChooseBottomSheetPresenter_Factory implements Factory<GiftsChooseBottomSheetPresenter> {
  private static final GiftsChooseBottomSheetPresenter_Factory INSTANCE = new GiftsChooseBottomSheetPresenter_Factory();

  @Override
  public GiftsChooseBottomSheetPresenter get() {
    return provideInstance();
  }

  public static GiftsChooseBottomSheetPresenter provideInstance() {
    return new GiftsChooseBottomSheetPresenter();
  }

  public static GiftsChooseBottomSheetPresenter_Factory create() {
    return INSTANCE;
  }

  public static GiftsChooseBottomSheetPresenter newGiftsChooseBottomSheetPresenter() {
    return new GiftsChooseBottomSheetPresenter();
  }
}

package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.presentation.rating.FansRatingFragment;
import drug.vokrug.videostreams.FansPeriodType;

/**
 * Supplies the FansPeriodType for the fans rating screen. The module derives it from the fragment,
 * and it is read again on every call.
 */
public final class FansRatingViewModelModule_ProvidePeriodFactory implements c_2<FansPeriodType> {
  private final FansRatingViewModelModule module;

  private final a_2<FansRatingFragment> fragmentProvider;

  public FansRatingViewModelModule_ProvidePeriodFactory(FansRatingViewModelModule module,
      a_2<FansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FansPeriodType get() {
    return providePeriod(module, fragmentProvider.get());
  }

  public static FansRatingViewModelModule_ProvidePeriodFactory create(
      FansRatingViewModelModule module, a_2<FansRatingFragment> fragmentProvider) {
    return new FansRatingViewModelModule_ProvidePeriodFactory(module, fragmentProvider);
  }

  /**
   * Runs the same path without a provider, for callers that already hold the module and fragment.
   */
  public static FansPeriodType providePeriod(FansRatingViewModelModule instance,
      FansRatingFragment fragment) {
    FansPeriodType period = instance.providePeriod(fragment);
    a.a_2.h(period);
    return period;
  }
}

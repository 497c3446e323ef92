/*
 * Supplies the FansPeriodType for the fans rating screen. On each get() the module derives it from
 * the FansRatingFragment that the provider returns, and the value is null-checked before it is
 * returned.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.rating.FansRatingFragment;
import drug.vokrug.videostreams.FansPeriodType;

public final class FansRatingViewModelModule_ProvidePeriodFactory implements Factory<FansPeriodType> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  public FansRatingViewModelModule_ProvidePeriodFactory(FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FansPeriodType get() {
    // The fragment is resolved at call time, so the period reflects the fragment the provider
    // yields when the value is requested.
    return providePeriod(module, fragmentProvider.get());
  }

  public static FansRatingViewModelModule_ProvidePeriodFactory create(
      FansRatingViewModelModule module, Provider<FansRatingFragment> fragmentProvider) {
    return new FansRatingViewModelModule_ProvidePeriodFactory(module, fragmentProvider);
  }

  public static FansPeriodType providePeriod(FansRatingViewModelModule instance,
      FansRatingFragment fragment) {
    FansPeriodType period = instance.providePeriod(fragment);
    // FansPeriodType is an object type, so a null from the module is possible; this check throws
    // on it rather than passing null into the rating screen.
    dagger.internal.Preconditions.checkNotNullFromProvides(period);
    return period;
  }
}

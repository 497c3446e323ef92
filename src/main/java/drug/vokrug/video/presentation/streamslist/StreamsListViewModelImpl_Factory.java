/*
 * Builds StreamsListViewModelImpl from twelve dependencies, mostly domain use cases and view-state
 * helpers, plus a Bundle. The providers are only stored at construction and are resolved inside
 * get. get hands all twelve values to newInstance, the single place that calls the view model
 * constructor. Code that already holds the dependencies can call newInstance directly and bypass
 * the providers entirely.
 */
package drug.vokrug.video.presentation.streamslist;

import dagger.internal.Factory;

import android.os.Bundle;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases;
import drug.vokrug.video.domain.StreamListsRefreshUseCase;
import drug.vokrug.video.domain.promobanner.StreamListPromoBannerStatUseCase;
import drug.vokrug.video.presentation.StreamListFabScrollHandler;
import drug.vokrug.video.presentation.streamslist.promobanner.StreamListPromoBannerViewStateAssembler;
import drug.vokrug.video.presentation.subscriptions.StreamSubsTopListViewStateAssembler;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StreamsListViewModelImpl_Factory implements Factory<StreamsListViewModelImpl> {
  /**
   * Every field holds a Provider rather than a value, so nothing is created when this factory is
   * built, and each get call asks every provider again.
   */
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider;

  private final Provider<IStreamRatingUseCases> ratingUseCasesProvider;

  private final Provider<IVideoStreamComplaintUseCases> streamComplaintUseCasesProvider;

  private final Provider<StreamListFabScrollHandler> streamListFabScrollHandlerProvider;

  private final Provider<StreamListPromoBannerViewStateAssembler> streamListPromoBannerViewStateAssemblerProvider;

  private final Provider<StreamSubsTopListViewStateAssembler> streamSubsTopListViewStateAssemblerProvider;

  private final Provider<StreamListPromoBannerStatUseCase> streamListPromoBannerStatUseCaseProvider;

  private final Provider<StreamListsRefreshUseCase> streamListRefreshUseCaseProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * This is the only Android framework type among the inputs, so the view model receives platform
   * data alongside the domain objects; like the others, it is resolved per get call and not kept.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  /**
   * Stores the providers without calling them, so a costly or cyclic dependency is not touched
   * until get runs.
   */
  public StreamsListViewModelImpl_Factory(Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider,
      Provider<IVideoStreamComplaintUseCases> streamComplaintUseCasesProvider,
      Provider<StreamListFabScrollHandler> streamListFabScrollHandlerProvider,
      Provider<StreamListPromoBannerViewStateAssembler> streamListPromoBannerViewStateAssemblerProvider,
      Provider<StreamSubsTopListViewStateAssembler> streamSubsTopListViewStateAssemblerProvider,
      Provider<StreamListPromoBannerStatUseCase> streamListPromoBannerStatUseCaseProvider,
      Provider<StreamListsRefreshUseCase> streamListRefreshUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<Bundle> fragmentBundleProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.competitionUseCasesProvider = competitionUseCasesProvider;
    this.ratingUseCasesProvider = ratingUseCasesProvider;
    this.streamComplaintUseCasesProvider = streamComplaintUseCasesProvider;
    this.streamListFabScrollHandlerProvider = streamListFabScrollHandlerProvider;
    this.streamListPromoBannerViewStateAssemblerProvider = streamListPromoBannerViewStateAssemblerProvider;
    this.streamSubsTopListViewStateAssemblerProvider = streamSubsTopListViewStateAssemblerProvider;
    this.streamListPromoBannerStatUseCaseProvider = streamListPromoBannerStatUseCaseProvider;
    this.streamListRefreshUseCaseProvider = streamListRefreshUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  /**
   * Does nothing beyond the constructor; its parameter order matches the constructor's and must
   * stay in step with it.
   */
  public static StreamsListViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider,
      Provider<IVideoStreamComplaintUseCases> streamComplaintUseCasesProvider,
      Provider<StreamListFabScrollHandler> streamListFabScrollHandlerProvider,
      Provider<StreamListPromoBannerViewStateAssembler> streamListPromoBannerViewStateAssemblerProvider,
      Provider<StreamSubsTopListViewStateAssembler> streamSubsTopListViewStateAssemblerProvider,
      Provider<StreamListPromoBannerStatUseCase> streamListPromoBannerStatUseCaseProvider,
      Provider<StreamListsRefreshUseCase> streamListRefreshUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<Bundle> fragmentBundleProvider) {
    return new StreamsListViewModelImpl_Factory(streamUseCasesProvider, userUseCasesProvider, competitionUseCasesProvider, ratingUseCasesProvider, streamComplaintUseCasesProvider, streamListFabScrollHandlerProvider, streamListPromoBannerViewStateAssemblerProvider, streamSubsTopListViewStateAssemblerProvider, streamListPromoBannerStatUseCaseProvider, streamListRefreshUseCaseProvider, configUseCasesProvider, fragmentBundleProvider);
  }

  /**
   * Arguments are passed by position into the view model constructor, so reordering that
   * constructor needs the same change here, in create and in get. Because all twelve parameter
   * types differ, a mismatch fails to compile rather than wiring the wrong object. No null checks
   * are made on the way through.
   */
  public static StreamsListViewModelImpl newInstance(IVideoStreamUseCases streamUseCases,
      IUserUseCases userUseCases, IVideoStreamCompetitionUseCases competitionUseCases,
      IStreamRatingUseCases ratingUseCases, IVideoStreamComplaintUseCases streamComplaintUseCases,
      StreamListFabScrollHandler streamListFabScrollHandler,
      StreamListPromoBannerViewStateAssembler streamListPromoBannerViewStateAssembler,
      StreamSubsTopListViewStateAssembler streamSubsTopListViewStateAssembler,
      StreamListPromoBannerStatUseCase streamListPromoBannerStatUseCase,
      StreamListsRefreshUseCase streamListRefreshUseCase, IConfigUseCases configUseCases,
      Bundle fragmentBundle) {
    // A new instance is created on every call, and the factory keeps no reference to it
    // afterwards, so the caller alone owns the result.
    return new StreamsListViewModelImpl(streamUseCases, userUseCases, competitionUseCases, ratingUseCases, streamComplaintUseCases, streamListFabScrollHandler, streamListPromoBannerViewStateAssembler, streamSubsTopListViewStateAssembler, streamListPromoBannerStatUseCase, streamListRefreshUseCase, configUseCases, fragmentBundle);
  }

  @Override
  public StreamsListViewModelImpl get() {
    // Providers are resolved left to right in constructor order; if one throws, the later ones are
    // never called and no view model is built. Calling get twice yields two separate view models,
    // because newInstance constructs a new one each time.
    return newInstance(streamUseCasesProvider.get(), userUseCasesProvider.get(), competitionUseCasesProvider.get(), ratingUseCasesProvider.get(), streamComplaintUseCasesProvider.get(), streamListFabScrollHandlerProvider.get(), streamListPromoBannerViewStateAssemblerProvider.get(), streamSubsTopListViewStateAssemblerProvider.get(), streamListPromoBannerStatUseCaseProvider.get(), streamListRefreshUseCaseProvider.get(), configUseCasesProvider.get(), fragmentBundleProvider.get());
  }
}

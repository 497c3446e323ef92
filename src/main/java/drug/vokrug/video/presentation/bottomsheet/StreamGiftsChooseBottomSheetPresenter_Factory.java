/*
 * Builds StreamGiftsChooseBottomSheetPresenter instances from three providers of video-stream,
 * user and billing use cases. get() delegates to provideInstance, which pulls one value from each
 * provider and calls the constructor; nothing is cached, so every get() yields a new presenter.
 * create wraps providers in a factory, while newStreamGiftsChooseBottomSheetPresenter skips
 * providers and takes ready dependencies.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.internal.Factory;

import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamGiftsChooseBottomSheetPresenter_Factory implements Factory<StreamGiftsChooseBottomSheetPresenter> {
    private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

    private final Provider<IUserUseCases> userUseCasesProvider;

    private final Provider<IBillingUseCases> billingUseCasesProvider;

    public StreamGiftsChooseBottomSheetPresenter_Factory(Provider<IVideoStreamUseCases> streamsUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IBillingUseCases> billingUseCasesProvider) {
        this.streamsUseCasesProvider = streamsUseCasesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.billingUseCasesProvider = billingUseCasesProvider;
    }

    @Override
    public StreamGiftsChooseBottomSheetPresenter get() {
        return provideInstance(streamsUseCasesProvider, userUseCasesProvider, billingUseCasesProvider);
    }

    /**
     * Calls each provider's get() in argument order (stream, then user, then billing) at the
     * moment of construction, so a provider that fails stops the presenter from being built.
     */
    public static StreamGiftsChooseBottomSheetPresenter provideInstance(Provider<IVideoStreamUseCases> streamsUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IBillingUseCases> billingUseCasesProvider) {
        return new StreamGiftsChooseBottomSheetPresenter(streamsUseCasesProvider.get(), userUseCasesProvider.get(), billingUseCasesProvider.get());
    }

    /**
     * Only stores the providers; no dependency is resolved until get() runs.
     */
    public static StreamGiftsChooseBottomSheetPresenter_Factory create(Provider<IVideoStreamUseCases> streamsUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IBillingUseCases> billingUseCasesProvider) {
        return new StreamGiftsChooseBottomSheetPresenter_Factory(streamsUseCasesProvider, userUseCasesProvider, billingUseCasesProvider);
    }

    /**
     * Constructs directly from already-resolved dependencies, for callers that hold the objects
     * rather than providers.
     */
    public static StreamGiftsChooseBottomSheetPresenter newStreamGiftsChooseBottomSheetPresenter(IVideoStreamUseCases streamsUseCases, IUserUseCases userUseCases, IBillingUseCases billingUseCases) {
        return new StreamGiftsChooseBottomSheetPresenter(streamsUseCases, userUseCases, billingUseCases);
    }
}

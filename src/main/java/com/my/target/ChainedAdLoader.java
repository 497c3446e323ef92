/*
 * Loads an ad along one of three paths fixed at construction: a slot id that the providers'
 * response factory turns into a header ad, a ready header ad that is only post-processed, or, when
 * neither is set, the loading inherited from BaseAdLoader. The static create overloads are the
 * only way to build an instance, and each sets at most one of the two optional fields. Results go
 * to onResponse with a fresh ResultContext on success, or the context that gathered errors when
 * the ad is null. The two Providers classes differ only in which processor and response factories
 * they return.
 */
package com.my.target;

import androidx.annotation.Nullable;

public final class ChainedAdLoader extends BaseAdLoader {

    @Nullable
    private final HeaderAd headerAd;

    @Nullable
    private final String slotId;

    public static BaseAdLoader create(final Providers providers,
                                      final SlotParams slotParams, final AdRequest.Factory requestFactory) {
        return new ChainedAdLoader(providers, slotParams, requestFactory, null, null);
    }

    public static BaseAdLoader create(final Providers providers, final HeaderAd headerAd,
                                      final SlotParams slotParams, final AdRequest.Factory requestFactory) {
        return new ChainedAdLoader(providers, slotParams, requestFactory, headerAd, null);
    }

    public static BaseAdLoader create(final Providers providers, final String adSet,
                                      final SlotParams slotParams, final AdRequest.Factory requestFactory) {
        return new ChainedAdLoader(providers, slotParams, requestFactory, null, adSet);
    }

    @Override
    public void load(final AdRequest adRequest, final CacheProvider cacheProvider) {
        // Gathers errors from creating and processing the ad; it is passed on only when the ad
        // comes back null, otherwise a clean context replaces it.
        final ResultContext resultContext = ResultContext.create();
        // The slot id is checked before the header ad, so it decides the path whenever it is set.
        if (slotId != null) {
            // Loading by "slotId" case

            final HeaderAd ad = (HeaderAd) this.processResponse(
                (HeaderAd) providers.createResponseFactory().create(
                    this.slotId, AdParams.of(""), this.headerAd, slotParams, requestFactory, adRequest,
                    null, resultContext),
                resultContext);
            // A null ad marks failure, so the context holding the reasons goes with it; a loaded
            // ad is reported with an empty context.
            onResponse(ad, ad != null ? ResultContext.create() : resultContext, adRequest);
        } else if (headerAd != null) {
            final HeaderAd ad = (HeaderAd) this.processResponse(
                headerAd, resultContext);
            onResponse(ad, ad != null ? ResultContext.create() : resultContext, adRequest);
        } else {
            // Only this fallback path uses the cacheProvider; the other two paths ignore it.
            super.load(adRequest, cacheProvider);
        }
    }

    /**
     * Private so that callers use the create overloads, each of which passes null for at least one
     * of headerAd and slotId.
     */
    private ChainedAdLoader(final Providers providers, final SlotParams slotParams,
                            final AdRequest.Factory requestFactory,
                            @Nullable final HeaderAd headerAd, @Nullable final String slotId) {
        super(providers, slotParams, requestFactory);
        this.headerAd = headerAd;
        this.slotId = slotId;
    }

    /**
     * Providers with caching off, built from the default policy, processor and response factories.
     */
    public static class DefaultProviders implements BaseAdLoader.Providers {
        @Override
        public boolean isCacheEnabled() {
            return false;
        }

        @Override
        public LoadPolicy createPolicy() {
            return PolicyFactory.create();
        }

        @Override
        public AdProcessor createRequestFactory() {
            return ProcessorFactory.create();
        }

        @Override
        public ResponseFactory createResponseFactory() {
            return ResponseFactoryProvider.create();
        }
    }

    /**
     * Same caching flag and policy as DefaultProviders, but supplies the alternative processor and
     * response factories.
     */
    public static class AlternateProviders implements BaseAdLoader.Providers {
        @Override
        public boolean isCacheEnabled() {
            return false;
        }

        @Override
        public LoadPolicy createPolicy() {
            return PolicyFactory.create();
        }

        @Override
        public AdProcessor createRequestFactory() {
            return AltProcessorFactory.create();
        }

        @Override
        public ResponseFactory createResponseFactory() {
            return AltResponseFactory.create();
        }
    }
}

package com.solrivia.ads.adapter.applovin;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.solrivia.mobile.LoadParams;
import com.solrivia.mobile.PrivacyParams;

/**
 * Turns AppLovin's per-request parameters into the Solrivia SDK's load and privacy parameters.
 */
final class LoadParamsBuilder {

    private LoadParamsBuilder() {
    }

    /** The placement is AppLovin's third-party placement id; test mode follows AppLovin's. */
    static LoadParams build(final MaxAdapterResponseParameters parameters) {
        return new LoadParams(
            null,
            parameters.getThirdPartyAdPlacementId(),
            parameters.isTesting(),
            null,
            null,
            null,
            null
        );
    }

    /**
     * Privacy signals AppLovin passes: age restriction (COPPA), the consent string, and do-not-sell
     * as a US privacy string (version 1, notice given, opt-out as passed, LSPA unknown).
     */
    static PrivacyParams buildPrivacyParams(final MaxAdapterResponseParameters parameters) {
        // Boxed and possibly null when AppLovin has no age signal.
        final Boolean ageRestricted = parameters.isAgeRestrictedUser();
        final Boolean doNotSell = parameters.isDoNotSell();
        // Null when AppLovin passes no do-not-sell signal. PrivacyParams then gets no US privacy
        // string, not one reporting no opt-out.
        final String usPrivacy = doNotSell == null ? null : (doNotSell ? "1YY-" : "1YN-");
        // The first argument folds an unknown age restriction into false. The third passes it on
        // as is, null included.
        return new PrivacyParams(
            Boolean.TRUE.equals(ageRestricted),
            null,
            ageRestricted,
            usPrivacy,
            null,
            null,
            parameters.getConsentString(),
            null
        );
    }
}

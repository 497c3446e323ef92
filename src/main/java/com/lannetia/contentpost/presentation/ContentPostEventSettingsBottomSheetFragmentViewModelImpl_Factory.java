/*
 * Assembles a ContentPostEventSettingsBottomSheetFragmentViewModelImpl from six providers: the
 * event server id, the events use cases, the event privacy, the comments privacy, the open-source
 * string and the content-post repository. get reads each provider once, in constructor-argument
 * order. It casts each value, unboxes the id to a primitive long and calls newInstance, which
 * constructs a new view model on every call. Both privacy providers yield ContentPostPrivacyType,
 * so swapping them in create would still compile but pass the two values into the wrong
 * parameters.
 */
package com.lannetia.contentpost.presentation;

import dagger.internal.Factory;

import com.lannetia.contentpost.domain.IContentPostRepository;
import com.lannetia.contentpost.domain.IEventsUseCases;
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType;

import javax.inject.Provider;

public final class ContentPostEventSettingsBottomSheetFragmentViewModelImpl_Factory implements Factory {
    private final Provider eventServerIdProvider;

    private final Provider eventUseCasesProvider;

    private final Provider eventPrivacyProvider;

    /**
     * Feeds the fourth constructor argument, which sits directly after eventPrivacyProvider and
     * has the same type.
     */
    private final Provider eventCommentsPrivacyProvider;

    private final Provider openSettingsSourceProvider;

    private final Provider contentPostRepositoryProvider;

    /**
     * Argument order here must match create and newInstance, since several providers are raw and
     * the compiler cannot tell them apart.
     */
    public ContentPostEventSettingsBottomSheetFragmentViewModelImpl_Factory(Provider eventServerIdProvider, Provider eventUseCasesProvider, Provider eventPrivacyProvider, Provider eventCommentsPrivacyProvider, Provider openSettingsSourceProvider, Provider contentPostRepositoryProvider) {
        this.eventServerIdProvider = eventServerIdProvider;
        this.eventUseCasesProvider = eventUseCasesProvider;
        this.eventPrivacyProvider = eventPrivacyProvider;
        this.eventCommentsPrivacyProvider = eventCommentsPrivacyProvider;
        this.openSettingsSourceProvider = openSettingsSourceProvider;
        this.contentPostRepositoryProvider = contentPostRepositoryProvider;
    }

    public static ContentPostEventSettingsBottomSheetFragmentViewModelImpl_Factory create(Provider eventServerIdProvider, Provider eventUseCasesProvider, Provider eventPrivacyProvider, Provider eventCommentsPrivacyProvider, Provider openSettingsSourceProvider, Provider contentPostRepositoryProvider) {
        return new ContentPostEventSettingsBottomSheetFragmentViewModelImpl_Factory(eventServerIdProvider, eventUseCasesProvider, eventPrivacyProvider, eventCommentsPrivacyProvider, openSettingsSourceProvider, contentPostRepositoryProvider);
    }

    /**
     * Takes a primitive long id, so the boxed value from the provider must be unwrapped before
     * this call.
     */
    public static ContentPostEventSettingsBottomSheetFragmentViewModelImpl newInstance(long eventServerId, IEventsUseCases eventUseCases, ContentPostPrivacyType eventPrivacy, ContentPostPrivacyType eventCommentsPrivacy, String openSettingsSource, IContentPostRepository contentPostRepository) {
        return new ContentPostEventSettingsBottomSheetFragmentViewModelImpl(eventServerId, eventUseCases, eventPrivacy, eventCommentsPrivacy, openSettingsSource, contentPostRepository);
    }

    public ContentPostEventSettingsBottomSheetFragmentViewModelImpl get() {
        // longValue throws NullPointerException if eventServerIdProvider yields null; each other
        // cast throws ClassCastException on a wrong type.
        return newInstance(((Long) this.eventServerIdProvider.get()).longValue(), (IEventsUseCases)this.eventUseCasesProvider.get(), (ContentPostPrivacyType) this.eventPrivacyProvider.get(), (ContentPostPrivacyType) this.eventCommentsPrivacyProvider.get(), (String) this.openSettingsSourceProvider.get(), (IContentPostRepository)this.contentPostRepositoryProvider.get());
    }
}

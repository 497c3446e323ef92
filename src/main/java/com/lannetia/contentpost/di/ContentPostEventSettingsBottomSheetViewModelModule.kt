/*
 * Builds the event settings sheet's dependencies from the fragment's argument bundle, giving the
 * view model the event id, open source and privacy type as plain values along with the view model
 * itself.
 */
package com.lannetia.contentpost.di

import androidx.lifecycle.ViewModelProvider
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment
import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragmentViewModelImpl
import com.lannetia.contentpost.presentation.IContentPostEventSettingsBottomSheetFragmentViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
internal class ContentPostEventSettingsBottomSheetViewModelModule {
    @Provides
    fun provideId(fragment: ContentPostEventSettingsBottomSheetFragment): Long {
        // A null bundle gives 0, and getLong also returns 0 when the key is absent.
        return fragment.arguments?.getLong("EVENT_ID") ?: 0L
    }

    @Provides
    fun provideOpenSource(fragment: ContentPostEventSettingsBottomSheetFragment): String {
        // getString returns null for an absent key, so both cases end up as "undefined".
        return fragment.arguments?.getString("OPEN_SETTINGS_SOURCE") ?: "undefined"
    }

    @Provides
    fun providePrivacyType(fragment: ContentPostEventSettingsBottomSheetFragment): ContentPostPrivacyType {
        return fragment.arguments?.let {
            // An absent key reads as 0 and is still passed to getByCode; the ALL fallback applies
            // only when the whole bundle is null.
            val privacyTypeId = it.getLong("EVENT_PRIVACY_ID")
            ContentPostPrivacyType.getByCode(privacyTypeId)
        } ?: ContentPostPrivacyType.ALL
    }

    @Provides
    fun provideReplenishmentBSViewModel(
        fragment: ContentPostEventSettingsBottomSheetFragment,
        factory: DaggerViewModelFactory<ContentPostEventSettingsBottomSheetFragmentViewModelImpl>
    ): IContentPostEventSettingsBottomSheetFragmentViewModel {
        // A ViewModelProvider scoped to the fragment returns one shared instance, so the factory
        // creates it only on the first request.
        return ViewModelProvider(fragment, factory)
            .get(ContentPostEventSettingsBottomSheetFragmentViewModelImpl::class.java)
    }
}

/*
 * Module that exposes DeeplinkStorageRepositoryImpl as the DeeplinkStorageRepository interface,
 * annotated with the user scope.
 */
package com.lannetia.deeplink.di

import com.lannetia.deeplink.domain.DeeplinkStorageRepository
import com.lannetia.deeplink.domain.DeeplinkStorageRepositoryImpl
import drug.vokrug.annotations.UserScope

interface DeeplinkNavigationModule {
    @UserScope
    fun provideDeeplinkNavigationRepository(impl: DeeplinkStorageRepositoryImpl): DeeplinkStorageRepository
}

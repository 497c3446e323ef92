/*
 * Supplies shared media-cache objects: a lazily built repository, and a factory for media cache
 * services that are wired to the error reporter.
 */
package com.moloco.sdk.service_locator

import mediacache.MediaCacheService
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository

internal abstract class ServiceLocator {

    companion object {
        /**
         * Built once, on the first read of value, and synchronized by default; the error reporter
         * is fetched at that moment.
         */
        val mediaCacheRepositoryLazy = lazy {
            val errorReportingService = ErrorReportingLocator.getErrorReporter()
            return@lazy MediaCacheRepository(errorReportingService)
        }

        fun createMediaCacheService(): MediaCacheService {
            // The repository comes from MediaCacheLocator's provider rather than from this
            // companion's own lazy value.
            val mediaCacheRepository: MediaCacheRepository = MediaCacheLocator.mediaCacheProvider.value
            val errorReportingService: ErrorReportingService = ErrorReportingLocator.getErrorReporter()
            // Each call builds a new service instance.
            return MediaCacheService(mediaCacheRepository, errorReportingService)
        }
    }
}

/*
 * Builds a Picasso instance and binds the video stream repository and use cases to their
 * interfaces. Picasso's memory cache is a wrapper over the fast image cache, given the preview TTL
 * from the streaming config JSON. The provider is unscoped, so each request builds a new Picasso
 * with its own downloader and executor.
 */
package drug.vokrug.video.dagger

import android.content.Context
import dagger.Module
import dagger.Provides
import com.squareup.picasso.UrlConnectionDownloader
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.image.data.ImageFastCacheDataSource
import drug.vokrug.image.data.PicassoCacheWrapper
import drug.vokrug.video.data.VideoStreamRepository
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.domain.VideoStreamUseCasesImpl
import drug.vokrug.videostreams.IVideoStreamUseCases
import com.squareup.picasso.Picasso

@Module
class VideoStreamsUserModule {

    /**
     * When getJson returns null or previewTtl is null, the wrapper receives 10; a config with
     * previewTtl 30 passes 30.
     */
    @Provides
    fun picasso(
        fastCache: ImageFastCacheDataSource,
        context: Context,
        configUseCases: IConfigUseCases,
    ): Picasso =
        PicassoCacheWrapper(
            fastCache, configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java)?.previewTtl ?: 10
        )
            .let { cache ->
                val applicationContext = context.applicationContext
                // The downloader and the builder both get the application context, so the instance
                // does not hold a shorter-lived context such as an activity.
                UrlConnectionDownloader(applicationContext).let { downloader ->
                    // The builder's own executor has three worker threads with queued tasks
                    // ordered by priority; its stats and dispatcher share this cache.
                    Picasso.Builder(applicationContext)
                        .downloader(downloader)
                        .memoryCache(cache)
                        .build()
                }
            }

    @Provides
    fun repository(repo: VideoStreamRepository): IVideoStreamRepository = repo

    @Provides
    fun useCases(useCases: VideoStreamUseCasesImpl): IVideoStreamUseCases =
        useCases
}

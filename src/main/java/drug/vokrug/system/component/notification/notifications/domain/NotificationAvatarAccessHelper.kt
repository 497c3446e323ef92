/*
 * Builds a stream of avatar states for a notification's user, usually a stub bitmap first and the
 * real image after it. A photoId of 0 gives a single empty state. With a connected client, the
 * image loader's fast cache is tried first, then its loader. Without one, the slow disk cache is
 * read, and on a miss a Coil request is made on a new thread. If drawing the stub fails, the error
 * is logged and the stub bitmap is null.
 */
package drug.vokrug.system.component.notification.notifications.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.image.data.ImageDataSourceConfig
import drug.vokrug.image.data.ImageSlowCacheDataSource
import drug.vokrug.image.domain.Task
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.StubDrawable
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.notifications.push.domain.NotificationImageState
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.px
import drug.vokrug.system.component.AppClientComponent
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.Flowable

object NotificationAvatarAccessHelper {

    /**
     * Resolved from the config on the first offline download, then reused.
     */
    private val imageBaseUrl: String by lazy {
        Components.getConfigUseCases().getSafeJson(Config.IMAGE_DATA_SOURCE, ImageDataSourceConfig::class.java).imagesBaseUrl
    }

    /**
     * Emits a stub state when Coil starts. It completes after either success or error, so the
     * stream always ends once Coil reports back. A result that is not a BitmapDrawable gives a
     * null bitmap.
     */
    private fun dirtyLoadAvatar(context: Context, emitter: io.reactivex.FlowableEmitter<NotificationImageState>, photoId: Long) {
        // the avatar request is built and enqueued on a separate thread
        Thread({
            // Splits the ImageReference into id and type for the query string.
            val (imageId, imageType) = ImageType.AVATAR.getListRef(photoId)
            val url = "${imageBaseUrl}imageId=$imageId&imageType=$imageType"

            val requestBuilder = coil.request.ImageRequest.Builder(context)
            requestBuilder.data(url)
            requestBuilder.target(object : coil.target.Target {
                override fun onError(error: Drawable?) {
                    emitter.onNext(NotificationImageState(null, isStub = false))
                    emitter.onComplete()
                }

                override fun onStart(placeholder: Drawable?) {
                    emitter.onNext(NotificationImageState(null, isStub = true))
                }

                override fun onSuccess(result: Drawable) {
                    val drawable = result as? BitmapDrawable
                    emitter.onNext(NotificationImageState(drawable?.bitmap, isStub = false))
                    emitter.onComplete()
                }
            })
            val request = requestBuilder.build()
            coil.Coil.imageLoader(context).enqueue(request)
        }, "push data thread").start()
    }

    fun getUserAvatar(context: Context, user: NotificationUser): Flowable<NotificationImageState> {
        val photoId = user.photoId
        // 0 means no photo, so nothing is loaded.
        if (photoId == 0L) return Flowable.just(NotificationImageState(null, isStub = false))

        val imageRef: ImageReference = ImageType.AVATAR.getListRef(photoId)
        val component: AppClientComponent? = Components.getAppClientComponentNullable()
        return if (component != null && component.clientComponent.isConnected) {
            getOrLoadImage(context, user.nick, imageRef)
        } else {
            // The disk cache is read synchronously on the caller's thread.
            val avatarFromCache = ImageSlowCacheDataSource(context, null).plainGet(Task(imageRef))?.image
            if (avatarFromCache != null) return Flowable.just(NotificationImageState(avatarFromCache, isStub = false))

            // LATEST keeps only the newest state if the consumer falls behind.
            val avatarFlow: Flowable<NotificationImageState> = io.reactivex.internal.operators.flowable.FlowableCreate<NotificationImageState>(
                    { emitter -> dirtyLoadAvatar(context, emitter, photoId) }, io.reactivex.BackpressureStrategy.LATEST)
            val stubBitmap: Bitmap? = try {
                getStubBitmap(context, user.nick)
            } catch (e: Throwable) {
                CrashCollector.logException(e)
                null
            }
            // The stub bitmap comes first. Coil's onStart then adds a stub state with a null
            // bitmap before the final result.
            avatarFlow.startWith(NotificationImageState(stubBitmap, isStub = true))
        }
    }

    /**
     * The fast cache is queried with the ORIGINAL shape. On a miss, only the bitmap from each
     * loader pair is kept.
     */
    private fun getOrLoadImage(context: Context, nick: String, imageRef: ImageReference): Flowable<NotificationImageState> {
        val imageLoader = IImageLoader.instance
        val avatarFromCache = imageLoader.getImageFromFastCache(type = imageRef.type,
                id = imageRef.id,
                shape = ShapeProvider.ORIGINAL)
        return if (avatarFromCache != null) {
            Flowable.just(NotificationImageState(avatarFromCache, isStub = false))
        } else {
            val stubBitmap: Bitmap? = try {
                getStubBitmap(context, nick)
            } catch (e: Throwable) {
                CrashCollector.logException(e)
                null
            }
            imageLoader.getImage(type = imageRef.type,
                            id = imageRef.id,
                            shape = ShapeProvider.ORIGINAL)
                    .map { pair -> NotificationImageState(pair.first, isStub = false) }
                    .startWith(NotificationImageState(stubBitmap, isStub = true))
        }
    }

    /**
     * The square side comes from px(context, 60). ARGB_8888 uses four bytes per pixel. A size that
     * is not positive or a lack of memory throws, and both callers catch this as Throwable.
     */
    @Throws(IllegalArgumentException::class, OutOfMemoryError::class)
    private fun getStubBitmap(context: Context, text: String): Bitmap {
        val drawable = StubDrawable(text, false)
        val imageSize = px(context, 60)
        val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, imageSize, imageSize)
        drawable.draw(canvas)
        return bitmap
    }
}

/*
 * Supplies bitmaps for notification large icons and big pictures. Each getter returns a bitmap at
 * once when one is ready. Otherwise it starts an asynchronous load and later pushes the result
 * into the shown notification through the notifications manager component, keyed by notification
 * id and image id. getOrLoadImage is the shared path: it checks the fast cache, then subscribes to
 * the image loader. User avatars branch on connection state, and chat icons fall back to the
 * bundled ic_chat drawable.
 */
package drug.vokrug.system.component.notification.notifications.impl.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.ralvilin.net.client.IClient
import drug.vokrug.AppProfile
import drug.vokrug.R
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.image.data.ImageSlowCacheDataSource
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.StubDrawable
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.px
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.system.CompleteResourceListener
import drug.vokrug.system.component.notification.notifications.impl.NotificationData
import drug.vokrug.uikit.widget.shape.Shape
import drug.vokrug.uikit.widget.shape.ShapeProvider
import java.io.InputStream

object NotificationAvatarAccessHelper {
    /**
     * Returns null when the notification has no big image reference. Otherwise it returns a
     * fast-cache hit, or null now with the picture delivered later through
     * updateNotificationWithBigImage.
     */
    fun getImage(nd: NotificationData): Bitmap? {
        var image: Bitmap? = null
        val ref = nd.getBigImageResRef()
        if (ref != null) {
            image = getOrLoadImage(ref, ShapeProvider.ORIGINAL) { bitmapBooleanPair: Pair<Bitmap, Boolean> ->
                Components.getNotificationsManagerComponent()
                    .updateNotificationWithBigImage(bitmapBooleanPair.first, nd.getNotificationId(), ref.getId())
            }
        }
        return image
    }

    /**
     * The fast-cache lookup always uses ShapeProvider.ORIGINAL, while the async load uses the
     * shape argument. Every caller passes ORIGINAL, so both look up the same image. On a miss this
     * returns null and onLoad later receives the loaded bitmap as the pair's first value. Load
     * errors are only logged, so the notification keeps whatever icon it already has.
     */
    private fun getOrLoadImage(imageReference: ImageReference, shape: Shape, onLoad: (Pair<Bitmap, Boolean>) -> Unit): Bitmap? {
        // попробуем получить из fast cache
        val bitmap = IImageLoader.getInstance().getImageFromFastCache(imageReference.getType(), imageReference.getId(), ShapeProvider.ORIGINAL)
        // если не получилось, то грузим асинхронно
        if (bitmap == null) {
            IImageLoader.getInstance().getImage(imageReference.getType(), imageReference.getId(), shape).subscribe(onLoad) { throwable: Throwable ->
                CrashCollector.logException(
                    throwable
                )
            }
        }
        return bitmap
    }

    /**
     * Only IllegalArgumentException and OutOfMemoryError are caught; both give null, so the
     * notification is built without an icon. Any other exception reaches the caller.
     */
    fun getSafeUserAvatar(nd: NotificationData): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = getUserAvatar(nd)
        } catch (e: IllegalArgumentException) {
            CrashCollector.logException(e)
        } catch (e: OutOfMemoryError) {
            CrashCollector.logException(e)
        }
        return bitmap
    }

    /**
     * Возвращает аватар пользователя. Без соединения берёт картинку из кэша, а если её нет, то возвращает заглушку
     */
    private fun getUserAvatar(nd: NotificationData): Bitmap? {
        var bitmap: Bitmap? = null
        // With no user the result stays null.
        if (nd.getUser() != null) {
            val photoId = nd.getUser().photoId
            val avatarImageReference = ImageType.AVATAR.getListRef(photoId)
            // The nullable getter means a missing component counts as offline and takes the cache
            // branch below.
            val appClientComponent = Components.getAppClientComponentNullable()
            val clientComponent = appClientComponent?.getClientComponent()
            if (clientComponent != null && clientComponent.isConnected()) {
                bitmap = getOrLoadImage(avatarImageReference, ShapeProvider.ORIGINAL) { bitmapBooleanPair: Pair<Bitmap, Boolean> ->
                    Components.getNotificationsManagerComponent()
                        .updateNotificationWithLargeIcon(bitmapBooleanPair.first, nd.getNotificationId(), avatarImageReference.getId())
                }
            } else {
                // The offline branch reads the slow cache synchronously on the caller's thread.
                val dataSource = ImageSlowCacheDataSource(nd.getContext(), null)
                val result = dataSource.plainGet(Task(avatarImageReference))
                if (result != null) {
                    bitmap = result.image
                }
                // On a cache miss, both steps run. A background fetch updates the notification
                // later, and a stub drawn from the nick is returned at once so the notification
                // has an icon now.
                if (bitmap == null) {
                    dirtyLoadAvatar(nd.getContext(), photoId, nd.getNotificationId())
                    bitmap = getStubBitmap(nd.getContext(), nd.getUser().nick)
                }
            }
        }
        return bitmap
    }

    /**
     * Draws the nick-based StubDrawable into a square ARGB_8888 bitmap whose side is
     * context.px(60).
     */
    private fun getStubBitmap(context: Context, nick: String): Bitmap {
        val stubDrawable = StubDrawable(nick, false)
        val px = context.px(60)
        val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        stubDrawable.setBounds(0, 0, px, px)
        stubDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Runs one whole exchange on a new thread named "push data thread": create a client, connect
     * to the first host, wait for the connector, request the avatar, wait for the listener, then
     * disconnect in finally. Every failure is logged rather than thrown.
     */
    private fun dirtyLoadAvatar(context: Context, photoId: Long, notificationID: Int) {
        Thread(Runnable {
            var client: IClient? = null
            var isLoaded = false
            val key = ImageType.AVATAR.getListRef(photoId)
            try {
                // A null client reaches the throw in the else branch, so the catch below logs it
                // like any other failure.
                client = ClientComponent.createClient(null, null, AppProfile.VERSION_NAME, 20.toShort())
                if (client != null) {
                    client.connect(AppProfile.HOSTS[0])
                    // Waits until connector 1 reports state 2, polling once a second for at most
                    // a minute; if it never comes, getResource fails when nothing is connected.
                    var waited = 0
                    while (client.getConnectorState(1.toByte()) != 2 && waited++ < 60) {
                        Thread.sleep(1000)
                    }
                    client.getResource(key.getType(), key.getId().toString(), object : CompleteResourceListener() {
                        override fun dataReceived(data: InputStream) {
                            try {
                                val bitmap = BitmapFactory.decodeStream(data)
                                val task = Task(key)
                                // Storing the decoded bitmap in the slow cache lets the next
                                // offline call find it instead of starting another fetch.
                                ImageSlowCacheDataSource(context, null).put(task, TaskResult(task, bitmap, false))
                                // The update uses photoId as the image id.
                                Components.getNotificationsManagerComponent().updateNotificationWithLargeIcon(bitmap, notificationID, photoId)
                            } catch (e: Throwable) {
                                CrashCollector.logException(e)
                            }
                            isLoaded = true
                        }

                        override fun fail() {
                            isLoaded = true
                        }
                    })
                    // Blocks the thread until the listener runs. isLoaded is set even when
                    // decoding or caching fails, and when the request fails or times out, so a
                    // bad response or none still ends the wait.
                    while (!isLoaded) {
                        Thread.sleep(1000)
                    }
                } else {
                    throw NullPointerException()
                }
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            } finally {
                // Errors from disconnect are swallowed, so cleanup never replaces an exception
                // that was already logged.
                try {
                    client?.disconnect()
                } catch (t: Throwable) {
                }
            }
        }, "push data thread").start()
    }

    /**
     * Never returns null. When offline or when chatId is 0, it returns the ic_chat drawable
     * without touching the conversation use cases. Unlike getUserAvatar, it uses the non-nullable
     * client component getter.
     */
    fun getChatAvatar(context: Context, chatId: Long, notificationId: Int): Bitmap {
        var icon: Bitmap? = null
        val component = Components.getAppClientComponent().getClientComponent()
        if (component.isConnected() && chatId != 0L) {
            icon = drawGroupChatAvatar(context, chatId, notificationId)
        }
        // Also covers every null from drawGroupChatAvatar: no use cases, or a fast-cache miss
        // while the image loads asynchronously.
        if (icon == null) {
            icon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_chat)
        }
        return icon
    }

    /**
     * blockingFirst blocks the caller until the chat is emitted. The member count picks the icon:
     * one member gives that user's avatar, several give a split image, and none gives ic_chat.
     */
    private fun drawGroupChatAvatar(context: Context, chatID: Long, notificationId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        val conversationUseCases = Components.getConversationUseCases()
        if (conversationUseCases != null) {
            val chat = conversationUseCases.takeOneChat(ChatPeer(ChatPeer.Type.CHAT, chatID)).blockingFirst()
            val users = conversationUseCases.getUsersForAva(chat)
            if (users.size == 1) {
                val listRef = ImageType.AVATAR.getListRef(users[0].photoId)
                bitmap = getOrLoadImage(listRef, ShapeProvider.ORIGINAL) { bitmapBooleanPair: Pair<Bitmap, Boolean> ->
                    Components.getNotificationsManagerComponent()
                        .updateNotificationWithLargeIcon(bitmapBooleanPair.first, notificationId, listRef.getId())
                }
            } else if (users.size > 1) {
                // The reference built with id 0 is only used to read the avatar image type for the
                // split request.
                val type = ImageType.AVATAR.getListRef(0).getType()
                val members = users.map { Pair(it.photoId, it.nick) }
                // The split image is a square, context.px(66) on each side.
                val width = context.px(66)
                val height = width
                bitmap = IImageLoader.getInstance().getSplitImageFromFastCache(type, members, width, height, ShapeProvider.ORIGINAL, ShapeProvider.ORIGINAL)
                if (bitmap == null) {
                    // Errors are logged and then turned into completion, so the subscriber only
                    // ever sees a successful image. It updates the notification with a null image
                    // id.
                    IImageLoader.getInstance().getSplitImage(type, members, width, height, ShapeProvider.ORIGINAL, ShapeProvider.ORIGINAL)
                        .doOnError { throwable: Throwable ->
                            CrashCollector.logException(
                                throwable
                            )
                        }
                        .onErrorComplete()
                        .subscribe { bitmapBooleanPair: Pair<Bitmap?, Boolean?> ->
                            Components.getNotificationsManagerComponent()
                                .updateNotificationWithLargeIcon(bitmapBooleanPair.first, notificationId, null)
                        }
                }
            } else {
                bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_chat)
            }
        }
        return bitmap
    }
}

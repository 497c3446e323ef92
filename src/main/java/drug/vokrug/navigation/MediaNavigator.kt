/*
 * Launches camera photo capture, camera video capture or a gallery picker from a FragmentActivity,
 * turns the matching activity result into a Media value delivered as a Maybe, and opens
 * MediaGalleryDialog for browsing or confirming media. Each select method first records pending
 * state (mediaUri for the camera, choosingFromGallery for the gallery), then starts the external
 * activity and returns the matching get...Result stream. That stream listens on the activity's
 * rxActivityResult, keeps results with its request code and RESULT_OK, takes the first one, and
 * clears the pending state on success. Photo and video share the single mediaUri field, so only
 * one camera capture can be pending at a time.
 */
package drug.vokrug.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lannetia.camera.ICameraNavigator
import drug.vokrug.ActivityResult
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.ImageUtils
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.media.IMediaNavigator
import drug.vokrug.media.getMediaType
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import io.reactivex.Maybe

class MediaNavigator(
    private val commonNavigator: ICommonNavigator,
    private val cameraNavigator: ICameraNavigator
) : IMediaNavigator {

    /**
     * Set by selectGalleryMedia before launching and reset only after a successful gallery result,
     * so a cancelled pick leaves it true.
     */
    private var choosingFromGallery: Boolean = false
    /**
     * Output uri reserved for the pending camera capture. It is set before the camera starts, read
     * when building the Media, and set to null after success or when the launch fails.
     */
    private var mediaUri: Uri? = null

    /**
     * Returns empty without listening when no capture is pending. A non-OK result with the photo
     * code deletes the reserved file in doOnNext but is then dropped by the OK filter, so the
     * Maybe keeps waiting for a later OK result instead of completing.
     */
    override fun getSelectCameraPhotoMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        if (mediaUri == null) {
            return Maybe.empty()
        }
        return (activity as BaseFragmentActivity).rxActivityResult
                .filter(::isCameraPhotoRequest)
                .doOnNext { result -> clearPhotoUriOnCancel(activity, result) }
                .filter(::isCameraPhotoResultOk)
                .firstElement()
                .map(::createCameraPhotoMedia)
                .doOnSuccess(::clearPhotoMediaUri)
    }

    /**
     * No file is reserved for a gallery pick, so non-OK results are simply skipped and the Maybe
     * keeps waiting.
     */
    override fun getSelectGalleryMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        if (!choosingFromGallery) {
            return Maybe.empty()
        }

        return (activity as BaseFragmentActivity).rxActivityResult
                .filter(::isGalleryRequest)
                .filter(::isGalleryResultOk)
                .firstElement()
                .map{ result -> createGalleryMedia(activity, result) }
                .doOnSuccess(::resetChoosingFromGallery)
    }

    /**
     * mediaUri is assigned before the camera starts so that the null check in
     * getSelectCameraPhotoMediaResult passes. If no camera activity exists, a toast is shown, the
     * pending uri is dropped and an empty Maybe is returned.
     */
    override fun selectCameraPhotoMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        val uri: Uri?
        try {
            uri = ImageUtils.getPhotoUri(activity)
            mediaUri = uri
            cameraNavigator.start(activity, REQUEST_CODE_CAMERA_PHOTO, uri!!)
        } catch (e: ActivityNotFoundException) {
            commonNavigator.showToast("error_photo_activity_not_found")
            mediaUri = null
            return Maybe.empty()
        }

        return getSelectCameraPhotoMediaResult(activity)
    }

    /**
     * Same flow as the photo result, but with the video request code, video cleanup and a Media
     * whose uri may come from the camera's reply.
     */
    override fun getSelectCameraVideoMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        if (mediaUri == null) {
            return Maybe.empty()
        }

        return (activity as BaseFragmentActivity).rxActivityResult
                .filter {result -> isCameraVideoRequest(result) }
                .doOnNext { result -> clearVideoUriOnCancel(activity, result) }
                .filter { result -> isCameraVideoResultOk(result) }
                .firstElement()
                .map { result -> createCameraVideoMedia(result) }
                .doOnSuccess { media -> clearVideoMediaUri(media) }
    }

    /**
     * Mirrors selectCameraPhotoMedia with a video uri and startVideo.
     */
    override fun selectCameraVideoMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        val uri: Uri?
        try {
            uri = ImageUtils.getVideoUri(activity)
            mediaUri = uri
            cameraNavigator.startVideo(activity, REQUEST_CODE_CAMERA_VIDEO, uri!!)
        } catch (e: ActivityNotFoundException) {
            commonNavigator.showToast("error_photo_activity_not_found")
            mediaUri = null
            return Maybe.empty()
        }

        return getSelectCameraVideoMediaResult(activity)
    }

    override fun selectGalleryMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        // Set before launching so that getSelectGalleryMediaResult does not return empty.
        choosingFromGallery = true
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*,video/*")
            // The type string names both kinds, and EXTRA_MIME_TYPES limits the picker to video
            // and images.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*","image/*"))
            activity.startActivityForResult(
                intent,
                REQUEST_CODE_GALLERY,
            )
        } catch (t: Throwable) {
            // Any failure of the first launch is logged, then a plain GET_CONTENT intent without
            // EXTRA_MIME_TYPES is wrapped in a chooser with a localized title. An exception from
            // this second launch is not caught here.
            CrashCollector.logException(t)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*,video/*")
            activity.startActivityForResult(
                Intent.createChooser(intent, L10n.localize("select_gallery_app")),
                REQUEST_CODE_GALLERY,
            )
        }

        return getSelectGalleryMediaResult(activity)
    }

    override fun showGallery(
        activity: FragmentActivity?,
        medias: List<IMediaCollectionProvider.Media>,
        startMediaId: Long,
        title: String,
        subtitle: String?
    ) {
        // Does nothing when activity is null. A null subtitle becomes an empty string, and the tag
        // "photo_gallery" is the one getGalleryConfirmationResult looks up.
        activity?.let {
            val dialogFragment = MediaGalleryDialog()
            dialogFragment.setMedias(medias, title, subtitle ?: "", startMediaId)
            dialogFragment.show(it.supportFragmentManager, "photo_gallery")
        }
    }

    override fun showGalleryConfirmation(
        activity: FragmentActivity?,
        media: IMediaCollectionProvider.Media,
        title: String,
        subtitle: String?
    ): Maybe<IMediaCollectionProvider.Media> {
        // Shows a one-item dialog in confirmation mode and returns its confirmResult. With a null
        // activity no dialog is shown and the result is empty.
        activity?.let {
            val dialogFragment = MediaGalleryDialog()
            dialogFragment.setMedias(listOf(media), title, subtitle ?: "")
            dialogFragment.confirmation = true
            dialogFragment.show(it.supportFragmentManager, "photo_gallery")
            return dialogFragment.confirmResult
        }
        return Maybe.empty()
    }

    override fun getGalleryConfirmationResult(
        activity: FragmentActivity
    ): Maybe<IMediaCollectionProvider.Media> {
        // Empty when no fragment has the tag or when the tagged fragment is not a
        // MediaGalleryDialog.
        val dialogFragment = activity.supportFragmentManager.findFragmentByTag("photo_gallery") as? MediaGalleryDialog
        if (dialogFragment == null) {
            return Maybe.empty()
        }

        return dialogFragment.confirmResult
    }

    private fun isCameraPhotoRequest(result: ActivityResult): Boolean = result.requestCode == REQUEST_CODE_CAMERA_PHOTO

    private fun isCameraPhotoResultOk(result: ActivityResult): Boolean = result.resultCode == Activity.RESULT_OK

    /**
     * Reads mediaUri at map time, before doOnSuccess sets the field to null.
     */
    private fun createCameraPhotoMedia(result: ActivityResult): IMediaCollectionProvider.Media =
            IMediaCollectionProvider.Media(
                    type = IMediaCollectionProvider.Media.Type.PHOTO,
                    uri = mediaUri
            )

    private fun clearPhotoUriOnCancel(activity: FragmentActivity, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            // Any result code other than RESULT_OK removes the reserved photo file.
            mediaUri?.let { ImageUtils.clearPhotoUri(activity, it) }
        }
    }

    private fun clearPhotoMediaUri(media: IMediaCollectionProvider.Media) {
        // Runs from doOnSuccess, after map has already copied mediaUri into the Media.
        mediaUri = null
    }

    private fun isCameraVideoRequest(result: ActivityResult): Boolean = result.requestCode == REQUEST_CODE_CAMERA_VIDEO

    private fun isCameraVideoResultOk(result: ActivityResult): Boolean = result.resultCode == Activity.RESULT_OK

    // Drops the reserved file when capture was cancelled or the camera returned a different uri
    private fun clearVideoUriOnCancel(activity: FragmentActivity, result: ActivityResult) {
        // Example: the result is OK, mediaUri is A and the intent data is B. The second clause is
        // true, so A is cleared and createCameraVideoMedia uses B. With OK and null intent data,
        // neither clause holds and A is kept.
        if ((result.resultCode != Activity.RESULT_OK && mediaUri != null) ||
                (mediaUri != result.intent?.data && result.intent?.data != null)) {
            ImageUtils.clearPhotoUri(activity, mediaUri!!)
        }
    }

    /**
     * Prefers the uri returned by the camera and falls back to the reserved uri.
     */
    private fun createCameraVideoMedia(result: ActivityResult): IMediaCollectionProvider.Media =
            IMediaCollectionProvider.Media(
                    type = IMediaCollectionProvider.Media.Type.VIDEO,
                    uri = result.intent?.data ?: mediaUri
            )

    private fun clearVideoMediaUri(media: IMediaCollectionProvider.Media) {
        mediaUri = null
    }

    private fun isGalleryRequest(result: ActivityResult): Boolean = result.requestCode == REQUEST_CODE_GALLERY

    private fun isGalleryResultOk(result: ActivityResult): Boolean = result.resultCode == Activity.RESULT_OK

    private fun createGalleryMedia(activity: FragmentActivity, result: ActivityResult): IMediaCollectionProvider.Media =
            IMediaCollectionProvider.Media(
                    type = result.intent?.data?.getMediaType(activity) ?: IMediaCollectionProvider.Media.Type.PHOTO,
                    uri = result.intent?.data
            )

    private fun resetChoosingFromGallery(media: IMediaCollectionProvider.Media) {
        choosingFromGallery = false
    }

    /**
     * These codes tell the three flows apart on the shared rxActivityResult stream.
     */
    companion object {
        private const val REQUEST_CODE_CAMERA_PHOTO = 124
        private const val REQUEST_CODE_CAMERA_VIDEO = 125
        private const val REQUEST_CODE_GALLERY = 1212
    }
}

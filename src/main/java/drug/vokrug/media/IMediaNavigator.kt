/*
 * Declares activity-bound media screens whose results arrive as an Rx Maybe of Media: picking from
 * the gallery, taking a camera photo or video, and confirming a chosen item. Each select call has
 * a matching get…Result call that takes the same activity and returns the same Maybe type.
 * showGallery only displays items from a list and returns nothing.
 */
package drug.vokrug.media

import androidx.fragment.app.FragmentActivity

import io.reactivex.Maybe

interface IMediaNavigator {

    fun selectGalleryMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>
    fun getSelectGalleryMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>

    fun selectCameraPhotoMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>
    fun getSelectCameraPhotoMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>

    fun selectCameraVideoMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>
    fun getSelectCameraVideoMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>

    /**
     * The activity is nullable here and in showGalleryConfirmation, unlike in the select calls.
     */
    fun showGallery(activity: FragmentActivity?, medias: List<IMediaCollectionProvider.Media>, startMediaId: Long,
                    title: String, subtitle: String?)

    fun showGalleryConfirmation(activity: FragmentActivity?, media: IMediaCollectionProvider.Media,
                                title: String, subtitle: String?): Maybe<IMediaCollectionProvider.Media>
    fun getGalleryConfirmationResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>
}

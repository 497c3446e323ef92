package drug.vokrug.media

import androidx.fragment.app.FragmentActivity

import io.reactivex.Maybe

interface IMediaNavigator {

    /**
     * Each select call pairs with a get...Result call that takes an activity to collect the
     * outcome.
     */
    fun selectGalleryMedia(activity: FragmentActivity): Maybe
    fun getSelectGalleryMediaResult(activity: FragmentActivity): Maybe

    fun selectCameraPhotoMedia(activity: FragmentActivity): Maybe
    fun getSelectCameraPhotoMediaResult(activity: FragmentActivity): Maybe

    fun selectCameraVideoMedia(activity: FragmentActivity): Maybe
    fun getSelectCameraVideoMediaResult(activity: FragmentActivity): Maybe

    fun showGallery(activity: FragmentActivity?, medias: List<IMediaCollectionProvider.Media>, startMediaId: Long,
                    title: String, subtitle: String?)

    /**
     * Shows one media item; its outcome is read through getGalleryConfirmationResult.
     */
    fun showGalleryConfirmation(activity: FragmentActivity?, media: IMediaCollectionProvider.Media,
                                title: String, subtitle: String?): Maybe
    fun getGalleryConfirmationResult(activity: FragmentActivity): Maybe
}

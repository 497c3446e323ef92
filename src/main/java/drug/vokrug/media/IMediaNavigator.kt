package drug.vokrug.media

import androidx.fragment.app.FragmentActivity

import yl.m_2

interface IMediaNavigator {

    /**
     * Each select call pairs with a get...Result call that takes an activity to collect the
     * outcome.
     */
    fun selectGalleryMedia(activity: FragmentActivity): m_2
    fun getSelectGalleryMediaResult(activity: FragmentActivity): m_2

    fun selectCameraPhotoMedia(activity: FragmentActivity): m_2
    fun getSelectCameraPhotoMediaResult(activity: FragmentActivity): m_2

    fun selectCameraVideoMedia(activity: FragmentActivity): m_2
    fun getSelectCameraVideoMediaResult(activity: FragmentActivity): m_2

    fun showGallery(activity: FragmentActivity?, medias: List<IMediaCollectionProvider.Media>, startMediaId: Long,
                    title: String, subtitle: String?)

    /**
     * Shows one media item; its outcome is read through getGalleryConfirmationResult.
     */
    fun showGalleryConfirmation(activity: FragmentActivity?, media: IMediaCollectionProvider.Media,
                                title: String, subtitle: String?): m_2
    fun getGalleryConfirmationResult(activity: FragmentActivity): m_2
}

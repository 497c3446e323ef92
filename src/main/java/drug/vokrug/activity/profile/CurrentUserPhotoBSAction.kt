package drug.vokrug.activity.profile

import drug.vokrug.uikit.modalactions.model.ModalAction

/**
 * Actions of the current user's photo sheet (CurrentUserPhotoBottomSheet); each id is unique.
 */
sealed class CurrentUserPhotoBSAction(@JvmField val id: Int) : ModalAction {
    /**
     * Ids tell the actions apart. A new action needs an id not used above.
     */
    object ViewPhoto : CurrentUserPhotoBSAction(0)
    object Delete : CurrentUserPhotoBSAction(1)
    object SetDefault : CurrentUserPhotoBSAction(2)
    object AddPhoto : CurrentUserPhotoBSAction(3)
    object EditPhoto : CurrentUserPhotoBSAction(4)
    object Mask : CurrentUserPhotoBSAction(5)
}

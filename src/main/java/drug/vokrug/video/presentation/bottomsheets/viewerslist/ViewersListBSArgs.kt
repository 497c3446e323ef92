/*
 * Carries just the stream id as a Parcelable so it can travel in Android arguments; argsKey
 * supplies a fixed key string.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Параметры для открытия bottomSheet
 */
@Parcelize
data class ViewersListBSArgs(val streamId : Long) : Parcelable {
    companion object {
        const val argsKey = "ViewersListBottomSheetArguments"
    }
}

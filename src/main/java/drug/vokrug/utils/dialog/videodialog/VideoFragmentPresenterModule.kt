/*
 * Supplies a video fragment's arguments, or an empty bundle when it has none.
 */
package drug.vokrug.utils.dialog.videodialog

import android.os.Bundle

class VideoFragmentPresenterModule {

    fun getFragmentBundle(fragment: VideoFragment): Bundle = fragment.arguments ?: Bundle()

}

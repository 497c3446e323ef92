/*
 * Makes the abstract BaseTransientBottomBar instantiable, with this class as its self-type,
 * showing a content view supplied by the caller.
 */
package drug.vokrug.games

import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.BaseTransientBottomBar

class BottomBarImpl(
        parent: ViewGroup,
        content: View,
        contentViewCallback: BaseTransientBottomBar.ContentViewCallback) :
        BaseTransientBottomBar<BottomBarImpl>(parent, content, contentViewCallback)

/*
 * Embeds the view-based UserInfoStripAnimView in Compose through AndroidView. It fills the view
 * from a UserInfoStripWidgetUiState and attaches an optional click listener.
 */
package drug.vokrug.uikit.compose.text

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import drug.vokrug.uikit.widget.animationview.UserInfoStripAnimView

@Composable
fun UserInfoStripWidget(
    modifier: Modifier = Modifier,
    uiState: UserInfoStripWidgetUiState,
    listener: View.OnClickListener? = null
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> createUserInfoStripView(uiState, listener, context) }
    )
}

private fun createUserInfoStripView(
    uiState: UserInfoStripWidgetUiState,
    listener: View.OnClickListener?,
    context: Context
) = UserInfoStripAnimView(context, null).apply {
    // This runs inside the factory lambda, which AndroidView calls when it creates the view, so
    // show gets the uiState values present at that moment.
    show(
        user = uiState.user,
        nick = uiState.nick,
        sentGiftText = uiState.sentGiftText,
        isFromProfile = uiState.isFromProfile,
        isVipGift = uiState.isVipGift)
    setOnClickListener(listener)
}

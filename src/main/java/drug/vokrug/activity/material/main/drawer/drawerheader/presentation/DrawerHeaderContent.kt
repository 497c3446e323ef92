package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity

/**
 * The tap area over the drawer header's avatar: a tap passes the hosting activity to onClick.
 */
@Composable
fun DrawerAvatarContent(onClick: (FragmentActivity) -> Unit) {
    // Outside a FragmentActivity the box still fills its space but takes no clicks.
    val activity = LocalContext.current as? FragmentActivity
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = activity != null) { activity?.let(onClick) }
    )
}

/**
 * The drawer header's background: a brand gradient that, like the avatar, opens the profile on tap.
 */
@Composable
fun DrawerBgContent(onClick: (FragmentActivity) -> Unit) {
    val activity = LocalContext.current as? FragmentActivity
    // Drawn behind the header. Clicks are off when the context isn't a FragmentActivity.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF1E88E5), Color(0xFF1565C0))))
            .clickable(enabled = activity != null) { activity?.let(onClick) }
    )
}

/*
 * Shows the exit menu as a full-window Compose dialog and acts on the picked option. Taps outside
 * the card reach close, which cancels the dialog and logs a dismiss. Picked options reach
 * onDialogChoice, which logs them through the view model and then cancels, logs out through the
 * injected navigator or finishes the activity stack.
 */
package drug.vokrug.activity.material.main.exit.menu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import drug.vokrug.auth.presentation.ILogoutNavigator
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.compose.DgvgComposeTheme
import javax.inject.Inject

class ExitDialogFragment : DaggerDialogFragment<IExitDialogViewModel>() {
    @Inject
    lateinit var logoutNavigator: ILogoutNavigator

    /**
     * Only the outside-tap handler in Menu calls this; the CANCEL option cancels without sending
     * this dismiss event.
     */
    fun close() {
        dialog?.cancel()
        UnifyStatistics.clientLogoutMenu("dismiss")
    }

    /**
     * Yields null when the dialog or activity is already gone, so the matching branch then does
     * nothing; CHANGE_ACCOUNT and CANCEL take the same path.
     */
    private fun handleDialogChoice(choice: DialogChoice): Unit? =
        when (choice) {
            DialogChoice.CHANGE_ACCOUNT -> dialog?.cancel()
            DialogChoice.LOG_OUT -> activity?.let { logoutNavigator.logout(it) }
            DialogChoice.LOG_OUT_LEGACY -> activity?.let { logoutNavigator.logoutLegacy(it) }
            // finishAffinity ends this activity and those beneath it in the task that share its
            // affinity.
            DialogChoice.CLOSE_APP -> activity?.finishAffinity()
            DialogChoice.CANCEL -> dialog?.cancel()
        }

    fun onDialogChoice(choice: DialogChoice): Unit? {
        // Logged before acting, so the choice is recorded even when handling does nothing.
        viewModel.logDialogChoice(choice)
        return handleDialogChoice(choice)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        UnifyStatistics.clientLogoutMenu("open")

        val drawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent background leaves only the composed card visible over the window.
        dialog?.window?.setBackgroundDrawable(drawable)

        val ctx = requireContext()
        return ComposeView(ctx).apply {
            // Disposes the composition when the hosting view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Menu(
                    Modifier.semantics { testTagsAsResourceId = true }
                )
            }
        }
    }

    /**
     * The exit dialog over the whole window: a tap outside its card closes the dialog, and the
     * card's options go to onDialogChoice.
     */
    @Composable
    private fun Menu(modifier: Modifier) = DgvgComposeTheme {
        Box(
            modifier = modifier
                .fillMaxSize()
                .clickable(remember { MutableInteractionSource() }, null) { close() },
            contentAlignment = Alignment.Center
        ) {
            ExitDialog { onDialogChoice(it) }
        }
    }

    override fun onStart() {
        super.onStart()

        // Fill the whole screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}

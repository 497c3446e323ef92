/*
 * Runs the last step of profile deletion. Once the view is created, it sets the action bar title
 * and gives the delete button a drawable background built from a fixed colour. A tap opens a
 * confirmation dialog, and confirming sends a delete command to the server. The first element of
 * the reply decides the outcome: 0 clears auth data, marks the user deleted, shows a toast and
 * flags logout; 1 logs an exception and closes the activity; any other value swaps in the
 * too-often screen. Dependencies are injected in onAttach, before the dialog callback can use
 * them.
 */
package drug.vokrug.activity.delete

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.auth.presentation.ILogoutNavigator
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentDeleteProfileFinalStepBinding
import drug.vokrug.system.command.DeleteMeCommand
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished
import drug.vokrug.widget.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DeleteProfileFinalStep : BaseFragment(R.layout.fragment_delete_profile_final_step) {

    @Inject
    lateinit var logoutNavigator: ILogoutNavigator
    @Inject
    lateinit var preferences: PreferencesComponent

    private val binding by viewBinding(FragmentDeleteProfileFinalStepBinding::bind)

    override fun onAttach(context: Context) {
        // Injection comes first so the lateinit fields are set before any click can reach the
        // callback, because reading them unset throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity
        // The title is set only when the host is a DeleteProfileActivity that has an action bar;
        // otherwise the safe calls skip it.
        val actionBar = (activity as? DeleteProfileActivity)?.supportActionBar
        actionBar?.title = L10n.localize("profile_delete_title")

        binding.btnDelete.setOnClickListener { deleteProfile() }
        // toInt turns the Long literal, which is above Int.MAX_VALUE, into the negative Int form
        // that colour values take.
        val btnCnt = DrawableFactory.createButton(activity, 0xFFDF000B.toInt())
        binding.btnDelete.setBackgroundDrawable(btnCnt)
    }

    private fun deleteProfile() {
        // The host is captured once so the server callback finishes or updates the same activity;
        // it may be null, hence the safe calls below.
        val activity: FragmentActivity? = activity
        ConfirmDialog()
                .setText(L10n.localize("profile_delete_dialog_message"))
                .setCaption(L10n.localize("profile_delete_dialog"))
                .setPositiveText(L10n.localize("profile_delete_dialog_ok"))
                .setPositiveAction {
                    DeleteMeCommand().send(object : OptionalOnCommandParseFinished() {
                        override fun onParseFinished(cid: Long, data: Array<Any?>) {
                            // The reply must carry a Long at index 0, or this cast throws.
                            val answer = data[0] as Long
                            when {
                                answer == 0L -> {
                                    logoutNavigator.clearAuthData()
                                    preferences.setUserDeleted()
                                    DialogBuilder.showToastLong("delete_profile_success")
                                    Components.getUserStateComponent().setLogout(true)
                                }
                                answer == 1L -> {
                                    CrashCollector.logException(IllegalStateException())
                                    activity?.finish()
                                }
                                // попробуйте позже
                                else -> {
                                    // Any other code, such as 2, replaces the whole content view
                                    // with DeleteProfileTooOftenFragment.
                                    activity?.supportFragmentManager
                                            ?.beginTransaction()
                                            ?.replace(android.R.id.content, DeleteProfileTooOftenFragment())
                                            ?.commit()
                                }
                            }
                        }
                    })
                }
                .setNegativeText(L10n.localize("profile_delete_dialog_cancel"))
                .show(activity)
    }
}

/*
 * Builds the auth landing screen, with registration and login buttons, ExternalAuth views and an
 * agreement text beside a checkbox, and makes registration wait for that checkbox. The
 * registration button and the ExternalAuth callback both go through handleClickOnRegButton. A
 * ticked box lets the action run at once; otherwise a PersonalDataBottomSheet is shown and its
 * link and agree streams are subscribed into onStartSubscription. Links tapped in the agreement
 * text or in the sheet open AuthFragmentAgreement and switch the auth state to PP or UA.
 */
package drug.vokrug.activity.auth

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.lannetia.auth.presentation.AuthActionBarState
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import com.lannetia.auth.data.PersonalDataLink
import drug.vokrug.activity.auth.personaldata.domain.Type
import drug.vokrug.activity.auth.personaldata.presentation.PersonalDataBottomSheet
import drug.vokrug.activity.auth.personaldata.presentation.PersonalDataLinksPresenter
import drug.vokrug.auth.ExternalAuth
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.typeface.TypefaceCompat
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.KeyboardUtils

class AuthFragmentLanding : AuthFragment() {
    private val personalDataUseCase = PersonalDataLinksPresenter()
    private lateinit var agreementCheckBox: CheckBox
    private lateinit var agreement: TextView
    companion object {
        private const val TAG_PERSONAL_DATA_BOTTOM_SHEET = "drug.vokrug.activity.auth.TAG_PERSONAL_DATA_BOTTOM_SHEET"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_auth_landing, container, false)
        // Any failure while setting the banner is logged to CrashCollector, and the rest of the
        // screen is still built without it.
        try {
            (v.findViewById(R.id.landing_banner) as ImageView).setImageResource(R.drawable.landing_banner)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
        run {
            val b = v.findViewById<View>(gs.kama.auth.R.id.registration_button)
            val tv = b.findViewById(R.id.registration_button_text) as TextView
            val iv = b.findViewById(com.facebook.R.id.icon) as ImageView?
            tv.background = DrawableFactory.createButton(R.color.dgvg_main, activity)
            iv?.setImageResource(R.drawable.ic_app_logo)
            tv.setOnClickListener {
                // With the box ticked, the state is set here at once. Otherwise the same state
                // change is passed as a callback and runs only after the user agrees in the sheet
                // (see agreeFlow below).
                if(handleClickOnRegButton { authUseCases.setAuthState(AuthState.REGISTRATION) }) {
                    authUseCases.setAuthState(AuthState.REGISTRATION)
                }
            }
            tv.text = L10n.localize("regestration_btn")
            TypefaceCompat.setRobotoMediumTypeface(tv)
        }

        run {
            val b = v.findViewById(R.id.login_button) as TextView
            TypefaceCompat.setRobotoMediumTypeface(b)
            b.text = L10n.localize("auth_page_login_enter")
            b.setTextColor(resources.getColor(R.color.dgvg_main))
            b.background = DrawableFactory.createButton(R.color.white, R.color.dgvg_main, activity)
            b.setOnClickListener {
                authUseCases.setAuthState(AuthState.LOGIN)
            }
        }

        agreement = v.findViewById<TextView>(R.id.agreement).also {
            // LinkMovementMethod lets the clickable spans from getTextWithLinks respond to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        agreementCheckBox = v.findViewById(R.id.agreement_checkbox)
        // This local value hides the fragment's activity property. The ExternalAuth views are
        // wired only while authActivity is non-null.
        val activity = authActivity
        if (activity != null) {
            ExternalAuth.prepareViews(activity, v) {
                // The ExternalAuth callback goes through the same checkbox gate as the
                // registration button.
                handleClickOnRegButton(it)
            }
        }

        return v
    }

    override val actionBarState: AuthActionBarState
        get() = super.actionBarState.copy(backPossible = false, abVisible = false, abTitle = null)

    override fun onStart() {
        super.onStart()
        KeyboardUtils.hideKeyboard(agreement)
        // The agreement text is rebuilt on every start, before link taps are subscribed.
        agreement.text = personalDataUseCase.getTextWithLinks()
        onStartSubscription.add(
            personalDataUseCase.linkFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                    { link -> handlePersonalDataLink(link) },
                    ::handleThrowable
                )
        )
        // A sheet still shown under the tag from earlier is found again, so its link and agree
        // events are handled after the fragment restarts.
        fragmentManager?.findFragmentByTag(TAG_PERSONAL_DATA_BOTTOM_SHEET)
            ?.let {
                handlePersonalDataBottomSheet(it as PersonalDataBottomSheet)
            }
    }

    override fun onStop() {
        super.onStop()
        personalDataUseCase.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UnifyStatistics.clientScreenWelcome()
    }

    fun statusBarColor(context: Context): Int = Color.WHITE

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // ExternalAuth sees the result first. The base class gets it only when ExternalAuth
        // reports that it did not handle it.
        if (!ExternalAuth.handleActivityResult(authActivity, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handlePersonalDataBottomSheet(bottomSheet: PersonalDataBottomSheet) {
        onStartSubscription.add(
            bottomSheet.linkFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                    { link -> handlePersonalDataLink(link) },
                    ::handleThrowable
                )
        )
        onStartSubscription.add(
            bottomSheet.agreeFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe { function ->
                    val activity = authActivity
                    // Ticking the box means later registration clicks pass the gate without
                    // showing the sheet again.
                    agreementCheckBox.isChecked = true
                    // The emitted function runs only while the fragment has an auth activity;
                    // otherwise it is dropped.
                    activity?.let(function)
                }
        )
    }

    private fun handlePersonalDataLink(link: PersonalDataLink) {
        val activity = authActivity
        if (activity != null) {
            // The agreement fragment is opened first, and then the state is set. Any link type
            // other than PP maps to UA.
            activity.gotoFragment(AuthFragmentAgreement.start(link))
            if (link.type == Type.PP) {
                authUseCases.setAuthState(AuthState.PP)
            } else {
                authUseCases.setAuthState(AuthState.UA)
            }
        }
    }

    /*
     @return true, если чекбокс отмечен, иначе false и отображается BottomSheet с согласием
     */
    private fun handleClickOnRegButton(onFailPersonalDataPermission: (AuthActivity) -> Unit): Boolean {
        return if (agreementCheckBox.isChecked) {
            true
        } else {
            // The callback is handed to the sheet shown under the shared tag. Its flows are
            // subscribed right away, so agreeing runs the deferred action.
            handlePersonalDataBottomSheet(
                PersonalDataBottomSheet.showPersonalData(
                    this.requireFragmentManager(),
                    TAG_PERSONAL_DATA_BOTTOM_SHEET,
                    onFailPersonalDataPermission,
                )
            )
            false
        }
    }
}

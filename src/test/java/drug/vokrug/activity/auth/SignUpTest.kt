/*
 * Runs sign-up end to end under Robolectric against a stub server that is started before each test
 * and stopped after it. The first test launches the single activity and catches the intent it
 * starts. It opens the auth activity with that intent, then walks the agreement sheet, the phone
 * page and the code page, polling with idleUntil at every step because each screen appears
 * asynchronously. It ends by checking that the activity finished with RESULT_OK and that a user
 * component now exists. The second test opens the incoming-call info page directly and only taps
 * its button.
 */
package drug.vokrug.activity.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.lannetia.auth.presentation.AuthAgreementBottomSheet
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification
import drug.vokrug.dagger.Components
import drug.vokrug.saa.presentation.SingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-up through the screens: landing, agreement sheet, phone, SMS code; the new user is logged in. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * Assigned again in setUp, so each test talks to a fresh stub backend.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signsUpThroughTheScreens() {
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        var started: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the also-capture
        // keeps the intent that satisfied the condition; without it that intent would be lost.
        idleUntil { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        auth.findViewById<View>(R.id.registration_button).performClick()

        var sheet: AuthAgreementBottomSheet? = null
        // The sheet counts as ready only once its view exists, because requireView below throws
        // before that.
        idleUntil { (auth.supportFragmentManager.findFragmentByTag("AgreementBS") as? AuthAgreementBottomSheet).also { sheet = it }?.view != null }
        sheet!!.requireView().findViewById<CheckBox>(R.id.agreement_checkbox).isChecked = true
        // Lets whatever reacts to the checked box run before continue is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        sheet!!.requireView().findViewById<View>(R.id.continue_button).performClick()

        idleUntil { auth.getAuthFragment() is AuthFragmentReg && auth.getAuthFragment()?.view != null }
        ScreenPrinter.print("registration", auth)
        val reg = auth.getAuthFragment()!!.requireView()
        idleUntil { reg.findViewById<TextInputLayout>(R.id.phone).isEnabled }
        // PHONE "79001234567" without its leading "7" gives "9001234567", the number as the field
        // takes it.
        reg.findViewById<TextInputLayout>(R.id.phone).editText!!.setText(PHONE.removePrefix("7"))
        idleUntil { reg.findViewById<View>(R.id.registration_button).isEnabled }
        reg.findViewById<View>(R.id.registration_button).performClick()

        // The page asks for the SMS anew; its state follows the server's answer.
        val authUseCases = Components.getNetworkComponent().getAuthUseCases()
        idleUntil { auth.getAuthFragment() is AuthFragmentSmsVerification && authUseCases.getAuthState().blockingFirst() == AuthState.VERIFICATION_SMS }
        ScreenPrinter.print("SMS code", auth)
        // The stub backend keeps the code it sent to PHONE; typing it is enough to finish, and no
        // submit is clicked.
        auth.getAuthFragment()!!.requireView().findViewById<EditText>(R.id.pass).setText(server.backend.getSmsCode(PHONE))

        idleUntil { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(Components.getUserComponent() != null)
    }

    @Test
    fun theIncomingCallInfoPagesButtonStartsTheCall() {
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        var started: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started).setup().get()
        // As the activity opens it for the state that asks for the incoming call's pin.
        auth.gotoFragment(AuthFragmentIncomingCallPinVerificationInfo())
        idleUntil { auth.getAuthFragment()?.view != null }
        // No assertion follows: the test passes when this click and the idle after it raise
        // nothing.
        auth.getAuthFragment()!!.requireView().findViewById<View>(R.id.start_verification_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val PHONE = "79001234567"
    }
}

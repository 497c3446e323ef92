/*
 * Base activity for session-bound screens: it exposes the injected dagger-android injector and
 * receives Updates through IUpdatable. After each resume, pause and activity result it closes
 * itself when the user component is gone, a restart is pending or the user has logged out. onStart
 * attaches in-app notifications for every screen except BillingActivity.
 */
package drug.vokrug.activity

import android.content.Intent
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.dagger.Components
import drug.vokrug.notifications.inapp.presentation.InAppNotificatorBinding
import drug.vokrug.objects.system.Updates
import drug.vokrug.system.IUpdatable
import java.lang.ref.WeakReference
import javax.inject.Inject
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

abstract class UpdateableActivity : BaseFragmentActivity(), HasAndroidInjector, IUpdatable {

    @Inject
    lateinit var injector : DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    /**
     * Screens that show server data override this to refresh what an Updates batch names; the
     * base screen has nothing to refresh.
     */
    override fun update(updates: Updates) {
    }

    /**
     * Returns false after finish() so a caller can stop work; the lifecycle callbacks here ignore
     * the result.
     */
    fun checkClientState() : Boolean {
        val userStateComponent = Components.getUserStateComponent();
        val userComponent = Components.getUserComponent();
        // Any one of the three conditions is enough to close the screen.
        if (userComponent == null || userStateComponent.restart || userStateComponent.isLogout()) {
            finish();
            return false;
        }
        return true;
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        checkClientState();
    }

    override fun onPause() {
        super.onPause();
        checkClientState();
    }

    override fun onResume() {
        super.onResume();
        checkClientState();
    }

    override fun onStart() {
        super.onStart();
        // Billing screens get no in-app notification binding.
        if (this is BillingActivity) {
            return;
        }
        // Holds the activity only weakly; the binding object is not stored here.
        InAppNotificatorBinding(WeakReference(this))
    }


}

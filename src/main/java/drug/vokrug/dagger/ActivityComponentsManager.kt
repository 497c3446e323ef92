/*
 * Builds or reuses the shared auth Dagger component and injects it into the auth or change-phone
 * activity during its onCreate. Each overload takes the activity's super.onCreate as a callback
 * and calls it exactly once. It passes the saved state on success, or null when it finishes the
 * activity instead. The component lives in Components and is dropped when the activity that built
 * it is destroyed. Both overloads are synchronized on the single instance, so two activities
 * starting together can't build two components.
 */
package drug.vokrug.dagger

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.auth.ChangePhoneActivity
import drug.vokrug.dagger.activity.AuthComponent
import drug.vokrug.dagger.activity.DaggerAuthComponent

class ActivityComponentsManager private constructor() {

    companion object {

        /**
         * The lazy delegate's default synchronized mode creates the single manager on first
         * access.
         */
        val instance: ActivityComponentsManager by lazy { ActivityComponentsManager() }
    }

    /**
     * Returns true when the component was injected and false when the activity was finished; no
     * path returns null.
     */
    @Synchronized
    fun initAuthComponent(
        activity: AuthActivity,
        savedInstanceState: Bundle?,
        superOnCreateCall: (Bundle?) -> Unit
    ): Boolean? {

        // Used when no network component is available to build the auth component
        val alreadyInitialized = {
            superOnCreateCall(null)
            activity.finish()
            false
        }
        // Injection runs before super.onCreate, so injected fields are set before the superclass
        // restores any fragments from the saved state.
        val authComponentInit = { authComponent: AuthComponent ->
            authComponent.inject(activity)
            superOnCreateCall(savedInstanceState)
            true
        }

        // Reusing an existing component adds no destroy observer; only the activity that built it
        // will drop it.
        if (Components.authComponent != null) {
            authComponentInit(Components.authComponent)
            return true
        }

        if (Components.networkComponent == null) {
            return alreadyInitialized()
        }

        // The auth component depends on the network component, which is why a missing network
        // component ends the activity above.
        val newAuthComponent = DaggerAuthComponent.builder()
                .networkComponent(Components.networkComponent)
                .build()

        Components.authComponent = newAuthComponent

        if (newAuthComponent == null) {
            return alreadyInitialized()
        }

        authComponentInit(newAuthComponent)

        // When this activity is destroyed, the observer drops the shared component and unregisters
        // itself, so the next auth screen rebuilds it on the current network component.
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                Components.dropAuthComponent()
                activity.lifecycle.removeObserver(this)
            }
        })

        return true
    }

    /**
     * Same flow as the AuthActivity overload; both overloads share the single
     * Components.authComponent slot.
     */
    @Synchronized
    fun initAuthComponent(
        activity: ChangePhoneActivity,
        savedInstanceState: Bundle?,
        superOnCreateCall: (Bundle?) -> Unit
    ): Boolean? {

        // Used when no network component is available to build the auth component
        val alreadyInitialized = {
            superOnCreateCall(null)
            activity.finish()
            false
        }

        val authComponentInit = { authComponent: AuthComponent ->
            authComponent.inject(activity)
            superOnCreateCall(savedInstanceState)
            true
        }

        if (Components.authComponent != null) {
            authComponentInit(Components.authComponent)
            return true
        }

        if (Components.networkComponent == null) {
            return alreadyInitialized()
        }

        val newAuthComponent = DaggerAuthComponent.builder()
                .networkComponent(Components.networkComponent)
                .build()

        Components.authComponent = newAuthComponent

        if (newAuthComponent == null) {
            return alreadyInitialized()
        }

        authComponentInit(newAuthComponent)

        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                Components.dropAuthComponent()
                activity.lifecycle.removeObserver(this)
            }
        })

        return true
    }
}

/*
 * Hosts the app as a single activity. It injects dependencies, builds a NavigationController over
 * the content and shared fragment containers, and drives a presenter through
 * BaseCleanViewPrivateImpl. Lifecycle callbacks, activity results and permission results are
 * republished on PublishProcessors, so other code can react to them as Flowables through
 * IRxActivity. These processors do not replay, so a subscriber sees only events that arrive after
 * it subscribes. On destroy every processor is completed and the creation subscriptions are
 * disposed.
 */
package drug.vokrug.saa.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import drug.vokrug.ActivityLifecycle
import drug.vokrug.ActivityPermissionResult
import drug.vokrug.ActivityResult
import drug.vokrug.IRxActivity
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanViewPrivateImpl
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.dagger.Components
import drug.vokrug.permissions.PermissionsManager

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class SingleActivity : AppCompatActivity(), IRxActivity, CleanView, HasAndroidInjector {
    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var navigationController : NavigationController

    /**
     * Created eagerly with a presenter factory. The presenter and both subscription composites are
     * read through this object.
     */
    private val privateImpl: BaseCleanViewPrivateImpl<SingleActivity, SingleActivityPresenter> =
            BaseCleanViewPrivateImpl({ Components.getSingleActivityPresenter() })
    private val activityLifecycle = PublishProcessor.create<ActivityLifecycle>()
    private val activityResult = PublishProcessor.create<ActivityResult>()
    private val activityPermissionResult = PublishProcessor.create<ActivityPermissionResult>()

    internal val presenter: SingleActivityPresenter
        get() = privateImpl.presenter

    override val rxActivityLifecycle: Flowable<ActivityLifecycle>
        get() = activityLifecycle

    override val rxActivityResult: Flowable<ActivityResult>
        get() = activityResult

    override val rxActivityPermissionResult: Flowable<ActivityPermissionResult>
        get() = activityPermissionResult

    override fun getActivity(): FragmentActivity {
        return this
    }

    val onCreateSubscription: CompositeDisposable
        get() = privateImpl.onCreateSubscription

    val onStartSubscription: CompositeDisposable
        get() = privateImpl.onStartSubscription

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because fragments restored there may ask
        // androidInjector() for their injector, and the injector field must already be set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single)
        // Both containers come from activity_single, so setContentView has to run before these
        // lookups or they return null.
        val fm = supportFragmentManager!!
        navigationController = NavigationController(
                fragmentManager = fm,
                contentContainer = findViewById<View>(R.id.saa_content_fragment),
                sharedContainer = findViewById<View>(R.id.saa_shared_fragment)
        )
        privateImpl.onCreate(this) { initPresenter() }
        // CREATE is emitted only after presenter setup, so anything subscribing during that setup
        // still receives it.
        activityLifecycle.onNext(ActivityLifecycle.CREATE)
    }

    override fun onStart() {
        super.onStart()
        activityLifecycle.onNext(ActivityLifecycle.START)
    }

    override fun onResume() {
        super.onResume()
        activityLifecycle.onNext(ActivityLifecycle.RESUME)
    }

    override fun onPause() {
        super.onPause()
        activityLifecycle.onNext(ActivityLifecycle.PAUSE)
    }

    override fun onStop() {
        super.onStop()
        privateImpl.onStop()
        activityLifecycle.onNext(ActivityLifecycle.STOP)
        // STOP is emitted first, so subscriptions held in this composite still receive it before
        // they are disposed.
        onStartSubscription.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        privateImpl.onDestroy()
        // DESTROY goes out before onComplete so subscribers get the final event. After completion,
        // the processor ignores further onNext calls.
        activityLifecycle.onNext(ActivityLifecycle.DESTROY)
        activityLifecycle.onComplete()
        onCreateSubscription.dispose()
        activityResult.onComplete()
        activityPermissionResult.onComplete()
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsManager.onPermissionRequestResult(permissions, grantResults)
        // PermissionsManager is informed first. Subscribers then get the request code plus both
        // arrays copied into lists that keep matching order.
        activityPermissionResult.onNext(ActivityPermissionResult(requestCode, permissions.toList(), grantResults.toList()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The intent is forwarded unchanged and may be null.
        activityResult.onNext(ActivityResult(requestCode, resultCode, data))
    }

    internal fun initPresenter(): SingleActivityPresenter {
        return SingleActivityPresenter()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // The Fragment injector is exposed as an Any injector. The cast is unchecked because
        // generic types are erased at runtime.
        @Suppress("UNCHECKED_CAST")
        return injector as AndroidInjector<Any>
    }
}

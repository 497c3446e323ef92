package drug.vokrug.clean.base.presentation.mvvm

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

open class DaggerBaseFragment<V : Any> : Fragment {

    lateinit var viewModel: V

    /**
     * Each holder is handled in the callback that mirrors its name, after super: create in
     * onDestroy, start in onStop, resume in onPause.
     */
    val onCreateSubscription = CompositeDisposable()
    val onStartSubscription = CompositeDisposable()
    val onResumeSubscription = CompositeDisposable()

    /**
     * Reading viewModel before it is set throws UninitializedPropertyAccessException, so check
     * this first.
     */
    val isViewModelInitialized: Boolean
        get() = ::viewModel.isInitialized

    /**
     * The injected view model, in the call form Kotlin subclasses use. On the JVM the property
     * getter already holds the name getViewModel, so this one is stored under another.
     */
    @JvmName("getInjectedViewModel")
    fun getViewModel(): V = viewModel

    constructor() : super()
    constructor(@LayoutRes resId: Int) : super(resId)

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, ahead of the base attach logic.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        onCreateSubscription.dispose()
    }

    override fun onPause() {
        super.onPause()
        onResumeSubscription.clear()
    }

    override fun onStop() {
        super.onStop()
        onStartSubscription.clear()
    }
}

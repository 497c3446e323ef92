/*
 * Gives other screens access to the shared bottom bar of SharedUIFragment through
 * ICommonUIProvider: a click stream for the main round button, its animation, measured positions,
 * and a registry of bottom bar transformations. onStart wires the button and registers the
 * button's own transformation. Every add or remove then rebuilds one combined flow over all
 * registered transformations and hands it to the fragment and its transformable view. Each rebuild
 * disposes the previous subscription and completes the previous processor, so only the newest flow
 * is live.
 */
package drug.vokrug.saa.presentation

import android.annotation.SuppressLint
import android.util.Log
import android.widget.FrameLayout

import drug.vokrug.BottomBarTransformation
import drug.vokrug.CommonBtnState
import drug.vokrug.ICommonUIProvider
import drug.vokrug.R
import drug.vokrug.TransformableView
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.uikit.RoundButton

import io.reactivex.Flowable
import io.reactivex.FlowableSubscriber
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

@SuppressLint("CheckResult")
class SharedUIPresenter : BaseCleanPresenter<SharedUIFragment>(), ICommonUIProvider {
    /**
     * Set in onStart, so calling clicks() before then throws because of lateinit. Each subscriber
     * replaces the button's click listener, so only the newest subscriber receives clicks.
     */
    private lateinit var clicks: Observable<Unit>
    private val transformations: MutableList<BottomBarTransformation> = ArrayList()
    /**
     * Replaced on every rebuild. Listeners keep the instance they were handed, so earlier
     * listeners receive onComplete instead of new items.
     */
    private var transformationsFlow = PublishProcessor.create<List<BottomBarTransformation.Transformation>>()
    private var mainBtnTransformation: BottomBarTransformation? = null
    private var combinedDisposable: Disposable? = null

    override fun onStart() {
        super.onStart()
        // onStart requires an attached view; a null view throws here.
        val view = view!!
        val mainBtn = view.requireView().findViewById<RoundButton>(R.id.btn1)
        clicks = Observable.create { emitter ->
            emitter.setCancellable { mainBtn.setOnClickListener(null) }
            mainBtn.setOnClickListener {
                Log.e("MainTabs", "Click btn1!")
                emitter.onNext(Unit)
            }
        }
        // Drops the entry from a previous onStart, so repeated starts keep a single transformation
        // for the button instead of duplicates.
        mainBtnTransformation?.let { transformations.remove(it) }
        mainBtnTransformation = object : BottomBarTransformation {
            override fun transformation(): Flowable<BottomBarTransformation.Transformation> {
                return mainBtn.transformations()
            }
        }
        addBottomBarTransformation(mainBtnTransformation!!)
    }

    override fun addBottomBarTransformation(transformation: BottomBarTransformation) {
        transformations.add(transformation)
        notifyTransformableView()
    }

    // Completes the previous flow and hands a fresh combined flow of all transformations to the listeners
    private fun notifyTransformableView() {
        combinedDisposable?.dispose()
        transformationsFlow.onComplete()
        transformationsFlow = PublishProcessor.create<List<BottomBarTransformation.Transformation>>()
        // Captured locally so this combine's callbacks keep feeding this processor even after a
        // later rebuild replaces the field.
        val flow = transformationsFlow
        // combineLatest emits a list only after every registered transformation has emitted at
        // least once, and again on each change. With two sources, each list has two elements in
        // registration order.
        combinedDisposable = Flowable.combineLatest(transformations.map { it.transformation() }) { it.toList() }
                .subscribe(
                        { flow.onNext(it as List<BottomBarTransformation.Transformation>) },
                        { flow.onError(it) },
                        { flow.onComplete() })
        view?.transformableView?.listenTransformations(transformationsFlow)
        view?.listenTransformations(transformationsFlow)
    }

    override fun removeBottomBarTransformation(transformation: BottomBarTransformation) {
        transformations.remove(transformation)
        notifyTransformableView()
    }

    override fun animateMainBtn(commonBtnState: CommonBtnState, duration: Long) {
        view?.animateMainBtn(commonBtnState, duration)
    }

    override fun clicks(): Observable<Unit> {
        return clicks
    }

    override fun getSizes(): ICommonUIProvider.SizeDesc {
        // Example: a bottom_bar top of 100 and a btn1 top of 60 give SizeDesc(100, -40). Any view
        // that is not found counts as 0.
        val tabsTop = view?.requireView()?.findViewById<FrameLayout>(R.id.bottom_bar)?.top ?: 0
        val btnTop = view?.requireView()?.findViewById<RoundButton>(R.id.btn1)?.top ?: 0
        val backgroundViewTop = view?.requireView()?.findViewById<FrameLayout>(R.id.bottom_bar)?.top ?: 0
        return ICommonUIProvider.SizeDesc(tabsTop, btnTop - backgroundViewTop)
    }

    fun newView(transformableView: TransformableView) {
        // Rebuilds the combined flow so the view currently held by the fragment receives a live
        // one.
        notifyTransformableView()
    }
}

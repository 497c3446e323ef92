/*
 * Hosts a Google map with a pin view laid over it and a slide-in place search list, sends map,
 * search and button events to the presenter, and draws what the presenter sends back. The map is
 * set up asynchronously in onViewCreated; once it is ready, it asks for the user's position and
 * reports camera moves and idle positions. Search text is debounced through a Handler, and the
 * result list asks for more places when its last item is about to show. Search panel show and hide
 * share animState, so a new one is ignored while another is running.
 */
package drug.vokrug.wish.presentation.view

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.pxF
import drug.vokrug.uikit.recycler.EndlessListListener
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Place
import drug.vokrug.wish.domain.IWishConstructorMapPointUseCases
import drug.vokrug.wish.presentation.presenter.WishConstructorMapPointPresenter
import drug.vokrug.wish.presentation.view.adapter.PlaceListAdapter
import drug.vokrug.uikit.KeyboardUtils

import android.widget.EditText
import com.google.android.gms.maps.MapView
import drug.vokrug.uikit.recycler.EndlessRecyclerView

import javax.inject.Inject

class WishConstructorMapPointFragment : BaseCleanFragment<IWishConstructorMapPointView, WishConstructorMapPointPresenter>(), IWishConstructorMapPointView, IMainButtonsListener {

    /**
     * Each of these getters calls findViewById again on every access; requireView throws when no
     * view exists, while mapView reads the nullable view, so map lifecycle calls become no-ops
     * without a view.
     */
    private val close_header_btn: View get() = requireView().findViewById(R.id.close_header_btn)
    private val edit_text_clear: View get() = requireView().findViewById(R.id.edit_text_clear)
    private val mapView: MapView? get() = view?.findViewById(R.id.mapView)
    private val map_pin_container: ViewGroup get() = requireView().findViewById(R.id.map_pin_container)
    private val my_place_button: View get() = requireView().findViewById(R.id.my_place_button)
    private val places_recycler_view: EndlessRecyclerView get() = requireView().findViewById(R.id.places_recycler_view)
    private val search_header_btn: View get() = requireView().findViewById(R.id.search_header_btn)
    private val search_header_container: View get() = requireView().findViewById(R.id.search_header_container)
    private val search_header_edit_text: EditText get() = requireView().findViewById(R.id.search_header_edit_text)
    private val search_result_list_container: View get() = requireView().findViewById(R.id.search_result_list_container)

    private enum class AnimState {
        ANIM_STATE_IN_PROGRESS,
        ANIM_STATE_READY_TO_START
    }

    companion object {
        val TAG: String = WishConstructorMapPointFragment::class.java.simpleName

        private const val ANIM_INITIAL_TIME = 300L
        private const val ANIM_TIME = 200L
        /**
         * Vertical header offset, passed through pxF before it is used as a translation.
         */
        private const val SEARCH_BAR_MARGIN_TOP = 25f

        private const val PLACE_ZOOM = 14f
        private const val ALPHA_MAXIMUM = 1f
        private const val ALPHA_MINIMUM = 0f

        /**
         * Debounce delay for typed search text, and also the window within which a pending search
         * is cancelled.
         */
        private const val WAIT_TIME_MS: Long = 1000

        internal fun newInstance(): WishConstructorMapPointFragment {
            return WishConstructorMapPointFragment()
        }
    }

    @Inject
    internal lateinit var mapPointUseCases: IWishConstructorMapPointUseCases
    private lateinit var mapPointMarkerView: MapPointMarkerView
    private lateinit var placeListAdapter: PlaceListAdapter
    private var googleMap: GoogleMap? = null
    /**
     * Cleared in onPause, so the initial header slide runs only before the first pause.
     */
    private var isFirstShow = true
    /**
     * Starts as null, which acts like READY because only IN_PROGRESS blocks an animation.
     */
    private var animState: AnimState? = null

    override fun doHideFragmentAnim() {
        // do nothing
    }

    override fun doShowFragmentAnim() {
        if (!isFirstShow) return

        // Offsets are relative: the first show moves the header down by the margin, showing search
        // moves it up by the same amount, and hiding search moves it down again, so its position
        // depends on these calls alternating.
        search_header_container.animate().setDuration(ANIM_INITIAL_TIME).translationYBy(requireContext().pxF(SEARCH_BAR_MARGIN_TOP))
    }

    override fun doShowSearchPlaceAnim() {
        // Returns while either search panel animation runs, so overlapping show and hide calls
        // cannot stack header offsets.
        if (animState == AnimState.ANIM_STATE_IN_PROGRESS) return

        search_header_container.animate().setDuration(ANIM_TIME).translationYBy(-requireContext().pxF(SEARCH_BAR_MARGIN_TOP))
        search_result_list_container.animate().alpha(ALPHA_MAXIMUM).setDuration(ANIM_TIME).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animState = AnimState.ANIM_STATE_IN_PROGRESS
                // The list is made visible at the start so the alpha fade-in can be seen.
                search_result_list_container.visibility = View.VISIBLE
                close_header_btn.visibility = View.VISIBLE
                search_header_btn.visibility = View.GONE
                search_header_edit_text.clearFocus()
                // Starts each search session with an empty field.
                search_header_edit_text.text?.clear()
            }

            override fun onAnimationEnd(animation: Animator) {
                animState = AnimState.ANIM_STATE_READY_TO_START
                // The field becomes editable only after the fade ends; the search that follows
                // uses the text cleared at the start.
                enableEditText(true)
                presenter?.searchMapPlace(search_header_edit_text.text.toString())
            }

            override fun onAnimationCancel(animation: Animator) {
                // A cancel only releases the guard and leaves the visibility changes made at the
                // start.
                animState = AnimState.ANIM_STATE_READY_TO_START
            }

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    override fun doHideSearchPlaceAnim() {
        if (animState == AnimState.ANIM_STATE_IN_PROGRESS) return

        search_header_container.animate().setDuration(ANIM_TIME).translationYBy(requireContext().pxF(SEARCH_BAR_MARGIN_TOP))
        search_result_list_container.animate().alpha(ALPHA_MINIMUM).setDuration(ANIM_TIME).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animState = AnimState.ANIM_STATE_IN_PROGRESS
                close_header_btn.visibility = View.GONE
                // Hiding the keyboard, disabling input and resetting the adapter before the fade
                // means no stale results or typing survive the close.
                edit_text_clear.visibility = View.GONE
                search_header_btn.visibility = View.VISIBLE
                search_header_edit_text.text?.clear()
                KeyboardUtils.hideKeyboard(search_header_edit_text)
                enableEditText(false)
                placeListAdapter.reset()
            }

            override fun onAnimationEnd(animation: Animator) {
                animState = AnimState.ANIM_STATE_READY_TO_START
                // The container becomes GONE only after the fade finishes, so it does not vanish
                // abruptly.
                search_result_list_container.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                animState = AnimState.ANIM_STATE_READY_TO_START
            }

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    override fun showMapPosition(latitude: Double, longitude: Double, zoom: Float) {
        val position = CameraPosition.Builder().target(LatLng(latitude, longitude)).zoom(zoom).build()
        // Does nothing until onMapReady has stored googleMap, so earlier position requests are
        // dropped.
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    override fun onClickPositiveButton() {
        presenter?.createWishAtMapPoint()
    }

    override fun onClickNegativeButton() {
        // nothing
    }

    override fun onAttach(context: Context) {
        // Injection must happen before initPresenter reads the lateinit mapPointUseCases, which
        // would throw if it were uninitialized.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishConstructorMapPointPresenter = WishConstructorMapPointPresenter(mapPointUseCases)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_constructor_map_point, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // MapView needs lifecycle calls forwarded by hand; onResume is called here as well as in
        // the fragment's own onResume.
        mapView?.onCreate(savedInstanceState)
        mapView?.onResume()

        // If initialization fails, the stack trace is only printed and map setup goes on.
        try {
            MapsInitializer.initialize(requireActivity().applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mapView?.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(gMap: GoogleMap) {
                // Storing the map lets showMapPosition move the camera, and it is stored before
                // requestMyPosition so a quick reply can be shown.
                googleMap = gMap
                presenter?.requestMyPosition()
                googleMap?.setOnCameraMoveListener(object : GoogleMap.OnCameraMoveListener {
                    override fun onCameraMove() {
                        presenter?.onMapCameraMove()
                    }
                })
                googleMap?.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
                    override fun onCameraIdle() {
                        val cameraPosition = googleMap?.cameraPosition
                        val target = cameraPosition?.target
                        // If no camera position is available, the presenter receives 0.0, 0.0 and
                        // zoom 0.
                        presenter?.onResultMapCameraPosition(target?.latitude ?: 0.0, target?.longitude ?: 0.0, cameraPosition?.zoom ?: 0f)
                    }
                })

                googleMap?.uiSettings?.isMapToolbarEnabled = false
            }
        })

        // Marker clicks are passed to the presenter with the place the marker view supplies.
        mapPointMarkerView = MapPointMarkerView(requireContext(), (presenter as WishConstructorMapPointPresenter).getWishType(), markerClickAction = { place -> presenter?.onClickMapMarker(place) })
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        map_pin_container.addView(mapPointMarkerView, layoutParams)

        my_place_button.setOnClickListener {
            presenter?.requestMyPosition()
        }

        search_header_edit_text.hint = "!Hint edit text"

        // Debounced search: each edit pushes the search out by WAIT_TIME_MS.
        search_header_edit_text.addTextChangedListener(object : TextWatcher {
            private var searchHandler: Handler = Handler()
            private var timeMs : Long = 0L

            // Debounced search: runs once typing pauses for WAIT_TIME_MS
            private val searchRunnable = Runnable {
                placeListAdapter.reset()
                presenter?.searchMapPlace(search_header_edit_text.text.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // A pending search is cancelled only when the previous edit was less than
                // WAIT_TIME_MS ago; for example, edits at 0 ms and 600 ms leave a single search at
                // 1600 ms, while edits at 0 and 1200 ms run two searches, at 1000 and 2200 ms.
                if (SystemClock.elapsedRealtime() - timeMs <= WAIT_TIME_MS)
                    searchHandler.removeCallbacks(searchRunnable)
                searchHandler.postDelayed(searchRunnable, WAIT_TIME_MS)
                timeMs = SystemClock.elapsedRealtime()

                if (s.toString().isEmpty()) {
                    // INVISIBLE keeps the button's layout space while the field is empty, unlike
                    // the GONE used when the panel is closed.
                    edit_text_clear.visibility = View.INVISIBLE
                } else {
                    edit_text_clear.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })

        // Posted so the keyboard request runs after the view is attached and laid out.
        search_header_edit_text.post { KeyboardUtils.showKeyboard(search_header_edit_text) }
        search_header_edit_text.setOnEditorActionListener { v, actionId, _ ->
            when (actionId and EditorInfo.IME_MASK_ACTION) {
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEARCH -> {
                    placeListAdapter.reset()
                    presenter?.searchMapPlace(v.text.toString())
                    KeyboardUtils.hideKeyboard(search_header_edit_text)
                }
            }
            // Returning false lets the default editor action handling run as well.
            false
        }
        // The field stays non-focusable until the search panel's show animation finishes.
        enableEditText(false)

        search_header_btn.setOnClickListener {
            presenter?.onClickSearchPlaceBtn()
        }

        close_header_btn.visibility = View.GONE
        close_header_btn.setOnClickListener {
            presenter?.onClickCloseSearchPlaceBtn()
        }
        edit_text_clear.visibility = View.GONE
        edit_text_clear.setOnClickListener {
            // setText fires afterTextChanged, which hides the clear button and schedules a search
            // with the empty text.
            search_header_edit_text.setText("")
        }

        val linearLayoutManager = LinearLayoutManager(context)
        places_recycler_view.layoutManager = linearLayoutManager
        placeListAdapter = PlaceListAdapter(placeItemClickAction = { place -> presenter?.onChoosePlace(place) })
        places_recycler_view.adapter = placeListAdapter
        // Paging handshake: the listener fires once, turns itself off and asks for more places,
        // and updateWishPlaceList turns it on again when results arrive.
        places_recycler_view.waitForLastItem()
        places_recycler_view.setEndlessListListener(object : EndlessListListener {
            override fun lastItemIsGoingToShow() {
                places_recycler_view.doNotWaitForLastItem()
                presenter?.requestMorePlaces()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Any pause ends the first-show period, so a later doShowFragmentAnim does not slide the
        // header again.
        isFirstShow = false
        mapView?.onPause()
    }

    override fun onDestroyView() {
        // The map is destroyed before super.onDestroyView while the view still exists, because
        // mapView returns null once the view is gone.
        mapView?.onDestroy()
        super.onDestroyView()
    }

    private fun getZoom(): Float {
        return PLACE_ZOOM
    }

    /**
     * A non-null place moves the camera to it at PLACE_ZOOM; a null place shows the full card with
     * no position.
     */
    override fun showPlace(place: Place?) {
        mapPointMarkerView.place = place
        if (place != null) {
            showMapPosition(place.getLatitude(), place.getLongitude(), getZoom())
        } else {
            mapPointMarkerView.showFullCardStateAtPosition(null, null)
        }
    }

    override fun showSimpleMapPinView() {
        mapPointMarkerView.showSimpleState()
    }

    override fun showFullCardMapPinViewAtPosition(latitude: Double, longitude: Double) {
        mapPointMarkerView.showFullCardStateAtPosition(latitude, longitude)
    }

    private fun enableEditText(enable: Boolean) {
        search_header_edit_text.setFocusableInTouchMode(enable)
        search_header_edit_text.isFocusable = enable
    }

    override fun updateWishPlaceList(wishPlaces: ArrayList<Place>) {
        // Turns end-of-list detection back on before new items arrive, so the next page can be
        // requested.
        places_recycler_view.waitForLastItem()
        placeListAdapter.updateWishPlaceList(wishPlaces)
    }

    override fun hideBaseFragment() {
        val parentFragment: Fragment? = parentFragment
        // Only dismisses when the parent is the bottom sheet; otherwise nothing happens.
        if (parentFragment is WishConstructorBottomSheetFragment) {
            parentFragment.dismiss()
        }
    }
}

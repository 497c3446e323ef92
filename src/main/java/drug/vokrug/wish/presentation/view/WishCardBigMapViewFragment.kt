/*
 * Shows one wish's location on a map, with a marker made from its creator's avatar. A Wish passed
 * to newInstance is serialized into the arguments. It is read back in onViewCreated and handed to
 * initMap. Dependencies are injected in onAttach, and initPresenter builds the presenter from the
 * injected use cases. A tap on the person photo advances the presenter's state. The map view's
 * lifecycle is driven by hand: it is created and resumed in initMap, and paused and destroyed in
 * onDestroyView. Once the map is ready, the camera moves to the wish while the avatar loads in the
 * background and is then added as a marker.
 */
package drug.vokrug.wish.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.domain.IWishCardUseCases
import drug.vokrug.wish.presentation.presenter.WishCardBigMapPresenter
import drug.vokrug.wish.ui.WishGraphicUtils
import drug.vokrug.wish.ui.bottomsheet.BottomSheetMapView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlin.Pair

import javax.inject.Inject

class WishCardBigMapViewFragment : BaseCleanFragment<IWishCardBigMapView, WishCardBigMapPresenter>(), IWishCardBigMapView {

    companion object {

        /**
         * Argument key under which newInstance stores the serialized Wish and onViewCreated reads
         * it back.
         */
        private const val WISH = "WISH"
        /**
         * Zoom level of the camera animation that runs once the map is ready.
         */
        private const val ZOOM_WISH_IN = 12f
        val TAG: String = WishCardBigMapPresenter::class.java.simpleName!!

        /**
         * With a null wish no arguments bundle is set, so initMap gets null and the map shows with
         * no marker and no camera move.
         */
        internal fun newInstance(wish: Wish?): WishCardBigMapViewFragment {
            val fragment = WishCardBigMapViewFragment()
            if (wish != null) {
                val bundle = Bundle()
                bundle.putSerializable(WISH, wish)
                fragment.arguments = bundle
            }
            return fragment
        }

    }
    /**
     * Filled in by injection in onAttach, and must be set before initPresenter reads it.
     */
    @Inject
    internal lateinit var useCases: IWishCardUseCases
    /**
     * Assigned only inside onMapReady and null until then, so every use goes through a safe call.
     */
    private var googleMap: GoogleMap? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that useCases is populated before any later
        // lifecycle step needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishCardBigMapPresenter {
        return WishCardBigMapPresenter(useCases)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_card_big_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.person_photo)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // If no presenter exists at the time of the tap, the tap does nothing.
                        val presenter: WishCardBigMapPresenter? = this@WishCardBigMapViewFragment.presenter
                        presenter?.doNextState()
                    }

                })
        // The Wish comes back from the arguments, and with no arguments it is null.
        initMap(savedInstanceState, arguments?.getSerializable(WISH) as Wish?)

    }

    override fun onDestroyView() {
        // The view may already be gone, in which case the safe calls skip teardown. Pausing before
        // destroying mirrors the create-then-resume order in initMap.
        val mapView = view?.findViewById<BottomSheetMapView>(R.id.map_view)
        mapView?.onPause()
        mapView?.onDestroy()
        super.onDestroyView()
    }

    private fun initMap(savedInstanceState: Bundle?, wish: Wish?) {
        // The map view gets no lifecycle calls on its own, so it is created with the saved state
        // and resumed right away here.
        requireView().findViewById<BottomSheetMapView>(R.id.map_view).onCreate(savedInstanceState)
        requireView().findViewById<BottomSheetMapView>(R.id.map_view).onResume()
        // A failure to initialize is only printed, and map setup carries on.
        try {
            MapsInitializer.initialize(activity!!.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        requireView().findViewById<BottomSheetMapView>(R.id.map_view)
                .getMapAsync(object : OnMapReadyCallback {
                    override fun onMapReady(googleMap: GoogleMap) {
                        this@WishCardBigMapViewFragment.googleMap = googleMap
                        // With no wish the map keeps its default camera and gets no marker.
                        wish?.let { wishObject ->
                            val lng = LatLng(wishObject.latitude,
                                    wishObject.longitude)
                            // Marker size in pixels. The same width and height are asked of the
                            // image loader and used to rasterize the composite drawable.
                            val imgWidth = resources.getDimensionPixelOffset(R.dimen.wish_map_marker_width)
                            val imgHeight = resources.getDimensionPixelOffset(R.dimen.wish_map_marker_height)

                            val (imageId, imageRef) = ImageType.AVATAR.getListRef(wishObject.creator!!.photoId)
                            // The bitmap is delivered on the main thread, where the marker is
                            // added. The empty error consumer swallows failures, so a failed load
                            // just leaves no marker.
                            val disposable: Disposable = IImageLoader.instance.getImage(imageRef,
                                    imageId,
                                    imgWidth, imgHeight,
                                    ShapeProvider.TV).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : Consumer<Pair<Bitmap, Boolean>> {
                                        // Puts the creator's avatar into the marker and adds it to the map
                                        override fun accept(pair: Pair<Bitmap, Boolean>) {
                                            // Layers the marker shape with the avatar bitmap. The
                                            // Boolean half of the pair is not used.
                                            val drawable: Drawable = WishCompositeDrawable(
                                                    AppCompatResources.getDrawable(context!!, R.drawable.ic_map_marker_white)!!,
                                                    BitmapDrawable(pair.first))
                                            val options: MarkerOptions = MarkerOptions().position(lng)
                                                    .icon(BitmapDescriptorFactory.fromBitmap(WishGraphicUtils.drawableToBitmap(drawable, imgWidth, imgHeight)))
                                            this@WishCardBigMapViewFragment.googleMap?.addMarker(options)
                                        }
                                    }, Consumer<Throwable> { })
                            // Storing the subscription in onStartSubscription ties its disposal to
                            // that composite.
                            disposable.storeToComposite(this@WishCardBigMapViewFragment.onStartSubscription)
                            this@WishCardBigMapViewFragment.googleMap?.uiSettings?.isMapToolbarEnabled = false
                            // The camera animates to the wish at ZOOM_WISH_IN straight away,
                            // without waiting for the avatar to load.
                            val cameraPosition: CameraPosition = CameraPosition.Builder().target(lng).zoom(ZOOM_WISH_IN).build()
                            this@WishCardBigMapViewFragment.googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                        }

                    }
                })
    }


}

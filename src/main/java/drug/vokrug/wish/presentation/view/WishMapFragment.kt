/*
 * Shows wishes on a Google map inside a fragment. The presenter is built from the injected use
 * cases, decides what to draw, and calls back into this view to clear the map, move the camera,
 * outline geohash boxes and add avatar or cluster-count markers. The GoogleMap arrives
 * asynchronously in onViewCreated; before that, and after onDestroy, googleMap is null and the
 * drawing calls do nothing. Markers carry their Wish or WishClusterResult as the tag, which goes
 * back to the presenter on click. Camera-idle events ask the presenter to refresh the map for the
 * new viewport.
 */
package drug.vokrug.wish.presentation.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import ch.hsr.geohash.BoundingBox
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.TextDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.MapPosition
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishCardViewState
import drug.vokrug.wish.data.entity.WishClusterResult
import drug.vokrug.wish.domain.IWishMapUseCases
import drug.vokrug.wish.presentation.presenter.WishMapPresenter
import drug.vokrug.wish.ui.WishGraphicUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.ArrayList
import javax.inject.Inject

class WishMapFragment : BaseCleanFragment<IWishMapView, WishMapPresenter>(), IWishMapView {
    companion object {
        /**
         * Set as the map's maximum zoom, and also the threshold in showClusterStructure where a
         * cluster click switches from zooming in to listing the cluster's wishes.
         */
        private const val MAP_MAX_ZOOM_LEVEL = 16f

        val TAG: String = WishMapFragment::class.java.simpleName
    }

    /**
     * Null until onMapReady and again after onDestroy; the map calls use safe calls, so they are
     * skipped while it is null.
     */
    private var googleMap: GoogleMap? = null

    @Inject internal lateinit var wishMapUseCases: IWishMapUseCases

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the lateinit wishMapUseCases is already set
        // when initPresenter reads it; reading it unset would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishMapPresenter = WishMapPresenter(wishMapUseCases)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView does not follow the fragment lifecycle by itself, so its onCreate, onResume,
        // onPause and onDestroy are forwarded by hand here and in the overrides below.
        requireView().findViewById<MapView>(R.id.mapView)?.onCreate(savedInstanceState)
        requireView().findViewById<MapView>(R.id.mapView)?.onResume()

        // A failed initialization is only logged; the map is still requested below.
        try {
            MapsInitializer.initialize(activity!!.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        requireView().findViewById<MapView>(R.id.mapView)?.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                this@WishMapFragment.googleMap = googleMap
                this@WishMapFragment.googleMap?.setMaxZoomPreference(MAP_MAX_ZOOM_LEVEL)
                this@WishMapFragment.googleMap?.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
                    override fun onMarkerClick(marker: Marker): Boolean {
                        // The tag is whatever showOnMapWishMarker or showOnMapWishClusterMarker
                        // stored; the presenter's Boolean tells the map whether the click was
                        // consumed, and a null presenter makes the !! throw.
                        return presenter?.onMarkerClick(marker.tag)!!
                    }
                })

                this@WishMapFragment.googleMap?.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
                    override fun onCameraIdle() {
                        // Runs each time camera movement stops, including the animations started
                        // by showMapPosition and showClusterStructure, so the presenter redraws
                        // for the visible area.
                        presenter?.updateMap(this@WishMapFragment.googleMap)
                    }
                })

                this@WishMapFragment.googleMap?.uiSettings?.isMapToolbarEnabled = false

                // The first position request waits until the map exists, so the showMapPosition it
                // leads to has a map to animate.
                presenter?.requestMyPosition()
            }
        })

        requireView().findViewById<Button>(R.id.button_my_position).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter?.requestMyPosition()
            }
        })

        requireView().findViewById<Button>(R.id.button_my_position).isActivated = true
    }

    override fun clearMap() {
        googleMap?.clear()
    }

    override fun drawPolygon(boundingBox: BoundingBox?, color: Int) {
        if (boundingBox != null) {
            // Unpacks the geohash bounding box; a null box draws nothing.
            drawPolygon(boundingBox.maxLat, boundingBox.maxLon, boundingBox.minLat, boundingBox.minLon,
                    color)
        }
    }

    override fun drawPolygon(latMax: Double, lngMax: Double, latMin: Double, lngMin: Double,
                             color: Int) {
        // Corners go in ring order, giving a rectangle outline with only the stroke coloured; for
        // example lat 10..11 and lng 20..21 yields (10,21), (11,21), (11,20), (10,20).
        googleMap?.addPolygon(PolygonOptions()
                .add(
                        LatLng(latMin, lngMax),
                        LatLng(latMax, lngMax),
                        LatLng(latMax, lngMin),
                        LatLng(latMin, lngMin)
                )
                .strokeColor(color))
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<MapView>(R.id.mapView)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapView>(R.id.mapView)?.onPause()
    }

    override fun onDestroyView() {
        // Uses view?. because the view may already be gone; the MapView is destroyed before the
        // base class tears the view down.
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference makes later presenter calls skip the map instead of touching a
        // destroyed one.
        googleMap = null
    }

    override fun showMapPosition(mapPosition: MapPosition?) {
        if (mapPosition != null) {
            // A null position leaves the camera where it is; otherwise the move is animated and
            // ends with a camera-idle refresh.
            val position = CameraPosition.Builder()
                    .target(LatLng(mapPosition.latitude, mapPosition.longitude))
                    .zoom(mapPosition.zoom)
                    .build()
            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        }
    }

    override fun showWishCard(wish: Wish) {
        fragmentManager?.let {
            WishCardBottomSheetFragment.newInstance(wish, WishCardViewState(1, 2)).show(it,
                    WishCardBottomSheetFragment.TAG)
        }
    }

    override fun showWishListCard(wishes: ArrayList<Wish>) {
    }

    override fun showClusterStructure(wishClusterResult: WishClusterResult) {
        // Both branches need the current camera zoom and a geohash; without either, nothing
        // happens.
        if (googleMap != null && googleMap!!.cameraPosition != null && wishClusterResult.geoHash != null) {
            // At the maximum zoom the cluster is shown as a list, otherwise the map zooms in on it
            if (googleMap!!.cameraPosition!!.zoom >= MAP_MAX_ZOOM_LEVEL) {
                fragmentManager?.let {
                    WishClusterWishListBottomSheetFragment.newInstance(wishClusterResult.geoHash
                            ?: throw NullPointerException())
                            .show(it, WishClusterWishListBottomSheetFragment.TAG)
                }
            } else if (wishClusterResult.wishCluster != null) {
                // Centres on the cluster one zoom level closer, e.g. from 12 to 13; repeated
                // clicks reach MAP_MAX_ZOOM_LEVEL, where the list above is shown instead.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(wishClusterResult.wishCluster?.latitude
                        ?: throw NullPointerException(),
                        wishClusterResult.wishCluster?.longitude
                                ?: throw NullPointerException()),
                        (googleMap?.cameraPosition
                                ?: throw NullPointerException()).zoom + 1))
            }
        }
    }

    override fun showOnMapWishClusterMarker(wishClusterResult: WishClusterResult) {
        if (googleMap != null && wishClusterResult.wishCluster != null) {
            val position = LatLng(wishClusterResult.wishCluster!!.latitude, wishClusterResult.wishCluster!!.longitude)
            // Marker bitmap size comes from the same dimensions used for single-wish markers.
            val offsetX = resources.getDimensionPixelOffset(R.dimen.wish_map_marker_width)
            val offsetY = resources.getDimensionPixelOffset(R.dimen.wish_map_marker_height)

            val drawableBackground = AppCompatResources
                    .getDrawable(context!!, R.drawable.ic_map_marker_white)
            val drawableAvatar = AppCompatResources
                    .getDrawable(context!!, R.drawable.ic_avatar_type_tv)
            // The cluster's count is drawn over a fixed avatar drawable, then layered onto the
            // white marker background.
            val drawableCount = TextDrawable(drawableAvatar!!, wishClusterResult.wishCluster!!.count.toString())

            val drawable = WishCompositeDrawable(drawableBackground!!, drawableCount)

            val marker = googleMap?.addMarker(MarkerOptions()
                    .position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            WishGraphicUtils.drawableToBitmap(drawable, offsetX, offsetY))))

            // The tag lets onMarkerClick hand this cluster back to the presenter.
            marker?.tag = wishClusterResult
        }
    }

    override fun showOnMapWishMarker(wish: Wish) {
        // Wishes without a creator get no marker, since the avatar comes from the creator's photo.
        if (googleMap != null && wish.creator != null) {
            val position = LatLng(wish.latitude, wish.longitude)
            val imageWidth = resources.getDimensionPixelOffset(R.dimen.wish_map_marker_width)
            val imageHeight = resources.getDimensionPixelOffset(R.dimen.wish_map_marker_height)
            // Builds the avatar image id and URL from the creator's photo id for the loader call
            // below.
            val (imageId, imageUrl) = ImageType.AVATAR.getListRef(wish.creator!!.photoId)
            (IImageLoader.instance.getImage(imageUrl, imageId, imageWidth, imageHeight, ShapeProvider.TV)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // The marker is added only after the avatar has loaded and the result is
                        // back on the main thread; load errors are swallowed, so that wish simply
                        // gets no marker, and the subscription lives in onCreateSubscription.
                        val drawableBackground = AppCompatResources
                                .getDrawable(context!!, R.drawable.ic_map_marker_white)
                        // The first element of the loaded pair is the bitmap.
                        val drawableAvatar = BitmapDrawable(it.first)
                        val drawable = WishCompositeDrawable(drawableBackground!!, drawableAvatar)
                        val marker = googleMap?.addMarker(MarkerOptions()
                                .position(position)
                                .icon(BitmapDescriptorFactory.fromBitmap(
                                        WishGraphicUtils.drawableToBitmap(drawable, imageWidth, imageHeight))))
                        // The tag lets onMarkerClick pass this Wish back to the presenter.
                        marker?.tag = wish
                    }, Consumer<Throwable> { })).storeToComposite(onCreateSubscription)
        }
    }
}

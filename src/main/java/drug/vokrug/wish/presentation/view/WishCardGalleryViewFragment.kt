/*
 * Shows one wish as a horizontal image gallery above a small map centred on the wish's
 * coordinates, with a marker built from the creator's avatar. newInstance stores the wish in the
 * fragment arguments, and onViewCreated reads it back, sets up the map first and then the gallery
 * adapter. The MapView lifecycle is forwarded by hand from the fragment's resume, pause and
 * destroy-view callbacks. Clicks on the map or on the person photo go to the presenter's
 * doNextStep. The avatar loading subscription is stored in onStartSubscription.
 */
package drug.vokrug.wish.presentation.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.domain.IWishCardUseCases
import drug.vokrug.wish.presentation.presenter.WishCardGalleryPresenter
import drug.vokrug.wish.presentation.view.adapter.GalleryImageAdapter
import drug.vokrug.wish.ui.WishGraphicUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView

import javax.inject.Inject

internal class WishCardGalleryViewFragment :
    BaseCleanFragment<IWishCardGalleryView, WishCardGalleryPresenter>(),
    IWishCardGalleryView {

    /**
     * Each access looks the view up again in the inflated layout through requireView, so these
     * getters throw if used before the view exists or after it is destroyed.
     */
    private val image_recycler_view: RecyclerView get() = requireView().findViewById(R.id.image_recycler_view)
    private val map_view: MapView get() = requireView().findViewById(R.id.map_view)
    private val person_photo: View get() = requireView().findViewById(R.id.person_photo)

    companion object {
        val TAG: String = WishCardGalleryViewFragment::class.java.simpleName

        // Argument key under which newInstance stores the serialized Wish and onViewCreated reads
        // it back.
        private const val WISH = "WISH"

        // Camera zoom level used when centring the map on the wish.
        private const val ZOOM_WISH_IN = 12f

        // With a null wish no arguments bundle is set, so initMap receives null and no marker,
        // camera move or map click listener is set up.
        internal fun newInstance(wish: Wish?): WishCardGalleryViewFragment {
            val fragment = WishCardGalleryViewFragment()
            if (wish != null) {
                val bundle = Bundle()
                bundle.putSerializable(WISH, wish)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Filled by AndroidSupportInjection in onAttach; initPresenter reads it, so injection has to
     * happen first.
     */
    @Inject
    internal lateinit var useCases: IWishCardUseCases

    /**
     * Created in onViewCreated; calling showImageGallery before that throws because the lateinit
     * is still unset.
     */
    private lateinit var galleryImageAdapter: GalleryImageAdapter

    /**
     * Stays null until getMapAsync delivers the map, which is why every use below is null-safe.
     */
    private var googleMap: GoogleMap? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishCardGalleryPresenter {
        return WishCardGalleryPresenter(useCases)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_card_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wish comes from the arguments written by newInstance and is null when none were
        // given.
        initMap(savedInstanceState, arguments?.getSerializable(WISH) as Wish?)
        val context = context!!
        galleryImageAdapter = GalleryImageAdapter(context)
        image_recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
            false)
        image_recycler_view.adapter = galleryImageAdapter
        // Fills the gallery with a fixed list of three true entries each time the view is created.
        showImageGallery(arrayListOf(true, true, true))
    }

    override fun onResume() {
        super.onResume()
        // MapView does not follow the fragment lifecycle by itself, so each fragment callback is
        // forwarded to it.
        map_view.onResume()
    }

    override fun onPause() {
        // The map is paused before super.onPause, mirroring resume, which runs after super.
        map_view.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Destroyed before super.onDestroyView, while the view that map_view looks up still
        // exists.
        map_view.onDestroy()
        super.onDestroyView()
    }


    private fun initMap(savedInstanceState: Bundle?, wish: Wish?) {
        // The saved state goes to the MapView's onCreate, which has to precede its other lifecycle
        // calls.
        map_view.onCreate(savedInstanceState)
        map_view.onResume()
        // Any exception from MapsInitializer is printed and swallowed so the rest of the map setup
        // still runs.
        try {
            val activity = activity!!
            MapsInitializer.initialize(activity.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The callback runs once the map is ready and only does more than store the map when a
        // wish is present.
        map_view.getMapAsync { map ->
            googleMap = map
            wish?.let { wish->
                val lng = LatLng(wish.latitude, wish.longitude)

                val imgWidth = resources.getDimensionPixelOffset(R.dimen.wish_small_map_marker_width)
                val imgHeight = resources.getDimensionPixelOffset(R.dimen.wish_small_map_marker_width)
                // Resolves the creator's avatar photoId into the id and type the image loader
                // expects; creator is asserted non-null here.
                val (id, type) = ImageType.AVATAR.getListRef(wish.creator!!.photoId)
                // Loads the avatar at marker size with the ShapeProvider.TV shape, then switches
                // to the main thread because Google Maps objects must be changed there.
                IImageLoader.instance.getImage(type, id, imgWidth, imgHeight, ShapeProvider.TV)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bitmapAndInfo ->
                        val context = context!!
                        val drawableBackground =
                            AppCompatResources.getDrawable(context, R.drawable.ic_map_marker_white)!!

                        val drawableUserIcon =
                            BitmapDrawable(bitmapAndInfo.first)

                        // Marker icon: the creator's avatar drawn over the map pin
                        val compositeDrawable = WishCompositeDrawable(drawableBackground, drawableUserIcon)

                        // The composite drawable is rendered into a bitmap of the marker size,
                        // which becomes the icon of a marker at the wish's position.
                        val options =
                            MarkerOptions().position(lng).icon(BitmapDescriptorFactory.fromBitmap(
                                    WishGraphicUtils.drawableToBitmap(compositeDrawable, imgWidth,
                                        imgHeight)))

                        // If loading fails, the error handler does nothing and no marker is added.
                        googleMap?.addMarker(options)

                    }, { }).storeToComposite(onStartSubscription)
                // The toolbar, camera and click setup run right after the load starts, without
                // waiting for the avatar.
                googleMap?.uiSettings?.isMapToolbarEnabled = false
                val position = CameraPosition.Builder().target(lng).zoom(ZOOM_WISH_IN).build()
                googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
                googleMap?.setOnMapClickListener {
                    presenter?.doNextStep()
                }
            }
        }
        // Set whether or not a wish was given, so a photo click always reaches the presenter.
        person_photo.setOnClickListener { presenter?.doNextStep() }
    }


    /**
     * Replaces the adapter's content with the given list.
     */
    override fun showImageGallery(data: ArrayList<Boolean>) {
        galleryImageAdapter.updateImageGallery(data)
    }
}

package drug.vokrug.wish

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Google's map engine, a test-side stand-in (Play services' map is not on this machine): a real
 * GoogleMap over a delegate that keeps what the app sets (camera, max zoom, listeners, markers with
 * their tags), shows a square of one map tile around the camera and, as the map does, tells the
 * camera-idle listener when a camera move ends.
 */
class MapStandIn {
    /**
     * The camera before the app moves it: zoom 2 over 0,0.
     */
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
    /**
     * Stays 21 until the app calls setMaxZoomPreference.
     */
    private var maxZoom = 21f
    val markers = ArrayList<Marker>()
    /** Each listener the app set, by its setter's name: a call of its one method. */
    private val listeners = HashMap<String, (Array<Any?>) -> Any?>()

    /**
     * A branch that gives Unit, such as an assignment, answers with the default for the method's
     * return type.
     */
    val map = GoogleMap(proxy(IGoogleMapDelegate::class.java) { method, args ->
        when (method.name) {
            "getCameraPosition" -> camera
            "setMaxZoomPreference" -> { maxZoom = args[0] as Float }
            "animateCamera", "moveCamera" -> move(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as CameraPosition)
            "getProjection" -> proxy(IProjectionDelegate::class.java) { m, _ -> if (m.name == "getVisibleRegion") region() else null }
            "addMarker" -> marker(args[0] as MarkerOptions).also { markers += Marker(it) }
            "clear" -> markers.clear()
            else -> if (method.name.startsWith("setOn")) listeners[method.name] = { call -> method.parameterTypes[0].declaredMethods.single().invoke(args[0], *call) } else null
        }
    })

    /** A tap on the marker, as the map hands it to the app's marker-click listener. */
    fun tap(marker: Marker) = listeners["setOnMarkerClickListener"]!!(arrayOf(Marker::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(marker)))

    /**
     * The zoom is clamped to maxZoom, and bearing and tilt are dropped. For example, zoom 18 with
     * a max of 16 gives 16.
     */
    private fun move(to: CameraPosition) {
        camera = CameraPosition(to.target, minOf(to.zoom, maxZoom), 0f, 0f)
        // Posted, so the idle listener runs on a later main-looper pass, after animateCamera or
        // moveCamera has returned.
        Handler(Looper.getMainLooper()).post { listeners["setOnCameraIdleListener"]?.invoke(arrayOf()) }
    }

    /** A marker's delegate in play-services-maps 19.0.0: zzz keeps the tag, zzi gives it back, zzj gives the position. */
    private fun marker(options: MarkerOptions): zzah {
        // Each marker keeps its own tag, which is null until the app sets one.
        var tag: Any? = null
        return proxy(zzah::class.java) { method, args ->
            when (method.name) {
                "zzz" -> { tag = ObjectWrapper.unwrap(args[0] as IObjectWrapper) }
                "zzi" -> tag?.let { ObjectWrapper.wrap(it) }
                "zzj" -> options.position
                else -> null
            }
        }
    }

    /** A square view of one 256-dp map tile: 360 / 2^zoom degrees a side. */
    private fun region(): VisibleRegion {
        // At zoom 12, half = 180 / 4096 ≈ 0.044 degrees.
        val half = 180.0 / Math.pow(2.0, camera.zoom.toDouble())
        val (lat, lng) = camera.target.let { it.latitude to it.longitude }
        val near = LatLng(lat - half, lng - half)
        val far = LatLng(lat + half, lng + half)
        // In order: south-west, south-east, north-west, north-east, then the bounds from
        // south-west to north-east.
        return VisibleRegion(near, LatLng(lat - half, lng + half), LatLng(lat + half, lng - half), far, LatLngBounds(near, far))
    }

    /** The MapView's map, ready on the main looper. */
    @Implements(MapView::class)
    class View : ShadowViewGroup() {
        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) {
            // Every call makes a new map and records it in last. The callback is posted, so it
            // runs after getMapAsync returns.
            Handler(Looper.getMainLooper()).post { callback.onMapReady(MapStandIn().also { last = it }.map) }
        }
    }

    /** The map SDK's start: camera updates carry their camera position, bitmap descriptors their bitmap. */
    @Implements(MapsInitializer::class)
    class Initializer {
        companion object {
            @JvmStatic
            @Implementation
            fun initialize(context: Context): Int {
                // Every other factory method wraps its first argument as it is, so move only works
                // for updates whose first argument is a CameraPosition.
                CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
                    ObjectWrapper.wrap(if (method.name == "newLatLngZoom") CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f) else args[0]!!)
                })
                BitmapDescriptorFactory.zza(proxy(zzi::class.java) { _, args -> args.firstOrNull()?.let { ObjectWrapper.wrap(it) } })
                // 0 is ConnectionResult.SUCCESS.
                return 0
            }
        }
    }

    companion object {
        /** The map last handed to a MapView. */
        var last: MapStandIn? = null

        /** An implementation of the delegate interface whose calls the answer takes; what it leaves out gives nothing. */
        private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                answer(method, args ?: arrayOf()).takeIf { it != Unit } ?: none(method.returnType)
            })

        /**
         * A proxy that returns null for a primitive return type throws, so these primitives get
         * zero or false. An interface gets a proxy that answers null.
         */
        private fun none(type: Class<*>): Any? = when (type) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            else -> if (type.isInterface) proxy(type) { _, _ -> null } else null
        }
    }
}

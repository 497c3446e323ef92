/*
 * Zero-argument callback that runs one of sixteen branches chosen by tag, casting first and second
 * to whatever that branch needs, so a wrong pairing of tag and arguments fails with a cast error.
 * Tags 0 to 2 produce serialization descriptors and a JSON name-to-index map, tags 3 to 13 forward
 * calls to ad SDK and Android view objects, tag 14 hands a block to BuildersKt.E with GlobalScope,
 * and any other tag cuts the path out of a URL string. The instance keeps no mutable fields, so
 * invoking it again repeats the same steps.
 */
package app.annotations

import kotlinx.serialization.internal.EnumSerializer


import kotlinx.serialization.internal.EnumDescriptor

import kotlinx.serialization.json.JsonNames

import kotlinx.serialization.json.internal.JsonNamesMapKt

import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.d
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.K0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.U
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.G
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a0

import kotlinx.coroutines.BuildersKt

import kotlinx.coroutines.GlobalScope

import java.util.Locale

import kotlinx.serialization.descriptors.SerialDescriptor

import io.ktor.http.Url

class TaskDispatcher(
    val tag : Int,
    val first :Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Lets a String first be passed directly; it delegates unchanged, so behaviour matches the
     * primary constructor.
     */
    constructor(tag: Int, first: String, second: Any?) : this(tag, first as Any?, second)

    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val holder = second as EnumSerializer
                // first is the name, and the SerialDescriptorBuilder at tag 0 is the callback that
                // receives the holder and supplies the type and value entries.
                O4.j_2.m(first as String, C4.c_2.d, emptyArray<SerialDescriptor>(), SerialDescriptorBuilder(holder, 0))
            }

            1 -> {
                val enumSerializer = second as EnumSerializer
                // A descriptor already held in c is reused; only when it is null is a new
                // EnumDescriptor built, sized to the constant count, with each constant's name
                // passed to j in array order, e.g. three constants give size 3 and three j calls.
                var descriptor: SerialDescriptor? = enumSerializer.c as EnumDescriptor?
                if (descriptor == null) {
                    val values = enumSerializer.b as Array<Enum<*>>
                    val enumDescriptor = EnumDescriptor(first as String, values.size)
                    for (value in values) {
                        enumDescriptor.j(value.name, false)
                    }
                    descriptor = enumDescriptor
                }
                descriptor
            }

            2 -> {
                // Insertion-ordered map handed to JsonNamesMapKt.g along with each name and its
                // element index.
                val map = LinkedHashMap<String, Int>()
                val json = second as kotlinx.serialization.json.Json
                val ignoreCase = json.a.m
                val descriptor = first as SerialDescriptor
                // names are stored lower-cased only for this kind when the setting is on
                val lowercase = ignoreCase && descriptor.kind == C4.k_2.c
                val strategy = JsonNamesMapKt.s(json, descriptor)
                for (index in 0 until descriptor.elementsCount) {
                    // Only an element with exactly one JsonNames annotation contributes aliases,
                    // because none or several give null from singleOrNull and are skipped. E.g.
                    // element 0 named userId with JsonNames("uid") and lowercase true passes "uid"
                    // and then "userid", both with index 0.
                    descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach { name ->
                        JsonNamesMapKt.g(map, descriptor, if (lowercase) name.lowercase(Locale.ROOT) else name, index)
                    }
                    // The element's own name is added lower-cased, or as given by the naming
                    // strategy; with neither, elementName stays null and nothing is stored.
                    val elementName = if (lowercase) descriptor.getElementName(index).lowercase(Locale.ROOT) else strategy?.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                    if (elementName != null) {
                        JsonNamesMapKt.g(map, descriptor, elementName, index)
                    }
                }
                // An empty result returns the shared emptyMap instead of the allocated map.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }

            3 -> SolriviaMediationAdapter.h(first as SolriviaMediationAdapter, second as MaxRewardedAdapterListener)

            4 -> {
                val layout = first as FrameLayout
                val attachedToWindow = ViewCompat.isAttachedToWindow(layout)
                val target = second as d
                // An attached layout goes straight to d.a; a detached one gets an attach-state
                // listener built from layout and target instead, and d.a is not called here.
                if (attachedToWindow) {
                    d.a(target, layout)
                } else {
                    layout.addOnAttachStateChangeListener(com.moloco.sdk.internal.c_2(layout, target, layout))
                }
                Unit
            }

            5 -> ((first) as MolocoInitializationListener).onMolocoInitializationStatus(second as MolocoInitStatus)

            // Tags 6 and 7 only remove the given listener or observer.
            6 -> ((first) as View).removeOnAttachStateChangeListener((second) as U)

            7 -> ((first) as Lifecycle).removeObserver((second) as androidx.savedstate.a_2)

            8 -> {
                val ad = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.c_2
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.b_2(first as String, ad.c, ad.e)
            }

            9 -> {
                ((second) as (String) -> Any?).invoke(first as String)
                Unit
            }

            10 -> {
                (first as G).javaClass

                val vastGroupList: ArrayList<List<Any?>> = arrayListOf()
                val vastGroupList2: ArrayList<List<Any?>> = arrayListOf()
                val callbackList = arrayListOf<Any?>()
                val impressionList = arrayListOf<Any?>()
                val errorList = arrayListOf<Any?>()

                (second as m?)?.c?.forEach { responseWrapperList ->
                    val vastList = arrayListOf<Any?>()
                    val vastList2 = arrayListOf<Any?>()

                    (responseWrapperList as List<*>).filter { adElement ->
                        (adElement as k).d.isNullOrBlank()
                    }.forEach { adElement ->
                        when (val adSystemData = (adElement as k).e) {
                            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.m_2 -> {
                                val system = adSystemData.a
                                impressionList.addAll(system.d)
                                system.e?.also { creativesNode ->
                                    callbackList.addAll(creativesNode.b)
                                    errorList.addAll(creativesNode.c)
                                }
                                vastList2.addAll(system.f)
                            }

                            is l -> {
                                val system = adSystemData.a
                                vastList.addAll(system)
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    // Both lists are added even when empty, so the two group lists stay
                    // index-aligned with c. E.g. groups [m_2 with f=[x]] and [l with a=[y]] give
                    // vastGroupList2 [[x],[]] and vastGroupList [[],[y]].
                    vastGroupList.add(vastList)
                    vastGroupList2.add(vastList2)
                }

                val systemData = a(null, callbackList, errorList)

                // The per-group f lists are passed before the per-group l lists.
                n(impressionList, systemData, vastGroupList2, vastGroupList)
            }

            11 -> {
                with((first) as View?) {
                    this?.let {
                        val parent = it.parent
                        val asv = (second) as a0
                        // first may be null, and the view is removed only while its direct parent
                        // is asv, so a view held by another parent is left alone.
                        if (parent == asv)
                            asv.removeView(it)
                    }
                }
                Unit
            }

            12 ->
                with((first) as View) {
                    // Android's ViewTreeObserver throws IllegalStateException when used after it
                    // stops being alive, so a dead observer is skipped.
                    if (viewTreeObserver.isAlive)
                        viewTreeObserver.removeOnPreDrawListener((second) as K0)
                }

            13 -> {
                // The state is set to true before the callback runs, so the callback already sees
                // the skip button as available.
                MolocoLogger.info("AdWebViewRenderer", "Countdown finished - skip button is now available")
                (first as MutableState<Boolean>).value = true
                (second as () -> Any?).invoke()
                Unit
            }

            14 -> {
                val scope = GlobalScope
                val content = second as x3.f
                val block = h3.h_2(content, null)
                // The returned object's c must be an io.ktor.utils.io.m_2 or the cast fails; that
                // value is the result.
                BuildersKt.E(scope, first as kotlin.coroutines.CoroutineContext, block, 2).c as io.ktor.utils.io.m_2
            }

            else -> {
                // An empty first list yields "" without reading second, and so does a URL with no
                // '/' after the scheme part.
                val empty = (first as ArrayList<*>).isEmpty()
                var pathAfterDomain = ""
                if (!empty) {
                    val url = second as Url
                    // first '/' after the scheme name and "://"
                    val index = url.g.indexOf('/', url.i.b.length + 3)
                    if (index != -1) {
                        val str = url.g
                        // the path ends at the query or fragment, if any
                        val endIndex = str.indexOfAny(charArrayOf('?', '#'), index)
                        pathAfterDomain = if (endIndex == -1) str.substring(index) else str.substring(index, endIndex)
                    }
                }
                pathAfterDomain
            }
        }
    }

}

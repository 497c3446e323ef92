/*
 * Helpers that create view-binding delegates for fragments and activities, and that check whether
 * a fragment's view binding can be used.
 */
package com.lannetia

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Reading viewLifecycleOwner throws when the fragment has no view, so that case becomes null.
 */
fun Fragment.getViewLifecycleOwnerOrNull(): LifecycleOwner? =
    runCatching { viewLifecycleOwner }.getOrNull()

/**
 * Needs a view owner, a host lifecycle at least CREATED, and a view lifecycle that has not been
 * destroyed.
 */
fun isViewBindingAvailable(lifecycle: Lifecycle, viewLifecycleOwner: LifecycleOwner?): Boolean =
    viewLifecycleOwner != null &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED

/**
 * The same check called on the fragment's lifecycle: lifecycle.isViewBindingAvailable(owner).
 */
@JvmName("isViewBindingAvailableOn")
fun Lifecycle.isViewBindingAvailable(viewLifecycleOwner: LifecycleOwner?): Boolean =
    isViewBindingAvailable(this, viewLifecycleOwner)

/**
 * getViewLifecycleOwnerOrNull() read as a property.
 */
val Fragment.viewLifecycleOwnerOrNull: LifecycleOwner?
    @JvmName("viewLifecycleOwnerOrNull") get() = getViewLifecycleOwnerOrNull()

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)


/**
 * The binding is inflated with the activity's layoutInflater on first access. Access is not
 * synchronized.
 */
public inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline factory: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) { factory(layoutInflater) }

package com.lannetia.offerwall.presentation

import androidx.fragment.app.Fragment
import drug.vokrug.disposeOnDestroy
import io.reactivex.disposables.Disposable

/**
 * Disposes this when the fragment's view is destroyed. Call it while the view exists (from
 * onViewCreated on), since it reads the fragment's view lifecycle.
 */
fun Disposable.disposeOnDestroyView(fragment: Fragment): Disposable =
    disposeOnDestroy(fragment.viewLifecycleOwner.lifecycle)

/*
 * Full-screen, frameless dialog fragment that only inflates a loading layout and holds no state or
 * logic.
 */
package com.lannetia.ads.presentation.interstitial

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import com.lannetia.ads.R

class InterstitialLoadingFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before the base call, because the base call creates the dialog
        // with the theme chosen here.
        setStyle(STYLE_NO_FRAME, R.style.DialogFullScreen)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_interstitial_loading, container, false)
    }
}

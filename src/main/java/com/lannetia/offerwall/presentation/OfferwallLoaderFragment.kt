/*
 * Shows the offerwall loader layout. Its only member binds that layout, and nothing reads it here.
 */
package com.lannetia.offerwall.presentation

import androidx.fragment.app.Fragment
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.FragmentOfferwallLoaderBinding
import com.lannetia.viewBinding

class OfferwallLoaderFragment : Fragment(R.layout.fragment_offerwall_loader) {
    private val binding by viewBinding(FragmentOfferwallLoaderBinding::bind)
}

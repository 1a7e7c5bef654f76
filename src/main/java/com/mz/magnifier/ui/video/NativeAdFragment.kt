package com.mz.magnifier.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.anythink.nativead.api.ATNativeAdView
import com.mz.common.base.BaseFragment
import com.mz.magnifier.databinding.FragmentNativeAdBinding

/**
 * An ad page between the videos. It shows the ad the host has loaded, or stays empty when none is
 * ready, and then asks the host to load the next one.
 */
class NativeAdFragment : BaseFragment<FragmentNativeAdBinding>() {

    override fun layoutBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNativeAdBinding =
        FragmentNativeAdBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = activity as VideoActivityListener
        listener.getNativeAd()?.let {
            val adView = ATNativeAdView(requireContext())
            it.renderAdContainer(adView, NativeDemoRender(requireContext()))
            binding.flAdContainer.addView(adView)
        }
        listener.loadAd()
    }
}

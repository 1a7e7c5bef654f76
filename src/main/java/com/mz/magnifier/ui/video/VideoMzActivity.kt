/*
 * Shows a vertically paged feed of videos with native ad pages mixed in. onCreated picks the Exo2
 * player backend and connects the pager to an adapter that is filled from the view model's
 * LiveData. It asks for more items whenever the last page is selected. The volume button's
 * selected state acts as the shared mute flag and is reapplied to each newly initialized player. A
 * native ad is requested through a lazily built ATNative and handed out through getNativeAd.
 */
package com.mz.magnifier.ui.video

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.mz.common.base.BaseCompatActivity
import com.mz.magnifier.databinding.ActivityVideoBinding
import com.mz.magnifier.ui.main.MainActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import timber.log.Timber
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoMzActivity :
    BaseCompatActivity<ActivityVideoBinding>(),
    VideoActivityListener {

    private val viewModel by viewModels<VideoViewModel>()

    /**
     * Built on first access in loadAd. The listener only logs, so the loaded ad is read later
     * through getNativeAd rather than pushed to any page.
     */
    private val atNative by lazy {
        ATNative(this, "YOUR_PLACEMENT_ID", object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                Timber.i("nativeAd loaded success")
            }

            override fun onNativeAdLoadFail(error: AdError) {
                Timber.e("nativeAd loaded fail.." + error)
            }

        })
    }

    override fun layoutBinding(): ActivityVideoBinding {
        return ActivityVideoBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        binding.imageBack.setOnClickListener {
            // When no MainActivity sits below this screen, finishing alone would leave the app, so
            // MainActivity is started first.
            if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                ActivityUtils.startActivity(MainActivity::class.java)
            }
            finish()
        }

        // Set before any player is created, so every page's player uses the Exo2 backend.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // The button's selected flag is the mute state. Reapplying it 300 ms after each player
        // initializes makes a newly shown page follow the toggle.
        GSYVideoManager.instance().setPlayerInitSuccessListener { _,_ ->
             binding.imageVolumeControl.postDelayed({
                 GSYVideoManager.instance().setNeedMute(binding.imageVolumeControl.isSelected)
             }, 300)
        }

        binding.viewpageVideo.orientation = ViewPager2.ORIENTATION_VERTICAL
        val adapter = VideoPageAdapter(this)
        binding.viewpageVideo.adapter = adapter
        binding.viewpageVideo.registerOnPageChangeCallback(object :  ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the final page, for example position 9 of 10 items, requests the next
                // batch. The result arrives through the observer below.
                if (position == adapter.videoListSize() - 1) {
                    viewModel.requestVideo()
                }
            }
        })

        // Each emission is appended by the adapter rather than replacing its list.
        viewModel.videoListLiveData.observe(this) {
            adapter.updateVideo(it)
        }
        // Initial fetch; the page callback only covers later batches.
        viewModel.requestVideo()

        binding.imageVolumeControl.setOnClickListener {
            // The selected flag is flipped along with the mute call, so the delayed init callback
            // above reads the same value.
            if (binding.imageVolumeControl.isSelected) {
                binding.imageVolumeControl.isSelected = false
                GSYVideoManager.instance().setNeedMute(false)

            } else {
                binding.imageVolumeControl.isSelected = true
                GSYVideoManager.instance().setNeedMute(true)
            }
        }

        loadAd()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).titleBarMarginTop(binding.rlTitle).init()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so the shared manager keeps no lambda that holds this binding, then
        // releases the players.
        GSYVideoManager.instance().setPlayerInitSuccessListener(null)
        GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Same check as the back button, so system back also lands on MainActivity.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            ActivityUtils.startActivity(MainActivity::class.java)
        }
    }

    override fun loadAd() {
        val width = ScreenUtils.getAppScreenWidth()
        val height = ScreenUtils.getAppScreenHeight()
        Timber.i("loadAd width:$width, height:$height")
        // Screen width and height are passed as local extras under key_width and key_height before
        // the request is made.
        atNative.setLocalExtra(
            mapOf(
                "key_width" to width,
                "key_height" to height
            )
        )
        atNative.makeAdRequest()
    }

    override fun getNativeAd(): NativeAd? {
        // Null until a load has succeeded.
        return atNative.nativeAd
    }
}

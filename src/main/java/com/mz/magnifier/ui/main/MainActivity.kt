/*
 * Home screen that shows or hides feature tiles from UserAgreeSP flags, loads a banner ad, and
 * opens the matching screen or web page for each tile. The float-window checkbox drives a chain:
 * FloatWindowManager's overlay permission check, then a screen-capture consent request through
 * startForResult, whose successful result reaches openFloatWindow and starts FloatWindowService
 * with the capture intent. AppSetting.isShowFloatWindow holds the switch state across launches and
 * is read back into the checkbox at the end of onCreated.
 */
package com.mz.magnifier.ui.main

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible

import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.mz.common.base.BaseCompatActivity
import com.mz.common.data.UserAgreeSP
import com.mz.magnifier.config.LOTTERY_URL
import com.mz.magnifier.databinding.ActivityMainBinding
import com.mz.magnifier.repo.sp.AppSetting
import com.mz.magnifier.ui.album.MyAlbumActivity
import com.mz.magnifier.ui.floatpermission.FloatPermissionActivity
import com.mz.magnifier.ui.magnifier.MagnifierActivity
import com.mz.magnifier.ui.video.VideoMzActivity
import com.mz.magnifier.ui.web.WebActivity
import com.mz.magnifier.window.FloatWindowManager
import com.mz.magnifier.window.FloatWindowService

import timber.log.Timber

class MainActivity : BaseCompatActivity<ActivityMainBinding>() {

    override fun layoutBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }


    override fun onCreated() {
        binding.imageLottery.isVisible = UserAgreeSP.lotteryShow
        binding.flReadAction.isVisible = UserAgreeSP.bookShow
        binding.flVideoAction.isVisible = UserAgreeSP.videoShow
        loadBannerAd()

        binding.imageSetting.setOnClickListener {
            binding.layoutDrawer.openDrawer(binding.drawerMain)
        }

        binding.flMagnifierAction.setOnClickListener {
            startActivity(Intent(this, MagnifierActivity::class.java))
        }

        // The checked branch flips the box itself and stops the service; the other branch does not
        // toggle it here, and only openFloatWindow does so once capture consent succeeds, so a
        // missing permission or a cancelled capture leaves it as it was.
        binding.checkFloatWindow.setOnClickListener {
            if (binding.checkFloatWindow.isChecked) {
                binding.checkFloatWindow.toggle()
                AppSetting.isShowFloatWindow = false
                FloatWindowService.controlFloat(this, false)
                FloatWindowService.stop(this)
            } else {
                // Without overlay permission only the permission request is made and no capture is
                // asked for, so the user has to tap again after granting it.
                if (!FloatWindowManager.getInstance().checkPermission(this)) {
                    FloatWindowManager.getInstance().applyPermission(this)
                } else {
                    val mediaProjectManager =
                        getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                    // The system consent screen's result comes back to the startForResult
                    // callback, not to this listener.
                    startForResult.launch(mediaProjectManager.createScreenCaptureIntent())
                }
            }
        }

        binding.imageFloatPermissionDesc.setOnClickListener {
            startActivity(Intent(this, FloatPermissionActivity::class.java))
        }

        binding.flVideoAction.setOnClickListener {
            startActivity(Intent(this, VideoMzActivity::class.java))
        }

        binding.flReadAction.setOnClickListener {
            WebActivity.start(this , "宝宝起名",  "http://web-page.example/" ,  true
            )
        }

        binding.flMainAlbum.setOnClickListener {
            startActivity(Intent(this, MyAlbumActivity::class.java))
        }

        binding.imageLottery.setOnClickListener {
            WebActivity.start(this, "领取福利", LOTTERY_URL, true)
        }

        // Runs after the listeners are set; assigning isChecked does not fire the click listener,
        // so restoring the stored state does not start or stop the service.
        binding.checkFloatWindow.isChecked = AppSetting.isShowFloatWindow
    }

    /**
     * Registered as a property initializer so it is in place before the activity starts, which the
     * Activity Result API requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK with data, such as the user cancelling, leaves both
            // the checkbox and the stored setting untouched.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                openFloatWindow(it.data!!)
            }
        }

    /**
     * Back first closes the open drawer and only leaves the screen when the drawer is already
     * closed.
     */
    override fun onBackPressed() {
        if (binding.layoutDrawer.isDrawerOpen(binding.drawerMain)) {
            binding.layoutDrawer.closeDrawer(binding.drawerMain)
        } else {
            super.onBackPressed()
        }
    }

    override fun showInterstitialAd(): Boolean {
        return false
    }

    /**
     * The service is started with the capture result before controlFloat asks it to show the
     * window.
     */
    private fun openFloatWindow(data: Intent) {
        binding.checkFloatWindow.toggle()
        AppSetting.isShowFloatWindow = true
        FloatWindowService.start(this, data)
        FloatWindowService.controlFloat(this, true)
    }

    private fun loadBannerAd() {
        // With ads closed, the container is hidden and no banner view is created or loaded.
        if (UserAgreeSP.closeAd) {
            binding.flAdContainer.visibility = View.GONE
        } else {
            // The banner is 32dp narrower than the screen, at a 3:2 ratio: a 1080px-wide screen at
            // density 3 gives 1080 - 96 = 984 wide and 984 / 1.5 = 656 high.
            val width: Int = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32F)
            val height: Int = (width / 1.5).toInt()

            val mTopBanner = ATBannerView(this)
            mTopBanner.setPlacementId("YOUR_PLACEMENT_ID")
            mTopBanner.layoutParams = FrameLayout.LayoutParams(width, height)
            binding.flAdContainer.addView(mTopBanner)
            mTopBanner.setBannerAdListener(object : ATBannerListener {
                override fun onBannerLoaded() {}
                // Load failures are only logged, and the empty banner view stays in the container.
                override fun onBannerFailed(adError: AdError?) {
                    Timber.e("onBannerFailed:%s", adError?.fullErrorInfo.orEmpty())
                }

                override fun onBannerClicked(atAdInfo: ATAdInfo?) {}
                override fun onBannerShow(atAdInfo: ATAdInfo?) {}
                override fun onBannerClose(atAdInfo: ATAdInfo?) {}
                override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo?) {}
                override fun onBannerAutoRefreshFail(adError: AdError?) {}
            })

            // The load starts only after the listener is attached, so its callbacks are not
            // missed.
            mTopBanner.loadAd()
        }
    }
}

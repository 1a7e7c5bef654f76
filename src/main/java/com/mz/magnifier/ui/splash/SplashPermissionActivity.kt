/*
 * Shows a permission explanation and asks for two permission groups in turn before opening
 * SplashActivity. onCreated shows the first explanation and asks for phone state. Whether that is
 * granted or denied, the text switches to the storage explanation and storage is requested.
 * Whether storage is granted or denied, startSplash runs the agreed init, opens SplashActivity and
 * finishes this screen, so a denial only moves the flow ahead.
 */
package com.mz.magnifier.ui.splash

import android.content.Intent
import com.mz.common.base.BaseCompatActivity
import com.mz.common.init.Init
import com.mz.magnifier.MzApp
import com.mz.magnifier.databinding.ActivitySplashPermissionBinding

class SplashPermissionActivity : BaseCompatActivity<ActivitySplashPermissionBinding>() {
    override fun layoutBinding(): ActivitySplashPermissionBinding =
        ActivitySplashPermissionBinding.inflate(layoutInflater)

    /**
     * Type 0 selects the device-identifier explanation; any other value selects the storage
     * explanation.
     */
    private fun updateContent(type: Int) {
        if (type == 0) {
            binding.tvTitle.text = "设备权限说明"
            binding.tvContent.text = "我们的产品集成TakingData SDK：需要收集您的设备Mac地址、唯一设备识别码。以提供数据统计分析服务;" +
                    "集成TopOn SDK：需要收集您的设备Mac地址、手机状态码以提供广告的集成与数据统计分析服务;" +
                    "集成阿里云反馈推送服务 SDK：收集您的设备Mac地址、唯一设备识别码以用于用户反馈和推送服务;" +
                    "集成腾讯bugly SDK：需要获取您的唯一设备标识以统计APP的报错信息."
        } else {
            binding.tvTitle.text = "存储权限说明"
            binding.tvContent.text = "我们的产品功能需要申请存储与读取权限，进行视频的本地缓存;" +
                    "集成TopOn SDK：需要文件存储权限以提供广告的集成与数据统计分析服务;" +
                    "集成阿里云反馈推送服务 SDK：需要文件存储权限以用于用户反馈和推送服务."
        }
    }

    override fun showInterstitialAd() = false

    override fun onCreated() {
        updateContent(0)
        requestReadPhoneWithPermissionCheck()
    }

    /**
     * Grant callback for phone state; it does the same as the denial callback, so the answer never
     * changes the next step.
     */
    fun requestReadPhone() {
        updateContent(1)
        requestWriteWithPermissionCheck()
    }

    fun onPermissionReadPhoneDenied() {
        updateContent(1)
        requestWriteWithPermissionCheck()
    }

    fun requestWrite() {
        startSplash()
    }

    fun onPermissionWriteDenied() {
        startSplash()
    }

    private fun startSplash() {
        Init.setAgreeInit(MzApp.instance)
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    /**
     * Passes the system result to the two-argument dispatcher extension, which calls the matching
     * grant or denial callback; without this the flow would stop after the system dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }
}

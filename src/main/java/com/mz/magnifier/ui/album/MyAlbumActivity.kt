/*
 * Shows the files in albumDir as a three-column photo grid, lets the user delete checked photos,
 * and shows a banner ad. onCreated wires the buttons, then initAlbumList reads the directory on
 * the IO dispatcher, wraps each file as an unchecked AlbumItem and gives the list to the adapter.
 * The adapter's checkState flow turns the delete button on or off, and its big-image callback
 * opens ImageMagnifierActivity with the file's absolute path. Delete goes through a confirmation
 * dialog, and deleteAlbum then removes the checked files and reloads the list the same way.
 */
package com.mz.magnifier.ui.album

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.mz.common.base.BaseCompatActivity
import com.mz.common.data.UserAgreeSP
import com.mz.magnifier.config.albumDir
import com.mz.magnifier.databinding.ActivityMyAlbumBinding
import com.mz.magnifier.ui.image.ImageMagnifierActivity
import com.mz.magnifier.ui.magnifier.MagnifierActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class MyAlbumActivity : BaseCompatActivity<ActivityMyAlbumBinding>() {

    /**
     * Built lazily on first use, and shared by the list setup and deleteAlbum, which reads its
     * checked items.
     */
    private val adapter: AlbumAdapter by lazy { AlbumAdapter() }

    override fun layoutBinding(): ActivityMyAlbumBinding {
        return ActivityMyAlbumBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        binding.imageFinish.setOnClickListener {
            finish()
        }
        binding.textDelete.setOnClickListener {
            showDeleteDialog()
        }
        initAlbumList()
        showNativeAd()
    }

    private fun initAlbumList() {
        binding.recyclerAlbum.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerAlbum.adapter = adapter

        // The steps run in order in one coroutine: load the files, show them, then collect
        // checkState. collect keeps suspending for as long as the flow runs, so any code placed
        // after it in this block would not run while it does.
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                albumDir.listFiles().map {
                    AlbumItem(it, false)
                }
            }
            // An empty directory shows the empty-tips layout and leaves the adapter with no data.
            if (list.isEmpty()) {
                binding.llEmptyTips.visibility = View.VISIBLE
            } else {
                binding.llEmptyTips.visibility = View.GONE
                adapter.setData(list)
            }
            adapter.checkState.collect {
                binding.textDelete.isEnabled = it
            }
        }
        adapter.setListener {
            onGoToBigImage {
                ImageMagnifierActivity.start(this@MyAlbumActivity, it.path.absolutePath)
            }
        }

        binding.textGoMagnifier.setOnClickListener {
            startActivity(Intent(this@MyAlbumActivity, MagnifierActivity::class.java))
            // Closing this screen means Back from the magnifier does not come back to the album.
            finish()
        }
    }

    private fun showDeleteDialog() {
        AlertDialog.Builder(this)
            .setTitle("删除提示")
            .setMessage("确定删除选中的照片吗?")
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                deleteAlbum()
            }.setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * Runs only after the user confirms in showDeleteDialog.
     */
    private fun deleteAlbum() {
        lifecycleScope.launch {
            for (item in adapter.getCheckData()) {
                FileUtils.delete(item.path)
            }
            // The list is rebuilt from disk, so every item comes back unchecked and deleted files
            // drop out.
            val list = withContext(Dispatchers.IO) {
                albumDir.listFiles().map {
                    AlbumItem(it, false)
                }
            }
            binding.llEmptyTips.isVisible = list.isEmpty()
            adapter.setData(list)
            ToastUtils.showShort("删除完成")
        }
    }

    private fun showNativeAd() {
        // When the closeAd flag is set, the ad container is hidden and no banner is made.
        if (UserAgreeSP.closeAd) {
            binding.flAdContainer.isVisible = false
            return
        }
        // The width leaves 32dp of margin, and the height keeps a 3:2 ratio. For example, a 1080px
        // screen at density 3 gives 1080 − 96 = 984px wide and 984 / 1.5 = 656px tall.
        val width = ScreenUtils.getScreenWidth()-SizeUtils.dp2px(32f)
        var bannerView = ATBannerView(this)
        bannerView.setPlacementId("YOUR_PLACEMENT_ID")
        bannerView.layoutParams = FrameLayout.LayoutParams(width, (width/1.5).toInt())
        binding.flAdContainer.addView(bannerView)
        bannerView.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                //banner广告加载成功回调。
            }

            override fun onBannerFailed(adError: AdError?) {
                //banner广告加载失败。
                Timber.e("onBannerFailed:%s", adError?.fullErrorInfo?:"")
            }

            override fun onBannerClicked(adInfo: ATAdInfo?) {
                //banner广告点击回调。
            }

            override fun onBannerShow(adInfo: ATAdInfo?) {
                //banner广告展示回调。
            }

            override fun onBannerClose(adInfo: ATAdInfo?) {
                //banner广告关闭回调。
                binding.flAdContainer.removeAllViews()
                binding.flAdContainer.isVisible = false
            }

            override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
                //banner自动刷新成功回调。
            }

            override fun onBannerAutoRefreshFail(adError: AdError?) {
                //banner广告自动刷新失败。
            }
        })
        bannerView.loadAd()
    }
}

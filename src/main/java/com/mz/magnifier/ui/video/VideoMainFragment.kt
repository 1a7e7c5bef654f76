/*
 * Shows one VideoItem as a full page: a looping video with its controls hidden, the author's
 * avatar and name, like and favorite states with counts, and a share action. The item comes in
 * through getNewInstance, is stored under "data", and is read lazily by videoData. Playback starts
 * after each resume and pauses on each pause. Like and favorite taps update the item and the views
 * at once, then send the new state to Repo in a coroutine tied to the fragment's lifecycle.
 */
package com.mz.magnifier.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.mz.common.base.BaseFragment
import com.mz.magnifier.databinding.FragmentVideoMainBinding
import com.mz.magnifier.repo.Repo
import com.mz.magnifier.repo.model.VideoItem
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class VideoMainFragment : BaseFragment<FragmentVideoMainBinding>() {
    /**
     * Null when there are no arguments or no item under "data"; then the player is not set up and
     * taps only flip the icons.
     */
    private val videoData: VideoItem? by lazy { arguments?.getParcelable("data") }

    override fun layoutBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoMainBinding =
        FragmentVideoMainBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoPlayer.backButton.visibility = View.GONE
        binding.videoPlayer.titleTextView.visibility = View.GONE
        binding.videoPlayer.fullscreenButton.visibility = View.GONE
        binding.videoPlayer.setNeedShowWifiTip(false) // 不显示流量提示对话框
        binding.videoPlayer.isLooping = true //循环播放
        binding.videoPlayer.setDismissControlTime(0)
        videoData?.let {
            binding.videoPlayer.setUpLazy(it.qiNiuFileName, true, null, null, "")
            it.tiktokUser?.let { user ->
                Glide.with(this@VideoMainFragment).load(user.userAvatar).centerCrop().into(binding.imageUserAvatar)
                binding.textUserName.text = user.userName
            }
            // A null or 0 flag means not selected; any other value means selected.
            binding.imageLike.isSelected = (it.likeSelect ?: 0) != 0
            binding.imageFavorite.isSelected = (it.favoriteSelect ?: 0) != 0
            binding.textLikeNum.text = it.likesCount.toString()
            binding.textFavoriteCount.text = it.favoriteCount.toString()
        }
        binding.llLike.setOnClickListener {
            requestLike()
        }
        binding.llFavorite.setOnClickListener {
            requestFavorite()
        }
        binding.llShare.setOnClickListener {
            requestShare()
        }
    }


    /**
     * Kept as one instance so onPause can cancel the exact Runnable that onResume posted.
     */
    private val startPlay = Runnable { binding.videoPlayer.startPlayLogic() }

    override fun onResume() {
        super.onResume()
        // Playback starts again 200 ms after each resume and pauses on each pause, which also
        // drops a start still pending.
        binding.videoPlayer.postDelayed(startPlay, 200)
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.removeCallbacks(startPlay)
        binding.videoPlayer.onVideoPause()
    }


    private fun requestLike() {
        // The icon's selected state, not likeSelect, decides the toggle. For example, an
        // unselected icon with likesCount 10 becomes selected, likeSelect becomes 1 and the count
        // 11, and Repo receives true and 11.
        val isLike = binding.imageLike.isSelected
        binding.imageLike.isSelected = !isLike
        val item = videoData ?: return
        item.likeSelect = if (isLike) 0 else 1
        item.likesCount = if (isLike) item.likesCount - 1 else item.likesCount + 1
        binding.textLikeNum.text = item.likesCount.toString()
        lifecycleScope.launch {
            Repo.updateLikeState(item.qiNiuFileName, !isLike, item.likesCount)
        }

    }

    private fun requestFavorite() {
        val isFavorite = binding.imageFavorite.isSelected
        binding.imageFavorite.isSelected = !isFavorite
        // Without an item the icon still flips, but nothing is counted or saved.
        val item = videoData ?: return
        item.favoriteSelect = if (isFavorite) 0 else 1
        item.favoriteCount = if (isFavorite) item.favoriteCount - 1 else item.favoriteCount + 1
        binding.textFavoriteCount.text = item.favoriteCount.toString()
        // The views are already updated before this call and do not wait for it.
        lifecycleScope.launch {
            Repo.updateFavoriteState(item.qiNiuFileName, !isFavorite, item.favoriteCount)
        }
    }

    private fun requestShare() {
        videoData?.let {
            //分享操作
            val share = Intent(Intent.ACTION_SEND)
            // Shares the video's file name as plain text through the system chooser, with no
            // chooser title.
            share.putExtra(Intent.EXTRA_TEXT, it.qiNiuFileName)
            share.type = "text/plain"
            startActivity(Intent.createChooser(share, null))
        }
    }


    companion object {
        @JvmStatic
        fun getNewInstance(videoData: VideoItem): VideoMainFragment {
            val fragment = VideoMainFragment()
            val bundle = bundleOf("data" to videoData)
            fragment.arguments = bundle
            return fragment
        }
    }

}

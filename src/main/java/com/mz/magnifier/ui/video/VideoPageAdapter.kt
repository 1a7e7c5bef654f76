/*
 * Supplies ViewPager2 pages from an append-only list of VideoItem. Items with a negative id become
 * NativeAdFragment pages, and all others become VideoMainFragment pages.
 */
package com.mz.magnifier.ui.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mz.magnifier.repo.model.VideoItem

class VideoPageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val videoList = mutableListOf<VideoItem>()

    //videoList中每多一个视频就多返回1，新添加的视频也会被新建一个Fragment加入，填入新的视频数据
    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun createFragment(position: Int): Fragment {
        // A negative id marks an ad slot, so an item with id -1 at position 3 shows an ad page
        // there.
        return if (videoList[position].id < 0) {
            NativeAdFragment()
        } else {
            VideoMainFragment.getNewInstance(videoList[position])
        }
    }

    fun updateVideo(data: List<VideoItem>) {
        // Items are only appended, so existing pages keep their positions across updates.
        videoList.addAll(data)
        notifyDataSetChanged()
    }

    fun videoListSize(): Int {
        return videoList.size
    }
}

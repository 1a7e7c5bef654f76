/*
 * Thin bridge to the shared Repo that exposes its video list LiveData and forwards load requests,
 * so results arrive asynchronously through observers.
 */
package com.mz.magnifier.ui.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.mz.magnifier.repo.Repo
import com.mz.magnifier.repo.model.VideoItem

class VideoViewModel : ViewModel() {

    val videoListLiveData: LiveData<List<VideoItem>> = Repo.videoListLiveData

    fun requestVideo() {
        Repo.loadVideo()
    }
}

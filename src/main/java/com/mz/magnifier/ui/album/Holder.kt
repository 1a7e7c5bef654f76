/*
 * Keeps one album row's view binding and exposes it to the adapter as the read-only itemBinding.
 */
package com.mz.magnifier.ui.album

import androidx.recyclerview.widget.RecyclerView
import com.mz.magnifier.databinding.ItemAlbumBinding

class Holder(private val _itemBinding: ItemAlbumBinding) : RecyclerView.ViewHolder(_itemBinding.root) {
    val itemBinding get() = _itemBinding
}

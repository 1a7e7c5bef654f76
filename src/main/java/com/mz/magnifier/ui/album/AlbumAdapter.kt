package com.mz.magnifier.ui.album

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mz.common.ext.load
import com.mz.magnifier.databinding.ItemAlbumBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Shows album images in a RecyclerView, each with a check box, and publishes whether any image is
 * checked. setData replaces the backing list and recomputes that flag. Tapping a check box flips
 * the item's check field, redraws that row and updates the flag, so checkState always matches the
 * list. Tapping elsewhere on a row passes the item to the callback registered through setListener.
 */
class AlbumAdapter : RecyclerView.Adapter<Holder>() {

    private val list = mutableListOf<AlbumItem>()
    /**
     * Only this adapter writes the flag; outside code reads it through the read-only checkState.
     */
    private val checkStateFlow = MutableStateFlow(false)
    val checkState: StateFlow<Boolean> = checkStateFlow
    private var mListener: ListenerBuilder? = null

    fun setData(list: List<AlbumItem>) {
        this.list.clear()
        this.list.addAll(list)
        // Reads the incoming items' own check fields, so items that arrive already checked count
        // at once; an empty list gives false.
        checkStateFlow.value = list.any { it.check }
        notifyDataSetChanged()
    }

    /**
     * Returns only the checked items, in list order. They are the same AlbumItem objects, so a
     * later toggle also changes what the caller holds.
     */
    fun getCheckData(): List<AlbumItem> {
        return list.filter {
            it.check
        }.toList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.itemBinding.imagePreview.load(item.path)
        holder.itemBinding.checkImage.isChecked = item.check
        holder.itemBinding.checkImage.setOnClickListener {
            updateItemCheck(position)
        }
        holder.itemView.setOnClickListener {
            mListener?.mGoToBigImageAction?.invoke(item)
        }
    }

    /**
     * Changes the AlbumItem in place. For example, with three items and only one checked,
     * unchecking it turns anyChecked from true to false.
     */
    private fun updateItemCheck(position: Int) {
        val item = list[position]
        val check = !item.check
        item.check = check
        notifyItemChanged(position)

        // true while at least one item is checked
        val anyChecked = list.any { it.check }
        Timber.i("check :->$anyChecked")
        // Writes only when the overall answer changes, so checking a second item leaves the flag
        // alone.
        if (checkStateFlow.value != anyChecked) {
            checkStateFlow.value = anyChecked
        }
    }

    inner class ListenerBuilder {

        /**
         * Stays null until onGoToBigImage is called; until then, row taps do nothing.
         */
        internal var mGoToBigImageAction: ((AlbumItem) -> Unit)? = null

        fun onGoToBigImage(action: (AlbumItem) -> Unit) {
            mGoToBigImageAction = action
        }
    }

    /**
     * Builds a new ListenerBuilder on each call, which replaces any callbacks set earlier.
     */
    fun setListener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }
}

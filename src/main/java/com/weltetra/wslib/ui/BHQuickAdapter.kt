/*
 * Backs a RecyclerView with rows built by callbacks instead of layouts. onCreateViewHolder calls
 * createView and layoutParams, and onBindViewHolder calls itemBody with the current item.
 * submitList replaces the whole list, and clicks reach the single listener.
 */
package com.weltetra.wslib.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are made in code: createView makes a row, layoutParams sizes it, itemBody
 * fills it with (holder, position, item).
 */
class BHQuickAdapter<T : Any>(
    private val createView: (Context) -> View,
    private val layoutParams: (RecyclerView.LayoutParams) -> RecyclerView.LayoutParams = { it },
    private val itemBody: (RecyclerView.ViewHolder, Int, T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<T> = emptyList()
    private var onItemClick: ((BHQuickAdapter<T>, View, Int) -> Unit)? = null

    fun submitList(list: List<T>?) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // the next submit; null clears it.
        data = list?.toList() ?: emptyList()
        // Redraws every row, since no difference is computed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (adapter: BHQuickAdapter<T>, view: View, position: Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = createView(parent.context)
        // Rows default to full width and wrapped height unless layoutParams returns other params.
        view.layoutParams = layoutParams(
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        val holder = object : RecyclerView.ViewHolder(view) {}
        view.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(this, v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemBody(holder, position, data[position])
    }
}

/*
 * Works like BHQuickAdapter, but each row is a ViewBinding kept in a Holder. inflate builds one
 * binding per created row, convert fills it on every bind, and items and getItem expose the
 * current list. submitList swaps in a copy and redraws everything, and one listener receives row
 * clicks with the adapter position.
 */
package com.weltetra.wslib.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list whose rows are ViewBindings: inflate makes a row, adaptLayout sizes it (it gets
 * MATCH_PARENT x WRAP_CONTENT params to change), convert fills it with (row, position, item).
 */
class BVQuickAdapter<T : Any, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val adaptLayout: (RecyclerView.LayoutParams) -> RecyclerView.LayoutParams = { it },
    private val convert: (VB, Int, T) -> Unit
) : RecyclerView.Adapter<BVQuickAdapter.Holder<VB>>() {

    // Keeps the binding so convert reuses the row's views without looking them up again.
    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    // Read-only access to the last submitted copy.
    val items: List<T>
        get() = data

    private var data: List<T> = emptyList()
    private var onItemClick: ((BVQuickAdapter<T, VB>, View, Int) -> Unit)? = null

    fun submitList(list: List<T>?) {
        data = list?.toList() ?: emptyList()
        notifyDataSetChanged()
    }

    // Throws IndexOutOfBoundsException for a position outside 0 until the item count.
    fun getItem(position: Int): T = data[position]

    fun setOnItemClickListener(listener: (adapter: BVQuickAdapter<T, VB>, view: View, position: Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> {
        // Inflated without a parent, so the root gets no params from the RecyclerView; the next
        // line sets them.
        val binding = inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = adaptLayout(
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        val holder = Holder(binding)
        binding.root.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(this, v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        convert(holder.binding, position, data[position])
    }
}

/*
 * Lets block fill each item's offsets from its adapter position.
 */
package com.weltetra.wslib.widget.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Item offsets from block(outRect, adapter position). */
class GapDecoration(private val block: (outRect: Rect, position: Int) -> Unit) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For a view being removed the position can be RecyclerView.NO_POSITION (-1), and block
        // gets it unchanged.
        block(outRect, parent.getChildAdapterPosition(view))
    }
}

/*
 * Adds a vertical gap around RecyclerView items: every item gets the spacing below it, and the
 * item at layout position 0 also gets it above.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted once with the system display density rather than an activity context's resources.
     */
    private val spacing: Int = dpToPx(20f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 每一项设置底部间距
        outRect.bottom = spacing

        // 第一项额外设置顶部间距
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
    }

    private fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Rounds to the nearest pixel: 20dp at density 2.625 is 52.5, plus 0.5 gives 53.0, so 53
        // px.
        return (dp * density + 0.5f).toInt()
    }
}

package com.zomato.android.zcommons.sticky

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.sticky.StickyItemDecoration

/**
 * The sticky header of a page's list ([listType]): while the page [listener] has a sticky snippet,
 * the last row of one of [stickyTypes] scrolled past sticks in [container] (see
 * [StickyItemDecoration]); [isStickyVisible] tells whether it shows.
 */
class StickyHeaderItemDecoration(
    private val container: StickyHeadContainer,
    val listType: String,
    showWhileHeaderOnTop: Boolean,
    stickyTypes: List<Class<*>>,
    private val listener: StickyHeaderHandler.Listener?
) : RecyclerView.ItemDecoration(), StickyHeaderController {

    private val decoration = StickyItemDecoration(container, stickyTypes, showWhileHeaderOnTop)

    override var isStickyVisible: Boolean = false

    override val stickyView: View get() = container

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (listener?.hasStickySnippet() == false) {
            if (isStickyVisible) container.setStickyVisible(false)
        } else {
            decoration.onDrawOver(c, parent, state)
        }
        isStickyVisible = container.visibility == View.VISIBLE
    }
}

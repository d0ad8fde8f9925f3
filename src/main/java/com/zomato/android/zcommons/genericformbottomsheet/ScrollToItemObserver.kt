/*
 * Scrolls the sheet's list to the row holding an emitted view. While the fragment is attached and
 * its activity alive, it asks the grid layout manager for the view's adapter position. It then
 * posts a ScrollToPositionTask to run 250 ms later.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

internal class ScrollToItemObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        sheet.takeIf(Fragment::isAdded)?.activity?.takeIf { !(it.isFinishing || it.isDestroyed) }
            ?.let {
                // pos stays -1, and nothing is scheduled, in three cases: the view is null, the
                // layout manager is not a SpanLayoutConfigGridLayoutManager, or getPosition
                // returns a negative value.
                val pos = (sheet.recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)
                    ?.let { manager -> view?.let { manager.getPosition(it) } } ?: -1
                if (pos >= 0) {
                    sheet.recyclerView
                        .postDelayed(ScrollToPositionTask(sheet, pos), 250)
                }
            }
    }
}

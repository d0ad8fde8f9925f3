/*
 * Renders a full list emission. It first updates whether the sheet can be swiped away, then shows
 * the list and content container and replaces the adapter's items. It reapplies the peek height
 * whenever the layout type differs from the last one seen. For the "fixed" layout it also paints
 * the content background from the view model's sheet data and sets its minimum height to the peek
 * height.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class ListDataObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<List<UniversalRvData>, Unit> {
    override fun invoke(list: List<UniversalRvData>) {

        // bottomSheetData wins over the view model's copy. When both are null, the sheet's
        // hideable setting is left as it was.
        val shouldDismissOnSwipe =
            sheet.bottomSheetData?.shouldDismissOnSwipe
                ?: sheet.viewModel?.getBottomSheetData?.shouldDismissOnSwipe

        if (shouldDismissOnSwipe != null) {
            // BottomSheetBehavior.from throws when the view has no such behavior in its layout
            // params, so this expects the parent of the sheet's view to be the bottom-sheet
            // container.
            sheet.view?.let { view ->
                BottomSheetBehavior.from(view.parent as View)
                    .apply {
                        isHideable =
                            sheet
                                .bottomSheetData
                                ?.shouldDismissOnSwipe
                                ?: sheet.viewModel?.getBottomSheetData?.shouldDismissOnSwipe
                                ?: true
                    }
            }
        }

        sheet.recyclerView.visibility = View.VISIBLE
        sheet.contentContainer?.visibility = View.VISIBLE
        sheet.adapter?.setItems(list)

        val currentLayoutType = sheet
            .layoutType()

        // lastLayoutType caches the type, so the peek height is recomputed only on a change, and a
        // null type never overwrites the cache. With emissions "fixed", "fixed" and then another
        // type, the second is skipped and the third reapplies it.
        if (currentLayoutType != null && currentLayoutType != sheet.lastLayoutType) {
            sheet.lastLayoutType = currentLayoutType
            sheet.view?.let { sheet.applyPeekHeight(it, sheet.peekHeight()) }
        }
        // This calls layoutType() a second time instead of reusing currentLayoutType.
        if (sheet.layoutType() == "fixed") {
            sheet
                .context
                ?.let {
                    AtomicViewUtils.getColorFromData(it, sheet.viewModel?.getBottomSheetData?.bgColor)
                }
                ?.let { sheet.contentContainer?.setBackgroundColor(it) }
            sheet.contentContainer?.minimumHeight = sheet.peekHeight()
        }
    }
}

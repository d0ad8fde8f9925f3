/*
 * Tints the overlay data with the sheet's background color and binds it to the overlay view. It
 * then switches visibility by overlayType: types 1 and 2 hide the list, content, sticky container
 * and tab snippet, then show the overlay. Any other type hides only the overlay.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class OverlayDataObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<NitroOverlayData, Unit> {
    override fun invoke(data: NitroOverlayData) {

        // Falls back to white when the context is null or the color lookup yields null.
        data.setBackgroundColor(
            sheet
                .context
                ?.let {
                    AtomicViewUtils.getColorFromData(it, sheet.bottomSheetData?.bgColor)
                }
                ?: ResourceUtils.getColor(R.color.sushi_white)
        )
        sheet.gbsOverlay.setItem(data)
        // The other branch restores none of the views that an earlier type 1 or 2 emission hid; it
        // changes only the overlay's visibility.
        when (data.overlayType) {
            // Here the header and bottom button are GONE, so their space collapses behind the
            // overlay.
            1 -> {
                with(sheet) {
                    recyclerView.visibility = View.INVISIBLE
                    contentContainer?.visibility = View.INVISIBLE
                    stickyContainer?.visibility = View.GONE
                    tabSnippetView?.visibility = View.GONE
                    bottomButton.visibility = View.GONE
                    header.visibility = View.GONE
                    gbsOverlay.visibility = View.VISIBLE
                }
            }
            // This differs from type 1 only in making the header and bottom button INVISIBLE, so
            // they keep their layout space.
            2 -> {
                with(sheet) {
                    recyclerView.visibility = View.INVISIBLE
                    contentContainer?.visibility = View.INVISIBLE
                    stickyContainer?.visibility = View.GONE
                    tabSnippetView?.visibility = View.GONE
                    header.visibility = View.INVISIBLE
                    bottomButton.visibility = View.INVISIBLE
                    gbsOverlay.visibility = View.VISIBLE
                }
            }
            else -> sheet.gbsOverlay.visibility = View.GONE
        }
    }
}

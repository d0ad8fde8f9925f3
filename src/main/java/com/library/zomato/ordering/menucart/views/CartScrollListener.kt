/*
 * Hides the soft keyboard when the cart sheet's list starts being dragged.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.KeyboardUtils

class CartScrollListener(val sheet: CartActionBottomSheet) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the idle and settling states never hide the
        // keyboard. A missing view model or a false hideKeyboardOnScroll also skips it.
        if (i == 1) {
            sheet.viewModel?.takeIf { it.hideKeyboardOnScroll }?.let {
                KeyboardUtils.hideKeyboard(sheet.activity, sheet.view)
            }
        }
    }
}

package com.library.zomato.ordering.utils

import android.content.Context
import android.view.ViewGroup
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows the menu's offer snackbar, its title in one line of text. */
object OfferSnackbarHelper {

    /** Fills [container] with the title of [data]; [animate] fades it in. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(context: Context, container: ViewGroup, data: OfferSnackBarData, viewModel: MenuViewModel?, animate: Boolean, isSticky: Boolean) {
        container.removeAllViews()
        val title = ZTextView(context)
        AtomicViewUtils.setTextData(title, data.snackbarSnippetData?.titleData)
        container.addView(title)
        if (animate) {
            title.alpha = 0f
            title.animate().alpha(1f).setDuration(300L)
        }
    }
}

package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment.Companion.DEFAULT_HEIGHT_RATIO
import androidx.recyclerview.widget.RecyclerView

/**
 * The sheet where the user picks the items of an offer. It is never taller than [heightRatio] of
 * the screen ([DEFAULT_HEIGHT_RATIO] by default).
 */
class OfferItemSelectionSheetFragment : BottomSheetDialogFragment() {

    var heightRatio: Double = DEFAULT_HEIGHT_RATIO

    /** The sheet's container (the parent of the sheet's content), once the sheet is shown. */
    val sheetContainer: View?
        get() = view?.parent as? View

    /** The sheet opens fully at [height] px. */
    fun setSheetHeight(height: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = height
    }

    companion object {
        const val DEFAULT_HEIGHT_RATIO = 0.8
    }

    /** The sheet's item list, its adapter, and the action and bottom bars laid over the list. */
    var recyclerView: RecyclerView? = null
    var adapter: RecyclerView.Adapter<*>? = null
    var actionContainer: View? = null
    var bottomContainer: View? = null
}

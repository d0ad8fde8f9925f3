package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A dine-in invoice's details; a tap on its right button goes to [interaction]. */
class InvoiceDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The invoice shown: its right button. */
    class InvoiceDetailsData(val rightButton: ButtonData? = null)

    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: InvoiceDetailsData? = null
}

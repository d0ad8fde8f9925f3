package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The cart's delivery instructions row ([CartDeliveryInstructionData]); an instruction picked goes
 * to [listener], after which the row is [reset] to its bound state.
 */
class CartDeliveryInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CartDeliveryInstructionData> {

    interface Listener {
        fun onInstructionSelected(data: CartDeliveryInstructionData?, clickAction: ActionItemData?)
    }

    var data: CartDeliveryInstructionData? = null
        private set

    override fun setData(data: CartDeliveryInstructionData?) {
        this.data = data
    }

    /** Shows the bound data again, dropping any pick shown since. */
    fun reset() {
        setData(data)
    }
}

package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.library.zomato.ordering.menucart.rv.renderers.StepperCustomisationStripVR
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The mini cart sheet of the item customisation page: the add-ons picked (one row each) and a right button. */
class MiniCartSheetFragment : BottomSheetDialogFragment() {

    /** What the sheet's buttons do, told to the page that opened it. */
    interface MiniCartActionCallback {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }

    /** The sheet's setup from the server: its right button. */
    data class MiniCartConfig(val rightButtonData: ButtonData? = null) : Serializable

    /** What the page under the sheet hears of it: its slide, cart and item changes. */
    interface MiniCartSheetCallbacks {
        fun onMiniCartSlide(offset: Float)
        fun onInteraction(actionItemData: ActionItemData?)
        fun onMenuItemUpdated(
            zMenuItem: ZMenuItem,
            zMenuGroup: ZMenuGroup,
            isFsrReviewLtsEligible: Boolean,
            isAutoAddCTATextChanged: Boolean,
            goldVisible: Boolean?,
        )
        fun onMiniCartVisibilityChanged(isGoldVisible: Boolean)
    }

    /** A change of the cart's add-on [itemId]: its new row [data] when [isAdded], none when dropped. */
    data class MiniCartUpdateItemData(val data: StepperCustomisationStripData?, val itemId: String, val isAdded: Boolean)

    var actionCallback: MiniCartActionCallback? = null
    var cartConfig: MiniCartConfig? = null

    /** The sheet's rows: one per add-on in the cart. */
    val items = ArrayList<StepperCustomisationStripData>()
    var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).let { setPadding(0, it, 0, it) }
            adapter = UniversalAdapter(arrayListOf<Any>(StepperCustomisationStripVR()))
            recyclerView = this
            showItems()
        }

    /** An add-on's row is replaced by its new one, or dropped when the add-on is. */
    fun onItemUpdated(update: MiniCartUpdateItemData) {
        items.removeAll { it.menuItem.id == update.itemId }
        if (update.isAdded) update.data?.let { items.add(it) }
        showItems()
    }

    private fun showItems() {
        (recyclerView?.adapter as? UniversalAdapter)?.setItems(items.toList())
    }

    /** The sheet's height when collapsed (0 before it is shown). */
    fun getCollapsedHeight(): Int = (dialog as? BottomSheetDialog)?.behavior?.peekHeight ?: 0

    fun onCloseClicked() {
        dismiss()
    }
}

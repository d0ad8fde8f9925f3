/*
 * Builds a bare view holder around a new ZButton, fills the button from the item's zButtonItemData
 * on bind, and on a partial update applies only the last enabled-state payload, falling back to a
 * full bind when none is present.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer

/**
 * Draws a button row (ZButtonItemRendererData) as a full-width ZButton whose taps hand the click
 * action to [interaction]. An EnabledStatePayload enables or disables the button without a full
 * bind.
 */
class ZButtonItemVR @JvmOverloads constructor(private val interaction: ButtonClickInteraction? = null) :
    UniversalViewRenderer<ZButtonItemRendererData>(ZButtonItemRendererData::class.java) {

    fun interface ButtonClickInteraction {
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    data class EnabledStatePayload(val isEnabled: Boolean)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val button = ZButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(button) {}
    }

    override fun bindView(item: ZButtonItemRendererData, holder: RecyclerView.ViewHolder) {
        val button = holder.itemView as ZButton
        val data = item.zButtonItemData
        button.text = data?.text?.text
        button.setButtonType(ZButton.typeOf(data?.type))
        button.setButtonDimension(ZButton.dimensionOf(data?.size))
        AtomicViewUtils.getColorFromData(button.context, data?.color)?.let { button.setTextColor(it) }
        // The button stays enabled unless isButtonEnabled is explicitly false, so missing data or
        // a null flag leaves it enabled.
        button.isEnabled = data?.isButtonEnabled != false
        // The listener is set again on every bind so a recycled button sends the current item's
        // action; with no interaction, taps do nothing.
        button.setOnClickListener { interaction?.onButtonClicked(data?.clickAction) }
    }

    override fun rebindView(item: ZButtonItemRendererData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any?>) {
        // A holder whose view is not a ZButton is left as it is.
        val button = holder?.itemView as? ZButton ?: return
        // When several enabled-state payloads are queued, the last one wins: for example, false
        // then true leaves the button enabled.
        val state = payloads.filterIsInstance<EnabledStatePayload>().lastOrNull()
        if (state == null) {
            bindView(item, holder)
        } else {
            // Updates the item data as well as the view, not just the button.
            item.zButtonItemData?.setEnabled(state.isEnabled)
            button.isEnabled = state.isEnabled
        }
    }
}

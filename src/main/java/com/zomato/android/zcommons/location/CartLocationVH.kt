package com.zomato.android.zcommons.location

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Shows a [CartLocationData] in the location card's view (layout cart_location_snippet): the
 * address, the change button, the checkbox and info rows, each reporting its tap to [interaction].
 */
class CartLocationVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPrimaryActionClicked(action: ActionItemData?)
        fun onLocationActionClicked(action: ActionItemData?)
        fun onBottomCheckboxClicked(data: CartLocationData.CheckboxContainer?)
        fun onInfoContainerClicked(action: ActionItemData?)
    }

    var data: CartLocationData? = null
        private set

    val title: ZTextView = itemView.findViewById(R.id.cart_location_title)
    val subtitle: ZTextView = itemView.findViewById(R.id.cart_location_subtitle)
    val button: ZButton = itemView.findViewById(R.id.cart_location_button)
    val checkBox: CheckBox = itemView.findViewById(R.id.cart_location_checkbox)

    /** The checkbox, under the name its row's click handler uses. */
    val toggleButton: CheckBox get() = checkBox

    val info: ZTextView = itemView.findViewById(R.id.cart_location_info)

    init {
        itemView.setOnClickListener { interaction?.onLocationActionClicked(data?.primaryaction?.clickAction) }
        button.setOnClickListener { interaction?.onPrimaryActionClicked(data?.primaryaction?.clickAction) }
        checkBox.setOnClickListener { interaction?.onBottomCheckboxClicked(data?.bottomCheckboxContainer) }
        info.setOnClickListener(DispatchingClickListener(this, 19))
    }

    fun setData(data: CartLocationData?) {
        this.data = data
        itemView.visibility = if (data == null) View.GONE else View.VISIBLE
        AtomicViewUtils.setTextData(title, ZTextData.create(24, data?.title))
        AtomicViewUtils.setTextData(subtitle, ZTextData.create(13, data?.subtitle))
        ZButton.setButtonData(button, data?.primaryaction)
        val checkboxRow = data?.bottomCheckboxContainer
        checkBox.visibility = if (checkboxRow == null) View.GONE else View.VISIBLE
        checkBox.text = checkboxRow?.titleData?.text
        checkBox.isChecked = checkboxRow?.isChecked == true
        AtomicViewUtils.setTextData(info, ZTextData.create(13, data?.infoContainer?.title))
    }

    /** Runs the click action of a part of the card that carries its own (the checkbox text's suffix icon). */
    interface ClickActionListener {
        fun onClickAction(clickAction: ActionItemData)
    }

    var listener: ClickActionListener? = null

    val currentData: CartLocationData? get() = data

    /** The location shown, as the card's click listener reads it. */
    val locationData: CartLocationData?
        get() = data

    /** The checkbox row's box, read for its checked state. */
    val checkboxView: CheckBox
        get() = checkBox

    /** The checkbox row's box, toggled in place when no listener takes its action. */
    val checkboxButton: CheckBox
        get() = checkBox
}

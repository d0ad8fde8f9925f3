/*
 * Shows a diner row with a title and a tick that is visible while the diner is picked. setData
 * stores the item in userItem and sets the tick from isSelected. A tap goes through onClicked,
 * which may flip isSelected on the bound item itself, so the pick is held in the data as well as
 * on screen. Afterwards it reports to interaction.
 */
package com.library.zomato.ordering.dine.commons.snippets.userItemView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.io.Serializable

/** A diner at a dine-in table, picked or not (e.g. to split the bill with). */
data class DineUserItemData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("is_enabled") @Expose val isEnabled: Boolean? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("disable_click") @Expose val disableClick: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable

/**
 * Shows a [DineUserItemData] with a tick while picked. A tap on a disabled diner only tells
 * [interaction]; on an enabled one (unless its clicks are off) it flips the pick, then tells.
 */
class DineUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<DineUserItemData> {

    interface Interaction {
        fun onUserItemClicked(clickAction: ActionItemData?, item: DineUserItemData?)
    }

    /**
     * The bound item; onClicked writes isSelected back into this same object.
     */
    var userItem: DineUserItemData? = null
        private set

    private val title = ZTextView(context)
    val checkIcon = ZTextView(context).apply { setText(R.string.ordering2_tick) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(checkIcon)
        setOnClickListener { onClicked() }
    }

    override fun setData(data: DineUserItemData?) {
        userItem = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        // Only true shows the tick; false or null hides it.
        checkIcon.visibility = if (data?.isSelected == true) VISIBLE else GONE
    }

    private fun onClicked() {
        val item = userItem
        // Only an explicit false counts as disabled, so a null isEnabled is treated as enabled. A
        // disabled diner is reported with its click action but never flipped.
        if (item?.isEnabled == false) {
            interaction?.onUserItemClicked(item.clickAction, item)
            return
        }
        // With clicks off, an enabled diner neither flips nor reports.
        if (item?.disableClick == true) return
        // A null isSelected counts as false, so the first tap makes it true. With no item bound,
        // the assignment is skipped and interaction still gets a null action and item.
        item?.isSelected = !(item?.isSelected ?: false)
        checkIcon.visibility = if (item?.isSelected == true) VISIBLE else GONE
        interaction?.onUserItemClicked(item?.clickAction, item)
    }
}

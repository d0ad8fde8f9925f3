/*
 * Binds a CartOrderItemData into a horizontal row of two text views and keeps that data as
 * currentData, which the popup menu listener and the page read back when a tap is reported.
 * setData must run before updateNotifyMeState or any menu choice, since both act on currentData.
 * The notify-me flag lives in the data object itself, so the row and whoever holds that object see
 * the same value.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An item of an order in the cart: its name and, for an item out of stock, a notify-me toggle.
 * Taps, the notify-me toggle and the edit/delete menu go to [interaction].
 */
class CartOrderItemSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    /** The [interaction], as some pages call it. */
    val listener: Interaction?
        get() = interaction

    /**
     * Set only by setData; it is null until then or after setData(null), and in that case the menu
     * callbacks receive null.
     */
    var currentData: CartOrderItemData? = null
        private set

    val dataType: String?
        get() = currentData?.type

    private val titleView = ZTextView(context)
    private val notifyMeView = ZTextView(context)

    /** The row's content, whose theme the item's popup menu takes. */
    val contentView: View? = titleView

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 makes the title fill whatever width the notify-me text leaves.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(notifyMeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: CartOrderItemData?) {
        currentData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        AtomicViewUtils.setTextData(notifyMeView, data?.notifyMeText)
        // The selected state mirrors the flag; null data counts as not set.
        notifyMeView.isSelected = data?.isNotifyMeSet == true
    }

    fun updateNotifyMeState() {
        // Does nothing before any data is bound.
        val data = currentData ?: return
        // Flips the flag on the bound object itself, so false becomes true, and the view's
        // selected state then follows it.
        data.isNotifyMeSet = !data.isNotifyMeSet
        notifyMeView.isSelected = data.isNotifyMeSet
    }

    interface Interaction {
        fun onTypeCardOrderItemClicked(type: String?)

        fun onTypeProductCardNotifyMeClicked(data: CartOrderItemData?)

        fun onTypeCardOrderItemEditClicked(data: CartOrderItemData?)

        fun onTypeCardOrderItemDeleteClicked(data: CartOrderItemData?)
    }
}

class CartOrderItemData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("notify_me_text") @Expose val notifyMeText: TextData? = null,
    @SerializedName("is_notify_me_set") @Expose var isNotifyMeSet: Boolean = false,
) : UniversalRvData, Serializable

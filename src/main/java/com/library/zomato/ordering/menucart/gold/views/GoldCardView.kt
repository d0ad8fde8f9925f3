package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.ClickDispatcher
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldStateData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The gold card of the cart; a tap (ClickDispatcher 12) runs the action of the card's button for the current state
 * through [interaction].
 */
class GoldCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page a tapped card's gold action goes to (the cart's handleGoldAction). */
    fun interface Interaction {
        fun handleGoldAction(action: GoldActionWithTrackingData)
    }

    var interaction: Interaction? = null
    var goldStateData: GoldStateData? = null
    private var resId: Int? = null

    init {
        setOnClickListener(ClickDispatcher(this, 12))
    }

    /** Shows [data]'s card: the text of its button. */
    fun setData(data: GoldCardRVData?) {
        goldStateData = data?.goldStateData
        resId = data?.resId
        findViewById<TextView>(R.id.gold_card_button)?.text = goldStateData?.getStateData()?.getCardData()?.getButtonData()?.text
    }

    /** The card's [clickAction] goes to the page as a gold action of the cart's gold card (source 7). */
    fun handleClickAction(clickAction: ActionItemData?) {
        interaction?.handleGoldAction(
            GoldActionWithTrackingData(resId, OrderSDK.getInstance().isGoldUser(), GoldActionData(clickAction, 7))
        )
    }
}

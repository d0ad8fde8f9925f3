package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldSnackBarData

/**
 * The gold snack bar of the menu or cart ([snackBarData]); a tap on its button goes to
 * [actionListener] with the page's gold source code ([actionType]) and the text of [source].
 */
class GoldSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ActionListener {
        fun onGoldActionButtonClicked(goldActionData: GoldActionData)
    }

    var actionListener: ActionListener? = null
    var snackBarData: GoldSnackBarData? = null
    var source: String? = null
    var actionType: Int = 0
}

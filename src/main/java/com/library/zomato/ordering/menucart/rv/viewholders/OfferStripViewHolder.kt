package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The menu's offer strip ([stripData]); a tap goes to [interaction]. */
class OfferStripViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onOfferStripClicked()

        /** Runs the strip's action: its bottom button's, else its own. */
        fun handleClickAction(clickAction: ActionItemData?)
    }

    var stripData: OfferStripData? = null
}

/** The offer strip's data: its bottom button and its own action. */
class OfferStripData(
    @Expose @SerializedName("bottom_button") private val bottomButton: ButtonData? = null,
    @Expose @SerializedName("click_action") private val actionData: ActionItemData? = null
) : Serializable {
    fun getBottomButton() = bottomButton
    fun getActionData() = actionData
}

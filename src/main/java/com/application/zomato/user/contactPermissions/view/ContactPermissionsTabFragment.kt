package com.application.zomato.user.contactPermissions.view

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * One tab of the contact permissions page, drawn from [tabResponse] (set by the page); its bottom button's action is handed to the page through [interaction].
 */
class ContactPermissionsTabFragment : Fragment() {

    interface Interaction {
        fun onBottomButtonClicked(clickAction: ActionItemData?, callback: BottomButtonActionCallback)
    }

    lateinit var interaction: Interaction

    var tabResponse: ContactPermissionsTabResponse? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = (parentFragment as? Interaction) ?: context as Interaction
    }
}

data class ContactPermissionsTabResponse(
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,
)

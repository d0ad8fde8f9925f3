/*
 * Holds the banner data parsed by Gson from "title" and "button", and draws it through
 * ChatTitleButtonView. setData keeps the data, then passes the title and the ButtonData inside the
 * ActionableButton to the base bind. That bind hides the button when no ButtonData arrives.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The banner at the foot of the chat window: a message and a button running a chat action. */
class BottomActionBannerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChatTitleButtonView(context, attrs) {

    data class BottomActionBannerData(
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("button") val actionableButton: ActionableButton?
    ) : Serializable

    fun interface Interaction {
        fun onButtonClicked(action: ChatBaseAction?)
    }

    var interaction: Interaction? = null

    /**
     * Only setData writes it, so it always matches what is shown.
     */
    var bannerData: BottomActionBannerData? = null
        private set

    fun setData(data: BottomActionBannerData?) {
        bannerData = data
        // A null data, or one without actionableButton, passes a null button, which the base class
        // hides.
        bindTitleAndButton(data?.title, data?.actionableButton?.button)
    }
}

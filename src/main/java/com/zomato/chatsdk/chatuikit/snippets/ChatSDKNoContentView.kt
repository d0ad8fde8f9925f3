/*
 * Shows a title and a button through ChatTitleButtonView. The button's click handler is wired once
 * in init. setData only redraws, so new data never replaces the handler.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.language.TaggedClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Shown in place of a chat list that has nothing (or failed) to show; its button retries. */
class ChatSDKNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChatTitleButtonView(context, attrs) {

    data class NoContentData(
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("button") val button: ButtonData?
    ) : Serializable

    fun interface Interaction {
        fun onActionClicked()
    }

    var interaction: Interaction? = null

    init {
        // Uses the inherited button with this view and tag 19; set at construction, before any
        // data arrives.
        button.setOnClickListener(TaggedClickListener(this, 19))
    }

    /**
     * Null data clears the title and hides the button, since the base bind gets nulls for both.
     */
    fun setData(data: NoContentData?) = bindTitleAndButton(data?.title, data?.button)
}

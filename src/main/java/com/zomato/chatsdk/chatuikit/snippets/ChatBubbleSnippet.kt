/*
 * Draws a text bubble with an optional strip at its foot, stacked in one vertical container.
 * setData stores the BubbleData, sets the main text and then redraws the strip.
 * updateBottomContainer reads the stored data, not an argument. Setting bottomContainerData to
 * null and calling it again removes the strip.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/**
 * A text message bubble; a bubble may carry a tappable strip at its foot (e.g. "Was this
 * helpful?"), which is dropped once tapped.
 */
class ChatBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * bottomContainerData is a var so the strip can be cleared on the kept data and redrawn
     * without a new object.
     */
    data class BubbleData(
        @Expose @SerializedName("text") val text: TextData?,
        @Expose @SerializedName("bottom_container") var bottomContainerData: TextData?
    ) : Serializable

    interface Interaction {
        fun onBubbleClicked(data: BubbleData)
        fun onBottomContainerClicked(data: BubbleData)
    }

    var interaction: Interaction? = null

    /**
     * Written only by setData; updateBottomContainer depends on it being current.
     */
    var bubbleData: BubbleData? = null
        private set

    val bubbleContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val textView = TextView(context)
    val bottomContainer = TextView(context)

    init {
        bubbleContainer.addView(textView)
        bubbleContainer.addView(bottomContainer)
        addView(bubbleContainer)
        // The whole bubble container gets one click handler, made with this view and kind 19.
        bubbleContainer.setOnClickListener(ClickDispatcher2(this, 19))
    }

    fun setData(data: BubbleData?) {
        // Must be stored before updateBottomContainer runs, since that method reads bubbleData.
        bubbleData = data
        AtomicViewUtils.setTextData(textView, data?.text)
        updateBottomContainer()
    }

    fun updateBottomContainer() {
        val bottom = bubbleData?.bottomContainerData
        AtomicViewUtils.setTextData(bottomContainer, bottom)
        // GONE rather than INVISIBLE, so a bubble without a strip leaves no empty gap under its
        // text.
        bottomContainer.visibility = if (bottom == null) View.GONE else View.VISIBLE
    }
}

/*
 * A LinearLayout holding one TextView for the snippet's title. setData keeps the data and writes
 * its title through AtomicViewUtils. Taps on the whole view go to a ClickDispatcher bound to this
 * view.
 */
package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.ClickDispatcher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The trivia timer snippet: the time left to the next game; a tap on it is told to [interaction]. */
class TriviaTimerSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Gson model of the snippet; it is also a UniversalRvData, so it can be an item of a universal
     * recycler list.
     */
    data class TriviaTimerSnippetType1Data(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onTriviaTimerSnippetType1Clicked(data: TriviaTimerSnippetType1Data?)
    }

    var interaction: Interaction? = null

    var data: TriviaTimerSnippetType1Data? = null
        private set

    private val titleView = TextView(context)

    init {
        addView(titleView)
        setOnClickListener(ClickDispatcher(this, 28))
    }

    /**
     * Null is accepted: data becomes null and a null title is handed to AtomicViewUtils.
     */
    fun setData(data: TriviaTimerSnippetType1Data?) {
        this.data = data
        AtomicViewUtils.setTextData(titleView, data?.title)
    }
}

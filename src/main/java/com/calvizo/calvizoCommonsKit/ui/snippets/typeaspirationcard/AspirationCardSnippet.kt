/*
 * Holds the bound AspirationCardData in currentData and shows its title. The static handleClick
 * reads that data back and passes only its click action to the snippet's interaction. setData has
 * to be called before a click is handled, or the callback gets a null action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A membership aspiration card; a tap ([handleClick]) runs its click action through [interaction]. */
class AspirationCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    /**
     * Written only by setData; handleClick reads its clickAction.
     */
    var currentData: AspirationCardData? = null
        private set

    private val title = ZTextView(context)

    init {
        addView(title)
    }

    fun setData(data: AspirationCardData?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.title)
    }

    interface Interaction {
        fun onAspirationCardClicked(clickAction: ActionItemData?)
    }

    companion object {
        /**
         * JvmStatic lets Java callers call this on the class without going through the companion.
         */
        @JvmStatic
        fun handleClick(snippet: AspirationCardSnippet) {
            // With no interaction set, nothing happens; with no data bound, a null action is
            // passed.
            snippet.interaction?.onAspirationCardClicked(snippet.currentData?.clickAction)
        }
    }
}

class AspirationCardData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

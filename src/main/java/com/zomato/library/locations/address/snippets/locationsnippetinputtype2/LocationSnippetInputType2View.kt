/*
 * Shows the search input row with a button at its right and passes actions to its host. setData
 * keeps the bound data and fills the title and button from it. handleClickAction is the only path
 * by which actions reach [interaction]. The row is built in code, with no layout file: a
 * horizontal line whose title takes the width the button leaves.
 */
package com.zomato.library.locations.address.snippets.locationsnippetinputtype2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.io.Serializable

/** The search input row with a button at its right: its hint text and the button. */
data class LocationSnippetInputType2Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null
) : UniversalRvData, Serializable

/** Shows a [LocationSnippetInputType2Data]; the actions it runs go to [interaction]. */
class LocationSnippetInputType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<LocationSnippetInputType2Data> {

    /**
     * Implemented by the host that should receive the row's actions.
     */
    interface Interaction {
        fun onLocationSnippetInputType2Action(action: ActionItemData?)
    }

    /**
     * The data last given to setData; only setData changes it.
     */
    var currentData: LocationSnippetInputType2Data? = null
        private set

    private val title = ZTextView(context)
    private val rightButton = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // A width of 0 with weight 1 lets the title fill the space left after the button takes its
        // own width.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
    }

    /**
     * A null [data] passes null to both setters, and the row shows no title and no button data.
     */
    override fun setData(data: LocationSnippetInputType2Data?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.title)
        ZButton.setButtonData(rightButton, data?.rightButtonData)
    }

    /**
     * With no [interaction] set, the action is dropped.
     */
    fun handleClickAction(action: ActionItemData?) {
        interaction?.onLocationSnippetInputType2Action(action)
    }
}

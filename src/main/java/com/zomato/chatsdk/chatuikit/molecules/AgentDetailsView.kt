/*
 * Lays out an agent's picture, name and switch control in one row, built in code rather than from
 * a layout file. setData fills only the picture and name from an OwnerData, leaving the switch
 * view's content as it is. Interaction has one callback for the agent details and one for the
 * switch.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The chat header's agent: picture and name; the switch icon asks for another agent. */
class AgentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onAgentDetailsClicked()
        fun onAgentSwitchClicked()
    }

    var interaction: Interaction? = null

    val pictureView = ImageView(context)
    val nameView = TextView(context)
    val switchView = TextView(context)

    /**
     * The order of addView sets the order left to right: picture, name, switch.
     */
    init {
        orientation = HORIZONTAL
        addView(pictureView)
        addView(nameView)
        addView(switchView)
    }

    /**
     * Reads only profilePic and name; a null agent passes null to both setters.
     */
    fun setData(agent: OwnerData?) {
        AtomicViewUtils.setImageData(pictureView, agent?.profilePic)
        AtomicViewUtils.setTextData(nameView, agent?.name)
    }
}

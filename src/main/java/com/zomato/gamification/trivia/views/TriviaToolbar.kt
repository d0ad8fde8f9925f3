/*
 * Lays out a horizontal row: a container of left icon buttons, a title that takes the remaining
 * width, and a container of right icon buttons. setData stores the toolbar data, writes the title
 * and rebuilds both icon rows. Each rebuilt button shows its ButtonData text and gets a listener
 * chosen by its side and position.
 */
package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.activities.ClickActionDispatcher
import com.application.zomato.activities.DispatchingClickListener
import com.application.zomato.activities.SwitchingClickListener
import com.application.zomato.collections.v14.views.ClickDispatchListener
import com.application.zomato.newRestaurant.view.ViewClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** The trivia pages' toolbar: icons on the left, a title, icons on the right. */
class TriviaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    data class TriviaToolbarData(
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("left_icons") val leftIconArray: List<ButtonData>?,
        @Expose @SerializedName("right_icons") val rightIconArray: List<ButtonData>?
    ) : Serializable

    interface Interaction {
        fun onLeftIconClicked(view: View, icon: ButtonData?)
        fun onRightIconClicked(view: View, icon: ButtonData?)
    }

    var interaction: Interaction? = null

    var toolbarData: TriviaToolbarData? = null
        private set

    val leftIcons = LinearLayout(context)
    val titleView = TextView(context)
    val rightIcons = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        addView(leftIcons)
        // Width 0 with weight 1 makes the title fill the space between the two icon rows, whose
        // widths follow their buttons.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcons)
    }

    fun setData(data: TriviaToolbarData?) {
        toolbarData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        bindIcons(leftIcons, data?.leftIconArray)
        bindIcons(rightIcons, data?.rightIconArray)
    }

    private fun bindIcons(container: LinearLayout, icons: List<ButtonData>?) {
        // Clearing first makes a repeated setData replace the icons instead of adding to them; a
        // null list leaves the row empty.
        container.removeAllViews()
        icons?.forEachIndexed { index, icon ->
            container.addView(Button(context).apply {
                text = icon.text
                // The side comes from which container was passed, compared by identity with
                // leftIcons.
                setOnClickListener(iconClick(container === leftIcons, index))
            })
        }
    }

    /** The tap of the left or right icon at [index]: two left and three right icons go to [interaction]. */
    private fun iconClick(left: Boolean, index: Int): View.OnClickListener? = when {
        // Only the first two left icons and the first three right icons get a listener; a third
        // left icon (index 2) or a fourth right icon (index 3) gets null, so its tap does nothing.
        left && index == 0 -> ClickDispatchListener(this, 20)
        left && index == 1 -> SwitchingClickListener(this, 18)
        left -> null
        index == 0 -> ViewClickListener(this, 24)
        index == 1 -> ClickActionDispatcher(this, 23)
        index == 2 -> DispatchingClickListener(this, 22)
        else -> null
    }
}

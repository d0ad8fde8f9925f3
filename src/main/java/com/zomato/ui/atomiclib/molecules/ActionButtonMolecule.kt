package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A toolbar action: an icon and an optional label from a server button. A tap hands the button's
 * click action to the listener and to the interaction.
 */
open class ActionButtonMolecule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: ActionButtonListener? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ActionButtonListener {
        fun onActionItemClicked(item: ActionItemData?)
    }

    interface Interaction {
        fun onButtonClicked(item: ActionItemData?)
    }

    var buttonData: ButtonData? = null
        private set

    var interaction: Interaction? = null

    private val icon = ZIconFontTextView(context)
    private val label = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon)
        addView(label)
        setOnClickListener {
            listener?.onActionItemClicked(buttonData?.clickAction)
            interaction?.onButtonClicked(buttonData?.clickAction)
        }
    }

    /** Shows the prefix icon and the text of [data]; each is hidden when missing. */
    fun setData(data: ButtonData?) {
        buttonData = data
        AtomicViewUtils.setIconData(icon, data?.prefixIcon)
        label.text = data?.text
        label.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        AtomicViewUtils.getColorFromData(context, data?.color)?.let {
            icon.setTextColor(it)
            label.setTextColor(it)
        }
    }
}

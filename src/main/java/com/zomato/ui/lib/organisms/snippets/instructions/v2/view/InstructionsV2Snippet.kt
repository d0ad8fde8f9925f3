package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.InstructionsV2SnippetData

/** The delivery instructions snippet (v2); a tap on its right icon selects it or clears it, and goes to [listener]. */
class InstructionsV2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onRightIconClicked(data: InstructionsV2SnippetData?)
        fun onButtonClicked(buttonData: ButtonData?)
    }

    var currentData: InstructionsV2SnippetData? = null

    val rightIconView = ZIconFontTextView(context)

    init {
        addView(rightIconView)
        rightIconView.setOnClickListener(ClickDispatcher(this, 15))
    }

    fun handleRightIconClick() {
        rightIconView.isSelected = !rightIconView.isSelected
    }

    companion object {
        /** A tap on the snippet's button goes to [snippet]'s listener. */
        @JvmStatic
        fun onButtonClicked(snippet: InstructionsV2Snippet, data: ButtonData?) {
            snippet.listener?.onButtonClicked(data)
        }
    }
}

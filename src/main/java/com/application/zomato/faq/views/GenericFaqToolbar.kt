package com.application.zomato.faq.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The toolbar of the FAQ pages ([toolbarModel]): its left action goes to [listener], its button to
 * [interaction].
 */
class GenericFaqToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onLeftActionClicked()
    }

    interface Interaction {
        fun onButtonClicked()
    }

    /** The toolbar's title and the action of its left icon. */
    class ToolbarModel(val title: TextData? = null, val leftAction: ActionItemData? = null)

    var toolbarModel: ToolbarModel? = null
    var listener: Listener? = null
    var interaction: Interaction? = null

    /** The steps of the FAQ flow, under the title. */
    val timelineStepper: com.zomato.ui.atomiclib.molecules.ZTimelineProgressStepper =
        com.zomato.ui.atomiclib.molecules.ZTimelineProgressStepper(context).also { addView(it) }
}

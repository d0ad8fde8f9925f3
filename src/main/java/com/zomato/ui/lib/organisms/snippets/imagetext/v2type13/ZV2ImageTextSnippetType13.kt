package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import android.content.Context
import android.util.AttributeSet
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Image text snippet v2 type 13 (see [V2ImageTextSnippetDataType13]); a tap on it goes to
 * [interaction] with the bound item (through [MultiTypeClickListener] type 1), a tap on its right
 * button with the button and the item's id (through [ClickDispatcher] type 8).
 */
class ZV2ImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType13>(context, attrs, defStyleAttr) {

    /** What a screen does when the item is tapped. */
    interface Interaction {
        fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
        fun onV2Type13RightButtonClicked(button: ButtonData?, id: String?)
    }

    /** The bound item, null before the first [setData]. */
    val currentData: V2ImageTextSnippetDataType13?
        get() = data

    private val rightButton = ZButton(context)

    init {
        addView(rightButton)
        rightButton.setOnClickListener(ClickDispatcher(this, 8))
        setOnClickListener(MultiTypeClickListener(this, 1))
    }

    override fun setData(data: V2ImageTextSnippetDataType13?) {
        super.setData(data)
        ZButton.bindButtonData(rightButton, data?.rightButton)
    }
}

package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.PopupMenu
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/**
 * Interactive snippet type 3 (see [InteractiveSnippetDataType3]): its image, title and subtitle;
 * its host tells the [interaction] of taps and opens the radio dropdown ([openRadioDropdown]).
 */
class InteractiveSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<InteractiveSnippetDataType3>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?)
        fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)
    }

    var interaction: Interaction? = null

    /** Lists the options of [dropdown] under [anchor]; picking one makes it the dropdown's selection. */
    fun openRadioDropdown(dropdown: ZDropdownLayoutData?, anchor: View) {
        val options = dropdown?.options ?: return
        val popup = PopupMenu(context, anchor)
        options.forEachIndexed { index, option ->
            popup.menu.add(0, index, index, option.title?.text.orEmpty())
                .setCheckable(true).isChecked = option.id == dropdown.selectedId
        }
        popup.setOnMenuItemClickListener { item ->
            dropdown.selectedId = options[item.itemId].id
            true
        }
        popup.show()
    }

    init {
        setOnClickListener(SnippetClickListener(this, 0))
    }
}

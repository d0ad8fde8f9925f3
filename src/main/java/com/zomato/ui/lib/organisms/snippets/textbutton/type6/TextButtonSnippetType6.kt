package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import java.io.Serializable

/** Text button snippet type 6: its image, title and subtitle over the left button of its bottom container; the button's action goes to the [interaction]. */
class TextButtonSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<TextButtonSnippetDataType6>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZTextButtonSnippetType6LeftButtonClicked(clickAction: ActionItemData?)

        fun onZTextButtonSnippetType6TitleClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    val snippetData get() = data

    override fun buttonData(data: TextButtonSnippetDataType6?) = data?.bottomContainer?.leftButtonData

    override fun buttonClickListener() = SnippetClickListener(this, 16)
}

class TextButtonSnippetDataType6 : ListingSnippetData() {
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null

    class BottomContainer(
        @Expose @SerializedName("left_button") val leftButtonData: ButtonData? = null
    ) : Serializable
}

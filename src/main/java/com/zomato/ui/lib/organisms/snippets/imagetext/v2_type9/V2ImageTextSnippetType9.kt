package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/**
 * Image text snippet v2 type 9: its image, title and subtitle over a bottom button; a tap on the
 * button goes to the [interaction] and shows a loader on it until the data is bound again.
 */
class V2ImageTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType9>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    private val bottomButton = ZButtonWithLoader(context)

    init {
        addView(bottomButton)
        bottomButton.setOnClickListener(SnippetClickListener(this, 7))
    }

    override fun setData(data: V2ImageTextSnippetDataType9?) {
        super.setData(data)
        refreshBottomButton()
    }

    /** Shows the bottom button of the data, disabled when its action is, with the loader while [V2ImageTextSnippetDataType9.showLoader]. */
    fun refreshBottomButton() {
        val button = currentData?.bottomButton
        ZButtonWithLoader.bindButtonData(bottomButton, button)
        bottomButton.button.isEnabled = button?.isActionDisabled() != 1
        bottomButton.showLoader(currentData?.showLoader == true)
    }
}

class V2ImageTextSnippetDataType9 : ListingSnippetData() {
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
    @Transient var showLoader: Boolean = false
}

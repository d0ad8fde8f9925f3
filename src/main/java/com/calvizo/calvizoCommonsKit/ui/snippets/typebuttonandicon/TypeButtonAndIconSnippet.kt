/*
 * Binds TypeButtonAndIconData into a horizontal row of a weighted button and an icon text view,
 * and keeps the bound object so that either tap callback can receive it. listener and data are
 * read-only aliases of interaction and currentData, so each pair always returns the same value.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A button with an icon beside it; a tap on either goes to [interaction] with the snippet's data. */
class TypeButtonAndIconSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    /** The [interaction], as some pages call it. */
    val listener: Interaction?
        get() = interaction

    /**
     * Only setData writes it; it is null until the first bind or after binding null.
     */
    var currentData: TypeButtonAndIconData? = null
        private set

    val data: TypeButtonAndIconData?
        get() = currentData

    private val button = ZButton(context)
    private val icon = ZIconFontTextView(context)

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 lets the button take all the width the icon leaves.
        addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: TypeButtonAndIconData?) {
        currentData = data
        button.setButtonData(data?.button)
        // The icon's code string becomes the text; null data or a null icon sets null text.
        icon.text = data?.icon?.code
    }

    interface Interaction {
        fun onTypeButtonClicked(data: TypeButtonAndIconData?)

        fun onTypeIconClicked(data: TypeButtonAndIconData?)
    }
}

class TypeButtonAndIconData(
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
) : UniversalRvData, Serializable

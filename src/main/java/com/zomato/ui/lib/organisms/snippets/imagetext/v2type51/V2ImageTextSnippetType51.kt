/*
 * Adds a button under ImageTitleSubtitleView's views. V2ImageTextSnippetDataType51 adds that
 * button's field to ListingSnippetData. The whole view's click handler is set once in init. Each
 * setData redraws the base views through super, then passes the button data and a new handler of
 * the same kind to AtomicViewUtils.setupButton.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 51: its image, title and subtitle with a button; a tap on either hands the button's action (else the snippet's) to the [interaction]. */
class V2ImageTextSnippetType51 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType51>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2ImageTextSnippetType51Click(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    private val button = ZButton(context)

    init {
        // addView with no index appends, so the button comes after every child the base class
        // added.
        addView(button)
        setOnClickListener(SnippetClickHandler(this, 2))
    }

    override fun setData(data: V2ImageTextSnippetDataType51?) {
        super.setData(data)
        AtomicViewUtils.setupButton(button, data?.button, SnippetClickHandler(this, 2))
    }
}

class V2ImageTextSnippetDataType51 : ListingSnippetData() {
    /**
     * Gson fills this val through reflection, so the null default only stays when the JSON has no
     * button.
     */
    @Expose @SerializedName("button") val button: ButtonData? = null
}

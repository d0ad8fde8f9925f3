/*
 * Keeps the bound ImageTextSnippetDataTypeHeader in data and shows its title. The ClickListener
 * callback takes that object, so the page reaches its click action through it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A section header; a tap goes to [clickListener] with its data. */
class TypeHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var clickListener: ClickListener? = null

    /**
     * Private setter: setData alone writes it; it is null until the first bind or after binding
     * null.
     */
    var data: ImageTextSnippetDataTypeHeader? = null
        private set

    private val titleView = ZTextView(context)

    init {
        addView(titleView)
    }

    fun setData(data: ImageTextSnippetDataTypeHeader?) {
        // this.data is needed because the parameter shadows the property.
        this.data = data
        AtomicViewUtils.setTextData(titleView, data?.title)
    }

    interface ClickListener {
        fun onHeaderClicked(data: ImageTextSnippetDataTypeHeader?)
    }
}

/**
 * Same title and click_action keys as the category grid data, but a separate type, so header and
 * grid callbacks take different types.
 */
class ImageTextSnippetDataTypeHeader(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

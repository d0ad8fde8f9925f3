/*
 * Shows a form field's value as the text of a styled text view and keeps the bound field so it can
 * be read later. Taps go to a SnippetClickListener built on this view, and data changes only
 * through setData because its setter is private.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener

/** Image text snippet type 5: shows the field's [ImageTextSnippetDataType5.value]; a tap goes to the [interaction]. */
class ImageTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType5> {

    interface Interaction {
        fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    }

    var interaction: Interaction? = null

    var data: ImageTextSnippetDataType5? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 6))
    }

    /**
     * A null field is stored as is and clears the shown text.
     */
    override fun setData(data: ImageTextSnippetDataType5?) {
        this.data = data
        text = data?.value
    }
}

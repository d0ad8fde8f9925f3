/*
 * Builds, in code, a vertical column holding a full-width image, a title, a subtitle and a bottom
 * button, and binds V2ImageTextSnippetDataType48 into them. setData saves the item in data before
 * it fills the views. The button's click listener is installed once in init, not on every bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image text snippet v2 type 48 (see [V2ImageTextSnippetDataType48]): image, title, subtitle and
 * the bottom button, whose tap goes to the [listener].
 */
class ImageTextV2Type48View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType48> {

    interface Listener {
        fun onBottomButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    /** The bound data, null before the first [setData]. */
    var data: V2ImageTextSnippetDataType48? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
        addView(bottomButton)
        // The handler is built from this view, not from a data item, so rebinding never replaces
        // it.
        bottomButton.setOnClickListener(SnippetClickListener(this, 8))
    }

    override fun setData(data: V2ImageTextSnippetDataType48?) {
        // Saved before any view is updated, so data already holds the new item while the views
        // change.
        this.data = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        val button = data?.bottomButton
        // A null item or a missing bottom_button hides the button. For example, bottomButton =
        // null sets GONE and skips setButtonData.
        bottomButton.visibility = if (button == null) View.GONE else View.VISIBLE
        button?.let { bottomButton.setButtonData(it) }
    }
}

/*
 * Draws one pill per tag in a wrapping flexbox, with a text field under them, and keeps the typed
 * text in the bound data. setData rebuilds every pill through updateTag and shows the field only
 * when the first selected tag asks for it. The watcher set in init copies each edit back into
 * data.inputText, so the text comes back on the next bind of the same data.
 */
package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickListener
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Pill snippet type 2 (see [PillSnippetType2Data]): its pills in [flexbox], one per tag in the same
 * order, and the [inputField] a selected pill may open. Picking a pill goes to the [listener].
 */
class PillSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<PillSnippetType2Data> {

    interface Listener {
        fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag)
    }

    var listener: Listener? = null

    var data: PillSnippetType2Data? = null
        private set

    val flexbox = FlexboxLayout(context).apply { flexWrap = FlexWrap.WRAP }

    val inputField = ZTextInputField(context)

    init {
        orientation = VERTICAL
        addView(flexbox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(inputField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        inputField.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Writes through to the bound data. A null Editable is stored as an empty string,
                // and with no data nothing is stored.
                data?.inputText = s?.toString().orEmpty()
            }
        })
    }

    override fun setData(data: PillSnippetType2Data?) {
        this.data = data
        // Old pills are dropped first, so the pills follow the order of the tags list on every
        // bind.
        flexbox.removeAllViews()
        data?.tags?.forEach { tag ->
            val pill = StaticTextView(context)
            updateTag(pill, tag)
            flexbox.addView(pill)
        }
        // Only the first selected tag decides; with none selected the field is hidden.
        val selected = data?.tags?.firstOrNull { it.isSelected == true }
        inputField.visibility = if (selected?.shouldShowInputField == true) View.VISIBLE else View.GONE
        // Skips setText when the field already holds this text, so binding does not replace the
        // user's text or fire the watcher again for no change.
        if (inputField.editText.text?.toString() != data?.inputText.orEmpty()) inputField.editText.setText(data?.inputText.orEmpty())
    }

    /** Shows [tag] in its pill [view]: its title, and its selected state (a filled pill) or not (an outlined one). */
    fun updateTag(view: View, tag: PillSnippetType2Tag) {
        (view as? TextView)?.let { AtomicViewUtils.setTextData(it, tag.title) }
        val selected = tag.isSelected == true
        view.isSelected = selected
        view.background = GradientDrawable().apply {
            // PILL_RADIUS and the stroke width of 2 are in pixels.
            cornerRadius = PILL_RADIUS
            setColor(if (selected) SELECTED_COLOR else Color.WHITE)
            setStroke(2, SELECTED_COLOR)
        }
        (view as? TextView)?.setTextColor(if (selected) Color.WHITE else SELECTED_COLOR)
        // Set on every update, replacing any earlier listener on this view.
        view.setOnClickListener(SnippetClickListener(tag, 4, this, view))
    }

    private companion object {
        const val PILL_RADIUS = 48f
        /**
         * Fills a selected pill, outlines every pill and colours the text of unselected ones.
         */
        val SELECTED_COLOR = Color.rgb(0xE2, 0x37, 0x44)
    }
}

package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.zomato.library.mediakit.model.Draft

/**
 * The review text field of the write-review page. Users tagged in the text are bold spans, kept in
 * [tagMap] with the tagged user's id; the word after an '@' at the cursor is the query of the user
 * suggestions ([OnQueryChangeListener], null when there is none). The underline takes one colour while
 * the field has focus and another without.
 */
class TagEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    val tagMap = HashMap<StyleSpan, Int>()

    /** Position of the suggestion picked with the keyboard, -1 for none. */
    var blackTagPosition = -1

    private var underlineColorInFocus: Int? = null
    private var underlineColorNormal: Int? = null
    private var queryChangeListener: OnQueryChangeListener? = null
    private var characterCountChangeListener: OnCharacterCountChangeListener? = null
    private var keyEventListener: ((Int) -> Boolean)? = null

    init {
        setOnFocusChangeListener { _, _ -> updateUnderlineColor() }
        addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    removeBrokenTags(s)
                    characterCountChangeListener?.onCharacterCountChanged(s?.length ?: 0)
                    queryChangeListener?.onQueryChanged(currentQuery(s))
                }
            },
        )
    }

    fun setUnderlineColorInFocus(color: Int) {
        underlineColorInFocus = color
        updateUnderlineColor()
    }

    fun setUnderlineColorNormal(color: Int) {
        underlineColorNormal = color
        updateUnderlineColor()
    }

    fun setOnQueryChangeListener(listener: OnQueryChangeListener?) {
        queryChangeListener = listener
    }

    fun setOnCharacterCountChangeListener(listener: OnCharacterCountChangeListener?) {
        characterCountChangeListener = listener
    }

    /** Hears the back key let go while the field has the keyboard; true keeps the key from the keyboard. */
    fun setOnKeyEventListener(listener: ((Int) -> Boolean)?) {
        keyEventListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        val listener = keyEventListener
        if (listener != null && keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) return listener(keyCode)
        return super.onKeyPreIme(keyCode, event)
    }

    /** Shows the draft's text with the cursor at its end; no draft empties the field. */
    fun setReviewText(draft: Draft?) {
        val text = draft?.text.orEmpty()
        setText(text)
        setSelection(text.length)
    }

    private fun updateUnderlineColor() {
        val color = (if (hasFocus()) underlineColorInFocus else underlineColorNormal) ?: return
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    }

    /** A tag whose text was cut loses its span. */
    private fun removeBrokenTags(s: Editable?) {
        s ?: return
        val iterator = tagMap.keys.iterator()
        while (iterator.hasNext()) {
            val span = iterator.next()
            if (s.getSpanStart(span) < 0 || s.getSpanStart(span) == s.getSpanEnd(span)) {
                s.removeSpan(span)
                iterator.remove()
            }
        }
    }

    /** The text between the last '@' before the cursor and the cursor, when it holds no space. */
    private fun currentQuery(s: Editable?): String? {
        s ?: return null
        val end = selectionStart
        if (end <= 0 || end > s.length) return null
        val at = s.lastIndexOf('@', end - 1)
        if (at < 0) return null
        val query = s.substring(at + 1, end)
        return if (query.any { it.isWhitespace() }) null else query
    }

    fun interface OnQueryChangeListener {
        fun onQueryChanged(query: String?)
    }

    fun interface OnCharacterCountChangeListener {
        fun onCharacterCountChanged(count: Int)
    }
}

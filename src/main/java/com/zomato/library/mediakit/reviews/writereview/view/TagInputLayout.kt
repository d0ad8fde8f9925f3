package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.video.ConditionalRunnable
import com.application.zomato.user.drawer.DrawerClickDispatcher
import com.google.android.material.textfield.TextInputEditText
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * The input of a tag question: a field to type a tag in, and the tags that match what is typed.
 * A tap on a tag goes to [listener]; the cancel of the field to [tagListener].
 */
class TagInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: TagClickListener? = null
    var tagListener: TagInputListener? = null

    val inputField: InputField? = InputField(context)

    private val tagsContainer = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(inputField)
        addView(tagsContainer)
    }

    /** Shows [tags] under the field, each a tap away from being picked. */
    fun setTags(tags: List<ReviewTagItemData>?) {
        tagsContainer.removeAllViews()
        tags.orEmpty().forEach { tag ->
            tagsContainer.addView(TextView(context).apply {
                text = tag.tagText
                setOnClickListener(DrawerClickDispatcher(11, this@TagInputLayout, tag))
            })
        }
    }

    /** Focuses the field and shows the keyboard, or clears it and hides the keyboard (posted). */
    fun setFocus(focus: Boolean) {
        val editText = inputField?.getInputEditText() ?: return
        if (focus) editText.requestFocus() else editText.clearFocus()
        post(ConditionalRunnable(this, 1, focus))
    }

    /** The text field of the input. */
    class InputField(context: Context) : LinearLayout(context) {
        private val editText = TextInputEditText(context)

        init {
            addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        fun getInputEditText(): TextInputEditText? = editText
    }

    fun interface TagClickListener {
        fun onTagClicked(tag: ReviewTagItemData)
    }

    fun interface TagInputListener {
        fun onCancelClicked()
    }
}

/*
 * Builds a horizontal toast card in code and fills it from ToastType2ActionData. The constructor
 * lays out the image, a weighted text column and the button once. After that, setData can be
 * called for each toast to rebind the text, image, button, click handling and a fresh rounded
 * background. The interaction listener is read only when the button is tapped, so it can be set
 * after setData.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A toast card: an image, a title and subtitle and a button on a rounded coloured card. A tap on
 * the button hands its click action to the interaction listener.
 */
open class ToastType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interactionListener: InteractionListener? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface InteractionListener {
        fun handleButtonClickInteraction(actionItemData: ActionItemData)
    }

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val button = ZButton(context).apply { setButtonType(ZButton.TYPE_TEXT) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(12f)
        setPadding(padding, padding, padding, padding)
        addView(image, LayoutParams(dp(40f), dp(40f)))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(padding, 0, padding, 0)
            addView(title)
            addView(subtitle)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
    }

    fun setData(data: ToastType2ActionData?) {
        AtomicViewUtils.setImageData(image, data?.image)
        title.setData(data?.title)
        // A title or subtitle without text is hidden, so the column keeps no empty row.
        title.visibility = if (data?.title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        subtitle.setData(data?.subtitle)
        subtitle.visibility = if (data?.subtitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        ZButton.bindButtonData(button, data?.button)
        // The click listener is replaced on each setData, so a tap uses the latest data's click
        // action; a button without a click action does nothing when tapped.
        button.setOnClickListener {
            data?.button?.clickAction?.let { interactionListener?.handleButtonClickInteraction(it) }
        }
        // A new drawable is made on each bind. When bgColor does not resolve to a colour, no fill
        // is set, but the 12dp corners still apply.
        background = GradientDrawable().apply {
            AtomicViewUtils.getColorFromData(context, data?.bgColor)?.let { setColor(it) }
            cornerRadius = dp(12f).toFloat()
        }
    }

    /**
     * Converts dp to px for this display and truncates the result; for example, 12dp at density
     * 2.0 gives 24px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}

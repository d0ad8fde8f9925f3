package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Shows one [AeroBarData]: its title and subtitle, and its right action. A tap on the body opens
 * the bar (its [AeroBarData.getAeroBarClickListener]) unless [interactionListener] consumes it;
 * a tap on the right action goes to [listener].
 */
class AeroBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The screen around the bar. */
    interface Interaction {
        /** True while the screen [sourceTag] is already showing what the bar opens. */
        fun isShowing(sourceTag: String?): Boolean
        fun onSavedCartClicked(data: AeroBarData)
    }

    /** May take over taps on the bar's body. */
    interface InteractionListener {
        /** True when it handled the tap itself. */
        fun consumeClick(data: AeroBarData): Boolean
        fun onBodyClicked(data: AeroBarData)
    }

    var interaction: Interaction? = null
    var interactionListener: InteractionListener? = null
    var listener: AeroBarListener? = null

    /** The screen the bar is shown on. */
    var sourceTag: String? = null

    var data: AeroBarData? = null
        private set

    val titleView = TextView(context)
    val subtitleView = TextView(context)
    val rightActionView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(subtitleView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightActionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { onBodyClicked() }
        rightActionView.setOnClickListener { onRightActionClicked() }
    }

    fun setData(data: AeroBarData?) {
        this.data = data
        visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        bindText(titleView, data.titleTextData)
        bindText(subtitleView, data.subtitleTextData)
        bindText(rightActionView, data.rightActionTextData ?: data.compoundBtnActionTitleData)
    }

    private fun bindText(view: TextView, textData: TextData?) {
        view.text = textData?.text
        view.visibility = if (textData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        AtomicViewUtils.getColorFromData(context, textData?.color)?.let { view.setTextColor(it) }
    }

    private fun onBodyClicked() {
        val current = data ?: return
        if (interaction?.isShowing(sourceTag) == true) return
        if (interactionListener?.consumeClick(current) == true || !current.isCompleteAeroBarTappable) return
        current.aeroBarClickListener?.onAeroBarClicked(current)
        listener?.onAeroBarClicked(current)
        interactionListener?.onBodyClicked(current) ?: AeroBarTrackingHelper.trackTap(current, "Body")
        AeroBarTrackingHelper.trackClick(current)
    }

    private fun onRightActionClicked() {
        val current = data ?: return
        if (interaction?.isShowing(sourceTag) == true) return
        if (current.id.equals(SAVED_CART_ID, ignoreCase = true)) interaction?.onSavedCartClicked(current)
        listener?.onItemClicked(current)
        AeroBarTrackingHelper.trackButtonClick(current, "rightContainer")
    }

    companion object {
        const val SAVED_CART_ID = "SAVED_CART"
    }
}

package com.zomato.ui.lib.molecules.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The app's page toolbar: a back icon on the left, the page title, and a right action that is an
 * icon or a text depending on the [ZToolbarType].
 */
class ZToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Which kind of right action the toolbar has next to its single title. */
    enum class ZToolbarType { SINGLE_TITLE_ICON_ACTION, SINGLE_TITLE_TEXT_ACTION }

    val leftIcon = AppCompatImageButton(context).apply {
        setImageResource(R.drawable.abc_ic_ab_back_material)
        background = null
    }
    val titleView = ZTextView(context).apply {
        setTextViewType(TITLE_TYPE)
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
    }
    val rightIcon = AppCompatImageButton(context).apply { background = null }
    val rightText = ZTextView(context).apply {
        setTextViewType(ACTION_TYPE)
        setPaddingRelative(0, 0, resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0)
    }

    var toolbarType: ZToolbarType = ZToolbarType.SINGLE_TITLE_ICON_ACTION
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setToolBarType(ZToolbarType.SINGLE_TITLE_ICON_ACTION)
    }

    /** Shows the right action as an icon or as a text, as [type] says. */
    fun setToolBarType(type: ZToolbarType) {
        toolbarType = type
        rightIcon.visibility = if (type == ZToolbarType.SINGLE_TITLE_ICON_ACTION) View.VISIBLE else View.GONE
        rightText.visibility = if (type == ZToolbarType.SINGLE_TITLE_TEXT_ACTION) View.VISIBLE else View.GONE
    }

    fun setTitleString(title: String?) {
        titleView.text = title
    }

    fun setTitleAlpha(alpha: Float) {
        titleView.alpha = alpha
    }

    fun setToolbarTextColor(color: Int) {
        titleView.setTextColor(color)
        rightText.setTextColor(color)
    }

    fun setToolbarIconsColor(color: Int) {
        leftIcon.setColorFilter(color)
        rightIcon.setColorFilter(color)
    }

    fun setOnLeftIconClickListener(listener: View.OnClickListener?) {
        leftIcon.setOnClickListener(listener)
    }

    private companion object {
        const val TITLE_TYPE = 35
        const val ACTION_TYPE = 23
    }
}

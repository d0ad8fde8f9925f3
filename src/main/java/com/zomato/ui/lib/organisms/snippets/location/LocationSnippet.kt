/*
 * Builds the whole header row in code, with no layout file: a horizontal row holding the left
 * icon, a weighted text column (title, one-pixel underline, subtitle) and three action icons,
 * followed by a spacer. Callers then set it up through setters that each change one child's text,
 * colour, visibility or click listener. The text column is the tap target for the location, and
 * each icon takes its own listener. Icon backgrounds resolve a ColorData through AtomicViewUtils
 * and draw a rounded, optionally outlined shape, or clear the background when the colour does not
 * resolve.
 */
package com.zomato.ui.lib.organisms.snippets.location

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A page header's location row: a left action icon, the location title over its dashed underline,
 * and up to three action icons on the right, with a space below the row.
 */
class LocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The icons' row; its side padding is the room the pages' negative icon margins (sushi_spacing_micro) pull them into. */
    private val row = LinearLayout(context).apply {
        // Centres the icons and the text column against each other, so icons of different heights
        // line up with the title.
        gravity = Gravity.CENTER_VERTICAL
        val side = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        setPaddingRelative(side, 0, side, 0)
        // With clipping to padding off, icons pulled into the side padding by negative margins
        // still draw there instead of being cut off.
        clipToPadding = false
    }
    val leftActionIconFontView = ZIconFontTextView(context).apply { id = R.id.left_action }
    /**
     * The location tap target: setLocationClickListener puts its listener on this column.
     */
    private val innerContainer = LinearLayout(context).apply {
        id = R.id.location_inner_container
        orientation = VERTICAL
    }
    val title = ZTextView(context)
    private val underline = View(context).apply { id = R.id.location_dashed_underline }
    /**
     * Starts hidden; only setSubtitle fills it.
     */
    private val subtitle = ZTextView(context).apply { visibility = GONE }
    val action1 = ZIconFontTextView(context)
    /**
     * The second and third actions start GONE and appear only through their visibility setters,
     * while the first starts visible.
     */
    val action2 = ZIconFontTextView(context).apply { visibility = GONE }
    val action3 = ZIconFontTextView(context).apply { visibility = GONE }
    private val bottomSpace = Space(context)

    init {
        orientation = VERTICAL
        innerContainer.addView(title)
        // The underline is one raw pixel tall, not a dp value, and spans the column's width.
        innerContainer.addView(underline, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        innerContainer.addView(subtitle)
        row.addView(leftActionIconFontView)
        // Zero width with weight 1 gives the column all the width the icons leave, so a long title
        // shrinks instead of pushing the icons out.
        row.addView(innerContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(action1)
        row.addView(action2)
        row.addView(action3)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Zero height until setBottomSpaceHeight gives it one.
        addView(bottomSpace, LayoutParams(LayoutParams.MATCH_PARENT, 0))
    }

    fun setLocationClickListener(listener: OnClickListener?) = innerContainer.setOnClickListener(listener)

    fun setFirstActionClickListener(listener: OnClickListener?) = action1.setOnClickListener(listener)

    /**
     * The text is an icon-font code, so the string chooses the glyph shown.
     */
    fun setFirstActionIcon(code: String?) {
        action1.text = code
    }

    /** The first action's rounded background in [bgColor], outlined by [border]'s first colour. */
    fun setFirstActionBackground(bgColor: ColorData?, border: Border?) {
        val color = AtomicViewUtils.getColorFromData(context, bgColor)
        // A colour that does not resolve removes any earlier background, and the border is then
        // ignored as well.
        if (color == null) {
            action1.background = null
            return
        }
        val strokeColor = AtomicViewUtils.getColorFromData(context, border?.colors?.firstOrNull())
        // Without a border radius, the corners use sushi_spacing_micro in pixels, and a missing
        // width draws no stroke. For example, a resolved colour with a null border gives a filled
        // rounded shape with no outline.
        val radius = border?.radius ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        AtomicViewUtils.setRoundedBackground(action1, color, radius, strokeColor, border?.width ?: 0)
    }

    fun setFirstActionColor(color: Int) = action1.setTextColor(color)

    fun setFirstActionVisibility(visible: Boolean) {
        action1.visibility = if (visible) VISIBLE else GONE
    }

    fun setSecondActionColor(color: Int) = action2.setTextColor(color)

    fun setThirdActionColor(color: Int) = action3.setTextColor(color)

    fun setTitleColor(color: Int) = title.setTextColor(color)

    fun setUnderlineColor(color: Int) = underline.setBackgroundColor(color)

    /**
     * Colours the whole snippet, the row and the bottom space alike, not a single child.
     */
    fun setBackGroundColor(color: Int) = setBackgroundColor(color)

    fun setBottomSpaceHeight(dimenRes: Int) {
        // Reuses the LayoutParams set in init and changes only the height, converting the dimen
        // resource to pixels.
        bottomSpace.layoutParams = bottomSpace.layoutParams.apply { height = ResourceUtils.getDimensionPixelOffset(dimenRes) }
    }

    fun setLeftActionIconFont(code: String) {
        leftActionIconFontView.text = code
    }

    fun setLeftActionVisibility(visible: Boolean) {
        leftActionIconFontView.visibility = if (visible) VISIBLE else GONE
    }

    fun setLeftActionColor(color: Int) = leftActionIconFontView.setTextColor(color)

    fun setSecondActionIconFont(code: String) {
        action2.text = code
    }

    fun setSecondActionVisibility(visible: Boolean) {
        action2.visibility = if (visible) VISIBLE else GONE
    }

    fun setSecondActionClickListener(listener: OnClickListener?) = action2.setOnClickListener(listener)

    fun setThirdActionIconFont(code: String) {
        action3.text = code
    }

    fun setThirdActionVisibility(visible: Boolean) {
        action3.visibility = if (visible) VISIBLE else GONE
    }

    fun setThirdActionIconFontClickAction(listener: OnClickListener?) = action3.setOnClickListener(listener)

    /** [view]'s rounded background in [bgColor], outlined by [border]'s first colour. */
    fun setIconBackgroundColor(view: View, bgColor: ColorData?, border: Border?) {
        // Works like setFirstActionBackground, but on any view passed in, such as the left or
        // other action icons.
        val color = AtomicViewUtils.getColorFromData(context, bgColor)
        if (color == null) {
            view.background = null
            return
        }
        val strokeColor = AtomicViewUtils.getColorFromData(context, border?.colors?.firstOrNull())
        val radius = border?.radius ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        AtomicViewUtils.setRoundedBackground(view, color, radius, strokeColor, border?.width ?: 0)
    }

    fun setLocationUnderlineVisible(visible: Boolean) {
        underline.visibility = if (visible) VISIBLE else GONE
    }

    fun setTitleVisibility(visible: Boolean) {
        title.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Sets plain text; the TextData overload below lets AtomicViewUtils apply the data's styling.
     */
    fun setTitle(text: String?) {
        title.text = text
    }

    fun setTitle(data: TextData?) = AtomicViewUtils.setTextData(title, data)

    fun setSubtitle(data: TextData?) = AtomicViewUtils.setTextData(subtitle, data)
}

package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A small label on a rounded, coloured pill, shown next to titles. The server tag gives its text,
 * its fill (a colour or a gradient) and its border; the place that shows it gives the fallbacks.
 */
open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    private val cornerRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)

    /** Shows the text of [tagData] on its fill. */
    fun setTagData(tagData: TagData?) {
        setData(tagData?.tagText)
        setBackgroundColorOrGradient(tagData)
    }

    /** Shows [tagData] with the colour resources [txtColor] and [bgColor] where it gives none. */
    fun setTagData(tagData: TagData?, txtColor: Int, bgColor: Int) =
        setZTagDataWithVisibility(ZTagData.fromTagData(tagData, txtColor, bgColor))

    /** The positional form with a trailing defaults mask; the masked arguments come as zero values. */
    fun setTagData(
        tagData: TagData?,
        @Suppress("UNUSED_PARAMETER") textType: Int,
        @Suppress("UNUSED_PARAMETER") textColor: ColorData?,
        @Suppress("UNUSED_PARAMETER") paddingRes: Int,
        @Suppress("UNUSED_PARAMETER") bgColor: ColorData?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = setTagData(tagData)

    /**
     * Fills the tag with the gradient of [tagData] when it has one, else with its colour, inside
     * its border colour.
     */
    fun setBackgroundColorOrGradient(tagData: TagData?) {
        background = pill(
            tagData?.gradientColorData?.getLinearGradientColorDrawable(context),
            AtomicViewUtils.getColorFromData(context, tagData?.tagColorData),
            AtomicViewUtils.getColorFromData(context, tagData?.borderColor),
        )
    }

    /**
     * Shows a tag with the fallbacks of [data]: the text type and the text, fill and border colour
     * resources stand where the server tag gives none; paddingRes (when not 0) pads all four sides.
     */
    fun setZTagData(data: ZTagData?) {
        val tag = data?.tagData
        setData(tag?.tagText)
        if (data == null) return
        if (data.textType != 0 && tag?.tagText?.font == null) setTextViewType(data.textType)
        if (tag?.tagText?.color == null && data.textColorRes != 0) setTextColor(ContextCompat.getColor(context, data.textColorRes))
        val fill = AtomicViewUtils.getColorFromData(context, tag?.tagColorData)
            ?: data.bgColorRes.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
            ?: AtomicViewUtils.getColorFromData(context, data.defaultBgColor)
        val border = AtomicViewUtils.getColorFromData(context, data.borderColor)
            ?: data.borderColorRes.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
        background = pill(tag?.gradientColorData?.getLinearGradientColorDrawable(context), fill, border)
        if (data.paddingRes != 0) {
            val padding = resources.getDimensionPixelSize(data.paddingRes)
            setPadding(padding, padding, padding, padding)
        }
    }

    /** As [setZTagData], and hides the tag when it has no text. */
    fun setZTagDataWithVisibility(data: ZTagData?) {
        if (data?.tagData?.tagText?.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setZTagData(data)
    }

    private var filled = true
    private var tagColor: Int? = null
    private var tagBorderColor: Int? = null

    /** Type 0 fills the pill with its tag colour; any other type draws only its border. */
    fun setTagType(type: Int) {
        filled = type == 0
        repaint()
    }

    /** The text size of text view size [size]. */
    fun setTagSize(size: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(getTextSizeRes(size)))
    }

    fun setTagColor(color: Int) {
        tagColor = color
        repaint()
    }

    fun setBorderColor(color: Int) {
        tagBorderColor = color
        repaint()
    }

    private fun repaint() {
        background = pill(null, tagColor?.takeIf { filled }, tagBorderColor)
    }

    private fun pill(gradient: GradientDrawable?, fill: Int?, border: Int?): GradientDrawable? {
        val drawable = gradient ?: fill?.let { GradientDrawable().apply { setColor(it) } } ?: if (border != null) GradientDrawable() else null
        return drawable?.apply {
            cornerRadius = this@ZTag.cornerRadius
            border?.let { setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt(), it) }
        }
    }
}

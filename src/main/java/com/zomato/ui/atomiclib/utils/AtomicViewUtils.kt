package com.zomato.ui.atomiclib.utils

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import kotlin.math.roundToInt
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * View helpers shared by the snippets: server colours to colour ints, server texts, icons and
 * images onto views, dp and dimension conversions, margins, paddings and rounded or bordered
 * backgrounds.
 *
 * Several helpers are known to callers under more than one name (getColorFromData, resolveColor,
 * colorFrom...); each such name is a one-line alias of the helper that does the work.
 */
object AtomicViewUtils {

    /** Colour families that stand for the app's theme colour. */
    private val THEME_TYPES = setOf("theme", "accent", "brand_color")

    // ---------------------------------------------------------------- colours

    /**
     * The colour int of a server colour, or null when there is none: a [ColorData.hex] value wins;
     * otherwise the palette colour sushi_<type>_<tint> (or sushi_<type> for families without
     * shades, like white and black), "theme" being the red family. [ColorData.alpha] (or else
     * 1 - [ColorData.transparency]) sets the opacity. In night mode a [ColorData.darkModeColor]
     * is used instead.
     */
    @JvmStatic
    fun getColorFromData(context: Context?, colorData: ColorData?): Int? {
        if (context == null || colorData == null) return null
        val dark = colorData.darkModeColor
        if (dark != null && isNightMode(context)) return getColorFromData(context, dark)
        val base = colorData.hex?.takeIf { it.isNotBlank() }?.let { parseHex(it) }
            ?: paletteColor(context, colorData.type, colorData.tint)
            ?: return null
        val opacity = colorData.alpha ?: colorData.transparency?.let { 1 - it }
        return if (opacity != null) {
            ColorUtils.setAlphaComponent(base, (opacity.coerceIn(0.0, 1.0) * 255).roundToInt())
        } else {
            base
        }
    }

    private fun paletteColor(context: Context, type: String?, tint: String?): Int? {
        if (type.isNullOrBlank()) return null
        val family = if (type.lowercase() in THEME_TYPES) "red" else type.lowercase()
        val res = context.resources
        val id = tint?.takeIf { it.isNotBlank() }
            ?.let { res.getIdentifier("sushi_${family}_$it", "color", context.packageName) }
            ?.takeIf { it != 0 }
            ?: res.getIdentifier("sushi_$family", "color", context.packageName)
        return if (id != 0) ContextCompat.getColor(context, id) else null
    }

    private fun parseHex(hex: String): Int? = try {
        Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun resolveColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun resolveColorOrNull(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun resolveColorData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getColorInt(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun colorFrom(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun colorFromData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getColorIntFromData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getBgColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun parseColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun resolveTextColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The colour a theme attribute points at, or null when the theme has none. */
    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /**
     * The colour of [resId], which is either a colour resource or a theme attribute pointing at a
     * colour; null for 0 or an id that is neither.
     */
    @JvmStatic
    fun resolveResourceValue(resId: Int, context: Context): Int = resourceColorOrNull(resId, context) ?: 0

    private fun resourceColorOrNull(resId: Int, context: Context): Int? {
        if (resId == 0) return null
        return try {
            if (context.resources.getResourceTypeName(resId) == "attr") getThemeColor(resId, context)
            else ContextCompat.getColor(context, resId)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /** The accent colour of the theme, used for buttons without a server colour. */
    @JvmStatic
    fun getDefaultButtonColor(context: Context): Int =
        getThemeColor(android.R.attr.colorAccent, context) ?: Color.BLACK

    /** The colour of alert titles: the primary text colour of the theme. */
    @JvmStatic
    fun getPopupTitleColor(context: Context): Int =
        getThemeColor(android.R.attr.textColorPrimary, context) ?: Color.BLACK

    /** [color] with its alpha scaled by [alpha] and its brightness by [brightness] (fractions). */
    @JvmStatic
    fun adjustColor(alpha: Float, brightness: Float, color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = (hsv[2] * brightness).coerceIn(0f, 1f)
        return Color.HSVToColor((Color.alpha(color) * alpha).roundToInt().coerceIn(0, 255), hsv)
    }

    @JvmStatic
    fun getArgbEvaluator(@Suppress("UNUSED_PARAMETER") any: Any?): ArgbEvaluator = ArgbEvaluator()

    // ---------------------------------------------------------------- sizes

    private val density: Float get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Double): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Number, context: Context): Int = (dp.toFloat() * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * density

    @JvmStatic
    fun dpToPxFloat(dp: Int): Float = dp * density

    @JvmStatic
    fun floatDpToPx(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPxInt(dp: Number): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun toPixels(dp: Number): Float = dpToPxFloat(dp.toFloat())

    @JvmStatic
    fun getSizeInPixels(dp: Number): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun asSpacingPx(dp: Number): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun getDimension(dimenRes: Int): Int = Resources.getSystem().let { _ -> dimenPx(dimenRes, null) }

    /** [dp] in pixels of the app's display. */
    @JvmStatic
    fun getDimension(dp: Float): Int {
        val res = AtomicLibInit.context?.resources ?: Resources.getSystem()
        return (dp * res.displayMetrics.density).toInt()
    }

    @JvmStatic
    fun getDimension(dimenRes: Int, context: Context): Float = context.resources.getDimension(dimenRes)

    private fun dimenPx(dimenRes: Int, context: Context?): Int {
        val res = context?.resources ?: AtomicLibInit.context?.resources ?: Resources.getSystem()
        return res.getDimensionPixelOffset(dimenRes)
    }

    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimenPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimenPixels(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimenPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun dimenToPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimenFloat(dimenRes: Int, context: Context): Float = context.resources.getDimension(dimenRes)

    /** The size of [dimenRes] in px, or null when [dimenRes] is 0 or not a dimension. */
    @JvmStatic
    fun getDimenOrNull(dimenRes: Int, context: Context): Int? = try {
        if (dimenRes == 0) null else context.resources.getDimensionPixelSize(dimenRes)
    } catch (e: Resources.NotFoundException) {
        null
    }

    /** [index] dp in px of [context]'s display. */
    @JvmStatic
    fun resolveDimension(index: Int, context: Context): Int = dpToPx(index, context)

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getDeviceWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getDeviceHeight(): Int = getScreenHeight()

    /** The tallest a bottom sheet may grow: 90% of the screen. */
    @JvmStatic
    fun getMaxSheetHeight(): Int = (getScreenHeight() * 0.9f).toInt()

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The width of one card when [itemsPerScreen] cards (a fraction may peek) share the screen
     * width less [spacing] px between and around them; [count] of 1 takes the whole width.
     */
    @JvmStatic
    fun getItemWidth(context: Context, itemsPerScreen: Number, count: Number, spacing: Int): Int {
        val perScreen = if (count.toFloat() <= 1f) 1f else itemsPerScreen.toFloat()
        val width = getScreenWidth(context) - spacing * (perScreen.toInt() + 1)
        return (width / perScreen).toInt()
    }

    /** The horizontal bias that centres a view in its constraint chain. */
    @JvmStatic
    fun getLayoutBias(): Float = 0.5f

    @JvmStatic
    fun getViewHeight(view: View?): Int {
        if (view == null || view.visibility == View.GONE) return 0
        if (view.height == 0) view.measure(
            View.MeasureSpec.makeMeasureSpec(getScreenWidth(view.context), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
        return if (view.height > 0) view.height else view.measuredHeight
    }

    /** The height of [view] with its top and bottom margins. */
    @JvmStatic
    fun getHeightWithMargins(view: View?): Int {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
        return getViewHeight(view) + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    // ---------------------------------------------------------------- fonts, gravity

    /** The ZTextView type of a server font (see toTextSizeType). */
    @JvmStatic
    fun getTextSizeType(font: TextSizeData?): Int = font.toTextSizeType()

    @JvmStatic
    fun getFontSize(font: TextSizeData?): Int = font.toTextSizeType()

    /** The text size of a server font in px. */
    @JvmStatic
    fun getFontSizePx(font: TextSizeData?): Int {
        val res = AtomicLibInit.context?.resources ?: Resources.getSystem()
        return res.getDimensionPixelSize(ZTextView.getTextSizeRes(font.toTextSizeType()))
    }

    @JvmStatic
    fun getTypefaceForFont(font: TextSizeData?, @Suppress("UNUSED_PARAMETER") context: Context): Typeface =
        ZTextView.getTypeface(font.toTextSizeType())

    /** The gravity of a server alignment: "left"/"start", "center", "right"/"end"; start otherwise. */
    @JvmStatic
    fun getGravity(alignment: String?): Int = when (alignment?.lowercase()) {
        "center" -> Gravity.CENTER
        "right", "end" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.START or Gravity.CENTER_VERTICAL
    }

    @JvmStatic
    fun getGravityFromAlignment(alignment: String?): Int = getGravity(alignment)

    @JvmStatic
    fun gravityFromAlignment(alignment: String?): Int = getGravity(alignment)

    @JvmStatic
    fun getTextGravity(alignment: String?): Int = getGravity(alignment)

    @JvmStatic
    fun getGradientOrientation(data: GradientColorData?): GradientDrawable.Orientation =
        data?.getOrientation() ?: GradientDrawable.Orientation.LEFT_RIGHT

    // ---------------------------------------------------------------- text

    /**
     * Shows [data] on [textView]: its text (parsed as markdown when [isMarkdown]), type, colour,
     * alignment, line limit, ellipsis and icons. Without text the view takes [emptyVisibility]
     * (GONE unless the caller asks otherwise) and keeps its old content.
     */
    @JvmStatic
    @JvmOverloads
    fun setTextData(
        textView: TextView?,
        data: ZTextData?,
        emptyVisibility: Int = View.GONE,
        isMarkdown: Boolean = false,
        isClickable: Boolean? = null,
        markdownVersion: Int? = null
    ) {
        if (textView == null) return
        val text = data?.text
        if (data == null || text.isNullOrEmpty()) {
            textView.visibility = emptyVisibility
            return
        }
        textView.visibility = View.VISIBLE
        val shown: CharSequence = if (isMarkdown || markdownVersion != null) MarkdownParser.parseMarkdown(text.toString(), isClickable == true) else text
        textView.text = shown
        if (isClickable == true) textView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        if (data.type > 0 && textView is ZTextView) textView.setTextViewType(data.type)
        resolveTextColor(textView.context, data)?.let { textView.setTextColor(it) }
        data.bgColor?.let { bg -> getColorFromData(textView.context, bg)?.let { textView.setBackgroundColor(it) } }
        if (data.gravity != 0) textView.gravity = data.gravity
        else if (data.alignment != null) textView.gravity = getGravity(data.alignment)
        if (data.maxLines > 0) textView.maxLines = data.maxLines
        if (data.minLines > 0) textView.minLines = data.minLines
        data.ellipsize?.let { textView.ellipsize = it }
        data.letterSpacing?.let { textView.letterSpacing = it }
        data.textAllCaps?.let { textView.isAllCaps = it }
        textView.paintFlags = if (data.isStrikeThrough == true) textView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        else textView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
        if (data.lineSpacingExtra != 0) textView.setLineSpacing(data.lineSpacingExtra.toFloat(), 1f)
        data.textSizeInSp?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        if (textView is ZTextView) {
            textView.setTextDrawableStart(data.prefixIcon?.code?.let { parseIconCode(it) })
            textView.setTextDrawableEnd(data.suffixIcon?.code?.let { parseIconCode(it) })
            if (data.drawablePadding != 0) textView.compoundDrawablePadding = data.drawablePadding
        }
    }

    /** The decompiled form of [setTextData] with its defaults mask; the masked arguments come as their defaults. */
    @JvmStatic
    fun setTextData(
        textView: TextView?, data: ZTextData?, emptyVisibility: Int, isMarkdown: Boolean, isClickable: Boolean?,
        markdownVersion: Int?, @Suppress("UNUSED_PARAMETER") mask: Int
    ) = setTextData(textView, data, emptyVisibility, isMarkdown, isClickable, markdownVersion)

    /** Shows a server text with the view's own type and colour as defaults. */
    @JvmStatic
    @JvmOverloads
    fun setTextData(textView: TextView?, data: TextData?, emptyVisibility: Int = View.GONE) =
        setTextData(textView, data?.let { ZTextData.create(0, it) }, emptyVisibility)

    /** The colour [data] is shown in: server colour, explicit colour, fallback resource or attribute. */
    @JvmStatic
    fun resolveTextColor(context: Context, data: ZTextData): Int? =
        getColorFromData(context, data.textColorData)
            ?: data.textColorInt
            ?: resourceColorOrNull(data.defaultTextColorRes, context)
            ?: resourceColorOrNull(data.defaultTextColorAttr, context)

    @JvmStatic
    fun setZTextData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    @JvmStatic
    fun setZTextData(textView: TextView?, data: ZTextData?, emptyVisibility: Int) = setTextData(textView, data, emptyVisibility)

    @JvmStatic
    fun applyZTextData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    @JvmStatic
    fun applyTextData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    @JvmStatic
    fun bindText(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    @JvmStatic
    fun bindText(textView: TextView?, data: TextData?) = setTextData(textView, data)

    @JvmStatic
    fun bindTextData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    @JvmStatic
    fun bindTextData(textView: TextView?, data: TextData?) = setTextData(textView, data)

    @JvmStatic
    fun setTextFromData(textView: TextView?, data: TextData?) = setTextData(textView, data)

    @JvmStatic
    fun setTextOrHide(textView: TextView?, data: TextData?) = setTextData(textView, data)

    /** Shows [text], or hides the view when there is none. */
    @JvmStatic
    fun setTextOrHide(textView: TextView?, text: String?) = setTextData(textView, TextData(text))

    @JvmStatic
    fun setTextDataOrHide(
        textView: TextView?, data: TextData?, emptyVisibility: Int, isMarkdown: Boolean, isClickable: Boolean?,
        markdownVersion: Int?, @Suppress("UNUSED_PARAMETER") mask: Int
    ) = setTextData(textView, data?.let { ZTextData.create(0, it) }, View.GONE, isMarkdown, isClickable, markdownVersion)

    /** Shows [data] parsed as markdown. */
    @JvmStatic
    @JvmOverloads
    fun setTextDataWithMarkdown(
        textView: TextView?,
        data: ZTextData?,
        clickable: Boolean = false,
        markdownVersion: Int? = null
    ) = setTextData(textView, data, View.GONE, true, clickable, markdownVersion)

    @JvmStatic
    @JvmOverloads
    fun setTextDataWithMarkdown(
        textView: TextView?,
        data: TextData?,
        clickable: Boolean = false,
        markdownVersion: Int? = null
    ) = setTextData(textView, data?.let { ZTextData.create(0, it) }, View.GONE, true, clickable, markdownVersion)

    /** Shows [data] with the view's horizontal padding kept only while there is text. */
    @JvmStatic
    fun setTextWithPadding(textView: TextView?, data: ZTextData?) {
        setTextData(textView, data)
        if (textView != null && data?.text.isNullOrEmpty()) textView.setPadding(0, textView.paddingTop, 0, textView.paddingBottom)
    }

    /** [text] with its markdown parsed when [isMarkdown]. */
    @JvmStatic
    fun buildSpannable(@Suppress("UNUSED_PARAMETER") context: Context, text: String?, isMarkdown: Boolean): CharSequence =
        if (isMarkdown) MarkdownParser.parseMarkdown(text, false) else text ?: ""

    /**
     * [text] with icon-font glyphs before ([prefixIconCode]) and after ([suffixIconCode]) it, the
     * text in [textColor] and the glyphs in [iconColors] (first the prefix, then the suffix).
     */
    @JvmStatic
    fun buildSpannable(
        context: Context,
        text: CharSequence?,
        textColor: Int? = null,
        suffixIconCode: String? = null,
        prefixIconCode: String? = null,
        iconSize: Float? = null,
        isRTL: Boolean = false,
        iconColors: List<Int?>? = null
    ): CharSequence {
        val builder = SpannableStringBuilder()
        fun glyph(code: String?, color: Int?) {
            if (code.isNullOrEmpty()) return
            val start = builder.length
            builder.append(parseIconCode(code))
            color?.let { builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            builder.append(" ")
        }
        val prefixColor = iconColors?.getOrNull(0) ?: textColor
        val suffixColor = iconColors?.getOrNull(1) ?: prefixColor
        if (!isRTL) glyph(prefixIconCode, prefixColor)
        val start = builder.length
        builder.append(text ?: "")
        textColor?.let { builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (!suffixIconCode.isNullOrEmpty()) {
            builder.append(" ")
            glyph(suffixIconCode, suffixColor)
        }
        if (isRTL && !prefixIconCode.isNullOrEmpty()) {
            builder.append(" ")
            glyph(prefixIconCode, prefixColor)
        }
        return builder
    }

    /** The same spannable, colours and sizes given as arrays (text, then icons). */
    @JvmStatic
    fun setTextWithIcons(
        context: Context,
        text: CharSequence?,
        colorFilter: Int?,
        suffixIconCode: String?,
        prefixIconCode: String?,
        textSize: Float,
        colorArray: IntArray? = null,
        sizeArray: FloatArray? = null
    ): CharSequence = buildSpannable(
        context, text?.toString(), colorFilter ?: colorArray?.getOrNull(0), suffixIconCode, prefixIconCode,
        sizeArray?.getOrNull(0) ?: textSize, false, colorArray?.drop(1)?.map { it }
    )

    /** Puts [text] on [textView] with an icon glyph before ([isPrefix]) or after it. */
    @JvmStatic
    fun setIconAndText(
        textView: TextView?,
        isPrefix: Boolean,
        iconCode: String?,
        text: String,
        textSizePx: Float,
        color: Int,
        iconColor: Int? = null,
        textType: Int = 0
    ) {
        if (textView == null) return
        if (textType > 0 && textView is ZTextView) textView.setTextViewType(textType)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
        textView.text = buildSpannable(
            textView.context, text, color, if (isPrefix) null else iconCode, if (isPrefix) iconCode else null,
            textSizePx.toFloat(), false, listOf(iconColor ?: color)
        )
    }

    /** Sets a button's label with icon glyphs around it. */
    @JvmStatic
    fun setButtonTextWithIcons(
        button: TextView?,
        text: String?,
        color: Int,
        suffixIconCode: String?,
        prefixIconCode: String?,
        iconSizePx: Int
    ) {
        button?.text = buildSpannable(button?.context ?: return, text, color, suffixIconCode, prefixIconCode, iconSizePx.toFloat())
    }

    /** The glyph of a hex icon code such as "e875"; the code itself when it is not hex. */
    @JvmStatic
    fun parseIconCode(code: String?): String {
        if (code.isNullOrEmpty()) return ""
        val point = code.removePrefix("\\u").removePrefix("0x").toIntOrNull(16) ?: return code
        return String(Character.toChars(point))
    }

    @JvmStatic
    fun getIconText(code: String?): String = parseIconCode(code)

    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }

    // ---------------------------------------------------------------- icons

    /** Shows [iconData]'s glyph in its colour and size; hides the view when there is no icon. */
    @JvmStatic
    @JvmOverloads
    fun setIconData(textView: TextView?, iconData: IconData?, emptyVisibility: Int = View.GONE, defaultColorRes: Int = 0) {
        if (textView == null) return
        val code = iconData?.code
        if (code.isNullOrEmpty()) {
            textView.visibility = emptyVisibility
            return
        }
        textView.visibility = View.VISIBLE
        textView.text = parseIconCode(code)
        (getColorFromData(textView.context, iconData.color) ?: resourceColorOrNull(defaultColorRes, textView.context))
            ?.let { textView.setTextColor(it) }
        iconData.size?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        iconData.bgColor?.let { bg -> getColorFromData(textView.context, bg)?.let { textView.setBackgroundColor(it) } }
    }

    @JvmStatic
    fun setIconData(textView: TextView?, iconData: ZIconData?) =
        setIconData(textView, iconData?.iconData, View.GONE, iconData?.defaultColorRes ?: 0)

    @JvmStatic
    fun setZIconData(textView: TextView?, iconData: ZIconData?) = setIconData(textView, iconData)

    @JvmStatic
    fun setZIconData(
        textView: TextView?, iconData: ZIconData?, emptyVisibility: Int, @Suppress("UNUSED_PARAMETER") mask: Int
    ) = setIconData(textView, iconData?.iconData, emptyVisibility, iconData?.defaultColorRes ?: 0)

    // ---------------------------------------------------------------- images

    /**
     * Loads [imageData]'s url into [imageView] (hidden when there is none), with its placeholder
     * colour as background while loading and its aspect ratio when the view is a ZRoundedImageView.
     */
    @JvmStatic
    @JvmOverloads
    fun setImageData(
        imageView: ImageView?,
        imageData: ImageData?,
        aspectRatio: Float? = null,
        placeholder: Drawable? = null
    ) {
        if (imageView == null) return
        val url = imageData?.url
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        val ratio = aspectRatio ?: imageData.aspectRatio
        if (ratio != null && ratio > 0 && imageView is com.zomato.ui.atomiclib.atom.ZRoundedImageView) imageView.setAspectRatio(ratio)
        imageData.alpha?.let { imageView.alpha = it }
        val holder = placeholder ?: getPlaceholderDrawable(imageData.placeHolderColor, imageView)
        Glide.with(imageView.context.applicationContext).load(url).placeholder(holder).into(imageView)
    }

    /** The decompiled form with its defaults mask. */
    @JvmStatic
    fun setImageData(
        imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?, placeholder: Drawable?,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ) = setImageData(imageView, imageData, aspectRatio, placeholder)

    @JvmStatic
    fun setImageData(imageView: ImageView?, imageData: ZImageData?) = setImageData(imageView, imageData?.imageData)

    @JvmStatic
    fun setImageData(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float?) =
        setImageData(imageView, imageData?.imageData, aspectRatio)

    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    @JvmStatic
    fun loadImage(
        imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?, placeholder: Drawable?,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ) = setImageData(imageView, imageData, aspectRatio, placeholder)

    @JvmStatic
    fun loadImage(imageView: ImageView?, imageData: ZImageData?) = setImageData(imageView, imageData?.imageData)

    @JvmStatic
    fun loadImageData(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float?) =
        setImageData(imageView, imageData?.imageData, aspectRatio)

    @JvmStatic
    fun loadImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
        setImageData(imageView, imageData, aspectRatio)

    @JvmStatic
    fun bindImage(
        imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?, placeholder: Drawable?,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ) = setImageData(imageView, imageData, aspectRatio, placeholder)

    @JvmStatic
    fun setImageDataOrHide(
        imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?, placeholder: Drawable?,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ) = setImageData(imageView, imageData, aspectRatio, placeholder)

    @JvmStatic
    fun setImage(imageView: ImageView?, imageData: ImageData?) = setImageData(imageView, imageData)

    @JvmStatic
    fun setRoundedImage(imageView: ImageView?, imageData: ImageData?) = setImageData(imageView, imageData)

    /** Shows [fallback] in [imageView], the image used when an animation can't play. */
    @JvmStatic
    fun setImageOrFallback(imageView: ImageView?, fallback: ImageData?) = setImageData(imageView, fallback)

    /** The aspect ratio of [imageData], or 1 when it has none. */
    @JvmStatic
    fun getAspectRatio(imageData: ImageData?): Float = imageData?.aspectRatio?.takeIf { it > 0 } ?: 1f

    /** A drawable of the placeholder colour, or null. */
    @JvmStatic
    fun getPlaceholderDrawable(colorData: ColorData?, view: View?): Drawable? =
        getColorFromData(view?.context, colorData)?.let { ColorDrawable(it) }

    @JvmStatic
    fun placeholderFor(colorData: ColorData?, view: View?): Drawable? = getPlaceholderDrawable(colorData, view)

    /**
     * Sizes [imageView] for [imageData]: [defaultHeightRes] high (or the data's height in dp) and
     * as wide as the aspect ratio (the data's, else [defaultRatio]) makes it.
     */
    @JvmStatic
    fun setImageSize(imageView: View?, imageData: ImageData?, defaultRatio: Float, defaultHeightRes: Int) {
        if (imageView == null) return
        val height = imageData?.height?.let { dpToPx(it) } ?: imageView.resources.getDimensionPixelSize(defaultHeightRes)
        val ratio = imageData?.aspectRatio?.takeIf { it > 0 } ?: defaultRatio
        setViewSize(imageView, (height * ratio).roundToInt(), height)
    }

    @JvmStatic
    fun setImageSizeFromData(imageView: View?, imageData: ImageData?, defaultRatio: Float, defaultHeightRes: Int) =
        setImageSize(imageView, imageData, defaultRatio, defaultHeightRes)

    @JvmStatic
    fun updateImageSize(view: View?, size: Int) = setViewSize(view, size, size)

    @JvmStatic
    fun setUpSize(view: View?, width: Int, height: Int) = setViewSize(view, width, height)

    // ---------------------------------------------------------------- layout

    @JvmStatic
    fun setViewSize(view: View?, width: Int, height: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewWidth(view: View?, width: Number) {
        val params = view?.layoutParams ?: return
        params.width = width.toInt()
        view.layoutParams = params
    }

    /** Sets the margins given in px; a null margin keeps its value. */
    @JvmStatic
    @JvmOverloads
    fun setMargins(
        view: View?,
        start: Int? = null,
        top: Int? = null,
        end: Int? = null,
        bottom: Int? = null,
        marginStart: Int? = null,
        marginTop: Int? = null,
        marginEnd: Int? = null,
        marginBottom: Int? = null
    ) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val res = view.resources
        fun dimen(id: Int?) = id?.let { if (it == 0) 0 else res.getDimensionPixelSize(it) }
        (start ?: dimen(marginStart))?.let { params.marginStart = it }
        (top ?: dimen(marginTop))?.let { params.topMargin = it }
        (end ?: dimen(marginEnd))?.let { params.marginEnd = it }
        (bottom ?: dimen(marginBottom))?.let { params.bottomMargin = it }
        view.layoutParams = params
    }

    /** The decompiled form with its defaults mask. */
    @JvmStatic
    fun setMargins(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setMargins(view, start, top, end, bottom)

    @JvmStatic
    @JvmOverloads
    fun updateMargins(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMargins(view, start, top, end, bottom)

    @JvmStatic
    fun updateMargins(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setMargins(view, start, top, end, bottom)

    @JvmStatic
    fun updateViewSpacing(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setMargins(view, start, top, end, bottom)

    @JvmStatic
    fun setSpacing(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setMargins(view, start, top, end, bottom)

    /** Sets the margins given as dimension resources; a null (or omitted) one keeps its value. */
    @JvmStatic
    @JvmOverloads
    fun setMarginsDimen(view: View?, startDimen: Int? = null, topDimen: Int? = null, endDimen: Int? = null, bottomDimen: Int? = null) =
        setMargins(view, marginStart = startDimen, marginTop = topDimen, marginEnd = endDimen, marginBottom = bottomDimen)

    @JvmStatic
    @JvmOverloads
    fun setMarginsWithDimens(view: View?, startDimen: Int? = null, topDimen: Int? = null, endDimen: Int? = null, bottomDimen: Int? = null) =
        setMarginsDimen(view, startDimen, topDimen, endDimen, bottomDimen)

    @JvmStatic
    @JvmOverloads
    fun setMarginDimens(view: View?, marginStart: Int? = null, marginTop: Int? = null, marginEnd: Int? = null, marginBottom: Int? = null) =
        setMarginsDimen(view, marginStart, marginTop, marginEnd, marginBottom)

    /** Sets the same horizontal margin resource [dimen] on both sides. */
    @JvmStatic
    fun setDimenSpacing(view: View?, dimen: Int) = setMarginsDimen(view, dimen, null, dimen, null)

    /** Sets the vertical margins given as dimension resources. */
    @JvmStatic
    @JvmOverloads
    fun updateSpacing(view: View?, start: Int? = null, end: Int? = null, top: Int? = null, bottom: Int? = null) {
        setMargins(view, start = start, end = end)
        setMargins(view, marginTop = top, marginBottom = bottom)
    }

    @JvmStatic
    fun setLayoutConfigMargins(view: View?, config: LayoutConfigData?) {
        if (config == null) return
        setMarginsDimen(view, config.marginStart, config.marginTop, config.marginEnd, config.marginBottom)
    }

    @JvmStatic
    fun setLayoutConfigPadding(view: View?, config: LayoutConfigData?) {
        if (view == null || config == null) return
        setPaddingRes(view, config.paddingStart, config.paddingTop, config.paddingEnd, config.paddingBottom)
    }

    /** Applies [config]'s margins and paddings. */
    @JvmStatic
    fun applyLayoutConfig(view: View?, config: LayoutConfigData?) {
        setLayoutConfigMargins(view, config)
        setLayoutConfigPadding(view, config)
    }

    /** Sets the padding in px. */
    @JvmStatic
    fun setViewPadding(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPaddingRelative(start, top, end, bottom)
    }

    @JvmStatic
    fun setPaddingValues(view: View?, start: Int, top: Int, end: Int, bottom: Int) = setViewPadding(view, start, top, end, bottom)

    @JvmStatic
    fun setLayoutPadding(view: View?, start: Int, top: Int, end: Int, bottom: Int) = setViewPadding(view, start, top, end, bottom)

    /** Changes only the given paddings (px). */
    @JvmStatic
    @JvmOverloads
    fun updateViewPadding(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        view ?: return
        view.setPadding(left ?: view.paddingLeft, top ?: view.paddingTop, right ?: view.paddingRight, bottom ?: view.paddingBottom)
    }

    /** Sets the padding from dimension resources; 0 means no padding, and the bottom defaults to the top. */
    @JvmStatic
    @JvmOverloads
    fun setPaddingRes(view: View?, start: Int, top: Int, end: Int, bottom: Int = top) {
        view ?: return
        val res = view.resources
        fun px(id: Int) = if (id == 0) 0 else res.getDimensionPixelSize(id)
        view.setPaddingRelative(px(start), px(top), px(end), px(bottom))
    }

    @JvmStatic
    fun setPaddingDimens(view: View?, start: Int, top: Int, end: Int, bottom: Int) = setPaddingRes(view, start, top, end, bottom)

    @JvmStatic
    fun setBottomPadding(view: View?, dimenRes: Int) {
        view ?: return
        view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, view.resources.getDimensionPixelSize(dimenRes))
    }

    @JvmStatic
    @JvmOverloads
    fun setLayoutWeight(view: View?, weight: Float, width: Int = 0) {
        val params = view?.layoutParams as? LinearLayout.LayoutParams ?: return
        params.weight = weight
        params.width = width
        view.layoutParams = params
    }

    @JvmStatic
    fun setLayoutWeight(view: View?, weight: Float, width: Int, @Suppress("UNUSED_PARAMETER") mask: Int) = setLayoutWeight(view, weight, width)

    @JvmStatic
    fun setLayoutGravity(view: View?, gravity: Int) {
        when (val params = view?.layoutParams) {
            is LinearLayout.LayoutParams -> params.gravity = gravity
            is android.widget.FrameLayout.LayoutParams -> params.gravity = gravity
            else -> return
        }
        view.layoutParams = view.layoutParams
    }

    /** Makes [view] as wide as [itemsPerScreenRes] (a fraction resource of items per screen) allows in [totalWidth]. */
    @JvmStatic
    fun setItemWidth(view: View?, itemsPerScreenRes: Int, totalWidth: Int) {
        view ?: return
        val perScreen = TypedValue().also { view.resources.getValue(itemsPerScreenRes, it, true) }.float
        setViewWidth(view, if (perScreen > 0) (totalWidth / perScreen).toInt() else totalWidth)
    }

    /** Lets [view]'s children draw outside it. */
    @JvmStatic
    fun disableClipping(view: View?) {
        (view as? ViewGroup)?.clipChildren = false
        (view as? ViewGroup)?.clipToPadding = false
    }

    // ---------------------------------------------------------------- backgrounds and corners

    private fun roundedDrawable(color: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Int = 0) =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radius
            if (strokeColor != null && strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }

    private fun roundedDrawable(color: Int, radii: FloatArray, strokeColor: Int? = null, strokeWidth: Int = 0) =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadii = radii
            if (strokeColor != null && strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }

    /** A rounded background of [color] with radius [radius] px. */
    @JvmStatic
    fun setRoundedBackground(radius: Number, color: Int, view: View?) {
        view?.background = roundedDrawable(color, radius.toFloat())
    }

    @JvmStatic
    fun setRoundedBackground(radii: FloatArray, color: Int, view: View?) {
        view?.background = roundedDrawable(color, radii)
    }

    /** A rounded background with an optional stroke. */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Number = 0, ripple: Int? = null) {
        view ?: return
        val shape = roundedDrawable(color, radius, strokeColor, strokeWidth.toInt())
        view.background = ripple?.let { RippleDrawable(ColorStateList.valueOf(it), shape, null) } ?: shape
    }

    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int? = null, strokeWidth: Number = 0, ripple: Int? = null) {
        view ?: return
        val shape = roundedDrawable(color, radii, strokeColor, strokeWidth.toInt())
        view.background = ripple?.let { RippleDrawable(ColorStateList.valueOf(it), shape, null) } ?: shape
    }

    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int?, radii: FloatArray, strokeColor: Int?, strokeWidth: Number, ripple: Int?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setRoundedBackground(view, color ?: Color.TRANSPARENT, radii, strokeColor, strokeWidth, ripple)

    @JvmStatic
    fun applyRoundedBackground(radius: Number, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setBackgroundRadius(radius: Number, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun applyBackground(radius: Number, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setCornerRadiiBackground(topRadius: Number, bottomRadius: Number, color: Int, view: View?) {
        val t = topRadius.toFloat()
        val b = bottomRadius.toFloat()
        setRoundedBackground(floatArrayOf(t, t, t, t, b, b, b, b), color, view)
    }

    @JvmStatic
    fun setBackgroundWithCornerRadii(color: Int, view: View?, radii: FloatArray) = setRoundedBackground(radii, color, view)

    @JvmStatic
    fun applyCornerRadii(color: Int, view: View?, radii: FloatArray) = setRoundedBackground(radii, color, view)

    /** A rounded rectangle of [color] with a [strokeWidth] px border of [strokeColor]. */
    @JvmStatic
    @JvmOverloads
    fun setRoundedRectBackground(view: View?, color: Int?, radius: Float, strokeColor: Int? = null, strokeWidth: Int = 0) {
        view?.background = roundedDrawable(color ?: Color.TRANSPARENT, radius, strokeColor, strokeWidth)
    }

    @JvmStatic
    fun setRoundedRectBackground(view: View?, color: Int?, radius: Float, strokeColor: Int?, strokeWidth: Int, ripple: Int?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setRoundedRectBackground(view, color, radius, strokeColor, strokeWidth)

    /** A background rounded by [topRadius] at the top and [bottomRadius] at the bottom. */
    @JvmStatic
    fun setRoundedRectBackground(topRadius: Number, bottomRadius: Number, color: Int, view: View?) =
        setCornerRadiiBackground(topRadius, bottomRadius, color, view)

    @JvmStatic
    @JvmOverloads
    fun setRoundedStrokeBackground(view: View?, color: Int?, radius: Float, strokeColor: Int?, strokeWidth: Int, dashWidth: Float? = null, dashGap: Float? = null) {
        view ?: return
        view.background = roundedDrawable(color ?: Color.TRANSPARENT, radius).apply {
            if (strokeColor != null && strokeWidth > 0) setStroke(strokeWidth, strokeColor, dashWidth ?: 0f, dashGap ?: 0f)
        }
    }

    @JvmStatic
    fun setRoundedStrokeBackground(view: View?, color: Int?, radius: Float, strokeColor: Int?, strokeWidth: Int, dashWidth: Float?, dashGap: Float?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setRoundedStrokeBackground(view, color, radius, strokeColor, strokeWidth, dashWidth, dashGap)

    @JvmStatic
    fun setRoundedStrokeBackground(view: View?, color: Int?, radius: Float, strokeColor: Int?, strokeWidth: Int, dashWidth: Float?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setRoundedStrokeBackground(view, color, radius, strokeColor, strokeWidth, dashWidth, null)

    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Number) =
        setRoundedRectBackground(view, color, radius, strokeColor, strokeWidth.toInt())

    @JvmStatic
    fun setBackgroundStyle(view: View?, color: Int?, radius: Float, strokeColor: Int?, strokeWidth: Int) =
        setRoundedRectBackground(view, color, radius, strokeColor, strokeWidth)

    @JvmStatic
    @JvmOverloads
    fun setBackgroundWithStroke(view: View?, color: Int?, strokeColor: Int?, strokeWidth: Int?, radius: Float = 0f) =
        setRoundedRectBackground(view, color, radius, strokeColor, strokeWidth ?: 0)

    @JvmStatic
    @JvmOverloads
    fun setBackgroundAndStroke(view: View?, color: Int, strokeColor: Int, strokeWidth: Int = 1, radius: Float = 0f) =
        setRoundedRectBackground(view, color, radius, strokeColor, strokeWidth)

    @JvmStatic
    fun setBorder(radius: Number, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    /** A background of [backgroundColor] rounded by [radius] px with a [borderWidth] px border. */
    @JvmStatic
    fun setBackgroundWithBorder(view: View?, backgroundColor: Int, radius: Number, borderColor: Int, borderWidth: Number) =
        setRoundedRectBackground(view, backgroundColor, radius.toFloat(), borderColor, borderWidth.toInt())

    /** The same with a dashed border. */
    @JvmStatic
    fun setBackgroundWithDashedBorder(
        view: View?, backgroundColor: Int, radius: Number, borderColor: Int, borderWidth: Number, dashGap: Number?, dashLength: Number?
    ) = setRoundedStrokeBackground(view, backgroundColor, radius.toFloat(), borderColor, borderWidth.toInt(), dashLength?.toFloat(), dashGap?.toFloat())

    /** A stroked rounded background for buttons: [color] fill, [strokeColor] border of [strokeWidth] px. */
    @JvmStatic
    fun setStrokeBackground(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int, rippleColor: Int?, disabledColor: Int?) =
        setRoundedRectBackground(view, color, radius, strokeColor, strokeWidth)

    @JvmStatic
    fun setStrokeBackground(view: View?, color: Int, radius: Float, strokeWidth: Number, strokeColor: Int?) =
        setRoundedRectBackground(view, color, radius, strokeColor, strokeWidth.toInt())

    @JvmStatic
    fun setStrokeBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Int, rippleColor: Int?, disabledColor: Int?) {
        view?.background = roundedDrawable(color, radii, strokeColor, strokeWidth)
    }

    /** A bordered button background: [color] fill, [borderColor] border, [disabledColor] unused until disabled. */
    @JvmStatic
    fun setBorderBackground(view: View?, color: Int, radii: FloatArray, borderColor: Int, disabledColor: Int, strokeWidth: Int) {
        view?.background = roundedDrawable(if (view?.isEnabled != false) color else disabledColor, radii, borderColor, strokeWidth)
    }

    @JvmStatic
    fun setBorderBackground(view: View?, color: Int, radii: FloatArray, borderColor: Int, disabledColor: Int, strokeWidth: Int, rippleColor: Int?) =
        setBorderBackground(view, color, radii, borderColor, disabledColor, strokeWidth)

    /** A filled button background: [fillColor] fill with a [borderColor] border. */
    @JvmStatic
    fun setFilledBorderBackground(view: View?, color: Int, radii: FloatArray, fillColor: Int, disabledColor: Int, strokeWidth: Int) {
        view?.background = roundedDrawable(if (view?.isEnabled != false) fillColor else disabledColor, radii, color, strokeWidth)
    }

    @JvmStatic
    fun setFilledBorderBackground(view: View?, color: Int, radii: FloatArray, fillColor: Int, disabledColor: Int, strokeWidth: Int, rippleColor: Int?) =
        setFilledBorderBackground(view, color, radii, fillColor, disabledColor, strokeWidth)

    /** A ripple of [rippleColor] over [content], masked by [mask] when given. */
    @JvmStatic
    fun getRippleDrawable(rippleColor: Int, content: Drawable?, mask: Drawable?, @Suppress("UNUSED_PARAMETER") unused: Any?): RippleDrawable =
        RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)

    /** A rounded rectangle of [color] (transparent when null). */
    @JvmStatic
    fun getRoundedRectDrawable(radius: Float, color: Int?, @Suppress("UNUSED_PARAMETER") view: View): GradientDrawable =
        roundedDrawable(color ?: Color.TRANSPARENT, radius)

    /** A rounded rectangle of [colorData]'s colour. */
    @JvmStatic
    fun getRoundedRectDrawable(radius: Float, colorData: ColorData?, view: View): GradientDrawable =
        roundedDrawable(getColorFromData(view.context, colorData) ?: Color.TRANSPARENT, radius)

    /** Sets [view]'s background to [colorData]'s colour. */
    @JvmStatic
    fun setBackgroundColorData(view: View?, colorData: ColorData?) {
        view ?: return
        getColorFromData(view.context, colorData)?.let { view.setBackgroundColor(it) }
    }

    /** A gradient background, or the plain colour when there is no gradient, rounded by [radius] px. */
    @JvmStatic
    fun setBackgroundColorAndGradient(view: View?, colorData: ColorData?, gradient: GradientColorData?, radius: Float) {
        view ?: return
        val drawable = gradient?.apply { cornerRadius = radius }?.getLinearGradientColorDrawable(view.context)
        view.background = drawable ?: getColorFromData(view.context, colorData)?.let { roundedDrawable(it, radius) }
    }

    /** Colours [view] with [colorData], or with [gradient] when it has one, rounded by [radius] px. */
    @JvmStatic
    fun setViewColor(view: View?, colorData: ColorData?, gradient: GradientColorData?, radius: Float) =
        setBackgroundColorAndGradient(view, colorData, gradient, radius)

    /** A gradient background of [startColor] to [endColor]. */
    @JvmStatic
    fun setGradientColors(view: View?, startColor: Int, endColor: Int) {
        view?.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
    }

    @JvmStatic
    fun setGradientCornerRadius(view: View?, radius: Number) {
        (view?.background as? GradientDrawable)?.cornerRadius = radius.toFloat()
    }

    /**
     * Sets [data]'s gradient as [view]'s background, rounded by [radius] px in the given
     * [orientation] (the data's own when null); a null gradient clears the background.
     */
    @JvmStatic
    @JvmOverloads
    fun setGradientBackground(
        view: View?,
        data: GradientColorData?,
        radius: Number = 0,
        orientation: GradientDrawable.Orientation? = null,
        strokeWidth: Int = 0,
        strokeColor: Int? = null
    ) {
        view ?: return
        if (data == null) {
            view.background = null
            return
        }
        data.cornerRadius = radius.toFloat()
        view.background = data.getLinearGradientColorDrawable(view.context, orientation ?: data.getOrientation())?.apply {
            if (strokeWidth > 0 && strokeColor != null) setStroke(strokeWidth, strokeColor)
        }
    }

    @JvmStatic
    fun setGradientBackground(
        view: View?, data: GradientColorData?, radius: Number, orientation: GradientDrawable.Orientation?, strokeWidth: Int,
        strokeColor: Int?, @Suppress("UNUSED_PARAMETER") mask: Int
    ) = setGradientBackground(view, data, radius, orientation, strokeWidth, strokeColor)

    private fun clipOutline(view: View?, radius: Float, topOnly: Boolean) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                val extra = if (topOnly) radius.toInt() else 0
                outline.setRoundRect(0, 0, v.width, v.height + extra, radius)
            }
        }
        view.clipToOutline = true
    }

    /** Applies what [data] says about how its view looks beyond its content: an image's alpha. */
    @JvmStatic
    fun applyDataToView(view: View?, data: Any?) {
        (data as? ImageData)?.alpha?.let { view?.alpha = it }
    }

    /** Rounds every corner of [view] by [radius] px by clipping it to a rounded outline. */
    @JvmStatic
    fun setRoundedCorners(radius: Number, @Suppress("UNUSED_PARAMETER") flags: Int, view: View?) =
        clipOutline(view, radius.toFloat(), false)

    @JvmStatic
    fun applyRoundedCorners(radius: Number, flags: Int, view: View?) = setRoundedCorners(radius, flags, view)

    @JvmStatic
    fun applyRoundedCorners(radii: FloatArray, flags: Int, view: View?) = setCornerRadius(radii, flags, view)

    @JvmStatic
    fun applyCornerRadius(radius: Number, flags: Int, view: View?) = setCornerRadius(radius, flags, view)

    @JvmStatic
    fun setRoundedOutline(radius: Number, flags: Int, view: View?) = setRoundedCorners(radius, flags, view)

    /** Rounds only the top corners of [view] by [radius] px. */
    @JvmStatic
    fun roundTopCorners(radius: Number, @Suppress("UNUSED_PARAMETER") flags: Int, view: View?) =
        clipOutline(view, radius.toFloat(), true)

    @JvmStatic
    fun clipTopCorners(radius: Number, flags: Int, view: View?) = roundTopCorners(radius, flags, view)

    @JvmStatic
    fun setTopCornerRadius(radius: Number, flags: Int, view: View?) = roundTopCorners(radius, flags, view)

    /** Rounds [view]: its GradientDrawable background when it has one, else its outline. */
    @JvmStatic
    fun setCornerRadius(radius: Number, flags: Int, view: View?) {
        val background = view?.background as? GradientDrawable
        if (background != null) background.cornerRadius = radius.toFloat() else setRoundedCorners(radius, flags, view)
    }

    @JvmStatic
    fun setCornerRadius(radii: FloatArray, @Suppress("UNUSED_PARAMETER") flags: Int, view: View?) {
        view ?: return
        val background = view.background as? GradientDrawable
        if (background != null) {
            background.cornerRadii = radii
        } else {
            clipOutline(view, radii.firstOrNull() ?: 0f, radii.size >= 8 && radii[4] == 0f && radii[6] == 0f)
        }
    }

    /** Rounds [shape] by [radius] px and sets it as [view]'s background. */
    @JvmStatic
    fun setCornerRadius(radius: Float, shape: GradientDrawable?, view: View?) {
        shape ?: return
        shape.cornerRadius = radius
        view?.background = shape
    }

    @JvmStatic
    fun roundViewCorners(view: View?, radius: Number, @Suppress("UNUSED_PARAMETER") unused: Any?) =
        setRoundedCorners(radius, 0, view)

    /** Tints [button]'s compound drawables with [color]. */
    @JvmStatic
    fun setDrawableTint(button: TextView?, color: Int, @Suppress("UNUSED_PARAMETER") a: Any?, @Suppress("UNUSED_PARAMETER") b: Any?) {
        button ?: return
        TextViewCompat.setCompoundDrawableTintList(button, ColorStateList.valueOf(color))
    }

    // ---------------------------------------------------------------- buttons

    /** The ZButton type of a server button style: solid 0, outline 1, text 2. */
    @JvmStatic
    fun getButtonType(type: String?): Int = when (type) {
        "outline" -> 1
        "text" -> 2
        else -> 0
    }

    /** The ZButton dimension of a server button size: large 0, medium 1, small 2. */
    @JvmStatic
    fun getButtonDimension(size: String?): Int = when (size) {
        "large" -> 0
        "small" -> 2
        else -> 1
    }

    /** Sets a button from server data: label, enabled state and visibility, with [listener] on taps. */
    @JvmStatic
    @JvmOverloads
    fun setupButton(button: TextView?, data: ButtonData?, listener: View.OnClickListener? = null) {
        button ?: return
        if (data == null || data.text.isNullOrEmpty()) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.text = data.text
        getColorFromData(button.context, data.color)?.let { button.setTextColor(it) }
        button.isEnabled = data.isActionDisabled() != 1
        button.setOnClickListener(listener)
    }

    @JvmStatic
    fun setupButton(button: TextView?, data: ButtonData?, listener: View.OnClickListener?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setupButton(button, data, listener)

    /** Binds [data] to [button] and runs [listener] on taps. */
    @JvmStatic
    fun setClickAction(button: TextView?, data: ButtonData?, listener: View.OnClickListener?) = setupButton(button, data, listener)

    /** Greys out [button] when [config] (its layout config) marks it disabled: half opacity. */
    @JvmStatic
    fun dimButton(button: View?, @Suppress("UNUSED_PARAMETER") config: LayoutConfigData?) {
        button?.alpha = if (button?.isEnabled == false) 0.5f else 1f
    }

    /** Gives [button] the padding of its layout config. */
    @JvmStatic
    fun setDrawable(button: View?, config: LayoutConfigData?) = setLayoutConfigPadding(button, config)

    // ---------------------------------------------------------------- clicks

    /** Sets [listener] on [view]; the click's tracking is done by the listener's own handler. */
    @JvmStatic
    fun setClickWithTracking(listener: View.OnClickListener?, view: View?) {
        view?.setOnClickListener(listener)
    }

    @JvmStatic
    fun setClickListenerWithTracking(listener: View.OnClickListener?, view: View?) = setClickWithTracking(listener, view)

    /**
     * Sets [listener] on [view] and, on each tap, first reports the tap of the item [trackable]
     * gives, through the tracking provider set in AtomicLibInit.
     */
    @JvmStatic
    fun setClickWithTracking(listener: View.OnClickListener?, view: View?, trackable: () -> Any?) {
        view?.setOnClickListener {
            (trackable() as? com.zomato.ui.atomiclib.uitracking.TrackableItem)?.let { item ->
                AtomicLibInit.initProvider?.getTrackingProvider()?.trackClick(item)
            }
            listener?.onClick(it)
        }
    }

    @JvmStatic
    fun setClickListenerWithTracking(listener: View.OnClickListener?, view: View?, trackable: () -> Any?) =
        setClickWithTracking(listener, view, trackable)

    /**
     * Runs [onClick] on taps of [view] and reports the tap of the item [trackable] gives, through
     * the tracking provider set in AtomicLibInit.
     */
    @JvmStatic
    fun setClickListenerWithTracking(onClick: (View) -> Unit, view: View?, trackable: () -> Any?) {
        view?.setOnClickListener {
            (trackable() as? com.zomato.ui.atomiclib.uitracking.TrackableItem)?.let { item ->
                AtomicLibInit.initProvider?.getTrackingProvider()?.trackClick(item)
            }
            onClick(it)
        }
    }

    // ---------------------------------------------------------------- activities, recycler views

    /** The activity [context] belongs to, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun getActivity(context: Context?): Activity? = findActivity(context)

    @JvmStatic
    fun wrapActivity(context: Context?): Activity? = findActivity(context)

    /** [activity] while it is usable: null once it is finishing or destroyed. */
    @JvmStatic
    fun getActiveActivity(activity: Activity?): Activity? =
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    @JvmStatic
    fun getValidContext(context: Context?): Context? =
        findActivity(context).let { if (it == null) context else getActiveActivity(it) }

    @JvmStatic
    fun scrollToPosition(recyclerView: RecyclerView?, position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    @JvmStatic
    fun scrollToPosition(position: Int, recyclerView: RecyclerView?) = scrollToPosition(recyclerView, position)

    @JvmStatic
    fun smoothScrollToPosition(position: Int, recyclerView: RecyclerView?) {
        recyclerView?.smoothScrollToPosition(position)
    }

    /** A recycler view of fixed size that doesn't animate item changes. */
    @JvmStatic
    fun configureRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = null
    }

    /** Runs [action] once [view] has been laid out (now, when it already has). */
    @JvmStatic
    @JvmOverloads
    fun runAfterLayout(view: View?, action: (() -> Unit)? = null) {
        view ?: return
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            action?.invoke()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    action?.invoke()
                }
            })
        }
    }

    @JvmStatic
    @JvmOverloads
    fun runOnView(view: View?, action: ((View) -> Unit)? = null) {
        view?.post { action?.invoke(view) }
    }

    @JvmStatic
    @JvmOverloads
    fun runWhenReady(view: View?, action: (() -> Unit)? = null) = runAfterLayout(view, action)

    @JvmStatic
    @JvmOverloads
    fun setOnLayoutListener(view: View?, action: (() -> Unit)? = null) = runAfterLayout(view, action)

    /** Lays [view] out again. */
    @JvmStatic
    fun refreshView(view: View?) {
        view?.requestLayout()
        view?.invalidate()
    }

    /** Shows [view] fading in. */
    @JvmStatic
    fun revealView(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300L).start()
    }

    /** [loadImage] for callers that pass the bit mask of defaulted arguments too (it is unused). */
    @JvmStatic
    fun loadImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        setImageData(imageView, imageData, aspectRatio)

    /** [roundViewCorners] in the view-first order some pages call it by. */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Number, unused: Any?) = roundViewCorners(view, radius, unused)

    /** [setRoundedBackground] whose [radius] may be absent: the view is then drawn as a circle (an oval in its bounds). */
    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, radius: Float?, strokeColor: Int?) {
        if (radius != null) return setRoundedBackground(view, color, radius, strokeColor)
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }

    /** Loads the cards' animation from [source] into [view] and plays it. */
    @JvmStatic
    fun animateCards(view: ZLottieAnimationView, source: AnimationData?) = view.setAnimationData(source)

    /** [setButtonTextWithIcons] with the icon size as a float. */
    @JvmStatic
    fun setButtonTextWithIcons(
        button: TextView?,
        text: String?,
        color: Int,
        suffixIconCode: String?,
        prefixIconCode: String?,
        iconSizePx: Float
    ) = setButtonTextWithIcons(button, text, color, suffixIconCode, prefixIconCode, iconSizePx.toInt())
}

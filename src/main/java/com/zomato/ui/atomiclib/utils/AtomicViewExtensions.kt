package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

// Extension and top-level forms of the AtomicViewUtils helpers, as callers import them one by one.

// ------------------------------------------------------------------ colours

fun Context?.getColorFromData(colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, colorData)

fun Context?.resolveColor(colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, colorData)

@JvmName("getColorFromDataOf")
fun getColorFromData(context: Context?, colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, colorData)

@JvmName("resolveColorOf")
fun resolveColor(context: Context?, colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, colorData)

// ------------------------------------------------------------------ sizes

/** dp to px. */
@JvmName("dpToPxExt")
fun Number.dpToPx(): Int = AtomicViewUtils.dpToPx(toFloat())

fun dpToPx(dp: Number): Int = AtomicViewUtils.dpToPx(dp.toFloat())

fun Number.dpToPxFloat(): Float = AtomicViewUtils.dpToPxFloat(toFloat())

/** dp to px, as a float. */
fun Number.toPx(): Float = AtomicViewUtils.dpToPxFloat(toFloat())

/** dp to px, rounded. */
fun Number.toPxInt(): Int = AtomicViewUtils.dpToPx(toFloat())

fun getScreenWidth(): Int = AtomicViewUtils.getScreenWidth()

fun Context.getScreenWidth(): Int = AtomicViewUtils.getScreenWidth(this)

fun getScreenHeight(): Int = AtomicViewUtils.getScreenHeight()

fun getDimenPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

fun getDimenPixelOffset(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

fun getDimenPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

fun dimenToPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

fun getDimensionFloat(dimenRes: Int, context: Context?): Float = context?.resources?.getDimension(dimenRes) ?: 0f

fun getGravityFromAlignment(alignment: String?): Int = AtomicViewUtils.getGravity(alignment)

fun String.isNumeric(): Boolean = AtomicViewUtils.isNumeric(this)

fun parseIconCode(code: String?): String = AtomicViewUtils.parseIconCode(code)

/** A saving amount as shown on a button: the text with "Save " before it, or "" for none. */
fun String?.toSaveAmountString(): String = if (isNullOrBlank()) "" else "Save $this"

// ------------------------------------------------------------------ lists

fun <T> getItemAtOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

fun <T> getAtIndexOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

// ------------------------------------------------------------------ text

fun setTextData(textView: TextView?, data: TextData?) = AtomicViewUtils.setTextData(textView, data)

fun setTextData(textView: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)

@JvmName("setTextDataExt")
fun TextView?.setTextData(data: ZTextData?, emptyVisibility: Int = View.GONE) = AtomicViewUtils.setTextData(this, data, emptyVisibility)

@JvmName("setTextDataExt")
fun TextView?.setTextData(data: TextData?, emptyVisibility: Int = View.GONE) = AtomicViewUtils.setTextData(this, data, emptyVisibility)

fun TextView?.setZTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

@JvmName("bindTextDataExt")
fun TextView?.bindTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

fun bindTextData(textView: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)

fun TextView?.applyTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

fun TextView?.zSetText(data: TextData?) = AtomicViewUtils.setTextData(this, data)

/** Shows [data] with its type, colour and alignment applied to the view. */
fun TextView?.zSetTextAndApplyStyle(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

/** Shows [data] and keeps the view's line limit and ellipsis when [data] sets none. */
fun TextView?.setZTextWithUpdatedConfig(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

/** A button label with icon glyphs around it, its size in px. */
fun TextView?.setTextAndIcons(
    text: String?,
    color: Int,
    suffixIconCode: String?,
    prefixIconCode: String?,
    textSize: Float,
    singleLine: Boolean = false,
    autoSizeTextSizes: FloatArray? = null
) {
    this ?: return
    setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, autoSizeTextSizes?.firstOrNull() ?: textSize)
    if (singleLine) maxLines = 1
    this.text = AtomicViewUtils.buildSpannable(context, text, color, suffixIconCode, prefixIconCode, textSize)
}

// ------------------------------------------------------------------ icons

fun setIconData(textView: TextView?, iconData: IconData?) = AtomicViewUtils.setIconData(textView, iconData)

fun setIconData(textView: TextView?, iconData: ZIconData?) = AtomicViewUtils.setIconData(textView, iconData)

@JvmName("setIconDataExt")
fun TextView?.setIconData(iconData: IconData?) = AtomicViewUtils.setIconData(this, iconData)

fun TextView?.applyIconData(iconData: IconData?) = AtomicViewUtils.setIconData(this, iconData)

fun TextView?.applyZIconData(iconData: ZIconData?) = AtomicViewUtils.setIconData(this, iconData)

/** Colours an icon view (text, or compound drawables of a button) with [color]. */
fun setIconFontColor(textView: TextView?, color: Int, a: Any?, b: Any?) =
    AtomicViewUtils.setDrawableTint(textView?.also { it.setTextColor(color) }, color, a, b)

// ------------------------------------------------------------------ images

fun setImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
    AtomicViewUtils.setImageData(imageView, imageData, aspectRatio)

@JvmName("setImageDataExt")
fun ImageView?.setImageData(imageData: ImageData?, aspectRatio: Float? = null, placeholder: android.graphics.drawable.Drawable? = null) =
    AtomicViewUtils.setImageData(this, imageData, aspectRatio, placeholder)

fun ImageView?.loadImage(imageData: ImageData?, aspectRatio: Float?) = AtomicViewUtils.setImageData(this, imageData, aspectRatio)

fun ImageView?.loadImageData(imageData: ImageData?) = AtomicViewUtils.setImageData(this, imageData)

fun ImageView?.applyImageData(imageData: ImageData?, aspectRatio: Float?) = AtomicViewUtils.setImageData(this, imageData, aspectRatio)

fun ImageView?.setRoundedImageData(imageData: ImageData?, aspectRatio: Float?) = AtomicViewUtils.setImageData(this, imageData, aspectRatio)

fun bindImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
    AtomicViewUtils.setImageData(imageView, imageData, aspectRatio)

fun ImageView?.loadZImage(imageData: ZImageData?, aspectRatio: Float?) =
    AtomicViewUtils.setImageData(this, imageData?.imageData, aspectRatio)

fun setZImageData(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float?) =
    AtomicViewUtils.setImageData(imageView, imageData?.imageData, aspectRatio)

// ------------------------------------------------------------------ layout

/** Sets the margins given in px; a null margin keeps its value. */
fun View?.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMargins(this, start, top, end, bottom)

/** Sets the margins given as dimension resources; a null margin keeps its value. */
fun View?.setMargin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMarginsDimen(this, start, top, end, bottom)

fun View?.setMargins0(start: Int?, top: Int?, end: Int?, bottom: Int?) = AtomicViewUtils.setMargins(this, start, top, end, bottom)

fun View?.updateMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMargins(this, start, top, end, bottom)

/** Sets the margins given as dimension resources; a null one keeps its value. */
fun View?.updateMarginV2(startMarginId: Int? = null, topMarginId: Int? = null, endMarginId: Int? = null, bottomMarginId: Int? = null) =
    AtomicViewUtils.setMarginsDimen(this, startMarginId, topMarginId, endMarginId, bottomMarginId)

fun View?.setMarginsRes(startSpacingToken: Int? = null, topSpacingToken: Int? = null, endSpacingToken: Int? = null, bottomSpacingToken: Int? = null) =
    AtomicViewUtils.setMarginsDimen(this, startSpacingToken, topSpacingToken, endSpacingToken, bottomSpacingToken)

/** Changes only the given paddings, given as dimension resources. */
fun View?.setPaddingRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    this ?: return
    fun px(id: Int?, current: Int) = if (id == null) current else resources.getDimensionPixelSize(id)
    setPaddingRelative(px(start, paddingStart), px(top, paddingTop), px(end, paddingEnd), px(bottom, paddingBottom))
}

/** Sets the padding from dimension resources. */
fun setPaddingRelativeRes(view: View?, start: Int, top: Int, end: Int, bottom: Int) =
    AtomicViewUtils.setPaddingRes(view, start, top, end, bottom)

/** Sets the top and bottom padding (px) of [view]. */
fun applyVerticalPadding(padding: Int, @Suppress("UNUSED_PARAMETER") flags: Int, view: View?) =
    AtomicViewUtils.updateViewPadding(view, top = padding, bottom = padding)

fun View?.setLayoutWeight(weight: Float?) = AtomicViewUtils.setLayoutWeight(this, weight ?: 0f)

// ------------------------------------------------------------------ backgrounds

fun View?.setGradientBackground(
    data: GradientColorData?,
    radius: Number = 0,
    orientation: GradientDrawable.Orientation? = null
) = AtomicViewUtils.setGradientBackground(this, data, radius, orientation)

@JvmName("setViewGradientBackground")
fun setGradientBackground(
    view: View?,
    data: GradientColorData?,
    radius: Number = 0,
    orientation: GradientDrawable.Orientation? = null
) = AtomicViewUtils.setGradientBackground(view, data, radius, orientation)

/** [data] as the background with [cornerRadius] px corners, or the colour [defaultColorRes] without it. */
fun View?.setGradientBackground(
    data: GradientColorData?,
    defaultColorRes: Int,
    orientation: GradientDrawable.Orientation?,
    cornerRadius: Float
) {
    this ?: return
    if (data != null) AtomicViewUtils.setGradientBackground(this, data, cornerRadius, orientation)
    else AtomicViewUtils.setRoundedBackground(this, androidx.core.content.ContextCompat.getColor(context, defaultColorRes), cornerRadius)
}

/** A gradient through the colour resources [colorResIds], laid out along [orientation]. */
fun View?.setGradientBackground(colorResIds: IntArray, orientation: GradientDrawable.Orientation) {
    this ?: return
    background = GradientDrawable(
        orientation,
        colorResIds.map { androidx.core.content.ContextCompat.getColor(context, it) }.toIntArray()
    )
}

fun setRoundedBackground(radius: Number, color: Int, view: View?) = AtomicViewUtils.setRoundedBackground(radius, color, view)

fun View?.setRoundedBackground(color: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Number = 0) =
    AtomicViewUtils.setRoundedBackground(this, color, radius, strokeColor, strokeWidth)

@JvmName("setViewRoundedBackground")
fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Number = 0) =
    AtomicViewUtils.setRoundedBackground(view, color, radius, strokeColor, strokeWidth)

fun View?.setRoundedBackground(color: Int, radii: FloatArray, strokeColor: Int? = null, strokeWidth: Number = 0) =
    AtomicViewUtils.setRoundedBackground(this, color, radii, strokeColor, strokeWidth)

fun setRoundedRectBackground(view: View?, color: Int?, radius: Float, strokeColor: Int? = null, strokeWidth: Int = 0) =
    AtomicViewUtils.setRoundedRectBackground(view, color, radius, strokeColor, strokeWidth)

fun setRoundedRectBackground(radius: Float, color: Int, view: View?) = setRoundedRectBackground(view, color, radius)

fun setRoundedCorners(radius: Number, flags: Int, view: View?) = AtomicViewUtils.setRoundedCorners(radius, flags, view)

fun applyRoundedCorners(radius: Number, flags: Int, view: View?) = AtomicViewUtils.setRoundedCorners(radius, flags, view)

fun applyCornerRadius(radius: Number, flags: Int, view: View?) = AtomicViewUtils.setCornerRadius(radius, flags, view)

// ------------------------------------------------------------------ clicks, recycler views

/**
 * Sets [listener] on [view] and, on each tap, first reports the tap of the item [trackable] gives
 * through the tracking provider set in AtomicLibInit.
 */
fun setClickListenerWithData(listener: View.OnClickListener?, view: View?, trackable: () -> Any?) =
    AtomicViewUtils.setClickWithTracking(listener, view, trackable)

/**
 * Runs [action] with the recycler view inside this container once it is attached and laid out;
 * nothing when there is none.
 */
fun View?.doWhenRecyclerAlive(action: (RecyclerView) -> Unit) {
    this ?: return
    val recyclerView = this as? RecyclerView ?: (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.firstOrNull { it is RecyclerView } as? RecyclerView
    } ?: return
    AtomicViewUtils.runAfterLayout(recyclerView) { if (recyclerView.isAttachedToWindow) action(recyclerView) }
}

/** Shows plain [text]; no text hides the view. */
fun setTextData(textView: TextView?, text: String?) = AtomicViewUtils.setTextData(textView, TextData(text))

/** Runs [action] each time a scroll leaves the list at its end (the next page of a paged list). */
fun RecyclerView.doOnScrolledToEnd(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!recyclerView.canScrollVertically(1)) action()
        }
    })
}

/** Shows the separator [data] asks for in its colour; none hides it. */
fun ZSeparator?.applySeparatorData(data: SnippetConfigSeparator?) {
    this ?: return
    visibility = if (data == null) View.GONE else View.VISIBLE
    AtomicViewUtils.getColorFromData(context, data?.colorData)?.let { setSeparatorColor(it) }
}

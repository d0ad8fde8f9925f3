/*
 * Small extension and top-level helpers used by the deferred tasks and views in this package. They
 * cover a horizontal distance, an offset integer, a dimension lookup through a view's context, and
 * an integer mix of a float's bit pattern. The StringBuilder helpers append their arguments in
 * order, and a null argument appears as the text "null".
 */
package androidx.asynclayoutinflater.view

import com.google.android.filament.utils.Float3
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.jvm.internal.Intrinsics

/**
 * Returns the distance along the x axis only, so the result is never negative; for x = 3 and
 * otherX = 1 it is 2.
 */
fun Float3.f_absDistanceX(otherX: Float): Float {
    return Math.abs(otherX - this.x)
}

/**
 * Returns the builder's whole content, including anything already in it before this call.
 */
fun StringBuilder.appendLayoutConfig(layout: LayoutConfigData?, parentWidth: String?): String {
    this.append(layout)
    this.append(parentWidth)
    return this.toString()
}

fun StringBuilder.appendButtonPair(buttonBorderData: ButtonData?, centerText: String?, buttonData: ButtonData?, startText: String?) {
    this.append(buttonBorderData).append(centerText).append(buttonData).append(startText)
}

fun StringBuilder.appendImagePair(imageData: ImageData?, startText: String?, endImageData: ImageData?, endText: String?) {
    this.append(imageData).append(startText).append(endImageData).append(endText)
}

fun buildLabel(startText: String, labelTextSize: Int?, startImageData: String?, iconName: String?, labelText: String?): StringBuilder {
    return StringBuilder(startText).append(labelTextSize).append(startImageData).append(iconName).append(labelText)
}

/** Ensures the two named values are non-null, then compares the last two values for equality. */
fun isSameValue(bodyTextRedTopRightLatest: String?, titleText1Red: String, iconName: String?, mediaList1Red: String, descriptionAmount1GreenLeft: String?, bodyTextTopRightOldest: String?): Boolean {
    // The second argument of each check is the parameter name shown in the NullPointerException
    // thrown when the first argument is null.
    Intrinsics.checkNotNullParameter(bodyTextRedTopRightLatest, titleText1Red)
    Intrinsics.checkNotNullParameter(iconName, mediaList1Red)
    return descriptionAmount1GreenLeft == bodyTextTopRightOldest
}

fun Int.f_addToInteger(index: Int): Int {
    return this + index
}

/**
 * Throws with the given message if the rating view has no context; otherwise passes index and that
 * context to AtomicViewUtils.resolveDimension.
 */
fun ZMenuRating.f_resolveRatingDimension(message: String, index: Int): Int {
    val ratingContext = this.context
    Intrinsics.checkNotNullExpressionValue(ratingContext, message)
    return AtomicViewUtils.resolveDimension(index, ratingContext)
}

/**
 * Int arithmetic here wraps silently on overflow, so large bit patterns or masks can give negative
 * results.
 */
fun Float.hashFloatIndex(hashIndex: Int, maskSize: Int): Int {
    return (java.lang.Float.floatToIntBits(this) + hashIndex) * maskSize
}

/*
 * Binds optional ImageData onto shared image views. The corner radius comes from the image type,
 * and both bind methods use it. bindOverlay shows an icon over a container whose shaded gradient
 * background uses that same radius. bindImage sizes the image through ConstraintLayout params and
 * then loads the image data. Null data only hides the views involved.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object SnippetViewUtils {
    @JvmStatic
    fun resolveCornerRadius(view: View, imageType: ImageType?, borderRadius: Float?): Float {
        // ROUNDED uses a fixed small dimension and ignores borderRadius. CIRCLE uses the caller's
        // borderRadius and falls back to a larger dimension when it is null. A null type or any
        // other type gets the zero dimension. Both callers here pass null, so CIRCLE always gets
        // the dimension fallback.
        return when (imageType) {
            ImageType.ROUNDED -> view.resources.getDimension(R.dimen.sushi_spacing_mini)
            ImageType.CIRCLE -> borderRadius ?: view.resources.getDimension(R.dimen.sushi_spacing_extra)
            else -> view.resources.getDimension(R.dimen.dimen_0)
        }
    }

    @JvmStatic
    fun bindOverlay(overlayView: ZIconFontTextView, data: ImageData?, container: View?) {
        // Null data hides the icon and, when one is given, its container, then returns before any
        // radius or gradient work.
        if (data == null) {
            overlayView.visibility = View.GONE
            container?.visibility = View.GONE
            return
        }
        val cornerRadius = resolveCornerRadius(overlayView, data.type, null)
        val overlayIcon = data.overlayIcon
        if (overlayIcon != null) {
            // The shade fades from the first color at bottom-right to transparent at top-left. Its
            // corners use the same radius as the image, so it follows the image shape.
            val overlayGradient = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(
                    overlayView.resources.getColor(R.color.color_black_alpha_sixty),
                    overlayView.resources.getColor(R.color.color_transparent)
                )
            ).apply {
                shape = GradientDrawable.RECTANGLE
                this.cornerRadius = cornerRadius
            }
            overlayView.visibility = View.VISIBLE
            AtomicViewUtils.setIconData(overlayView, overlayIcon)
            container?.visibility = View.VISIBLE
            container?.background = overlayGradient
        } else {
            // Image data without an overlay icon hides the overlay just like null data does.
            overlayView.visibility = View.GONE
            container?.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindImage(imageMinSize: Int, image: ZRoundedImageView, data: ImageData?) {
        if (data == null) {
            image.visibility = View.GONE
            return
        }
        image.visibility = View.VISIBLE
        val cornerRadius = resolveCornerRadius(image, data.type, null)
        // Size is only applied when the image sits in a ConstraintLayout. Any other parent keeps
        // its existing size.
        val mitButtonLP = image.layoutParams as? ConstraintLayout.LayoutParams
        if (mitButtonLP != null) {
            // Height and width are resolved separately: a spacing value goes through asSpacingPx,
            // and a missing one falls back to imageMinSize. For example, a set height with a null
            // width gives width = imageMinSize.
            mitButtonLP.height = data.height?.let { AtomicViewUtils.asSpacingPx(it) } ?: imageMinSize
            mitButtonLP.width = data.width?.let { AtomicViewUtils.asSpacingPx(it) } ?: imageMinSize
        }
        image.setCornerRadius(cornerRadius)
        AtomicViewUtils.setImageData(image, data)
        // Requests a new layout so the changed width and height take effect.
        image.requestLayout()
    }
}

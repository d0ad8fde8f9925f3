/*
 * Builds the header of a membership refund page. MemberRefundHeaderData carries an image and two
 * texts. MembershipRefundHeaderView lays out, in code, a vertical, horizontally centred stack of
 * an image view and two text views, and setData fills them from that data.
 */
package com.application.zomato.red.screens.cancelmembership.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The texts and image at the top of a membership refund page. */
class MemberRefundHeaderData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val image: ImageData? = null
)

/** Header of a membership refund page: image, title and subtitle, centred one under the other. */
class MembershipRefundHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val imageView = ZRoundedImageView(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)

    /**
     * Children are added in image, title, subtitle order, which is their top-to-bottom order on
     * screen, and each wraps its content.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * A null data passes null to each of the three setters, just as a data whose fields are all
     * null would.
     */
    fun setData(data: MemberRefundHeaderData?) {
        AtomicViewUtils.setImageData(imageView, data?.image)
        AtomicViewUtils.setTextData(titleView, data?.title)
        AtomicViewUtils.setTextData(subtitleView, data?.subtitle)
    }
}

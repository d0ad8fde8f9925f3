/*
 * A menu image that fills the frame, with a call button pinned to its bottom end corner and drawn
 * over it.
 */
package com.zomato.restaurantkit.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/** A restaurant's menu image with a call button over it. */
class ZMenuImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val callButton = ImageView(context).apply { setImageResource(android.R.drawable.sym_action_call) }

    init {
        addView(ImageView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The button is added after the image, so it draws on top of it.
        addView(callButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    /** Shows or hides the call button. */
    fun setCallButtonShown(shown: Boolean) {
        // GONE takes the button out of the layout; the full-size image under it does not move.
        callButton.visibility = if (shown) View.VISIBLE else View.GONE
    }
}

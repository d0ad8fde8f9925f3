package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Receives a card's background image once it has loaded and shows it in the card's background view. */
class BgImageTarget(private val card: ZV2ResCardType12) : CustomTarget<Drawable>() {

    private val bgImage: ImageView?
        get() = card.findViewById(R.id.bg_image)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        bgImage?.visibility = View.VISIBLE
        bgImage?.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        bgImage?.setImageDrawable(placeholder)
    }
}

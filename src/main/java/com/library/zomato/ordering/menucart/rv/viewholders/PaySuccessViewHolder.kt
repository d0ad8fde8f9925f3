/*
 * Wraps an inflated payment-success view, looking up its title, description, done button and
 * animation view once at construction and sending done-button taps to a ClickDispatchListener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.application.zomato.R
import com.application.zomato.loginConsent.ClickDispatchListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class PaySuccessViewHolder(val itemView: View, val paySuccessInteraction: PaySuccessInteraction) {

    /**
     * Each lookup casts to a non-null type, so construction throws if an id is missing or refers
     * to a view of another type.
     */
    val titleText: ZTextView = itemView.findViewById<View>(R.id.title) as ZTextView
    val descriptionText: ZTextView = itemView.findViewById<View>(R.id.description) as ZTextView
    val doneButton: ZButton = itemView.findViewById<View>(R.id.done) as ZButton
    val successImage: ZLottieAnimationView = itemView.findViewById<View>(R.id.success_image) as ZLottieAnimationView

    init {
        doneButton.setOnClickListener(ClickDispatchListener(this, 11))
    }

    interface PaySuccessInteraction {
        fun onDoneClicked()
    }
}

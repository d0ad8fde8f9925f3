/*
 * Holds one inflated gold thank-you content row and looks up its profile image, texts and two
 * buttons once, when the holder is built, so later binding reuses these references.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.ThankYouActionHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The holder keeps actionHandler so click code can open deeplinks through it; when it is null,
 * those clicks open nothing.
 */
class GoldThankYouContentViewHolder(
    viewGroup: ViewGroup,
    val actionHandler: ThankYouActionHandler? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_gold_thank_you_content, viewGroup, false)
) {

    companion object

    /**
     * Each view is nullable because findViewById returns null when the id is absent from the
     * inflated layout.
     */
    val profileImage: ZCircularImageView? = itemView.findViewById(R.id.profileImage)
    val labelText: ZTextView? = itemView.findViewById(R.id.labelText)
    val titleText: ZTextView? = itemView.findViewById(R.id.titleText)
    val membershipText: ZTextView? = itemView.findViewById(R.id.membershipText)
    val validityText: ZTextView? = itemView.findViewById(R.id.validityText)
    val footerText: ZTextView? = itemView.findViewById(R.id.footerText)
    val button: ZButton? = itemView.findViewById(R.id.button)
    val secondaryButton: ZButton? = itemView.findViewById(R.id.button2)
}

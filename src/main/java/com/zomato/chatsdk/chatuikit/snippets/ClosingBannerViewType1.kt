package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle

/** The banner of a closed chat: a line of text over a button; a tap on the button goes to [interaction]. */
class ClosingBannerViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChatTitleButtonView(context, attrs) {

    fun interface Interaction {
        fun onActionButtonClicked(actionableButton: ActionableButton)
    }

    var interaction: Interaction? = null

    fun setData(data: ActionableButtonWithSubtitle?) {
        bindTitleAndButton(data?.subtitle, data?.actionButton?.button)
        button.setOnClickListener(data?.let { MultiClickListener(7, it, this) })
    }
}

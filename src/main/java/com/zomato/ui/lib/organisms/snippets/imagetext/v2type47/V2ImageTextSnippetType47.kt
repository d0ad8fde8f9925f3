/*
 * Builds a vertical stack from V2ImageTextSnippetDataType47: a top card, a horizontally scrolling
 * strip of cards and a bottom button. setData rebuilds the whole view on every call. The top card
 * and each strip card get the current cardInteraction, the strip's children are removed and made
 * again one per item, and the button is wired only when the data has one. cardInteraction is read
 * inside setData, so it must be set before binding for the cards to use it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.application.zomato.subscription.view.ActionClickListener2
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image text snippet v2 type 47 (see [V2ImageTextSnippetDataType47]): the top card, a sideways row
 * of cards (taps go to [cardInteraction]) and the bottom button (its tap goes to [bottomButtonListener]).
 */
class V2ImageTextSnippetType47 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var cardInteraction: V2ImageTextSnippetType47View.Interaction? = null,
    var bottomButtonListener: BottomButtonListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType47> {

    interface BottomButtonListener {
        fun onZV2ImageTextSnippetType47BottomButtonClick(buttonData: ButtonData?)
    }

    /**
     * Anyone can read it, but only setData writes it. It is null when the data or its
     * bottom_button is absent.
     */
    var bottomButtonData: ButtonData? = null
        private set

    private val topCard = V2ImageTextSnippetType47View(context)
    private val cards = LinearLayout(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(topCard)
        // A HorizontalScrollView takes a single direct child, so all cards go into the one cards
        // layout. That layout then scrolls when it is wider than the screen.
        addView(HorizontalScrollView(context).apply { addView(cards) })
        addView(bottomButton)
    }

    override fun setData(data: V2ImageTextSnippetDataType47?) {
        // The top card is reused across binds, so its interaction is refreshed on each bind and
        // follows any change to cardInteraction.
        topCard.interaction = cardInteraction
        topCard.setData(data?.topContainer)
        topCard.visibility = if (data?.topContainer == null) View.GONE else View.VISIBLE
        // Old cards are dropped first so no card from earlier data survives. For example, 3 items
        // give 3 new children, and null or empty items leave the strip empty.
        cards.removeAllViews()
        data?.items?.forEach { item ->
            cards.addView(V2ImageTextSnippetType47View(context, interaction = cardInteraction).apply { setData(item) })
        }
        bottomButtonData = data?.bottomButton
        bottomButton.visibility = if (bottomButtonData == null) View.GONE else View.VISIBLE
        // setButtonData and the click listener are applied only when a button is present.
        bottomButtonData?.let {
            bottomButton.setButtonData(it)
            bottomButton.setOnClickListener(ActionClickListener2(13, it, this))
        }
    }
}

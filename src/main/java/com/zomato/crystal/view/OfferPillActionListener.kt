package com.zomato.crystal.view

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

/** Tap on the map's offer pill: the offer snippets of [fragment] come back into view. */
class OfferPillActionListener(private val fragment: CrystalTopFragmentV2) {

    fun onOfferPillClicked(offerId: String?) {
        val container = fragment.offersContainer ?: return
        container.visibility = View.VISIBLE
        AnimatorUtil.getFadeInAnimator(container, 150L).start()
    }
}

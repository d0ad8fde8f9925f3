package com.library.zomato.ordering.leaderboard

import android.view.View
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.ui.atomiclib.data.image.ImageData

/** Dispatch holder: [clickKind] selects what a tap does; kind 7 selects the dining map's first map type. */
class LeaderboardClickListener(val clickKind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickKind) {
            7 -> (target as DiningMapsFragment).setTopImage(payload as ImageData)
        }
    }
}

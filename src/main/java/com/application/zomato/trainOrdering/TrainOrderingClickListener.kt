package com.application.zomato.trainOrdering

import android.view.View
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.ui.atomiclib.data.image.ImageData

/** Dispatch holder: [clickKind] selects what a tap does; kind 3 selects the dining map's second map type. */
class TrainOrderingClickListener(val clickKind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickKind) {
            3 -> (target as DiningMapsFragment).setBottomImage(payload as ImageData)
        }
    }
}

package com.library.zomato.ordering.fullScreenVideoType1.view

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData

/** The video page's sticky button row; [title], [subtitle] and [button] show a [ZStickyCtaData]. */
class StickyCtaButtonVH(val title: ZTextView?, val subtitle: ZTextView?, val button: ZButton?) {

    fun setData(data: ZStickyCtaData?) {
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        button?.setButtonData(data?.button)
    }
}

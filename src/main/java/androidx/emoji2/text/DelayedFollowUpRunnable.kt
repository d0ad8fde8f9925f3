package androidx.emoji2.text

import com.library.zomato.ordering.menucart.gold.views.GoldCardView

/** Runnable holder: [type] picks what runs on [target] (8: the gold card runs its button's action). */
class DelayedFollowUpRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            8 -> with(target as GoldCardView) {
                handleClickAction(goldStateData?.getStateData()?.getCardData()?.getButtonData()?.getClickAction())
            }
        }
    }
}

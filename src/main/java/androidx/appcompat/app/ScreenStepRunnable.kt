package androidx.appcompat.app

import com.library.zomato.ordering.menucart.views.MenuFragment

/** Runnable holder: [type] picks what runs on [target] (12: the menu page's floating button shows its tooltip). */
class ScreenStepRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            12 -> MenuFragment.showFabTooltip(target as MenuFragment)
        }
    }
}

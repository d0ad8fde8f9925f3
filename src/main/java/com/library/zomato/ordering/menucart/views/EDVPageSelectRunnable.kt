/*
 * Moves the EDV fragment's pager and tab to the given page with smooth scrolling when it is not
 * already shown, then always hides the progress view.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

class EDVPageSelectRunnable(val fragment: EDVFragment, val position: Int) : Runnable {
    override fun run() {
        fragment.run {
            if (this.viewPager.currentItem != position) {
                this.viewPager.setCurrentItem(position, true)
                this.tabLayout.getTabAt(position)?.select()
            }
            progressView?.rootView?.visibility = View.GONE
        }

    }
}

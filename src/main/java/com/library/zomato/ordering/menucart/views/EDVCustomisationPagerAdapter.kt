/*
 * Pager adapter with exactly pageCount pages. It builds a new EDVCustomisationFragment for each
 * requested page and passes the page index as an Int argument under the key "position".
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class EDVCustomisationPagerAdapter(manager: FragmentManager, val pageCount: Int) : FragmentPagerAdapter(manager) {
    override fun getCount(): Int {
        return pageCount
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so this runs only when
     * that page's fragment is not already held.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = EDVCustomisationFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }
}

package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout

class MenuTabSelectedListener(
        val fragment: MenuFragment
) : TabLayout.d_2 {
    /**
     * The tab is acted on only while suppressTabCallbacks is true. Tabs without a matching
     * category are ignored.
     */
    override fun a(tab: TabLayout.Tab?) {
        if (fragment.suppressTabCallbacks) {
            tab?.let {
                fragment.menuCategories?.get(it.e)?.let {
                    // Unlike c, this path also marks a snackbar as pending.
                    fragment.snackbarPending = true
                    fragment.viewModel?.onFabClicked(it, tab.e)
                }
            }
        }
    }

    override fun b(tab: TabLayout.Tab?) {

    }

    override fun c(tab: TabLayout.Tab?) {
        if (fragment.suppressTabCallbacks) {
            tab?.let {
                fragment.menuCategories?.get(it.e)?.let {
                    fragment.viewModel?.onFabClicked(it , tab.e)
                }
            }
        }
    }
}

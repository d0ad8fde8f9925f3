/*
 * Turns TabLayout selections into FAB category clicks on the menu view model, but only while the
 * fragment's suppressTabCallbacks flag is set; when the flag is clear, every callback ignores the
 * tab. The tab position indexes menuCategories.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout

class MenuTabSelectedListener(
        val fragment: MenuFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (fragment.suppressTabCallbacks) {
            tab?.let {
                fragment.menuCategories?.get(it.position)?.let {
                    // Unlike onTabReselected, this path also marks a snackbar as pending.
                    fragment.snackbarPending = true
                    fragment.viewModel?.onFabClicked(it, tab.position)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselecting calls onFabClicked the same way, so tapping the current tab repeats the
        // click.
        if (fragment.suppressTabCallbacks) {
            tab?.let {
                fragment.menuCategories?.get(it.position)?.let {
                    fragment.viewModel?.onFabClicked(it , tab.position)
                }
            }
        }
    }
}

/*
 * Tests MenuTabSelectedListener against a MenuFragment whose view model is a reflection proxy that
 * records every call made on it. Selecting the second of two tabs maps to the second category,
 * "Mains", and the record shows which view-model call the listener made, if any, and with what
 * arguments. The flag set on the fragment decides whether the listener acts, and snackbarPending
 * shows the listener's effect on the fragment.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.view.ContextThemeWrapper
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MenuTabSelectedListenerTest {

    private val context = ContextThemeWrapper(
        Robolectric.buildActivity(Activity::class.java).setup().get(), R.style.OrderingSheetHostTheme
    )
    private val calls = mutableListOf<String>()
    private val categories = listOf(MenuFab.FabListData(title = "Starters"), MenuFab.FabListData(title = "Mains"))

    private fun fragment(handlesTabs: Boolean) = MenuFragment().apply {
        // Each call is written as the method name, the title of its first argument and its second
        // argument if there is one, with trim dropping the trailing space when there is none.
        // onFabClicked(Mains, 1) becomes "onFabClicked Mains 1". Every method returns null.
        viewModel = Proxy.newProxyInstance(MenuViewModel::class.java.classLoader, arrayOf(MenuViewModel::class.java)) { _, method, args ->
            calls += "${method.name} ${(args[0] as MenuFab.FabListData).title} ${args.getOrNull(1) ?: ""}".trim()
            null
        } as MenuViewModel
        menuCategories = categories
        suppressTabCallbacks = handlesTabs
    }

    /**
     * Two empty tabs in a fresh TabLayout; index 1 lines up with the second entry of categories.
     */
    private fun secondTab(): TabLayout.Tab {
        val tabs = TabLayout(context)
        tabs.addTab(tabs.newTab())
        tabs.addTab(tabs.newTab())
        return tabs.getTabAt(1)!!
    }

    @Test
    fun pickingATabOpensItsCategoryAndHoldsTheSnackbar() {
        val fragment = fragment(handlesTabs = true)
        MenuTabSelectedListener(fragment).onTabSelected(secondTab())
        // Exactly one call, for Mains with index 1.
        assertEquals(listOf("onFabClicked Mains 1"), calls)
        assertTrue(fragment.snackbarPending)
    }

    @Test
    fun tabsAreIgnoredWhileThePageDoesNotHandleThem() {
        val fragment = fragment(handlesTabs = false)
        MenuTabSelectedListener(fragment).onTabSelected(secondTab())
        MenuTabSelectedListener(fragment).onTabReselected(secondTab())
        // Neither the selection nor the reselection reaches the view model.
        assertEquals(emptyList<String>(), calls)
        assertFalse(fragment.snackbarPending)
    }
}

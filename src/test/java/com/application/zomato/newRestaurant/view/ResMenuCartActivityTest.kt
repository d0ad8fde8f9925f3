/*
 * Opens ResMenuCartActivity and its CartActivity subclass through
 * ResMenuCartActivity.createIntent, which picks the class from the bundle. The checks cover the
 * layout in menu and cart mode, the smart menu opened from a customisation header, and a generic
 * bottom sheet blocker pushed into the view model that must survive a recreate. The last
 * controller built is kept so @After can destroy it.
 */
package com.application.zomato.newRestaurant.view

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ResMenuCartActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<out Activity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    /**
     * The class name in the intent from createIntent has to equal cls, otherwise the test fails
     * before anything is built.
     */
    private fun <T : ResMenuCartActivity> open(bundle: Bundle, cls: Class<T>): T {
        val intent = ResMenuCartActivity.createIntent(app, bundle, 18001, ResMenuInitModel.Flow.MENU)
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).also { controller = it }.setup().get()
    }

    @Test
    fun theMenuPageOpenedForARestaurantLaysOutItsHeaderListUnderTheAppBar() {
        val menu = open(Bundle().apply { putInt("res_id", 18001) }, ResMenuCartActivity::class.java)

        assertFalse(menu.isFinishing)
        assertNotNull(menu.viewModel2)
        assertSame(menu.adapter, menu.findViewById<RecyclerView>(R.id.recyclerView).adapter)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.appBarLayout).visibility)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.smartMenuTooltipHead).visibility)
    }

    @Test
    fun theCartModeOpensTheCartPageWithoutTheAppBarAndTheSmartMenuTooltip() {
        // init_mode 1 makes createIntent choose CartActivity rather than the menu class.
        val cart = open(Bundle().apply { putInt("res_id", 18001); putInt("init_mode", 1) }, CartActivity::class.java)

        assertFalse(cart.isFinishing)
        assertEquals(View.GONE, cart.findViewById<View>(R.id.appBarLayout).visibility)
        assertEquals(View.GONE, cart.findViewById<View>(R.id.smartMenuTooltipHead).visibility)
    }

    @Test
    fun theCustomisationHeaderOpensTheSmartMenuWhoseBackButtonGoesBack() {
        val menu = open(Bundle().apply { putInt("res_id", 18001) }, ResMenuCartActivity::class.java)
        // The header is clicked through the activity's handler with item id 7, and the fragment
        // transaction is committed by the idle that follows.
        menu.onCustomisationHeaderClicked(MenuCustomisationHeaderData(itemId = "7"))
        shadowOf(Looper.getMainLooper()).idle()
        // The smart menu opens with its bound header and back button.
        val binding = menu.findSmartMenuFragment()!!.binding!!
        // The smart menu's root view is the one placed under the smart_menu_fragment id in the
        // activity.
        assertSame(binding.root, menu.findViewById<View>(R.id.smart_menu_fragment))
        assertEquals(View.VISIBLE, binding.headerContainer.visibility)
        assertEquals(app.getString(R.string.icon_font_back), binding.backButton.text.toString())

        // Back from the smart menu finishes the whole activity, since it was opened straight onto
        // that page.
        binding.backButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun aGenericBottomSheetBlockerOfTheMenuPageOpensThatSheet() {
        val menu = open(Bundle().apply { putInt("res_id", 18001) }, ResMenuCartActivity::class.java)
        // Gson builds the sheet data from JSON: one header title and one section_header_type_4
        // item.
        val data = Gson().fromJson(
            """{"header":{"title":{"text":"Kitchen closing soon"}},"items":[{"type":"section_header_type_4",
                "layout_config":{"id":"b_0"},"section_header_type_4":{"title":{"text":"Orders close at 11 pm"}}}]}""",
            GenericBottomSheetData::class.java
        )
        // blockerItemsLD is exposed as LiveData, so it is cast to MutableLiveData to push a value
        // straight into it.
        @Suppress("UNCHECKED_CAST")
        (menu.viewModel2!!.blockerItemsLD as MutableLiveData<List<BlockerItemData>>).value =
            listOf(BlockerItemData(BlockerConfigData(type = "open_generic_bottom_sheet"), data))
        // Idling lets the observer run and commit the bottom sheet under the GenericBottomSheet
        // tag.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = menu.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as? BaseGenericBottomSheet
        assertTrue(sheet?.isAdded == true)
        assertEquals("Kitchen closing soon", sheet!!.title.text.toString())

        // After recreate the fragment manager restores the sheet, and its title must be bound
        // again from the saved data.
        controller!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = (controller!!.get() as ResMenuCartActivity).supportFragmentManager
            .findFragmentByTag("GenericBottomSheet") as BaseGenericBottomSheet
        assertEquals("Kitchen closing soon", restored.title.text.toString())
    }
}

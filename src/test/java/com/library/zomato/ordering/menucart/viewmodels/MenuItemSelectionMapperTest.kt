/*
 * Robolectric test that opens a menu against a stub server and opens the customisation sheet for
 * one dish. It checks that the sheet's rows are the dish's two groups followed by a spacer and a
 * footer. After an option is tapped, the rows must be rebuilt with the same kinds and the tapped
 * option selected. The stub server is shared by the class. On stop, the base url property is also
 * cleared, so later test classes do not point at a stopped server.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.zomato.feedingindia.cartPage.view.openCartCustomisation
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManySectionVH
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuItemSelectionMapperTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(StubServer.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun theSheetsRowsAreTheDishsGroupsThenSpacerAndFooterAndAreBuiltAnewOnEachPick() {
        val app = RuntimeEnvironment.getApplication()
        // Only res_id is put in the bundle, with no init_mode, so the menu page opens in its menu
        // mode.
        val intent = ResMenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 18001) }, 18001, ResMenuInitModel.Flow.MENU)
        val controller = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent)
        try {
            val menu = controller.setup().get()
            // Opens the customisation sheet for dish 18001-1, as if from the menu.
            menu.openCartCustomisation(
                BaseMenuCustomizationFragment.createArguments(CustomizationHelperData(itemId = "18001-1")),
                MenuCustomisationOpenedFrom.MENU,
            )
            val end = System.currentTimeMillis() + 10_000
            var sheet: MenuCustomizationFragment? = null
            // The loop polls for up to ten seconds, until the sheet is added and its adapter holds
            // at least two rows. It advances the main looper in 100 ms steps between lookups.
            while (System.currentTimeMillis() < end && (sheet?.isAdded != true || sheet.adapter.itemCount < 2)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                sheet = menu.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as? MenuCustomizationFragment
            }
            // Two customisation groups, then an empty spacer snippet, then the footer.
            val rowKinds = listOf(MenuCustomisationGroupData::class.java, MenuCustomisationGroupData::class.java, EmptySnippetData::class.java, FooterData::class.java)
            assertEquals(rowKinds, sheet!!.adapter.items.map { it.javaClass })

            val list = sheet.recyclerView
            // The list is measured and laid out at 1080 by 1920, so it creates view holders that
            // the test can find by position.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Starts from the first group's holder and goes through the first child of its options
            // and then that child's first child, reaching the row of option views.
            val sizes = ((list.findViewHolderForAdapterPosition(0) as ChooseManySectionVH).options.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
            // Taps the second option of the first group.
            sizes.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(rowKinds, sheet.adapter.items.map { it.javaClass })
            // The tapped option's index 1 is now the first group's only selection.
            assertEquals(listOf(1), (sheet.adapter.items[0] as MenuCustomisationGroupData).selectedIndices)
            // The dish's details were fetched from the server, using the restaurant and item ids.
            assertTrue(server.requests().contains("GET restaurant/menu/item?res_id=18001&item_id=18001-1"))
        } finally {
            // Destroys the activity in finally, so it is torn down even when an assertion fails.
            controller.destroy()
        }
    }
}

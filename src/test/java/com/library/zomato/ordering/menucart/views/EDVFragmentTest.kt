/*
 * Checks the EDV dialog fragment on its own, shown over a bare FragmentActivity with no server.
 * The first test covers its tabs, its pager, window insets and the back button. The second covers
 * how collapsing the app bar swaps the header title for the toolbar title and recolours the back
 * arrow. It also checks the order in which the collapsed header is painted. idle() drains the main
 * looper after each step, so fragment transactions and layout have run before the checks.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EDVFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun thePageOpensOnItsFirstTabBelowTheStatusBarAndATabTapTurnsThePagerToThatPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = EDVFragment().apply {
            arguments = bundleOf(
                BaseEDVFragment.ARG_TITLE to "Meal for two",
                EDVFragment.ARG_TABS to arrayListOf("Starter", "Main", "Dessert"),
            )
        }
        // show() commits the dialog asynchronously; idle() below runs that commit and the first
        // layout.
        page.show(activity.supportFragmentManager, "edv")
        idle()
        val root = page.requireView()
        val pager = root.findViewById<ViewPager>(R.id.edv_view_pager)
        val tabs = root.findViewById<TabLayout>(R.id.edv_tab_layout)

        assertEquals(View.GONE, root.findViewById<View>(R.id.edv_progress_container).visibility)
        assertEquals("Meal for two", root.findViewById<TextView>(R.id.edv_toolbar_title).text.toString())
        assertEquals(listOf("Starter", "Main", "Dessert"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The pager starts on page 0, the Starter tab.
        assertEquals(0, pager.currentItem)

        val insets = WindowInsetsCompat.Builder()
            .setSystemWindowInsets(Insets.of(0, 48, 0, 0))
            .build()
            .toWindowInsets()!!
        // A 48 px top system inset is sent to the root; the toolbar must take it as top padding so
        // it sits below the status bar.
        root.dispatchApplyWindowInsets(insets)
        assertEquals(48, root.findViewById<View>(R.id.edv_toolbar).paddingTop)

        tabs.getTabAt(2)!!.view.performClick()
        idle()
        assertEquals(2, pager.currentItem)
        // first() throws if no child page has pageIndex 2; the page shown must also have 2 as its
        // selected index.
        val shown = page.childFragmentManager.fragments.filterIsInstance<EDVCustomisationFragment>().first { it.pageIndex == 2 }
        assertEquals(2, shown.selectedIndex)

        root.findViewById<View>(R.id.edv_toolbar_arrow_back).performClick()
        idle()
        // The back arrow dismisses the whole dialog, not just the current page.
        assertFalse(page.isAdded)
    }

    @Test
    fun collapsingTheHeaderShowsTheToolbarTitleAndTurnsTheBackArrowDark() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = EDVFragment().apply {
            arguments = bundleOf(BaseEDVFragment.ARG_TITLE to "Meal for two", BaseEDVFragment.ARG_DESCRIPTION to "Pick 2 dishes")
        }
        page.show(activity.supportFragmentManager, "edv")
        idle()
        val root = page.requireView()
        val appBar = root.findViewById<AppBarLayout>(R.id.edv_app_bar)
        val arrow = root.findViewById<TextView>(R.id.edv_toolbar_arrow_back)
        fun shown(id: Int) = root.findViewById<View>(id).visibility == View.VISIBLE

        // The list runs toolbar title, header title, description; expanded, only the header's two
        // are shown.
        assertEquals(listOf(false, true, true), listOf(shown(R.id.edv_toolbar_title), shown(R.id.edv_title), shown(R.id.edv_description)))
        assertEquals(activity.getColor(R.color.sushi_white), arrow.currentTextColor)
        val titleTop = IntArray(2).also { root.findViewById<View>(R.id.edv_title).getLocationOnScreen(it) }[1]
        val arrowBottom = IntArray(2).also { arrow.getLocationOnScreen(it) }[1] + arrow.height
        // These are screen y values: the header title's top must be at or below the back arrow's
        // bottom.
        assertTrue("the header's title (top $titleTop) is drawn over the toolbar's Back (bottom $arrowBottom)", titleTop >= arrowBottom)

        // Collapses without animation, so the state is final after one idle().
        appBar.setExpanded(false, false)
        idle()
        assertEquals(listOf(true, false, false), listOf(shown(R.id.edv_toolbar_title), shown(R.id.edv_title), shown(R.id.edv_description)))
        assertEquals(activity.getColor(R.color.sushi_grey_900), arrow.currentTextColor)

        // The collapsed header's white scrim is painted under the pinned toolbar, not over its Back and title.
        val painted = ArrayList<String>()
        val header = appBar.getChildAt(0)
        // The canvas records each drawRect(Rect, Paint) as fill and each drawText(CharSequence,
        // ...) as the text drawn; other overloads of these calls are not recorded.
        val canvas = object : Canvas(Bitmap.createBitmap(header.width, header.height, Bitmap.Config.ARGB_8888)) {
            override fun drawRect(r: Rect, paint: Paint) { painted.add("fill"); super.drawRect(r, paint) }
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) { painted.add(text.substring(start, end)); super.drawText(text, start, end, x, y, paint) }
        }
        header.draw(canvas)
        // lastIndexOf gives -1 when a value is absent, so a title never drawn fails. For example,
        // [fill, Meal for two] passes and [Meal for two, fill] fails.
        assertTrue("the toolbar's title is painted before the header's last fill: $painted", painted.lastIndexOf("Meal for two") > painted.lastIndexOf("fill"))
    }
}

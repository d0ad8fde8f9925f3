/*
 * Two tests render filter pills. The first gives a HorizontalPillView a listener and two pill
 * items, measures and lays it out at 1080 by 200, and idles so its inner list creates the pill
 * views. It then checks the pills' texts in order and that tapping the second pill reports its
 * text. The second test puts the pill row renderer into a UniversalAdapter on a plain RecyclerView
 * and shows one pill. It then sends a PillUpdate payload for row 0 with a new pill, and after
 * another layout it checks that the row's first pill reads the new text.
 */
package com.zomato.android.zcommons.filters.pills

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HorizontalPillViewTest {

    @Test
    fun pillsShowTheirFilterAndTapsReachTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = HorizontalPillView(activity).also { activity.setContentView(it) }
        val tapped = ArrayList<String?>()
        view.setListener(object : PillView.Listener {
            override fun onPillClicked(pillData: PillRenderer.PillData) { tapped.add(pillData.text) }
        })
        // Rating is marked applied and veg is not; the test checks only texts and taps, not the
        // applied look.
        val rating = FilterObject.FilterItem(key = "rating_4", textData = TextData("Rating 4+"), isApplied = true)
        val veg = FilterObject.FilterItem(key = "pure_veg", textData = TextData("Pure veg"))
        view.setData(HorizontalPillRvData(listOf<UniversalRvData>(PillRenderer.PillData(rating), PillRenderer.PillData(veg))))
        // Plain ints used as measure specs carry the UNSPECIFIED mode with sizes 1080 and 200; the
        // layout call then fixes the bounds.
        view.measure(1080, 200)
        view.layout(0, 0, 1080, 200)
        shadowOf(Looper.getMainLooper()).idle()

        // Every child of the inner list is cast to PillView, so a child of any other type fails
        // the cast.
        val pills = (0 until view.recyclerView.childCount).map { view.recyclerView.getChildAt(it) as PillView }
        assertEquals(listOf("Rating 4+", "Pure veg"), pills.map { it.text.toString() })
        // Tapping index 1 must report "Pure veg", the second pill's text.
        pills[1].performClick()
        assertEquals(listOf<String?>("Pure veg"), tapped)
    }

    @Test
    fun aPillUpdateShowsTheNewPillInTheRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The adapter is given the pill row renderer so it can bind HorizontalPillRvData rows.
        val adapter = UniversalAdapter(arrayListOf<Any>(HorizontalPillVR(null)))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val veg = FilterObject.FilterItem(key = "pure_veg", textData = TextData("Pure veg"))
        adapter.setItems(listOf(HorizontalPillRvData(listOf<UniversalRvData>(PillRenderer.PillData(veg)))))
        // Measures, lays out and idles so that adapter changes turn into child views before they
        // are read.
        fun layOut() { list.measure(1080, 400); list.layout(0, 0, 1080, 400); shadowOf(Looper.getMainLooper()).idle() }
        layOut()

        val rating = FilterObject.FilterItem(key = "rating_4", textData = TextData("Rating 4+"))
        // The update targets row 0 of the outer list, and its payload carries 0 and the new pill;
        // the check below reads that row's first pill.
        adapter.updateItem(0, HorizontalPillVR.Payload.PillUpdate(0, PillRenderer.PillData(rating)))
        layOut()

        // The outer list's child 0 is the HorizontalPillView for row 0; its own list holds the
        // pills.
        val pills = (list.getChildAt(0) as HorizontalPillView).recyclerView
        assertEquals("Rating 4+", (pills.getChildAt(0) as PillView).text.toString())
    }
}

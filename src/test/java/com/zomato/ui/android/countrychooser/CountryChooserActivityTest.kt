/*
 * Types into the country chooser's search field, taps the one remaining row and checks the country
 * code the activity returns as its result.
 */
package com.zomato.ui.android.countrychooser

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryChooserActivityTest {

    @Test
    fun searchNarrowsTheListAndATapReturnsTheCountry() {
        val activity = Robolectric.buildActivity(CountryChooserActivity::class.java).setup().get()
        // The views are reached by position: the content's first child is a LinearLayout holding
        // the search field and then the list.
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        val search = root.getChildAt(0) as EditText
        val list = root.getChildAt(1) as RecyclerView

        // The query lacks the first letter, so it must match inside the name, and it leaves one
        // row.
        search.setText("ndonesia")
        // Layout creates the view holder that findViewHolderForAdapterPosition returns.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("ID", result.resultIntent.getStringExtra(CountryChooserActivity.EXTRA_COUNTRY_CODE))
    }
}

/*
 * Checks the search fragment's bottom container by calling the observer
 * SearchV14FragmentObserveColorLD7 directly, first with data and then with null, so no server or
 * LiveData is involved. With a title the container is visible and shows that text. With null it is
 * set to GONE.
 */
package com.library.zomato.ordering.searchv14

import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchV14FragmentBottomContainerTest {

    @Test
    fun theBottomCardShowsItsTitleAndHidesWhenItsDataGoes() {
        // Built without an intent; only the fragment's views are needed.
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as SearchV14Fragment
        // The observer is called like a function, the way the fragment's LiveData would call it.
        val observer = SearchV14FragmentObserveColorLD7(fragment)

        observer(SearchBottomContainer(title = TextData(text = "Can't find your dish?")))
        assertEquals(View.VISIBLE, fragment.bottomContainer!!.visibility)
        val title = fragment.bottomContainerLayout!!.findViewById<ZTextView>(R.id.bottom_container_title)
        assertEquals("Can't find your dish?", title.text.toString())

        observer(null)
        assertEquals(View.GONE, fragment.bottomContainer!!.visibility)
    }
}

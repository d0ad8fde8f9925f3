/*
 * Checks that RecyclerViewHolder.bind passes the item to its ItemBinder and also, because the row
 * view implements DataBindable, to that view's setData.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.widget.TextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecyclerViewHolderTest {

    /**
     * Row view that shows whatever string it is bound to, so the test can read the bound data back
     * as text.
     */
    private class TitleView : TextView(RuntimeEnvironment.getApplication()), DataBindable<String> {
        override fun setData(data: String?) {
            text = data
        }
    }

    @Test
    fun bindGivesTheItemToTheViewModelAndToADataBindableRowView() {
        var held: Any? = null
        // Stores the item handed to setItem so the test can see the binder received it.
        val binder = object : ItemBinder {
            override fun setItem(item: Any?) {
                held = item
            }
        }
        val view = TitleView()

        RecyclerViewHolder<String, ItemBinder>(view, binder).bind("Hauz Khas")

        assertEquals("Hauz Khas", held)
        assertEquals("Hauz Khas", view.text.toString())
    }
}

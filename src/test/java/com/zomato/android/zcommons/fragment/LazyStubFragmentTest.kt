/*
 * Hosts a LazyStubFragment subclass in a FragmentActivity and checks that it inflates its layout
 * only after the main looper runs, and only once. ListPage uses a platform layout with a single
 * text view, wraps the inflated view as its binding and counts onViewInflated calls. A second test
 * nests a plain BaseFragment under a Fragment and checks getFromParent. It must return the parent
 * fragment for the parent's class, the activity for an interface only the activity implements, and
 * null for a type neither implements.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.baseClasses.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LazyStubFragmentTest {

    /**
     * Only HostActivity implements this, not ParentPage, so looking it up must go past the parent
     * fragment to the activity.
     */
    interface PageListener

    class HostActivity : FragmentActivity(), PageListener

    class ListPage : LazyStubFragment() {
        /**
         * Counts onViewInflated calls so a second inflation would show up as 2.
         */
        var inflatedViews = 0
        override fun getLayoutResourceId(): Int = android.R.layout.simple_list_item_1
        /**
         * ViewBinding has a single method, so the lambda makes the inflated view the binding's
         * root.
         */
        override fun getLayoutBinding(inflatedView: View): ViewBinding = ViewBinding { inflatedView }
        override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
            inflatedViews++
        }
    }

    @Test
    fun layoutIsInflatedOnceAfterTheFirstFrame() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ListPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Right after commitNow, before the looper runs, the binding is still null.
        assertNull("nothing is inflated before the first frame", fragment.viewBinding)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fragment.inflatedViews)
        assertTrue(fragment.viewBinding!!.root is TextView)
        // A second idle must not inflate again, so the count stays at 1.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fragment.inflatedViews)
    }

    @Test
    fun getFromParentFindsTheNearestParentOrTheActivity() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val parent = ParentPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        val child = BaseFragment()
        // The child is added by tag without a container, so it has no view; the lookup goes
        // through the fragment tree and not through views.
        parent.childFragmentManager.beginTransaction().add(child, "child").commitNow()

        assertSame(parent, child.getFromParent(ParentPage::class.java))
        assertSame(activity, child.getFromParent(PageListener::class.java))
        // Neither the parent fragment nor the activity implements Runnable, so the lookup finds
        // nothing.
        assertNull(child.getFromParent(Runnable::class.java))
    }

    class ParentPage : Fragment()
}

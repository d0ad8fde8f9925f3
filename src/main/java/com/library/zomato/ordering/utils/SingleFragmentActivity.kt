/*
 * Hosts one fragment as the whole content of the activity, inside a bare FrameLayout that onCreate
 * builds.
 */
package com.library.zomato.ordering.utils

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** An ordering page that is one fragment ([createFragment]) filling the activity, added once under [fragmentTag]. */
abstract class SingleFragmentActivity : BaseAppCompactActivity() {

    protected abstract val fragmentTag: String

    protected abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.list_container }
        setContentView(container)
        // After the activity is recreated, the restored fragment is found by its tag, so skipping
        // the add avoids stacking a second copy.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, createFragment(), fragmentTag)
                .commitAllowingStateLoss()
        }
    }
}

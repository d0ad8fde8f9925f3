package androidx.camera.camera2.internal.compat

import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment

/**
 * Runs one of several small actions, chosen by [a], on the objects [b] and [c]. This holds the
 * branch the compiled screens post (6); the other branches stand in
 * src/pending/java/androidx/camera/camera2/internal/compat/t.kt.
 */
class t(
    @JvmField val a: Int, // Selects which branch to execute
    @JvmField val b: Any?, // The primary object to act upon
    @JvmField val c: Any? // The data or secondary object needed for the action
) : Runnable {

    override fun run() {
        when (a) {
            6 -> {
                // Logic from MenuTabFragment
                val fragment = b as MenuTabFragment
                val recommendationData = c as OpenAddOnRecommendationModel

                fragment.takeIf { it.isAdded }?.let {
                    // A dialog is shown only while the fragment is added and its activity is
                    // neither finishing nor destroyed; otherwise the recommendation is dropped
                    // silently.
                    it.activity?.takeIf { activity -> !activity.isDestroyed && !activity.isFinishing }
                        ?.let {
                            AddOnRecommendationFragment.newInstance(recommendationData)
                                .show(
                                    fragment.childFragmentManager,
                                    "AddOnRecommendationFragment"
                                )
                        }
                }
            }
        }
    }
}

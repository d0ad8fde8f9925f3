package com.zomato.ui.atomiclib.animation

import android.view.View
import java.lang.ref.WeakReference

/**
 * A "fly to" animation: a copy of [sourceView] travels to [targetView] (e.g. an item's image to the
 * cart button), shrinking and fading on the way. Views are held weakly so a posted animation
 * does not keep a closed page alive.
 */
class DuplicateViewAnimatorData(
    val sourceView: WeakReference<View>? = null,
    val targetView: WeakReference<View>? = null,
    val shouldShowAnimation: Boolean? = true,
    val duration: Long = 600L
)

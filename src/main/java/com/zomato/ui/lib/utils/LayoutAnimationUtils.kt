package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

/** Plays a layout animation over a list's rows as they are laid out. */
object LayoutAnimationUtils {

    /** Sets the layout animation [animRes] (an anim resource with a layoutAnimation root) on [recyclerView] and plays it on the next layout. */
    @JvmStatic
    fun runLayoutAnimation(animRes: Int, recyclerView: RecyclerView?) {
        recyclerView ?: return
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
        recyclerView.scheduleLayoutAnimation()
    }
}

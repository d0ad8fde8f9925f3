package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

/** Sets the layout animation a list plays when its rows are first laid out. */
object LayoutAnimationHelper {

    @JvmStatic
    fun setLayoutAnimation(animRes: Int, recyclerView: RecyclerView) {
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
    }
}

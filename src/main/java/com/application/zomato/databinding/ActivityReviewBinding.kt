package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout

/**
 * View binding of the reviews page (layout activity_review): an app bar holding the header (its
 * animation, the colour laid over it as it scrolls away, the bar with back and title) and the
 * strip in the secondary colour under it.
 */
class ActivityReviewBinding private constructor(
    private val rootView: CoordinatorLayout,
    val appBar: AppBarLayout,
    val headerView: FrameLayout,
    val animationView: LottieAnimationView,
    val colorBackgroundView: View,
    val backView: ImageView,
    val titleView: TextView,
    val secondaryColorView: View,
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityReviewBinding =
            bind(inflater.inflate(R.layout.activity_review, null, false))

        @JvmStatic
        fun bind(root: View) = ActivityReviewBinding(
            root as CoordinatorLayout,
            root.findViewById(R.id.review_app_bar),
            root.findViewById(R.id.review_header),
            root.findViewById(R.id.review_header_animation),
            root.findViewById(R.id.review_header_color_background),
            root.findViewById(R.id.review_header_back),
            root.findViewById(R.id.review_header_title),
            root.findViewById(R.id.review_header_secondary_color),
        )
    }
}

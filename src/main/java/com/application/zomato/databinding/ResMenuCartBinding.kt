/*
 * Declares the menu page's binding: one typed field for each view of activity_res_menu_cart, each
 * handed in by the subclass constructor, plus the header view holder variable. Included layouts
 * arrive as their own bindings, two action-button rows and three placeholders, and the video stub
 * arrives as a ViewStubProxy so it can be inflated later. The three properties at the end store
 * nothing and resolve on each read. container returns rootContainer. fullPageCartShimmer returns a
 * ViewBinding whose root is looked up by full_page_cart_shimmer on each getRoot call.
 * menuBottomContainer binds the menuBottomContainer view, or yields null when that id is not found
 * under the root.
 */
package com.application.zomato.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewholders.MenuCartViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * Binding of activity_res_menu_cart, the restaurant menu page: the app bar with the header media
 * (image, Lottie, video stub, top video), the toolbar with its search bar and action buttons, the
 * sticky toolbar host, the checkout button and the page containers. The header view holder variable
 * holds the data of the action buttons row. [ResMenuCartBindingImpl] looks the views up.
 */
abstract class ResMenuCartBinding(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    val actionButtonsContainer: LayoutResMenuActionButtonsBinding,
    val actionsContainer: LayoutResMenuPlaceholderBinding,
    val anchorView: View,
    val animatedView: View,
    val appBarBackground: View,
    val appBarLayout: AppBarLayout,
    val backgroundView: View,
    val bgLottie: ZLottieAnimationView,
    val checkoutButton: LinearLayout,
    val checkoutButtonIcon: ZIconFontTextView,
    val checkoutButtonPlaceholder: LayoutResMenuPlaceholderBinding,
    val checkoutButtonText: ZTextView,
    val closedRestaurantFiller: View,
    val collapsingToolBar: CollapsingToolbarLayout,
    val commonTopElements: LinearLayout,
    val containerBackground: View,
    val expandCollapseIcon: ZIconFontTextView,
    val filtersIv: ZIconFontTextView,
    val headerBackground: View,
    val headerBgView: View,
    val headerContainer: FrameLayout,
    val headerContent: LinearLayout,
    val headerImage: ZRoundedImageView,
    val headerImageView: ZRoundedImageView,
    val headerLayout: ConstraintLayout,
    val headerLottie: ZLottieAnimationView,
    val headerVideoContainer: FrameLayout,
    val lottieAnimation: ZLottieAnimationView,
    val menuStoriesContainer: FrameLayout,
    val navigationButtonsLayout: LayoutResMenuActionButtonsBinding,
    val overlayView: View,
    val pageBackground: View,
    val restaurantHeaderOpen: LayoutResMenuPlaceholderBinding,
    val rootContainer: CoordinatorLayout,
    val rvMenuSearch: RecyclerView,
    val scrollArrowIcon: ZIconFontTextView,
    val searchBar: VSearchBar,
    val searchViewContainer: FrameLayout,
    val shimmerView: ShimmerView,
    val smartMenuTooltipHead: View,
    val statusBarBackground: View,
    val stickyBottomView: FrameLayout,
    val stickyMidView: FrameLayout,
    val stickyNavBgImage: ZRoundedImageView,
    val stickyToolbarHost: FrameLayout,
    val stickyTopView: FrameLayout,
    val subtitleText: ZTextView,
    val titleText: ZTextView,
    val toggleArrow: ZIconFontTextView,
    val toolbar: Toolbar,
    val toolbarBackButton: ZIconFontTextView,
    val toolbarBgView: View,
    val toolbarContainer: LinearLayout,
    val toolbarIcon: ZIconFontTextView,
    val toolbarMoreButton: ZIconFontTextView,
    val toolbarSearchButton: ZIconFontTextView,
    val toolbarTitle: ZTextView,
    val topImage: ZRoundedImageView,
    val topSectionTopView: View,
    val topVideoArrow: ZIconFontTextView,
    val topVideoIcon: ZIconFontTextView,
    val tvToolbarTitle: ZTextView,
    val videoContainer: FrameLayout,
    val videoGradient: View,
    val videoOverlay: View,
    val videoStateText: ZTextView,
    val videoStub: ViewStubProxy,
    val videoTitle: ZTextView,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {
    // Holds the last value given to setHeaderViewHolder and is null until that call. It is
    // protected so that the setter, implemented in ResMenuCartBindingImpl, can write it. Rebinds
    // do not reset it, because that implementation's executeBindings only clears its dirty flag.
    protected var mHeaderViewHolder: MenuCartViewHolder? = null

    // Data-binding setter of the header variable. In ResMenuCartBindingImpl it only stores the
    // holder, and passing null clears it. Callers must use this setter rather than setVariable,
    // which that implementation answers with false for every id, so setVariable never reaches the
    // holder.
    abstract fun setHeaderViewHolder(headerViewHolder: MenuCartViewHolder?)

    /** The page's container, its root layout. */
    val container: View get() = rootContainer

    /** The full-page shimmer shown while the cart loads. */
    val fullPageCartShimmer: ViewBinding
        get() = ViewBinding { root.findViewById(R.id.full_page_cart_shimmer) }

    /** The bottom bar with the menu button, shown on the menu tab. */
    val menuBottomContainer: LayoutResMenuBottomContainerBinding?
        get() = root.findViewById<View>(R.id.menuBottomContainer)?.let { LayoutResMenuBottomContainerBinding.bind(it) }
}

/*
 * Builds the menu page's binding from an inflated root. The superclass arguments look up every
 * view by id in declaration order; the included rows and placeholders go through their own bind
 * methods, and videoStub is wrapped in a ViewStubProxy. The binding passes zero local observed
 * fields, so no observable is registered and onFieldChange has nothing to react to. The bind cycle
 * is kept only as a pending flag: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.application.zomato.databinding

import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewStubProxy
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewholders.MenuCartViewHolder

/**
 * [ResMenuCartBinding] over an inflated activity_res_menu_cart. The layout binds no expressions, so
 * the header view holder is only stored.
 */
class ResMenuCartBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ResMenuCartBinding(
    bindingComponent,
    root,
    0,
    LayoutResMenuActionButtonsBinding.bind(root.findViewById(R.id.actionButtonsContainer)),
    LayoutResMenuPlaceholderBinding.bind(root.findViewById(R.id.actionsContainer)),
    root.findViewById(R.id.anchorView),
    root.findViewById(R.id.animatedView),
    root.findViewById(R.id.appBarBackground),
    root.findViewById(R.id.appBarLayout),
    root.findViewById(R.id.backgroundView),
    root.findViewById(R.id.bgLottie),
    root.findViewById(R.id.checkoutButton),
    root.findViewById(R.id.checkoutButtonIcon),
    LayoutResMenuPlaceholderBinding.bind(root.findViewById(R.id.checkoutButtonPlaceholder)),
    root.findViewById(R.id.checkoutButtonText),
    root.findViewById(R.id.closedRestaurantFiller),
    root.findViewById(R.id.collapsingToolBar),
    root.findViewById(R.id.commonTopElements),
    root.findViewById(R.id.containerBackground),
    root.findViewById(R.id.expandCollapseIcon),
    root.findViewById(R.id.filtersIv),
    root.findViewById(R.id.headerBackground),
    root.findViewById(R.id.headerBgView),
    root.findViewById(R.id.headerContainer),
    root.findViewById(R.id.headerContent),
    root.findViewById(R.id.headerImage),
    root.findViewById(R.id.headerImageView),
    root.findViewById(R.id.headerLayout),
    root.findViewById(R.id.headerLottie),
    root.findViewById(R.id.headerVideoContainer),
    root.findViewById(R.id.lottieAnimation),
    root.findViewById(R.id.menuStoriesContainer),
    LayoutResMenuActionButtonsBinding.bind(root.findViewById(R.id.navigationButtonsLayout)),
    root.findViewById(R.id.overlayView),
    root.findViewById(R.id.pageBackground),
    LayoutResMenuPlaceholderBinding.bind(root.findViewById(R.id.restaurantHeaderOpen)),
    root.findViewById(R.id.rootContainer),
    root.findViewById(R.id.rvMenuSearch),
    root.findViewById(R.id.scrollArrowIcon),
    root.findViewById(R.id.searchBar),
    root.findViewById(R.id.searchViewContainer),
    root.findViewById(R.id.shimmerView),
    root.findViewById(R.id.smartMenuTooltipHead),
    root.findViewById(R.id.statusBarBackground),
    root.findViewById(R.id.stickyBottomView),
    root.findViewById(R.id.stickyMidView),
    root.findViewById(R.id.stickyNavBgImage),
    root.findViewById(R.id.stickyToolbarHost),
    root.findViewById(R.id.stickyTopView),
    root.findViewById(R.id.subtitleText),
    root.findViewById(R.id.titleText),
    root.findViewById(R.id.toggleArrow),
    root.findViewById(R.id.toolbar),
    root.findViewById(R.id.toolbarBackButton),
    root.findViewById(R.id.toolbarBgView),
    root.findViewById(R.id.toolbarContainer),
    root.findViewById(R.id.toolbarIcon),
    root.findViewById(R.id.toolbarMoreButton),
    root.findViewById(R.id.toolbarSearchButton),
    root.findViewById(R.id.toolbarTitle),
    root.findViewById(R.id.topImage),
    root.findViewById(R.id.topSectionTopView),
    root.findViewById(R.id.topVideoArrow),
    root.findViewById(R.id.topVideoIcon),
    root.findViewById(R.id.tvToolbarTitle),
    root.findViewById(R.id.videoContainer),
    root.findViewById(R.id.videoGradient),
    root.findViewById(R.id.videoOverlay),
    root.findViewById(R.id.videoStateText),
    ViewStubProxy(root.findViewById<ViewStub>(R.id.videoStub)),
    root.findViewById(R.id.videoTitle),
) {
    // Pending-bind marker, 0 when nothing is pending and 1 after invalidateAll. It is read and
    // written only under the binding's own monitor.
    private var dirtyFlags = 0L

    // setContainingBinding ties the stub to this binding for when it inflates. setRootTag lets the
    // library find this binding again from the root view. The closing invalidateAll schedules the
    // first bind, which has nothing to copy.
    init {
        videoStub.setContainingBinding(this)
        setRootTag(root)
        invalidateAll()
    }

    // Only stores the holder. No view reads it, so no dirty bit is set and no rebind is requested.
    override fun setHeaderViewHolder(headerViewHolder: MenuCartViewHolder?) {
        mHeaderViewHolder = headerViewHolder
    }

    // Only clears the pending flag, because the layout has no expressions to copy.
    // hasPendingBindings then reports false until the next invalidateAll.
    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    // Returns false for every variable id, so generic setVariable calls leave mHeaderViewHolder
    // unchanged. Only setHeaderViewHolder sets it.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    // No field is ever registered for observation, so no change can arrive here; false tells the
    // library not to rebind.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}

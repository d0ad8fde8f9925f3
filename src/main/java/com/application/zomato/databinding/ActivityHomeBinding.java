/*
 * Wraps the home screen's layout, whose root is the drawer layout itself. inflate with only an
 * inflater passes no parent and no attaching. The three-argument form inflates detached and adds
 * the root to the parent itself when asked; bind then casts the root, and the constructor resolves
 * each child by id and binds the included toggle through its own binding. Both drawerLayout and
 * homePager are aliases of other fields, not separate lookups.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/**
 * A plain view binding of activity_home: the drawer layout at its root, the tab pager, the bottom
 * bar with its indicator, the shimmer shown while tabs load and the containers that screens and
 * floating views are added to.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final View statusBarDummy;
    @NonNull
    public final HomeViewPager viewPager;
    @NonNull
    public final LinearLayout bottomNavigationBarContainer;
    @NonNull
    public final View bottomNavigationBarSeparator;
    @NonNull
    public final BottomNavigationBarIndicator bottomNavigationBarIndicator;
    @NonNull
    public final BottomNavigationBar bottomNavigationBar;
    @NonNull
    public final ImageView trailingImageView;
    @NonNull
    public final FrameLayout shimmerView;
    @NonNull
    public final FrameLayout floatingViewContainer;
    @NonNull
    public final FrameLayout floatingPipContainer;
    @NonNull
    public final FrameLayout drawerContainer;
    @NonNull
    public final FrameLayout placeholderContainer;
    @NonNull
    public final ShimmerView shimmerHomeTabs;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final NitroOverlay<NitroOverlayData> fragmentOverlay;
    @NonNull
    public final FrameLayout floatingContainer;
    @NonNull
    public final HomeGoldToggleBinding toggleLayout;
    /** The tab pager, under the name the dispatch holders use. */
    @NonNull
    public final HomeViewPager homePager;

    private ActivityHomeBinding(@NonNull DrawerLayout rootView) {
        this.rootView = rootView;
        // The root is the drawer, so drawerLayout and the private rootView name the same object.
        this.drawerLayout = rootView;
        this.statusBarDummy = rootView.findViewById(R.id.statusBarDummy);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.bottomNavigationBarContainer = rootView.findViewById(R.id.bottomNavigationBarContainer);
        this.bottomNavigationBarSeparator = rootView.findViewById(R.id.bottomNavigationBarSeparator);
        this.bottomNavigationBarIndicator = rootView.findViewById(R.id.bottomNavigationBarIndicator);
        this.bottomNavigationBar = rootView.findViewById(R.id.bottomNavigationBar);
        this.trailingImageView = rootView.findViewById(R.id.trailingImageView);
        this.shimmerView = rootView.findViewById(R.id.shimmerView);
        this.floatingViewContainer = rootView.findViewById(R.id.floatingViewContainer);
        this.floatingPipContainer = rootView.findViewById(R.id.floatingPipContainer);
        this.drawerContainer = rootView.findViewById(R.id.drawerContainer);
        this.placeholderContainer = rootView.findViewById(R.id.placeholderContainer);
        this.shimmerHomeTabs = rootView.findViewById(R.id.shimmerHomeTabs);
        this.overlayContainer = rootView.findViewById(R.id.overlayContainer);
        this.fragmentOverlay = rootView.findViewById(R.id.fragmentOverlay);
        this.floatingContainer = rootView.findViewById(R.id.floatingContainer);
        // The toggle's view is handed to HomeGoldToggleBinding.bind, which throws
        // NullPointerException if no view has this id and ClassCastException if it is not a
        // FrameLayout.
        this.toggleLayout = HomeGoldToggleBinding.bind(rootView.findViewById(R.id.toggleLayout));
        // Set from viewPager rather than looked up again, so both fields always hold one pager.
        this.homePager = this.viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, so the root's own layout
        // attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attaching off even when attaching is asked for, so the inflater returns
        // the layout's root rather than the parent; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // The view must be this layout's root, a DrawerLayout, or the cast fails.
        return new ActivityHomeBinding((DrawerLayout) view);
    }
}

/*
 * Binds the shimmer_menu_new layout, a ConstraintLayout root, into typed fields for its
 * placeholder views, four Guidelines, a Barrier, a LinearLayout switcher and two nested section
 * items. Both inflate overloads produce a root that bind searches id by id. The eleven views
 * before the section items each throw at once if absent, while the section items and everything
 * after them sit inside nested success branches. The section items are wrapped in
 * ShimmerMenuSectionItemNewBinding, so callers reach their children through those bindings. An
 * instance exists only after all seventeen lookups succeed, and any miss raises a
 * NullPointerException naming the id.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class ShimmerMenuNewBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot. bind casts its argument to ConstraintLayout, so the
     * layout's root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShimmerChildView desc;
    /**
     * The Guidelines and the Barrier are looked up and required like every other view, so removing
     * any of them from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineExtremeLeft;
    @NonNull
    public final Guideline guidelineExtremeRight;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ShimmerChildView headerBottomSeparator;
    @NonNull
    public final ShimmerChildView headerItemSeparator1;
    @NonNull
    public final ShimmerChildView headerItemSeparator2;
    @NonNull
    public final ShimmerChildView headerTopSeparator;
    @NonNull
    public final ShimmerChildView promoRail;
    @NonNull
    public final ShimmerChildView searchIcon;
    /**
     * Nested bindings built from the views at the sectionItem ids. The fields hold the bindings,
     * not the views.
     */
    @NonNull
    public final ShimmerMenuSectionItemNewBinding sectionItem1;
    @NonNull
    public final ShimmerMenuSectionItemNewBinding sectionItem2;
    @NonNull
    public final Barrier shimmerHomeHeaderBarrier;
    /**
     * Kept as a plain LinearLayout rather than a nested binding, so its children are not exposed
     * as fields here.
     */
    @NonNull
    public final LinearLayout switcher;
    @NonNull
    public final ShimmerChildView tag;
    @NonNull
    public final ShimmerChildView title;

    /**
     * Private, so instances come only from bind after every argument has been checked non-null.
     */
    private ShimmerMenuNewBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerChildView desc, @NonNull Guideline guidelineExtremeLeft, @NonNull Guideline guidelineExtremeRight, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ShimmerChildView headerBottomSeparator, @NonNull ShimmerChildView headerItemSeparator1, @NonNull ShimmerChildView headerItemSeparator2, @NonNull ShimmerChildView headerTopSeparator, @NonNull ShimmerChildView promoRail, @NonNull ShimmerChildView searchIcon, @NonNull ShimmerMenuSectionItemNewBinding sectionItem1, @NonNull ShimmerMenuSectionItemNewBinding sectionItem2, @NonNull Barrier shimmerHomeHeaderBarrier, @NonNull LinearLayout switcher, @NonNull ShimmerChildView tag, @NonNull ShimmerChildView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.guidelineExtremeLeft = guidelineExtremeLeft;
        this.guidelineExtremeRight = guidelineExtremeRight;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.headerBottomSeparator = headerBottomSeparator;
        this.headerItemSeparator1 = headerItemSeparator1;
        this.headerItemSeparator2 = headerItemSeparator2;
        this.headerTopSeparator = headerTopSeparator;
        this.promoRail = promoRail;
        this.searchIcon = searchIcon;
        this.sectionItem1 = sectionItem1;
        this.sectionItem2 = sectionItem2;
        this.shimmerHomeHeaderBarrier = shimmerHomeHeaderBarrier;
        this.switcher = switcher;
        this.tag = tag;
        this.title = title;
    }

    /**
     * Returns the exact view passed to bind, which for the inflate overloads is the freshly
     * inflated root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * view is needed only for the two section items, which are wrapped in nested bindings. Every
     * other lookup is cast straight to its declared type, which throws ClassCastException if the
     * id names a view of another class.
     */
    @NonNull
    public static ShimmerMenuNewBinding bind(@NonNull View rootView) {
        View view;
        // i holds the id being looked up at each step, so any throw, in place or shared, can name
        // the missing resource.
        int i = R.id.desc;


        // Lookups run in a fixed order and each throw stops bind. If several ids are missing, only
        // the first one looked up is reported.
        ShimmerChildView desc = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
        if (desc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.guidelineExtremeLeft;


        Guideline guidelineExtremeLeft = (Guideline) ViewBindings.findChildViewById(rootView, i);
        if (guidelineExtremeLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.guidelineExtremeRight;


        Guideline guidelineExtremeRight = (Guideline) ViewBindings.findChildViewById(rootView, i);
        if (guidelineExtremeRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.guidelineLeft;


        Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, i);
        if (guidelineLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.guidelineRight;


        Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, i);
        if (guidelineRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // Resource ids from here to search_icon use snake_case names, so messages read like
        // id/header_bottom_separator while the field is headerBottomSeparator.
        i = R.id.header_bottom_separator;


        ShimmerChildView headerBottomSeparator = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
        if (headerBottomSeparator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.header_item_separator_1;


        ShimmerChildView headerItemSeparator1 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
        if (headerItemSeparator1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.header_item_separator_2;


        ShimmerChildView headerItemSeparator2 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
        if (headerItemSeparator2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.header_top_separator;


        ShimmerChildView headerTopSeparator = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
        if (headerTopSeparator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.promo_rail;


        ShimmerChildView promoRail = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
        if (promoRail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.search_icon;


        ShimmerChildView searchIcon = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
        if (searchIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.sectionItem1;


        // A null result here skips all remaining lookups and reaches the final throw with i still
        // set to R.id.sectionItem1.
        view = ViewBindings.findChildViewById(rootView, i);
        if (view != null) {
            // Whatever ShimmerMenuSectionItemNewBinding.bind throws propagates out of this method
            // before sectionItem2 is looked up.
            ShimmerMenuSectionItemNewBinding sectionItem1 = ShimmerMenuSectionItemNewBinding.bind(view);
            i = R.id.sectionItem2;


            view = ViewBindings.findChildViewById(rootView, i);
            if (view != null) {
                ShimmerMenuSectionItemNewBinding sectionItem2 = ShimmerMenuSectionItemNewBinding.bind(view);
                i = R.id.shimmerHomeHeaderBarrier;


                // From here on each lookup throws in place again inside the nested branches. Only
                // the two section items rely on the shared throw at the end.
                Barrier shimmerHomeHeaderBarrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
                if (shimmerHomeHeaderBarrier == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                } else {
                    i = R.id.switcher;


                    LinearLayout switcher = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (switcher == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                    } else {
                        i = R.id.tag;


                        ShimmerChildView tag = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                        if (tag == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                        } else {
                            i = R.id.title;


                            ShimmerChildView title = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                            if (title == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                            } else {
                                // Arguments must follow the constructor's parameter order exactly.
                                // Many share ShimmerChildView or Guideline as their type, so a
                                // swap would compile yet bind the wrong view to a field.
                                return new ShimmerMenuNewBinding((ConstraintLayout) rootView, desc, guidelineExtremeLeft, guidelineExtremeRight, guidelineLeft, guidelineRight, headerBottomSeparator, headerItemSeparator1, headerItemSeparator2, headerTopSeparator, promoRail, searchIcon, sectionItem1, sectionItem2, shimmerHomeHeaderBarrier, switcher, tag, title);
                            }
                        }
                    }
                }
            }
        }


        // Reached only when sectionItem1 or sectionItem2 was not found, since every other miss
        // throws in place. A missing sectionItem2, for example, leaves i at R.id.sectionItem2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));

    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ShimmerMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is passed as false so LayoutInflater returns the inflated root itself, keeping
     * bind's input the layout root. parent only supplies layout params.
     */
    @NonNull
    public static ShimmerMenuNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_menu_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

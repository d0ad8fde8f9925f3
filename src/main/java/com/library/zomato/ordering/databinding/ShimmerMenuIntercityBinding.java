/*
 * Binds the shimmer_menu_intercity layout, whose root is a LinearLayout, to typed fields for three
 * nested intercity section items, a bottom-info placeholder and four filter placeholders. The
 * inflate overloads inflate the layout and hand its root to bind. bind walks the ids in a fixed
 * order, nesting each check inside the previous success, and builds the instance only once all
 * eight are found. Each section item is bound through
 * ShimmerMenuSectionIntercityItemNewBinding.bind, which itself throws if any of its ten child ids
 * is missing. Any failed lookup in this file ends at one shared NullPointerException naming the id
 * that was not found.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class ShimmerMenuIntercityBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so this layout's root must be a LinearLayout or
     * binding fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Nested bindings, one per section-item view. Each item's children are reached through its
     * binding's fields rather than as fields here.
     */
    @NonNull
    public final ShimmerMenuSectionIntercityItemNewBinding sectionItem1;
    @NonNull
    public final ShimmerMenuSectionIntercityItemNewBinding sectionItem2;
    @NonNull
    public final ShimmerMenuSectionIntercityItemNewBinding sectionItem3;
    @NonNull
    public final ShimmerChildView shimmerBottomInfo;
    @NonNull
    public final ShimmerChildView shimmerFilter1;
    @NonNull
    public final ShimmerChildView shimmerFilter2;
    @NonNull
    public final ShimmerChildView shimmerFilter3;
    @NonNull
    public final ShimmerChildView shimmerFilter4;

    /**
     * Private, so instances come only from bind after all nine references have been found.
     */
    private ShimmerMenuIntercityBinding(@NonNull LinearLayout rootView, @NonNull ShimmerMenuSectionIntercityItemNewBinding sectionItem1, @NonNull ShimmerMenuSectionIntercityItemNewBinding sectionItem2, @NonNull ShimmerMenuSectionIntercityItemNewBinding sectionItem3, @NonNull ShimmerChildView shimmerBottomInfo, @NonNull ShimmerChildView shimmerFilter1, @NonNull ShimmerChildView shimmerFilter2, @NonNull ShimmerChildView shimmerFilter3, @NonNull ShimmerChildView shimmerFilter4) {
        this.rootView = rootView;
        this.sectionItem1 = sectionItem1;
        this.sectionItem2 = sectionItem2;
        this.sectionItem3 = sectionItem3;
        this.shimmerBottomInfo = shimmerBottomInfo;
        this.shimmerFilter1 = shimmerFilter1;
        this.shimmerFilter2 = shimmerFilter2;
        this.shimmerFilter3 = shimmerFilter3;
        this.shimmerFilter4 = shimmerFilter4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Every lookup here sits inside the previous one's success branch, so none throws in place.
     * Any null result falls through the nesting to the single throw at the end.
     */
    @NonNull
    public static ShimmerMenuIntercityBinding bind(@NonNull View rootView) {
        View view;
        // i tracks the id most recently looked up, which is how the shared throw knows which
        // resource to name.
        int i = R.id.sectionItem1;


        view = ViewBindings.findChildViewById(rootView, i);
        if (view != null) {
            // Each item is bound against its own root, and lookups inside it search only that
            // subtree. The three items can therefore repeat the same child ids without clashing. A
            // failure inside the nested bind propagates before sectionItem2 is looked up.
            ShimmerMenuSectionIntercityItemNewBinding sectionItem1 = ShimmerMenuSectionIntercityItemNewBinding.bind(view);
            i = R.id.sectionItem2;


            view = ViewBindings.findChildViewById(rootView, i);
            if (view != null) {
                ShimmerMenuSectionIntercityItemNewBinding sectionItem2 = ShimmerMenuSectionIntercityItemNewBinding.bind(view);
                i = R.id.sectionItem3;


                view = ViewBindings.findChildViewById(rootView, i);
                if (view != null) {
                    ShimmerMenuSectionIntercityItemNewBinding sectionItem3 = ShimmerMenuSectionIntercityItemNewBinding.bind(view);
                    // The remaining ids use snake_case resource names while the fields are
                    // camelCase, so an error message shows a name ending in id/shimmer_bottom_info
                    // rather than the field name.
                    i = R.id.shimmer_bottom_info;


                    ShimmerChildView shimmerBottomInfo = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                    if (shimmerBottomInfo != null) {
                        i = R.id.shimmer_filter_1;


                        ShimmerChildView shimmerFilter1 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                        if (shimmerFilter1 != null) {
                            i = R.id.shimmer_filter_2;


                            ShimmerChildView shimmerFilter2 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                            if (shimmerFilter2 != null) {
                                i = R.id.shimmer_filter_3;


                                ShimmerChildView shimmerFilter3 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                                if (shimmerFilter3 != null) {
                                    i = R.id.shimmer_filter_4;


                                    ShimmerChildView shimmerFilter4 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                                    if (shimmerFilter4 != null) {
                                        // Arguments must follow the constructor's parameter order.
                                        // The five ShimmerChildView arguments share a type, so a
                                        // swap would compile yet bind the wrong placeholder to a
                                        // field.
                                        return new ShimmerMenuIntercityBinding((LinearLayout) rootView, sectionItem1, sectionItem2, sectionItem3, shimmerBottomInfo, shimmerFilter1, shimmerFilter2, shimmerFilter3, shimmerFilter4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // Reached when any of the eight lookups returned null. For example, if shimmer_filter_3 is
        // absent, i was last set to R.id.shimmer_filter_3 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));

    }

    /**
     * Inflates with no parent, so the root receives no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ShimmerMenuIntercityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is passed as false so that LayoutInflater returns the inflated root instead of
     * the parent, keeping bind's input the layout root. parent only supplies layout params here.
     */
    @NonNull
    public static ShimmerMenuIntercityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_menu_intercity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

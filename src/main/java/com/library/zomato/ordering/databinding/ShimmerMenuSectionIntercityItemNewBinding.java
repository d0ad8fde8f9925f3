/*
 * Binds one intercity section item layout, a ConstraintLayout root with two Guidelines and eight
 * ShimmerChildView placeholders, into typed fields. It can be inflated on its own through the
 * inflate overloads, or bound from a view inside a larger layout, as ShimmerMenuIntercityBinding
 * does for each of its three section items. bind looks the ten ids up one at a time, each inside
 * the else branch of the previous check, and returns only from the innermost branch. Every miss
 * throws a NullPointerException in place, naming the missing resource, so no partly bound instance
 * is created.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class ShimmerMenuSectionIntercityItemNewBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout. When nested, this is the view found at a
     * sectionItem id in the parent layout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Both Guidelines are required like the placeholders, so removing either from the layout makes
     * bind throw.
     */
    @NonNull
    public final Guideline homeLayoutGuidelineFar;
    @NonNull
    public final Guideline homeLayoutGuidelineFarther;
    @NonNull
    public final ShimmerChildView item1;
    @NonNull
    public final ShimmerChildView itemLine1;
    @NonNull
    public final ShimmerChildView itemLine11;
    @NonNull
    public final ShimmerChildView itemLine2;
    @NonNull
    public final ShimmerChildView itemLine3;
    @NonNull
    public final ShimmerChildView rating;
    @NonNull
    public final ShimmerChildView shimmerStepper;
    /**
     * Ids are resolved only under the view passed to bind. This item's tag is therefore distinct
     * from views with the same id in sibling items or in the parent layout.
     */
    @NonNull
    public final ShimmerChildView tag;

    /**
     * Private, so instances come only from bind or inflate, after all ten lookups have succeeded.
     */
    private ShimmerMenuSectionIntercityItemNewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline homeLayoutGuidelineFar, @NonNull Guideline homeLayoutGuidelineFarther, @NonNull ShimmerChildView item1, @NonNull ShimmerChildView itemLine1, @NonNull ShimmerChildView itemLine11, @NonNull ShimmerChildView itemLine2, @NonNull ShimmerChildView itemLine3, @NonNull ShimmerChildView rating, @NonNull ShimmerChildView shimmerStepper, @NonNull ShimmerChildView tag) {
        this.rootView = rootView;
        this.homeLayoutGuidelineFar = homeLayoutGuidelineFar;
        this.homeLayoutGuidelineFarther = homeLayoutGuidelineFarther;
        this.item1 = item1;
        this.itemLine1 = itemLine1;
        this.itemLine11 = itemLine11;
        this.itemLine2 = itemLine2;
        this.itemLine3 = itemLine3;
        this.rating = rating;
        this.shimmerStepper = shimmerStepper;
        this.tag = tag;
    }

    /**
     * Returns the exact view passed to bind, so for a nested item it is the view found in the
     * parent layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each check here has its own throw, so there is no shared throw after the nesting and every
     * path either returns or throws. If several ids are missing, the first one in lookup order is
     * reported.
     */
    @NonNull
    public static ShimmerMenuSectionIntercityItemNewBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so the throw at any level names the id that was just
        // searched for.
        int i = R.id.homeLayoutGuidelineFar;


        // The found view is cast to Guideline. An id naming another view class would fail with
        // ClassCastException rather than the NullPointerException used for a missing id.
        Guideline homeLayoutGuidelineFar = (Guideline) ViewBindings.findChildViewById(rootView, i);
        if (homeLayoutGuidelineFar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        } else {
            i = R.id.homeLayoutGuidelineFarther;


            Guideline homeLayoutGuidelineFarther = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (homeLayoutGuidelineFarther == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            } else {
                i = R.id.item1;


                ShimmerChildView item1 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                if (item1 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                } else {
                    i = R.id.itemLine1;


                    ShimmerChildView itemLine1 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                    if (itemLine1 == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                    } else {
                        // itemLine11 is a separate id from itemLine1 and is checked separately, so
                        // a layout providing only one of them still fails here.
                        i = R.id.itemLine11;


                        ShimmerChildView itemLine11 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                        if (itemLine11 == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                        } else {
                            i = R.id.itemLine2;


                            ShimmerChildView itemLine2 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                            if (itemLine2 == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                            } else {
                                i = R.id.itemLine3;


                                ShimmerChildView itemLine3 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                                if (itemLine3 == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                                } else {
                                    i = R.id.rating;


                                    ShimmerChildView rating = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                                    if (rating == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                                    } else {
                                        // This id uses a snake_case resource name, so a missing
                                        // stepper is reported as id/shimmer_stepper rather than by
                                        // the field name.
                                        i = R.id.shimmer_stepper;


                                        ShimmerChildView shimmerStepper = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                                        if (shimmerStepper == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                                        } else {
                                            i = R.id.tag;


                                            ShimmerChildView tag = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
                                            if (tag == null) {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                                            } else {
                                                // Arguments must follow the constructor's parameter
                                                // order. Eight of them share ShimmerChildView as
                                                // their type, so a swap would compile yet attach the
                                                // wrong placeholder to a field.
                                                return new ShimmerMenuSectionIntercityItemNewBinding((ConstraintLayout) rootView, homeLayoutGuidelineFar, homeLayoutGuidelineFarther, item1, itemLine1, itemLine11, itemLine2, itemLine3, rating, shimmerStepper, tag);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Inflates with no parent, giving a standalone item with no layout params from a container.
     */
    @NonNull
    public static ShimmerMenuSectionIntercityItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is passed as false so LayoutInflater returns the item root itself, which bind
     * then casts to ConstraintLayout. parent only supplies layout params.
     */
    @NonNull
    public static ShimmerMenuSectionIntercityItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_menu_section_intercity_item_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

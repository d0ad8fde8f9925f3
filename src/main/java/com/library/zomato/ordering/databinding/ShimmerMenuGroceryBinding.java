/*
 * Binds the views of the shimmer_menu_grocery layout into typed final fields. The root is a
 * ConstraintLayout holding a LinearLayout, two ShimmerChildView placeholders, four nested
 * section-item layouts and a ShimmerChildTextView. Both inflate overloads route through bind. bind
 * looks up every required id under the root, wraps each section-item view in its own
 * ShimmerMenuSectionItemNewBinding, and only then calls the private constructor. If any id is
 * absent, bind throws a NullPointerException naming that id's resource, so a constructed instance
 * has every field set.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public final class ShimmerMenuGroceryBinding implements ViewBinding {
    /**
     * The inflated root exposed by getRoot. bind casts the view it receives to ConstraintLayout,
     * so binding a layout whose root is another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout child1;
    @NonNull
    public final ShimmerChildView child2;
    @NonNull
    public final ShimmerChildView child3;
    /**
     * Each sectionItem field holds a nested binding built from the view at its id, not the view
     * itself, so callers reach that item's children through the binding's own fields.
     */
    @NonNull
    public final ShimmerMenuSectionItemNewBinding sectionItem1;
    @NonNull
    public final ShimmerMenuSectionItemNewBinding sectionItem2;
    @NonNull
    public final ShimmerMenuSectionItemNewBinding sectionItem3;
    @NonNull
    public final ShimmerMenuSectionItemNewBinding sectionItem4;
    @NonNull
    public final ShimmerChildTextView shimmerRandomPhrase;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null before calling it.
     */
    private ShimmerMenuGroceryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout child1, @NonNull ShimmerChildView child2, @NonNull ShimmerChildView child3, @NonNull ShimmerMenuSectionItemNewBinding sectionItem1, @NonNull ShimmerMenuSectionItemNewBinding sectionItem2, @NonNull ShimmerMenuSectionItemNewBinding sectionItem3, @NonNull ShimmerMenuSectionItemNewBinding sectionItem4, @NonNull ShimmerChildTextView shimmerRandomPhrase) {
        this.rootView = rootView;
        this.child1 = child1;
        this.child2 = child2;
        this.child3 = child3;
        this.sectionItem1 = sectionItem1;
        this.sectionItem2 = sectionItem2;
        this.sectionItem3 = sectionItem3;
        this.sectionItem4 = sectionItem4;
        this.shimmerRandomPhrase = shimmerRandomPhrase;
    }

    /**
     * Returns the exact view passed to bind, which for both inflate overloads is the freshly
     * inflated layout root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Searches the required ids in a fixed order: child1, child2, child3, the four section items,
     * then shimmerRandomPhrase. The first missing id stops the method, so if two are absent, only
     * the earlier one is reported.
     */
    @NonNull
    public static ShimmerMenuGroceryBinding bind(@NonNull View rootView) {
        View view;
        // i always holds the id currently being looked up, so whichever check fails can put that
        // id's resource name in the exception message.
        int i = R.id.child1;


        // The three plain views before the section items, and the text view after them, each throw
        // in place when missing. The four section items instead nest their success branches and
        // fall through to the shared throw at the end.
        LinearLayout child1 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (child1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.child2;


        ShimmerChildView child2 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
        if (child2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.child3;


        ShimmerChildView child3 = (ShimmerChildView) ViewBindings.findChildViewById(rootView, i);
        if (child3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.sectionItem1;


        // A null result here skips every later lookup and lands on the final throw with i still
        // set to R.id.sectionItem1.
        view = ViewBindings.findChildViewById(rootView, i);
        if (view != null) {
            // Any exception from the nested bind propagates out of this method before sectionItem2
            // is looked up.
            ShimmerMenuSectionItemNewBinding sectionItem1 = ShimmerMenuSectionItemNewBinding.bind(view);
            i = R.id.sectionItem2;


            view = ViewBindings.findChildViewById(rootView, i);
            if (view != null) {
                ShimmerMenuSectionItemNewBinding sectionItem2 = ShimmerMenuSectionItemNewBinding.bind(view);
                i = R.id.sectionItem3;


                view = ViewBindings.findChildViewById(rootView, i);
                if (view != null) {
                    ShimmerMenuSectionItemNewBinding sectionItem3 = ShimmerMenuSectionItemNewBinding.bind(view);
                    i = R.id.sectionItem4;


                    view = ViewBindings.findChildViewById(rootView, i);
                    if (view != null) {
                        ShimmerMenuSectionItemNewBinding sectionItem4 = ShimmerMenuSectionItemNewBinding.bind(view);
                        i = R.id.shimmerRandomPhrase;


                        ShimmerChildTextView shimmerRandomPhrase = (ShimmerChildTextView) ViewBindings.findChildViewById(rootView, i);
                        if (shimmerRandomPhrase == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                        } else {
                            // Arguments must follow the constructor's parameter order. The three
                            // section-item arguments share one type, so swapping two would still
                            // compile but bind the wrong view to a field.
                            return new ShimmerMenuGroceryBinding((ConstraintLayout) rootView, child1, child2, child3, sectionItem1, sectionItem2, sectionItem3, sectionItem4, shimmerRandomPhrase);
                        }
                    }
                }
            }
        }


        // Reached only when a section-item lookup returned null. For example, if sectionItem3 is
        // absent, i was last set to R.id.sectionItem3, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));

    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ShimmerMenuGroceryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is passed as false so that LayoutInflater returns the inflated root itself
     * rather than the parent. bind can then run on it, and parent only supplies layout params.
     * Attaching happens afterwards through addView.
     */
    @NonNull
    public static ShimmerMenuGroceryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_menu_grocery, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

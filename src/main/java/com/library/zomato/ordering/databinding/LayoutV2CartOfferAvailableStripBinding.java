/*
 * Inflates one layout resource and binds sixteen views inside it by id. It also exposes the top
 * ConstraintLayout twice, as the private rootView behind getRoot and as the public topContainer.
 * Three of the bound fields are ConstraintLayout Barrier helpers, and they are looked up and
 * required just like the visible views. bind checks each id in a fixed order and throws at the
 * first one missing; the inflate overloads only produce the tree and pass it to bind.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class LayoutV2CartOfferAvailableStripBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZButton bottomButton;

    @NonNull
    public final ZSeparator bottomDotSeparator;

    /**
     * A Barrier is a ConstraintLayout helper that draws nothing, but it is still a view with an
     * id, so its absence fails bind like any other missing view.
     */
    @NonNull
    public final Barrier bottomSeparatorTopBarrier;

    @NonNull
    public final ZTextView dishFinalPrice;

    @NonNull
    public final Barrier dishInfoBottomBarrier;

    @NonNull
    public final ZTextView dishOriginalPrice;

    @NonNull
    public final Barrier leftContainerStartBarrier;

    @NonNull
    public final ZRoundedImageView leftImage;

    @NonNull
    public final ZRoundedImageView leftTopImage;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final ZTextView rightButton;

    @NonNull
    public final ZRoundedImageView rightImage;

    @NonNull
    public final ZTextView subtitle1;

    @NonNull
    public final LinearLayout subtitle1LeftImageContainer;

    @NonNull
    public final ZTextView title;

    /**
     * Not looked up by id: bind fills it by casting rootView, so it always refers to the same
     * object as getRoot.
     */
    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ZSeparator topDotSeparator;

    /**
     * Takes the top view twice, as rootView and as topContainer, and stores both without checks,
     * since bind has already verified them.
     */
    private LayoutV2CartOfferAvailableStripBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton bottomButton,
            @NonNull ZSeparator bottomDotSeparator, @NonNull Barrier bottomSeparatorTopBarrier,
            @NonNull ZTextView dishFinalPrice, @NonNull Barrier dishInfoBottomBarrier,
            @NonNull ZTextView dishOriginalPrice, @NonNull Barrier leftContainerStartBarrier,
            @NonNull ZRoundedImageView leftImage, @NonNull ZRoundedImageView leftTopImage,
            @NonNull LinearLayout priceContainer, @NonNull ZTextView rightButton, @NonNull ZRoundedImageView rightImage,
            @NonNull ZTextView subtitle1, @NonNull LinearLayout subtitle1LeftImageContainer, @NonNull ZTextView title,
            @NonNull ConstraintLayout topContainer, @NonNull ZSeparator topDotSeparator) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.bottomDotSeparator = bottomDotSeparator;
        this.bottomSeparatorTopBarrier = bottomSeparatorTopBarrier;
        this.dishFinalPrice = dishFinalPrice;
        this.dishInfoBottomBarrier = dishInfoBottomBarrier;
        this.dishOriginalPrice = dishOriginalPrice;
        this.leftContainerStartBarrier = leftContainerStartBarrier;
        this.leftImage = leftImage;
        this.leftTopImage = leftTopImage;
        this.priceContainer = priceContainer;
        this.rightButton = rightButton;
        this.rightImage = rightImage;
        this.subtitle1 = subtitle1;
        this.subtitle1LeftImageContainer = subtitle1LeftImageContainer;
        this.title = title;
        this.topContainer = topContainer;
        this.topDotSeparator = topDotSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that topContainer holds.
        return rootView;
    }

    @NonNull
    public static LayoutV2CartOfferAvailableStripBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree detached and without parent LayoutParams; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutV2CartOfferAvailableStripBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater returning the layout's own top view, which bind needs;
        // the parent, if given, only supplies LayoutParams until addView runs.
        View root = inflater.inflate(R.layout.layout_v2_cart_offer_available_strip, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutV2CartOfferAvailableStripBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The block always ends in a return, so the throw after it runs only after a break.
        missingId: {
            id = R.id.bottom_button;
            ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.bottom_dot_separator;
            ZSeparator bottomDotSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bottomDotSeparator == null) {
                break missingId;
            }

            // Barrier lookups use the same child search and null check as the visible views.
            id = R.id.bottom_separator_top_barrier;
            Barrier bottomSeparatorTopBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeparatorTopBarrier == null) {
                break missingId;
            }

            id = R.id.dish_final_price;
            ZTextView dishFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (dishFinalPrice == null) {
                break missingId;
            }

            id = R.id.dish_info_bottom_barrier;
            Barrier dishInfoBottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (dishInfoBottomBarrier == null) {
                break missingId;
            }

            id = R.id.dish_original_price;
            ZTextView dishOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (dishOriginalPrice == null) {
                break missingId;
            }

            id = R.id.left_container_start_barrier;
            Barrier leftContainerStartBarrier = ViewBindings.findChildViewById(rootView, id);
            if (leftContainerStartBarrier == null) {
                break missingId;
            }

            id = R.id.left_image;
            ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.left_top_image;
            ZRoundedImageView leftTopImage = ViewBindings.findChildViewById(rootView, id);
            if (leftTopImage == null) {
                break missingId;
            }

            id = R.id.price_container;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.right_button;
            ZTextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.right_image;
            ZRoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.subtitle1;
            ZTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
            if (subtitle1 == null) {
                break missingId;
            }

            id = R.id.subtitle1_left_image_container;
            LinearLayout subtitle1LeftImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (subtitle1LeftImageContainer == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Cast here rather than searched, because the child search never matches rootView
            // itself; a top view that is not a ConstraintLayout throws ClassCastException at this
            // line, before top_dot_separator is checked.
            ConstraintLayout topContainer = (ConstraintLayout) rootView;

            // Last lookup; if only this view is missing, id ends as R.id.top_dot_separator and the
            // message names it.
            id = R.id.top_dot_separator;
            ZSeparator topDotSeparator = ViewBindings.findChildViewById(rootView, id);
            if (topDotSeparator == null) {
                break missingId;
            }

            // rootView and topContainer are passed as the same object, once as the private root
            // and once as the public field.
            return new LayoutV2CartOfferAvailableStripBinding((ConstraintLayout) rootView, bottomButton,
                    bottomDotSeparator, bottomSeparatorTopBarrier, dishFinalPrice, dishInfoBottomBarrier,
                    dishOriginalPrice, leftContainerStartBarrier, leftImage, leftTopImage, priceContainer, rightButton,
                    rightImage, subtitle1, subtitle1LeftImageContainer, title, topContainer, topDotSeparator);
        }
        // Resolves the id of the failed lookup into its package:id/entry name; for example, if
        // subtitle1 is absent, every later lookup is skipped and the message names subtitle1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

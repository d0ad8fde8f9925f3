/*
 * Inflates one layout resource and resolves twenty views inside it, by id, into public final
 * fields, so callers get typed references without repeated lookups and casts. Both inflate
 * overloads end in bind, and bind is also the entry point when the view tree was inflated
 * somewhere else. bind looks up every id in a fixed order and stops at the first one that is
 * absent, throwing an exception that carries that id's resource name. Only when every lookup
 * succeeds does it cast the top view to LinearLayout and call the private constructor. The object
 * keeps no other state, and getRoot hands back that top LinearLayout.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot; only bind creates
 * instances, because the constructor is private.
 */
public final class LayoutUpdateOrderSchedulePromtBinding implements ViewBinding {
    /**
     * The top of the inflated tree, exposed only through getRoot; it is the same object bind
     * received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StaticTextView bottomInfoText;

    @NonNull
    public final ZIconFontTextView closeButton;

    @NonNull
    public final FrameLayout closeButtonContainer;

    @NonNull
    public final LinearLayout constraintLayout;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final LinearLayout overlayContainer;

    @NonNull
    public final ZRoundedImageView overlayImage;

    @NonNull
    public final ZTextView overlayTitle;

    @NonNull
    public final NitroOverlay parentOverlay;

    @NonNull
    public final ZButton primaryButton;

    /**
     * A FrameLayout found below the top view under the id root; it is not the view getRoot
     * returns, which is the LinearLayout at the top of the tree.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout schedulingBottomButtonContainer;

    @NonNull
    public final ZProgressView schedulingProgressView;

    @NonNull
    public final ZButton secondaryButton;

    @NonNull
    public final ShimmerView shimmerView;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTabsLayout tabsLayout;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZSeparator titleSeparator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores each view as given; bind has already checked that none is null, so nothing is checked
     * again here.
     */
    private LayoutUpdateOrderSchedulePromtBinding(@NonNull LinearLayout rootView,
            @NonNull StaticTextView bottomInfoText, @NonNull ZIconFontTextView closeButton,
            @NonNull FrameLayout closeButtonContainer, @NonNull LinearLayout constraintLayout,
            @NonNull LinearLayout headerContainer, @NonNull LinearLayout overlayContainer,
            @NonNull ZRoundedImageView overlayImage, @NonNull ZTextView overlayTitle,
            @NonNull NitroOverlay parentOverlay, @NonNull ZButton primaryButton, @NonNull FrameLayout root,
            @NonNull LinearLayout schedulingBottomButtonContainer, @NonNull ZProgressView schedulingProgressView,
            @NonNull ZButton secondaryButton, @NonNull ShimmerView shimmerView, @NonNull ZTextView subtitle,
            @NonNull ZTabsLayout tabsLayout, @NonNull ZTextView title, @NonNull ZSeparator titleSeparator,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomInfoText = bottomInfoText;
        this.closeButton = closeButton;
        this.closeButtonContainer = closeButtonContainer;
        this.constraintLayout = constraintLayout;
        this.headerContainer = headerContainer;
        this.overlayContainer = overlayContainer;
        this.overlayImage = overlayImage;
        this.overlayTitle = overlayTitle;
        this.parentOverlay = parentOverlay;
        this.primaryButton = primaryButton;
        this.root = root;
        this.schedulingBottomButtonContainer = schedulingBottomButtonContainer;
        this.schedulingProgressView = schedulingProgressView;
        this.secondaryButton = secondaryButton;
        this.shimmerView = shimmerView;
        this.subtitle = subtitle;
        this.tabsLayout = tabsLayout;
        this.title = title;
        this.titleSeparator = titleSeparator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored top view, the same instance on every call.
        return rootView;
    }

    @NonNull
    public static LayoutUpdateOrderSchedulePromtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpdateOrderSchedulePromtBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater would return the
        // parent instead of the layout's own top view and bind would receive the wrong view; the
        // parent still supplies LayoutParams, and the attach happens below through addView.
        View root = inflater.inflate(R.layout.layout_update_order_schedule_promt, parent, false);
        // parent must not be null when attachToParent is true, or addView throws a
        // NullPointerException; when it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if an id is missing the exception is thrown while the view
        // is already in the parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout that holds all twenty ids somewhere below it; otherwise this
     * throws, either for a missing id or for the cast.
     */
    @NonNull
    public static LayoutUpdateOrderSchedulePromtBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The block ends in a return, so the code after it runs only when a break has left the
        // block.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, never rootView itself, and returns null when the id is absent or
            // rootView is not a ViewGroup.
            id = R.id.bottom_info_text;
            StaticTextView bottomInfoText = ViewBindings.findChildViewById(rootView, id);
            if (bottomInfoText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ZIconFontTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.closeButtonContainer;
            FrameLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonContainer == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.overlay_container;
            LinearLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.overlay_image;
            ZRoundedImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }

            id = R.id.overlay_title;
            ZTextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
            if (overlayTitle == null) {
                break missingId;
            }

            id = R.id.parent_overlay;
            NitroOverlay parentOverlay = ViewBindings.findChildViewById(rootView, id);
            if (parentOverlay == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            ZButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // Matches a descendant whose id is root; rootView is never a match for this search,
            // even if it carried that id.
            id = R.id.root;
            FrameLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.scheduling_bottom_button_container;
            LinearLayout schedulingBottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (schedulingBottomButtonContainer == null) {
                break missingId;
            }

            id = R.id.schedulingProgressView;
            ZProgressView schedulingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (schedulingProgressView == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            ZButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tabsLayout;
            ZTabsLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_separator;
            ZSeparator titleSeparator = ViewBindings.findChildViewById(rootView, id);
            if (titleSeparator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; a top view that is not a
            // LinearLayout throws ClassCastException here, which is a different failure from the
            // missing-id path.
            return new LayoutUpdateOrderSchedulePromtBinding((LinearLayout) rootView, bottomInfoText, closeButton,
                    closeButtonContainer, constraintLayout, headerContainer, overlayContainer, overlayImage,
                    overlayTitle, parentOverlay, primaryButton, root, schedulingBottomButtonContainer,
                    schedulingProgressView, secondaryButton, shimmerView, subtitle, tabsLayout, title,
                    titleSeparator, viewPager);
        }
        // Turns the numeric id into its full package:id/entry name for the message; for example,
        // if every view through primaryButton resolves but the FrameLayout under root is missing,
        // id still holds R.id.root and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned and no fields are set on this path; the exception reaches whoever
        // called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

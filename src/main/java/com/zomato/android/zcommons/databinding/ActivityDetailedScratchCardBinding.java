/*
 * Holds the views of the detailed scratch card page, each looked up once by id when the binding is
 * built. inflate is the only way to create one: it inflates the layout with no parent and casts
 * its root to ConstraintLayout, and the constructor fills every field from that root. The page
 * then reaches the card, its texts, the scratch surface and the bottom button through these
 * fields.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.referralScratchCard.view.ScratchCardView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** View binding of activity_detailed_scratch_card: a scratch card on its own page. */
public final class ActivityDetailedScratchCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeButton;
    /** The hint above the card. */
    @Nullable
    public final ZTextView animationView;
    @NonNull
    public final FrameLayout cardContainer;
    @NonNull
    public final LinearLayout cardView;
    @NonNull
    public final ZTextView cardTitle;
    @NonNull
    public final ZTextView cardSubtitle;
    @NonNull
    public final ScratchCardView scratchView;
    /** The container shown below the card once it is scratched. */
    @Nullable
    public final LinearLayout animatedView;
    @NonNull
    public final ZTextView bottomTitle;
    @NonNull
    public final ZButton bottomButton;

    /**
     * Each field comes from findViewById on the root, which searches the root and everything under
     * it and yields null for an id the inflated layout lacks.
     */
    private ActivityDetailedScratchCardBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        animationView = rootView.findViewById(R.id.animation_view);
        cardContainer = rootView.findViewById(R.id.card_container);
        cardView = rootView.findViewById(R.id.card_view);
        cardTitle = rootView.findViewById(R.id.card_title);
        cardSubtitle = rootView.findViewById(R.id.card_subtitle);
        scratchView = rootView.findViewById(R.id.scratch_view);
        animatedView = rootView.findViewById(R.id.animated_view);
        bottomTitle = rootView.findViewById(R.id.bottom_title);
        bottomButton = rootView.findViewById(R.id.bottom_button);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailedScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params when it is inflated, so whoever attaches
        // the returned root supplies them.
        return new ActivityDetailedScratchCardBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_detailed_scratch_card, null, false));
    }
}

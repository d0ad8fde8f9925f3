/*
 * Wraps the NPS review layout. Its one inflate method inflates the layout with no parent and
 * passes the root to bind, which casts it to FrameLayout; the constructor then resolves each view
 * once by id.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binding for activity_nps_review: title, subtitle, the questions' container, action button and loader. */
public final class ActivityNpsReviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout questionsContainer;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ProgressBar loader;

    private ActivityNpsReviewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The layout's ids carry an nps_ prefix that the field names drop.
        this.title = rootView.findViewById(R.id.nps_title);
        this.subtitle = rootView.findViewById(R.id.nps_subtitle);
        this.questionsContainer = rootView.findViewById(R.id.nps_questions_container);
        this.actionButton = rootView.findViewById(R.id.nps_action_button);
        this.loader = rootView.findViewById(R.id.nps_loader);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNpsReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's layout attributes are dropped and the caller
        // must add the root to a view tree.
        return bind(inflater.inflate(R.layout.activity_nps_review, null, false));
    }

    @NonNull
    public static ActivityNpsReviewBinding bind(@NonNull View view) {
        // Throws ClassCastException unless given this layout's FrameLayout root.
        return new ActivityNpsReviewBinding((FrameLayout) view);
    }
}

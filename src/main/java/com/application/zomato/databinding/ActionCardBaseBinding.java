package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.ActionCardViewModel;
import com.zomato.android.zcommons.legacyViews.NitroTextView;

/**
 * Base of the action card binding (item_suspended_plan_section): its texts, container and view
 * model; ActionCardBinding is its implementation.
 */
public abstract class ActionCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final NitroTextView heading;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NitroTextView subheading;
    public ActionCardViewModel viewModel;

    public ActionCardBaseBinding(Object bindingComponent, View root, NitroTextView heading, NitroTextView title,
            NitroTextView subtitle, LinearLayout container, NitroTextView subheading) {
        // One observable field: the view model, registered under local field id 0.
        super(bindingComponent, root, 1);
        this.heading = heading;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.subheading = subheading;
    }
}

/*
 * Binds the menu_button layout by finding its collapsed LinearLayout under the given root and
 * keeping both views. The root stays a plain View, so any view type can serve as it.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

/**
 * Binding of the menu_button layout (merged into the menu's checkout button): the button's own
 * row, shown while its mini cart is closed.
 */
public final class MenuButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout collapsedView;

    private MenuButtonBinding(@NonNull View rootView, @NonNull LinearLayout collapsedView) {
        this.rootView = rootView;
        this.collapsedView = collapsedView;
    }

    @NonNull
    public static MenuButtonBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants. A missing menu_button_collapsed fails
        // at once with a NullPointerException that names the resource, so no binding is ever built
        // with that field null.
        LinearLayout collapsedView = ViewBindings.findChildViewById(rootView, R.id.menu_button_collapsed);
        if (collapsedView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.menu_button_collapsed)));
        }
        return new MenuButtonBinding(rootView, collapsedView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Binds image_text_snippet_type_promise_time: a LinearLayout root with two required text views,
 * subtitle2_text and title. inflate builds the layout detached, attaches it when asked and binds.
 * bind looks each child up in turn. At the first absent one it leaves the labelled block with id
 * set to that view and throws naming its resource.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of image_text_snippet_type_promise_time.
 */
public final class ImageTextSnippetTypePromiseTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZTextView subtitle2Text;
    @NonNull
    public final ZTextView title;

    /**
     * Private, so instances exist only after bind has found both text views.
     */
    private ImageTextSnippetTypePromiseTimeBinding(@NonNull LinearLayout rootView, @NonNull ZTextView subtitle2Text, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.subtitle2Text = subtitle2Text;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageTextSnippetTypePromiseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the layout's own LinearLayout root, which bind needs for its
        // cast.
        View root = inflater.inflate(R.layout.image_text_snippet_type_promise_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextSnippetTypePromiseTimeBinding bind(@NonNull View rootView) {
        int id;
        // The order decides the message: if both views are missing, only subtitle2_text is named,
        // because the first break leaves the block before title is looked up.
        missingId: {
            id = R.id.subtitle2_text;
            ZTextView subtitle2Text = ViewBindings.findChildViewById(rootView, id);
            if (subtitle2Text == null) {
                break missingId;
            }
            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when both lookups succeeded; the root must be a LinearLayout for this
            // cast.
            return new ImageTextSnippetTypePromiseTimeBinding((LinearLayout) rootView, subtitle2Text, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

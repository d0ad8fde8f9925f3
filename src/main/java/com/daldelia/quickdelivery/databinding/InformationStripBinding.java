/*
 * Gives typed access to a LinearLayout root and its InformationStripSnippetType child. bind looks
 * the child up by id and, if found, builds the binding; otherwise it throws, so every returned
 * binding holds both views.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripSnippetType;

public final class InformationStripBinding implements ViewBinding {
    @NonNull
    public final InformationStripSnippetType informationStrip;
    @NonNull
    public final LinearLayout rootView;

    public InformationStripBinding(@NonNull LinearLayout rootView2, @NonNull InformationStripSnippetType informationStrip2) {
        this.rootView = rootView2;
        this.informationStrip = informationStrip2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InformationStripBinding bind(@NonNull View rootView2) {
        InformationStripSnippetType informationStripSnippetType = (InformationStripSnippetType) ViewBindings.findChildViewById(rootView2, R.id.information_strip);
        if (informationStripSnippetType != null) {
            // Unlike GenericCartButtonBinding.bind, the root is cast only after the child is
            // found, so a missing child raises the NullPointerException before any cast can fail.
            return new InformationStripBinding((LinearLayout) rootView2, informationStripSnippetType);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.information_strip)));
    }
}

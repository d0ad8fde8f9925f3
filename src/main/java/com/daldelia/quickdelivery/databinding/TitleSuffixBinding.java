/*
 * Checks that a LinearLayout root contains a subtitle, a suffix icon and a title, in that order,
 * but keeps only the root. A missing child makes bind throw with that child's resource name, so a
 * returned binding means all three were present when it was built.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TitleSuffixBinding implements ViewBinding {
    /**
     * The only field; the three children are checked in bind but not stored, so callers must look
     * them up on the root themselves.
     */
    @NonNull
    public final LinearLayout rootView;

    public TitleSuffixBinding(@NonNull LinearLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TitleSuffixBinding bind(@NonNull View rootView2) {
        int i = R.id.subtitle;
        // Each lookup result is only tested against null and then dropped; a view found with the
        // wrong type still fails its cast.
        if (((ZTextView) ViewBindings.findChildViewById(rootView2, R.id.subtitle)) != null) {
            i = R.id.suffixIcon;
            if (((ZIconFontTextView) ViewBindings.findChildViewById(rootView2, R.id.suffixIcon)) != null) {
                i = R.id.title;
                if (((ZTextView) ViewBindings.findChildViewById(rootView2, R.id.title)) != null) {
                    return new TitleSuffixBinding((LinearLayout) rootView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}

/*
 * Wraps the inflated offer-wall layout so the page reaches its views through fields. inflate
 * builds R.layout.fragment_generic_offer_wall and passes the view to bind, which wraps it. The
 * constructor then looks up each child view by id once, so every field holds the view that was
 * present when the binding was made.
 */
package com.zomato.cartkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

/** Binding for fragment_generic_offer_wall: the back button, the promo code field, its apply button and the loader. */
public final class FragmentGenericOfferWallBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ZIconFontTextView backButton;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ZButton applyButton;
    @NonNull
    public final ZProgressView loader;

    private FragmentGenericOfferWallBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        this.editText = rootView.findViewById(R.id.edit_text);
        this.applyButton = rootView.findViewById(R.id.apply_button);
        this.loader = rootView.findViewById(R.id.loader);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGenericOfferWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false leaves attaching to the caller, as a fragment's onCreateView requires. The
        // parent is still used, so the root gets layout params that suit that container.
        return bind(inflater.inflate(R.layout.fragment_generic_offer_wall, parent, false));
    }

    @NonNull
    public static FragmentGenericOfferWallBinding bind(@NonNull View view) {
        // The root of the given view must be a FrameLayout; any other view makes this cast throw a
        // ClassCastException before a lookup runs.
        return new FragmentGenericOfferWallBinding((FrameLayout) view);
    }
}

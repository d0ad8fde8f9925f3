/*
 * Holds typed references to the views of the fragment_crop_image_view layout. Use goes inflate,
 * then bind, then the constructor. inflate builds the view tree and can add it to a parent. bind
 * looks up each child by its id and casts the root to ConstraintLayout. Every field is final and
 * set once in the constructor, so a binding always points at the one view tree it was built from.
 */
package com.application.zomato.photocake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.application.zomato.photocake.cropper.cropimageview.CropImageView;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

/**
 * View binding of fragment_crop_image_view: the crop screen of the photo cropper.
 */
public final class FragmentCropImageViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZIconFontTextView backButton;
    @NonNull
    public final ZButton btnLeft;
    @NonNull
    public final ZButton btnRight;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final ZLottieAnimationView loader;
    @NonNull
    public final LinearLayout loaderRoot;
    @NonNull
    public final StaticTextView loaderText;
    @NonNull
    public final ZImageView previewImageView;
    @NonNull
    public final StaticTextView tvSubtitle;
    @NonNull
    public final StaticTextView tvTitle;

    /**
     * Stores the views exactly as given and checks none of them. bind is the method here that
     * builds one from a real view tree.
     */
    public FragmentCropImageViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ZIconFontTextView backButton,
            @NonNull ZButton btnLeft,
            @NonNull ZButton btnRight,
            @NonNull CropImageView cropImageView,
            @NonNull ZLottieAnimationView loader,
            @NonNull LinearLayout loaderRoot,
            @NonNull StaticTextView loaderText,
            @NonNull ZImageView previewImageView,
            @NonNull StaticTextView tvSubtitle,
            @NonNull StaticTextView tvTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.cropImageView = cropImageView;
        this.loader = loader;
        this.loaderRoot = loaderRoot;
        this.loaderText = loaderText;
        this.previewImageView = previewImageView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCropImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the root's layout_ attributes turn into
        // layout params suited to parent. Adding the root to parent stays a separate choice.
        View root = inflater.inflate(R.layout.fragment_crop_image_view, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCropImageViewBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. Each
        // findViewById searches the tree under rootView, and its generic result takes the type of
        // the matching constructor parameter.
        return new FragmentCropImageViewBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.back_button),
                rootView.findViewById(R.id.btn_left),
                rootView.findViewById(R.id.btn_right),
                rootView.findViewById(R.id.crop_image_view),
                rootView.findViewById(R.id.loader),
                rootView.findViewById(R.id.loader_root),
                rootView.findViewById(R.id.loader_text),
                rootView.findViewById(R.id.preview_image_view),
                rootView.findViewById(R.id.tv_subtitle),
                rootView.findViewById(R.id.tv_title));
    }
}

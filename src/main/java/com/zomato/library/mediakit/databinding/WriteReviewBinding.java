package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.mediakit.reviews.writereview.view.TagEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;

/**
 * Binding of fragment_write_review: the write-review page under a FrameLayout root.
 */
public final class WriteReviewBinding implements ViewBinding {
    @NonNull
    public final TagEditText editText;
    @NonNull
    public final LinearLayout linearLayoutContainer;
    @NonNull
    public final ZV2ImageTextSnippetType10 photoToastSnippet;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZV2ImageTextSnippetType10 reviewToastSnippet;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final ZButton submitButton;
    @NonNull
    public final LinearLayout tagQuestionsSectionLayout;
    @NonNull
    public final ZIconFontTextView toolbarArrowBack;
    @NonNull
    public final NoContentView writeReviewNCV;
    @NonNull
    public final ZGalleryPhotoRow zgalleryPhotoRow;

    private WriteReviewBinding(@NonNull FrameLayout rootView, @NonNull TagEditText editText,
            @NonNull LinearLayout linearLayoutContainer, @NonNull ZV2ImageTextSnippetType10 photoToastSnippet,
            @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView,
            @NonNull ZV2ImageTextSnippetType10 reviewToastSnippet, @NonNull NestedScrollView scrollContainer,
            @NonNull ZButton submitButton, @NonNull LinearLayout tagQuestionsSectionLayout,
            @NonNull ZIconFontTextView toolbarArrowBack, @NonNull NoContentView writeReviewNCV,
            @NonNull ZGalleryPhotoRow zgalleryPhotoRow) {
        this.rootView = rootView;
        this.editText = editText;
        this.linearLayoutContainer = linearLayoutContainer;
        this.photoToastSnippet = photoToastSnippet;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.reviewToastSnippet = reviewToastSnippet;
        this.scrollContainer = scrollContainer;
        this.submitButton = submitButton;
        this.tagQuestionsSectionLayout = tagQuestionsSectionLayout;
        this.toolbarArrowBack = toolbarArrowBack;
        this.writeReviewNCV = writeReviewNCV;
        this.zgalleryPhotoRow = zgalleryPhotoRow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WriteReviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edit_text;
            TagEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.linear_layout_container;
            LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }
            id = R.id.photo_toast_snippet;
            ZV2ImageTextSnippetType10 photoToastSnippet = ViewBindings.findChildViewById(rootView, id);
            if (photoToastSnippet == null) {
                break missingId;
            }
            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.review_toast_snippet;
            ZV2ImageTextSnippetType10 reviewToastSnippet = ViewBindings.findChildViewById(rootView, id);
            if (reviewToastSnippet == null) {
                break missingId;
            }
            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.submit_button;
            ZButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.tag_questions_section_layout;
            LinearLayout tagQuestionsSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagQuestionsSectionLayout == null) {
                break missingId;
            }
            id = R.id.toolbar_arrow_back;
            ZIconFontTextView toolbarArrowBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArrowBack == null) {
                break missingId;
            }
            id = R.id.write_review_NCV;
            NoContentView writeReviewNCV = ViewBindings.findChildViewById(rootView, id);
            if (writeReviewNCV == null) {
                break missingId;
            }
            id = R.id.zgallery_photo_row;
            ZGalleryPhotoRow zgalleryPhotoRow = ViewBindings.findChildViewById(rootView, id);
            if (zgalleryPhotoRow == null) {
                break missingId;
            }
            return new WriteReviewBinding((FrameLayout) rootView, editText, linearLayoutContainer,
                    photoToastSnippet, ratingBar, recyclerView, reviewToastSnippet, scrollContainer,
                    submitButton, tagQuestionsSectionLayout, toolbarArrowBack, writeReviewNCV, zgalleryPhotoRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

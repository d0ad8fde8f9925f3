/*
 * Looks up the views of the write-review page under a FrameLayout root and holds each in a final
 * field, so callers reach views without findViewById. bind searches the root's children once per
 * id in a fixed order and stops at the first id with no view; the labelled block then turns that
 * id into its resource name for the NullPointerException. The nested photos block is bound through
 * LayoutWriteReviewPhotosBinding as soon as its view is found. Only bind calls the private
 * constructor, which copies its arguments into the fields and points the alias fields at the same
 * views.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.mediakit.reviews.writereview.view.ReviewRatingBar;
import com.zomato.library.mediakit.reviews.writereview.view.TagEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;

/**
 * Binding of fragment_write_review: the write-review page under a FrameLayout root. The page's
 * pieces name some views twice: reviewText and reviewEditText are edit_text, starRatingBar is
 * rating_bar, noContentView is write_review_NCV.
 */
public final class WriteReviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ZTextView charCountText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TagEditText editText;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final ZTextView headerTitle;
    @NonNull
    public final ZV2ImageTextSnippetType10 imageTextSnippet;
    @NonNull
    public final ZTextView infoText;
    @NonNull
    public final LinearLayout linearLayoutContainer;
    /**
     * Has no constructor parameter of its own; the constructor fills it from writeReviewNCV.
     */
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ZV2ImageTextSnippetType10 photoToastSnippet;
    @NonNull
    public final LinearLayout photosContainer;
    /**
     * A binding object, not a view: its getRoot is the LinearLayout found at photos_layout.
     */
    @NonNull
    public final LayoutWriteReviewPhotosBinding photosLayout;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ReviewRatingBar ratingBar;
    @NonNull
    public final LinearLayout ratingContainer;
    @NonNull
    public final ZTextView ratingText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Has no constructor parameter of its own; the constructor fills it from editText.
     */
    @NonNull
    public final TagEditText reviewEditText;
    @NonNull
    public final TagEditText reviewText;
    @NonNull
    public final ZV2ImageTextSnippetType10 reviewToastSnippet;
    @NonNull
    public final LinearLayout rootContainer;
    /**
     * Private and reached only through getRoot; it is the view passed to bind, cast to
     * FrameLayout, and is not looked up by id.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final ZV2ImageTextSnippetType10 secondaryImageTextSnippet;
    @NonNull
    public final ZTextView sectionSubtitle;
    @NonNull
    public final ZTextView sectionTitle;
    /**
     * Has no constructor parameter of its own; the constructor fills it from ratingBar.
     */
    @NonNull
    public final ReviewRatingBar starRatingBar;
    @NonNull
    public final ZButton submitButton;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final LinearLayout tagQuestionsSectionLayout;
    @NonNull
    public final LinearLayout tagsContainer;
    @NonNull
    public final ZTextView tagsHeader;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZV2ImageTextSnippetType10 toastSnippet;
    @NonNull
    public final ZIconFontTextView toolbarArrowBack;
    @NonNull
    public final ZV2ImageTextSnippetType10 warningSnippet;
    @NonNull
    public final NoContentView writeReviewNCV;
    @NonNull
    public final ZGalleryPhotoRow zgalleryPhotoRow;

    /**
     * Takes one argument per distinct view. The four alias fields (noContentView, reviewEditText,
     * reviewText, starRatingBar) have no parameter and are filled from writeReviewNCV, editText
     * and ratingBar. The parameter order must match the call at the end of bind, which passes the
     * views by position, so reordering one side alone would put views in the wrong fields or fail
     * to compile where the types differ.
     */
    private WriteReviewBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bottomContainer,
            @NonNull View bottomDivider,
            @NonNull LinearLayout bottomLayout,
            @NonNull ZTextView charCountText,
            @NonNull LinearLayout contentLayout,
            @NonNull TagEditText editText,
            @NonNull LinearLayout headerContainer,
            @NonNull ZTextView headerTitle,
            @NonNull ZV2ImageTextSnippetType10 imageTextSnippet,
            @NonNull ZTextView infoText,
            @NonNull LinearLayout linearLayoutContainer,
            @NonNull ZV2ImageTextSnippetType10 photoToastSnippet,
            @NonNull LinearLayout photosContainer,
            @NonNull LayoutWriteReviewPhotosBinding photosLayout,
            @NonNull FrameLayout progressContainer,
            @NonNull ReviewRatingBar ratingBar,
            @NonNull LinearLayout ratingContainer,
            @NonNull ZTextView ratingText,
            @NonNull RecyclerView recyclerView,
            @NonNull ZV2ImageTextSnippetType10 reviewToastSnippet,
            @NonNull LinearLayout rootContainer,
            @NonNull NestedScrollView scrollContainer,
            @NonNull ZV2ImageTextSnippetType10 secondaryImageTextSnippet,
            @NonNull ZTextView sectionSubtitle,
            @NonNull ZTextView sectionTitle,
            @NonNull ZButton submitButton,
            @NonNull ZTextView subtitleText,
            @NonNull LinearLayout tagQuestionsSectionLayout,
            @NonNull LinearLayout tagsContainer,
            @NonNull ZTextView tagsHeader,
            @NonNull ZTextView titleText,
            @NonNull ZV2ImageTextSnippetType10 toastSnippet,
            @NonNull ZIconFontTextView toolbarArrowBack,
            @NonNull ZV2ImageTextSnippetType10 warningSnippet,
            @NonNull NoContentView writeReviewNCV,
            @NonNull ZGalleryPhotoRow zgalleryPhotoRow) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.bottomDivider = bottomDivider;
        this.bottomLayout = bottomLayout;
        this.charCountText = charCountText;
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.headerContainer = headerContainer;
        this.headerTitle = headerTitle;
        this.imageTextSnippet = imageTextSnippet;
        this.infoText = infoText;
        this.linearLayoutContainer = linearLayoutContainer;
        // Same object as writeReviewNCV, set further down; both fields are final, so they stay the
        // same view for the binding's life.
        this.noContentView = writeReviewNCV;
        this.photoToastSnippet = photoToastSnippet;
        this.photosContainer = photosContainer;
        this.photosLayout = photosLayout;
        this.progressContainer = progressContainer;
        this.ratingBar = ratingBar;
        this.ratingContainer = ratingContainer;
        this.ratingText = ratingText;
        this.recyclerView = recyclerView;
        // Both aliases take the edit_text view, so text set through editText, reviewEditText or
        // reviewText lands in the one field on screen.
        this.reviewEditText = editText;
        this.reviewText = editText;
        this.reviewToastSnippet = reviewToastSnippet;
        this.rootContainer = rootContainer;
        this.scrollContainer = scrollContainer;
        this.secondaryImageTextSnippet = secondaryImageTextSnippet;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionTitle = sectionTitle;
        // starRatingBar and ratingBar are the one rating_bar view, so any change made through one
        // shows through the other.
        this.starRatingBar = ratingBar;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.tagQuestionsSectionLayout = tagQuestionsSectionLayout;
        this.tagsContainer = tagsContainer;
        this.tagsHeader = tagsHeader;
        this.titleText = titleText;
        this.toastSnippet = toastSnippet;
        this.toolbarArrowBack = toolbarArrowBack;
        this.warningSnippet = warningSnippet;
        this.writeReviewNCV = writeReviewNCV;
        this.zgalleryPhotoRow = zgalleryPhotoRow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root given to bind; none of the looked-up fields is the root itself.
        return this.rootView;
    }

    /**
     * Fails fast: the first id with no matching child stops the lookups, so the ids after it are
     * never searched. Example: with rating_text absent, the lookups from bottom_container through
     * rating_container succeed, id is left at R.id.rating_text, and the exception reads Missing
     * required view with ID: followed by that id's full name, such as package:id/rating_text. A
     * child of the wrong class throws ClassCastException at its assignment instead, and a root
     * that is not a FrameLayout throws it at the final cast.
     */
    @NonNull
    public static WriteReviewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the id that failed; declared outside
        // the block so the code after the block can read it.
        int id;
        // A labelled block: break missingId jumps to the line after the block, the only path to
        // the exception, while the return inside it is the only way out on success.
        missingId: {
            id = R.id.bottom_container;
            // findChildViewById searches the root's children rather than the root itself and
            // returns null when no child has the id; the cast to LinearLayout happens on
            // assignment.
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.bottom_divider;
            // Declared as a plain View, so any view class passes here; only its presence is
            // checked.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.char_count_text;
            ZTextView charCountText = ViewBindings.findChildViewById(rootView, id);
            if (charCountText == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.edit_text;
            TagEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }
            id = R.id.header_title;
            ZTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.image_text_snippet;
            // Six views of this snippet class are told apart only by their ids, so swapping two of
            // those ids in the layout swaps the fields without any error.
            ZV2ImageTextSnippetType10 imageTextSnippet = ViewBindings.findChildViewById(rootView, id);
            if (imageTextSnippet == null) {
                break missingId;
            }
            id = R.id.info_text;
            ZTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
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
            id = R.id.photos_container;
            LinearLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
            if (photosContainer == null) {
                break missingId;
            }
            id = R.id.photos_layout;
            // Looked up as a plain View and handed to LayoutWriteReviewPhotosBinding, which casts
            // it to LinearLayout.
            View photosLayout = ViewBindings.findChildViewById(rootView, id);
            if (photosLayout == null) {
                break missingId;
            }
            // Bound at once, before progress_container is searched, so a photos_layout that is not
            // a LinearLayout throws ClassCastException here, ahead of any later missing id.
            LayoutWriteReviewPhotosBinding binding_photosLayout = LayoutWriteReviewPhotosBinding.bind(photosLayout);
            id = R.id.progress_container;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            id = R.id.rating_bar;
            // The one view kept in both ratingBar and starRatingBar.
            ReviewRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.rating_container;
            LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
            if (ratingContainer == null) {
                break missingId;
            }
            id = R.id.rating_text;
            ZTextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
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
            id = R.id.root_container;
            // root_container is a LinearLayout child, distinct from the FrameLayout root that
            // getRoot returns.
            LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }
            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.secondary_image_text_snippet;
            ZV2ImageTextSnippetType10 secondaryImageTextSnippet = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImageTextSnippet == null) {
                break missingId;
            }
            id = R.id.section_subtitle;
            ZTextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionSubtitle == null) {
                break missingId;
            }
            id = R.id.section_title;
            ZTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }
            id = R.id.submit_button;
            ZButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tag_questions_section_layout;
            LinearLayout tagQuestionsSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagQuestionsSectionLayout == null) {
                break missingId;
            }
            id = R.id.tags_container;
            LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagsContainer == null) {
                break missingId;
            }
            id = R.id.tags_header;
            ZTextView tagsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tagsHeader == null) {
                break missingId;
            }
            id = R.id.title_text;
            ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.toast_snippet;
            ZV2ImageTextSnippetType10 toastSnippet = ViewBindings.findChildViewById(rootView, id);
            if (toastSnippet == null) {
                break missingId;
            }
            id = R.id.toolbar_arrow_back;
            ZIconFontTextView toolbarArrowBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArrowBack == null) {
                break missingId;
            }
            id = R.id.warning_snippet;
            ZV2ImageTextSnippetType10 warningSnippet = ViewBindings.findChildViewById(rootView, id);
            if (warningSnippet == null) {
                break missingId;
            }
            id = R.id.write_review_NCV;
            // The one view kept in both writeReviewNCV and noContentView.
            NoContentView writeReviewNCV = ViewBindings.findChildViewById(rootView, id);
            if (writeReviewNCV == null) {
                break missingId;
            }
            id = R.id.zgallery_photo_row;
            // The last required view: bind reaches the constructor only when this one is found as
            // well.
            ZGalleryPhotoRow zgalleryPhotoRow = ViewBindings.findChildViewById(rootView, id);
            if (zgalleryPhotoRow == null) {
                break missingId;
            }
            // The arguments are positional and must keep the constructor's order; the nested
            // binding goes in place of the raw photos_layout view, and the root is cast only here,
            // after every lookup has passed.
            return new WriteReviewBinding((FrameLayout) rootView,
                    bottomContainer,
                    bottomDivider,
                    bottomLayout,
                    charCountText,
                    contentLayout,
                    editText,
                    headerContainer,
                    headerTitle,
                    imageTextSnippet,
                    infoText,
                    linearLayoutContainer,
                    photoToastSnippet,
                    photosContainer,
                    binding_photosLayout,
                    progressContainer,
                    ratingBar,
                    ratingContainer,
                    ratingText,
                    recyclerView,
                    reviewToastSnippet,
                    rootContainer,
                    scrollContainer,
                    secondaryImageTextSnippet,
                    sectionSubtitle,
                    sectionTitle,
                    submitButton,
                    subtitleText,
                    tagQuestionsSectionLayout,
                    tagsContainer,
                    tagsHeader,
                    titleText,
                    toastSnippet,
                    toolbarArrowBack,
                    warningSnippet,
                    writeReviewNCV,
                    zgalleryPhotoRow);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry form of
        // the failed id and throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

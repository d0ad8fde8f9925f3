/*
 * Runs the write-review screen. onViewInflated merges the fragment arguments and any saved state
 * into one Bundle, builds a WriteReviewViewModel from it, wires listeners onto the bound views and
 * subscribes one observer object per view-model LiveData, so the screen is redrawn from view-model
 * state. Tag choices are read straight from the ReviewTagSelectionView children of the
 * tag-questions layout, both to gate the submit button and to describe the draft on back press.
 * Snippet and alert click actions either open a sized popup dialog or go to MediaKit.delegate.
 * binding and viewModel stay null until onViewInflated runs, and every method reaches them through
 * safe calls, so a method called earlier does nothing or returns a default.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.camera.core.impl.PopupWindowHelpers
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.FragmentActionObserver
import com.application.zomato.collections.v14.views.FragmentStateObserver
import com.application.zomato.feedingindia.cartPage.view.FragmentEventObserver
import com.application.zomato.language.sideProfile.genericForm.ActionClickListener
import com.application.zomato.loginConsent.RefreshListener
import com.application.zomato.newRestaurant.view.ViewClickListener
import com.application.zomato.qrScanner.view.DispatchingClickListener
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.permissions.StoragePermissionUtils
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.PhotoStore
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.databinding.WriteReviewBinding
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.library.mediakit.photos.photos.PhotoProvider
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Renderer
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTagSelectionView
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewView
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.SnippetCache
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetType10Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the WriteReviewView for its view model and as the interaction target of the toast
 * snippets, so snippet clicks and tag events arrive in the override methods below.
 */
class WriteReviewFragment :
    LazyStubFragment(),
    WriteReviewView,
    V2ImageTextSnippetType10Interaction {
    /**
     * Set in onViewInflated from the inflated view's binding; each view access goes through it
     * with safe calls.
     */
    var binding: WriteReviewBinding? = null
    /**
     * Built in onViewInflated; methods that need it return early or skip their work while it is
     * null.
     */
    var viewModel: WriteReviewViewModel? = null
    var handler: Handler? = null
    var adapter: UniversalAdapter? = null
    var isRatingPending = false

    val visibleRect = Rect()

    /**
     * In the code below, only onSaveDraft, onDraftStateChanged and onDiscardDraft are called, all
     * from onBackPressed through the view model's callbacks.
     */
    interface ReviewScreenCallbacks {
        fun onRatingChanged(rating: Int)
        fun onViewsUpdated()
        fun onTagsUpdated()
        fun onTagsLoaded(items: java.util.ArrayList<*>?)
        fun onSectionLoaded(questionText: String, questionType: String, items: List<ReviewSectionItem>?)
        fun onErrorShown(message: String)
        fun onTagsCleared(items: java.util.ArrayList<*>)
        fun onSubmitSuccess()
        fun onPhotosSelected(selectedPhotos: java.util.ArrayList<Photo>?)
        fun onSaveDraft()
        fun onDiscardDraft(exit: Boolean)
        fun onDraftStateChanged(hasContentChanges: Boolean)
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Must come first: every later step reads views through binding.
        binding = viewBinding as WriteReviewBinding?
        val voice = WriteReviewHandler(this)

        // Arguments are copied in first and saved state second, so any key present in both, such
        // as a "user_rating" written by onSaveInstanceState, ends up with the saved value.
        val bundle = Bundle()
        if (arguments != null) {
            val args = arguments
            if (args != null) {
                bundle.putAll(args)
            }
        }
        if (savedInstanceState != null) {
            bundle.putAll(savedInstanceState)
        }

        // The context is held weakly, so the provider does not by itself keep the fragment's
        // context alive.
        val photoProvider =
            PhotoProvider(
                WeakReference(context),
                PhotoStore.getInstance(context, null),
            )

        viewModel = WriteReviewViewModel(bundle, voice, photoProvider)

        // The storage check runs only while the fragment is attached and its activity is neither
        // finishing nor destroyed. Only a DENIED status hides the gallery container; any other
        // status leaves the layout as inflated.
        val activity = if (isAdded) activity else null
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val permissionStatus = StoragePermissionUtils.getStoragePermissionStatus(activity)
            if (permissionStatus == StoragePermissionStatus.DENIED) {
                binding?.zgalleryPhotoRow?.setGalleryContainerVisibility(View.GONE)
            }
        }

        handler = Handler()

        binding?.editText?.setUnderlineColorInFocus(ResourceUtils.getColor(R.color.sushi_teal_500))
        binding?.editText?.setUnderlineColorNormal(ResourceUtils.getColor(R.color.sushi_teal_400))

        // The view model gets the tag recycler view directly; hasTagsVisible later hides this same
        // view on back press.
        viewModel?.setRecyclerView(binding?.recyclerView)

        binding?.toolbarArrowBack?.setOnClickListener(ViewClickListener(this, 26))

        // When viewModel is null here, the no-content view gets a null refresh listener.
        binding
            ?.writeReviewNCV
            ?.setOnRefreshListener(
                viewModel?.let {
                    RefreshListener(
                        it,
                        23,
                    )
                },
            )
        binding?.writeReviewNCV?.setNoContentViewType(1)

        // Set up the toast snippet views
        binding?.photoToastSnippet?.let { setupSnippetView(it) }
        binding?.reviewToastSnippet?.let { setupSnippetView(it) }

        // Set listener for the zGalleryRow component
        binding?.zgalleryPhotoRow?.let { viewModel?.let { viewModel -> it.setInteraction(viewModel) } }

        // Transparent background for the review text field
        binding?.editText?.background = ColorDrawable(Color.TRANSPARENT)

        binding?.ratingBar?.setOnRatingChangeListener(RatingChangeListener(this))

        binding?.scrollContainer?.setOnClickListener(DispatchingClickListener(this, 22))

        // The adapter holds a single renderer, whose callbacks are tied back to this fragment.
        adapter = UniversalAdapter(ArrayList(listOf(WriteReviewV2Renderer(WriteReviewRendererCallbacks(this)))))

        binding?.submitButton?.setOnClickListener(ActionClickListener(this, 25))

        // Each stream below is observed with viewLifecycleOwner, so its updates stop when the view
        // is destroyed and start again with a new view. Every observer object is built with this
        // fragment so it can reach binding and viewModel.
        viewModel?.headerData?.let {
            it.observe(
                viewLifecycleOwner,
                Observer(
                    WriteReviewFragmentObserveViewElements1(this),
                ),
            )
        }
        viewModel?.restaurantData?.let {
            it.observe(
                viewLifecycleOwner,
                Observer(
                    WriteReviewFragmentObserveViewElements2(this),
                ),
            )
        }
        viewModel?.ratingSectionData?.let {
            it.observe(
                viewLifecycleOwner,
                Observer(
                    WriteReviewFragmentObserveViewElements3(this),
                ),
            )
        }
        viewModel?.tagSectionsData?.let {
            it.observe(
                viewLifecycleOwner,
                Observer(
                    WriteReviewFragmentObserveViewElements4(this),
                ),
            )
        }
        viewModel?.mediaSectionData?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements5(this))) }
        viewModel?.commentSectionData?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements6(this))) }
        viewModel?.submitButtonData?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements7(this))) }
        viewModel?.photoToastData?.let {
            it.observe(
                viewLifecycleOwner,
                Observer(
                    WriteReviewFragmentObserveViewElements8(this),
                ),
            )
        }
        viewModel?.reviewToastData?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements9(this))) }
        viewModel?.noContentViewData?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements10(this))) }
        viewModel?.loaderVisibility?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements11(this))) }
        viewModel?.contentVisibility?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements12(this))) }
        viewModel?.ratingPromptVisibility?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements13(this))) }
        viewModel?.blankRatingPromptVisibility?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements14(this))) }
        viewModel?.mediaSectionVisibility?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements15(this))) }
        viewModel?.commentSectionVisibility?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements16(this))) }
        viewModel?.submitEnabled?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements17(this))) }
        viewModel?.ratingButtonText?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements18(this))) }
        viewModel?.rating?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements19(this))) }
        viewModel?.ratingTitle?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements20(this))) }
        viewModel?.editTextHint?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements21(this))) }
        viewModel?.photosData?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements22(this))) }
        viewModel?.reviewTextData?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements23(this))) }
        viewModel?.scrollEvent?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements24(this))) }
        viewModel?.keyboardEvent?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements25(this))) }
        viewModel?.toastEvent?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements26(this))) }
        viewModel?.bottomButtonVisibility?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements27(this))) }
        viewModel?.tagQuestionsData?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentObserveViewElements28(this))) }

        // Query changes and character-count changes from the text field go straight to the view
        // model's own listeners. Key events go to an object tied to this fragment.
        binding?.editText?.setOnQueryChangeListener(viewModel?.queryChangeListener)
        binding
            ?.editText
            ?.setOnCharacterCountChangeListener(viewModel?.characterCountChangeListener)
        binding?.editText?.setOnKeyEventListener(WriteReviewFragmentInitViews5(this))
        // Unlike the other streams, this one is observed with observeForever and no lifecycle
        // owner, so draft-saved events are delivered whatever the state of the view.
        viewModel?.draftSavedEvent?.let { it.observeForever(Observer(WriteReviewFragmentInitObservers1(this))) }
        viewModel?.finishEvent?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentInitObservers2(this))) }
        viewModel?.progressEvent?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentInitObservers3(this))) }
        viewModel?.alertEvent?.let { it.observe(viewLifecycleOwner, FragmentEventObserver(this, 26)) }
        viewModel?.actionEvent?.let { it.observe(viewLifecycleOwner, FragmentActionObserver(this, 23)) }
        viewModel?.backPressEvent?.let { it.observe(viewLifecycleOwner, FragmentStateObserver(this, 20)) }
        viewModel?.tagSuggestions?.let { it.observe(viewLifecycleOwner, Observer(WriteReviewFragmentInitObservers7(this))) }
    }

    /** The picked stars, read back as "user_rating" when the page is made again. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when draftState is null. The stored rating is widened to a Double.
        viewModel?.draftState?.let { outState.putDouble("user_rating", it.rating.toDouble()) }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_write_review

    override fun getLayoutBinding(inflatedView: View): ViewBinding = WriteReviewBinding.bind(inflatedView)

    /**
     * Routes the snippet's clicks to this fragment, keeps its image uncropped with CENTER_INSIDE,
     * and replaces only the bottom padding with the page side spacing. The other three paddings
     * are kept.
     */
    fun setupSnippetView(snippet: ZV2ImageTextSnippetType10) {
        snippet.setInteraction(this)
        snippet.findViewById<ZRoundedImageView>(R.id.image).scaleType =
            ImageView.ScaleType.CENTER_INSIDE
        snippet.setPadding(snippet.paddingLeft, snippet.paddingTop, snippet.paddingRight, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
    }

    /**
     * Adds up selected tags over all ReviewTagSelectionView children. count includes children of
     * any type, so tagsSelected is true only when the layout has no children at all or the total
     * reaches minSelectedTags. Example: two tag views with 1 and 1 selected and a minimum of 3
     * give 2 < 3, so false. When binding or the layout is missing, it returns before touching the
     * view model.
     */
    override fun refreshTagState() {
        val count = binding?.tagQuestionsSectionLayout?.childCount ?: return
        var selectedCount = 0
        for (i in 0 until count) {
            val view = binding?.tagQuestionsSectionLayout?.getChildAt(i)
            if (view is ReviewTagSelectionView) {
                selectedCount += view.selectedTags.size
            }
        }
        viewModel?.apply {
            tagsSelected = (count == 0 || selectedCount >= minSelectedTags)
            // updateSubmitState runs before isSubmitEnabled is read, so the posted value reflects
            // the new tagsSelected.
            updateSubmitState()
            submitEnabled.value = isSubmitEnabled()
        }
    }

    /**
     * Returns a map from each tag view's type to its selected tags. Views with an empty type are
     * skipped. If two views share a type, the later child's tags replace the earlier one's. When
     * binding is missing, the result is an empty map.
     */
    fun collectSelectedTags(): HashMap<String, ArrayList<ReviewTagItemData>> {
        val selectedTags = HashMap<String, ArrayList<ReviewTagItemData>>()
        val childCount = binding?.tagQuestionsSectionLayout?.childCount ?: return selectedTags
        for (i in 0 until childCount) {
            val child = binding?.tagQuestionsSectionLayout?.getChildAt(i)
            if (child is ReviewTagSelectionView) {
                val type = child.type
                val tags = child.selectedTags
                if (!TextUtils.isEmpty(type)) {
                    selectedTags[type] = tags
                }
            }
        }
        return selectedTags
    }

    companion object {
        const val tagLimit = 3
        const val requestCode = 6968
        const val maxSuggestions = 5
        const val diningType = "dining"
        const val deliveryType = "delivery"
        /**
         * Share of the screen width given to the alert popup in handleAction. For example, a 1080
         * px wide screen gives int(1080 × 0.8) = 864 px.
         */
        const val dialogWidthRatio = 0.8
        /**
         * Read once, when the companion object is initialised, not on each use.
         */
        val userTagCellHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.user_tag_cell_height)

        /**
         * Sends the current editable text, its tag map and the tag-view selections to the view
         * model together. It does nothing unless both the editable and the tag map are available.
         */
        fun notifyTagChanges(fragment: WriteReviewFragment) {
            val editText = fragment.binding?.editText
            val editable = editText?.editableText
            val tagMap = editText?.tagMap
            if (editable != null && tagMap != null) {
                fragment.viewModel?.onReviewTextChanged(editable, tagMap, fragment.collectSelectedTags())
            }
        }
    }

    override fun onTextChanged(text: String) {
    }

    /**
     * Does nothing for a null action or a detached fragment. "dismiss_page" finishes the activity.
     * An AlertData payload opens a custom popup dialog. Every other action goes to
     * MediaKit.delegate, which must be set, because it is dereferenced with !!.
     */
    fun handleAction(actionItemData: ActionItemData?) {
        if (actionItemData == null) return
        val activity = activity ?: return
        if (actionItemData.actionType == "dismiss_page") {
            activity.finish()
            return
        }
        val actionData = actionItemData.actionData
        if (actionData is AlertData) {
            val data = actionData
            val inflater = LayoutInflater.from(activity)
            // The popup is inflated with no parent because AlertDialog.Builder.setView attaches it
            // to the dialog.
            @SuppressLint("InflateParams")
            val view = inflater.inflate(R.layout.write_review_popup, null, false)
            val builder = AlertDialog.Builder(activity)
            builder.setView(view)
            val alertDialog = builder.create()
            val window = alertDialog.window
            if (window != null) {
                PopupWindowHelpers.setWindowBackgroundColor(0, window)
            }
            // The action handler is given the dialog so button handling can act on this dialog.
            val actionItemsHandler = PopupActionListener(this, alertDialog)
            val popupController = PopupController(view, actionItemsHandler)
            // Only an isBlocking of exactly false makes the dialog cancelable; both true and null
            // keep it open until a button is pressed.
            alertDialog.setCancelable(data.isBlocking == false)
            popupController.bind(data)
            alertDialog.show()

            // The width is applied after show(). The current window attributes are copied first,
            // so only the width changes.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window?.attributes)
            layoutParams.width = (ViewUtils.getScreenWidth() * dialogWidthRatio).toInt()
            alertDialog.window?.attributes = layoutParams
        } else {
            MediaKit.delegate!!.handleClickAction(activity, actionItemData)
        }
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(p0: V2ImageTextSnippetDataType10?) {
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(p0: V2ImageTextSnippetDataType10?) {
    }

    /**
     * The shared snippet cache is cleared before the superclass tears down the fragment.
     */
    override fun onDestroy() {
        SnippetCache.clear()
        super.onDestroy()
    }

    /**
     * Forwards the snippet's click action to the delegate only when the data, its action and the
     * activity are all present.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        data?.getClickAction()?.let {
            activity?.let { act ->
                MediaKit.delegate!!.handleClickAction(act, it)
            }
        }
    }

    /**
     * Applies only the item's background colour, with rounded corners of micro-spacing radius. If
     * there is no context or the colour cannot be resolved, the snippet keeps its existing
     * background.
     */
    fun bindToastSnippet(
        snippet: ZV2ImageTextSnippetType10,
        item: ReviewToastSectionItemData,
    ) {
        val context = context ?: return
        val color = context.getColorFromData(item.getBgColor())
        color?.let {
            val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            setRoundedBackground(radius, it, snippet)
        }
    }

    /**
     * Uses the click action of the snippet's button, not of the snippet itself.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        data?.getButton()?.getClickAction()?.let {
            activity?.let { act ->
                MediaKit.delegate!!.handleClickAction(act, it)
            }
        }
    }

    /**
     * Unlike the other click handlers, this one also requires the fragment to be added and its
     * activity to be neither finishing nor destroyed.
     */
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        data?.getRightButton2Data()?.getClickAction()?.let { clickAction ->
            val fragment = if (isAdded) this else null
            fragment?.activity?.let { act ->
                if (!act.isFinishing && !act.isDestroyed) {
                    MediaKit.delegate!!.handleClickAction(act, clickAction)
                }
            }
        }
    }

    /**
     * Only records a tracking event. The label is "Suggested" or "Add new" depending on
     * isSuggested, and resId falls back to 0 without a draft state. Nothing is tracked when
     * viewModel or MediaKit.delegate is null.
     */
    override fun onTagTapped(
        question: String,
        tagName: String,
        searchText: String,
        type: String,
        tagId: Int,
        isSuggested: Boolean,
    ) {
        val viewModel = viewModel ?: return
        val tagType =
            if (isSuggested) {
                "Suggested"
            } else {
                "Add new"
            }
        val resId = viewModel.draftState?.resId ?: 0
        if (MediaKit.delegate != null) {
            ReviewPageTrackerImpl.trackEvent(
                "ReviewPageTagTapped",
                resId.toString(),
                question,
                tagName,
                tagType,
                searchText,
                viewModel.experienceType ?: "",
            )
        }
    }

    /**
     * The removal event carries only resId and the experience type; the tag details are sent as
     * null.
     */
    override fun onTagCloseTapped(
        position: Int,
        question: String,
        type: String,
        tagText: String,
    ) {
        val viewModel = viewModel ?: return
        val resId = viewModel.draftState?.resId ?: 0
        if (MediaKit.delegate != null) {
            ReviewPageTrackerImpl.trackEvent(
                "ReviewPageTagXTapped",
                resId.toString(),
                null,
                null,
                null,
                viewModel.experienceType ?: "",
            )
        }
    }
    override fun onTagViewSelected(tagSelectionView: ReviewTagSelectionView) {
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * A missing draft or rating counts as 0, so the result is true only for a rating above zero.
     */
    fun hasRating(): Boolean = (viewModel?.draftState?.draft?.rating ?: 0f) > 0f

    /**
     * Besides answering the question, it closes a visible tag list: it hides the recycler view,
     * resets blackTagPosition to -1 and clears the container padding. It returns true only in that
     * case, which lets onBackPressed treat the press as handled.
     */
    fun hasTagsVisible(): Boolean {
        val editText = binding?.editText
        val tagCloud = binding?.recyclerView
        if (tagCloud != null && tagCloud.visibility == View.VISIBLE) {
            tagCloud.visibility = View.GONE
            editText?.blackTagPosition = -1
            binding?.linearLayoutContainer?.setPadding(0, 0, 0, 0)
            return true
        }
        return false
    }

    /**
     * Builds the three-button draft prompt. The positive button reads "update draft" when
     * hasRating() is true and "save draft" otherwise. The negative button discards and exits, and
     * the neutral button continues writing.
     */
    fun buildDraftDialogData(context: Context): AlertData {
        val data = AlertData()
        data.title =
            TextData(
                ResourceUtils.getString(R.string.post_the_progress),
                textSize = TextSizeData("medium", "500"),
            )
        data.message =
            TextData(
                ResourceUtils.getString(R.string.draft_save_confirmation_msg),
                textSize = TextSizeData("regular", "300"),
            )
        data.positiveAction =
            ButtonData().apply {
                text = context.getString(if (hasRating()) R.string.update_draft_review else R.string.save_draft)
                setSize("medium")
                bgColor =
                    ColorData(
                        "blue",
                        "500",
                    )
            }
        data.negativeAction =
            ButtonData().apply {
                text = context.getString(R.string.discard_and_exit)
                setSize("medium")
                bgColor =
                    ColorData(
                        "theme",
                        "500",
                    )
            }
        data.neutralAction =
            ButtonData().apply {
                text = context.getString(R.string.continue_writing)
                setSize("medium")
                bgColor =
                    ColorData(
                        "blue",
                        "500",
                    )
            }
        return data
    }

    /**
     * Runs in this order: a close event is tracked, an open tag list is closed, a back event is
     * tracked, and then the view model's callbacks are asked to save or discard the draft.
     */
    fun onBackPressed() {
        viewModel?.let { vm ->
            val resId = vm.draftState?.resId ?: 0
            val rating = vm.rating.value
            if (rating != null && MediaKit.delegate != null) {
                ReviewPageTrackerImpl.trackEvent(
                    "WriteReviewPageXTapped",
                    resId.toString(),
                    rating.toString(),
                    null,
                    null,
                    vm.experienceType ?: "",
                )
            }
        }

        // A back press that closes the tag list ends here, after the close event has already been
        // tracked.
        if (hasTagsVisible()) return

        val editText = binding?.editText
        val viewModel = viewModel ?: return
        val reviewText = editText?.text
        val textCount = editText?.text?.length ?: 0
        val selectedTagsMap = collectSelectedTags()
        // Each selected tag's text is followed by a comma, e.g. tags "Spicy" and "Cozy" give
        // "Spicy,Cozy,". The order across types follows HashMap iteration order.
        val tagsText = StringBuilder()
        for (typeTags in selectedTagsMap.values) {
            for (tag in typeTags) {
                tagsText.append(tag.text).append(",")
            }
        }

        // Tracked only when a rating value exists. MediaKit.delegate must be set here, since it is
        // asserted with !!.
        viewModel.rating.value?.let { rating ->
            MediaKit.delegate!!
            val resId = viewModel.draftState?.resId ?: 0
            ReviewPageTrackerImpl.trackEvent(
                "ReviewPageBackButtonTapped",
                resId.toString(),
                rating.toString(),
                textCount.toString(),
                viewModel.getSelectedPhotos()
                    .size
                    .toString(),
                tagsText.toString(),
            )
        }

        // Content goes to onSaveDraft. Otherwise the draft is compared with the saved one, the
        // result is reported, and the draft is discarded.
        val hasContent = viewModel.hasContent(reviewText, selectedTagsMap)
        val callbacks = viewModel.callbacks
        if (hasContent) {
            callbacks?.onSaveDraft()
        } else {
            if (callbacks != null) {
                // Compare the current draft with the saved one, or check it for content when nothing was saved
                var hasChanges = false
                // A missing draft state or missing draft leaves hasChanges false.
                val state = viewModel.draftState
                if (state != null) {
                    val draft = state.draft
                    val changed =
                        if (draft != null) {
                            val text = draft.text
                            val savedDraft = state.savedDraft
                            if (savedDraft == null) {
                                // With no saved draft, content that has text or tags counts as
                                // changed, with or without selected photos; a draft that is empty
                                // of text and tags counts as unchanged.
                                !(TextUtils.isEmpty(text) && ReviewDraftState.isTagsEmpty(draft.reviewTags))
                            } else {
                                // With a saved draft, any difference in text, tags or selected
                                // photos counts as a change. Example: same text and tags but one
                                // extra photo, so arePhotosDifferent is true and changed is true.
                                !(
                                    text == savedDraft.text &&
                                        !ReviewDraftState.areTagsDifferent(savedDraft.reviewTags, draft.reviewTags) &&
                                        !ReviewDraftState.arePhotosDifferent(draft.selectedPhotos, savedDraft.selectedPhotos)
                                )
                            }
                        } else {
                            false
                        }
                    if (changed) {
                        hasChanges = true
                    }
                }
                callbacks.onDraftStateChanged(hasChanges)
            }
            // Called after onDraftStateChanged, always with exit set to true; when callbacks is
            // null, neither call happens.
            callbacks?.onDiscardDraft(true)
        }
    }

    /**
     * Same behaviour as handleAction, under a second name.
     */
    fun handleActionItem(actionItemData: ActionItemData?) = handleAction(actionItemData)
}

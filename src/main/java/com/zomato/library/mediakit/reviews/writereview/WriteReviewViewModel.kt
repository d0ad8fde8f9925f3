/*
 * Builds a Draft from the page's arguments, using the passed Review when there is one and
 * otherwise the rating and review id alone. It wraps the draft in a ReviewDraftState and fetches
 * the page header once for the restaurant, publishing it through live data. The fragment and its
 * helper listeners read draftState and the live data and feed text, tags and photos back through
 * onReviewTextChanged or updateReviewState. Submit state is recomputed from the draft's rating and
 * tagsSelected. Gallery taps and the back key leave as actionEvent and backPressEvent.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.text.Editable
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.model.UserTag
import com.zomato.library.mediakit.photos.photos.PhotoProvider
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.view.TagEditText
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.zdatakit.restaurantModals.Review
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * State of the write-review page. The arguments name the restaurant ("res_id", "res_name",
 * "res_location", "res_image") and the review being edited ("user_review", "user_review_id",
 * "user_rating"); the page's observers read the live data below, and [callbacks] hears what the page
 * must do (save or discard the draft, show an error, close after submitting).
 */
class WriteReviewViewModel(
    arguments: Bundle,
    var callbacks: ScreenCallbacks?,
    private val photoProvider: PhotoProvider,
) : ViewModel(),
    ZGalleryPhotoRow.Interaction {
    /**
     * WriteReviewHandler implements these. Page helpers such as PopupActionListener call them
     * through callbacks, which may be null.
     */
    interface ScreenCallbacks {
        fun onSaveDraft()

        fun onDiscardDraft(exit: Boolean)

        fun onDraftStateChanged(hasContentChanges: Boolean)

        fun onErrorShown(message: String)

        fun onSubmitSuccess()

        fun showLoader(show: Boolean)
    }

    /** Hears the retry tap of the no-network view. */
    interface Interaction {
        fun onRetry()
    }

    /** Loads the page's data of one step for a restaurant. */
    interface DataLoader {
        fun loadData(
            step: Int,
            resId: Int,
        )
    }

    /** The page's answer for a restaurant: the header naming it and where it is. */
    class PageResponse(
        @SerializedName("header") @Expose
        val header: PageHeader? = null,
    )

    class PageHeader(
        @SerializedName("title") @Expose
        val title: String? = null,
        @SerializedName("subtitle") @Expose
        val subtitle: String? = null,
    )

    interface PageService {
        @GET("reviews/write_review_page")
        fun getPage(@Query("res_id") resId: Int): Call<PageResponse>
    }

    var interaction: Interaction? = null

    /** Loads the page's header for the restaurant; the page has one step. */
    var dataLoader: DataLoader? =
        object : DataLoader {
            override fun loadData(
                step: Int,
                resId: Int,
            ) {
                // The request runs asynchronously, so the header arrives after init has returned.
                RetrofitHelper.createService(PageService::class.java, null).getPage(resId).enqueue(
                    object : APICallback<PageResponse>() {
                        override fun onResponseImpl(call: Call<PageResponse>, response: Response<PageResponse>) {
                            // A missing body or header leaves headerData and restaurantData as
                            // they were.
                            val header = response.body()?.header ?: return
                            headerData.value = header.title
                            restaurantData.value = header.subtitle
                        }

                        override fun onFailureImpl(call: Call<PageResponse>, t: Throwable) {
                            // Nothing in this class clears the flag or retries; only another
                            // loadData call asks again.
                            showNoNetworkView.value = true
                        }
                    },
                )
            }
        }

    /**
     * The value is 0 when the argument is missing. The same id feeds the header request, the draft
     * state and the photo picker action.
     */
    val resId: Int = arguments.getInt("res_id", 0)
    val triggerPage: String? = arguments.getString("trigger_page")
    var experience: String? = arguments.getString("experience")
    val experienceType: String?
        get() = experience

    /**
     * Assigned once in init, so it is non-null in this class after construction; callers still use
     * safe calls.
     */
    var draftState: ReviewDraftState? = null

    /** The draft state, as the page's tag observers and dialogs name it. */
    val reviewData: ReviewDraftState?
        get() = draftState
    val writeReviewData: ReviewDraftState?
        get() = draftState

    /** The review text of the draft, empty when none is written. */
    val reviewText: String
        get() = draftState?.draft?.text.orEmpty()

    var maxReviewTextLength = MAX_REVIEW_TEXT_LENGTH
    var showInfoText = false

    /**
     * Starts as true, so until something clears it, a rating above zero is all that submit needs.
     */
    var tagsSelected = true
    var minSelectedTags = 0

    /**
     * Only queryChangeListener uses this. It is null until setRecyclerView is called, and while it
     * is null, closing a query hides nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Each of these starts with no value, and observers get nothing until one is set. Of them,
     * this class sets only headerData, restaurantData, submitEnabled, rating, photoToastData,
     * backPressEvent and actionEvent.
     */
    val headerData = MutableLiveData<String?>()
    val restaurantData = MutableLiveData<String?>()
    val ratingSectionData = MutableLiveData<String?>()
    val tagSectionsData = MutableLiveData<String?>()
    val mediaSectionData = MutableLiveData<Int?>()
    val commentSectionData = MutableLiveData<String?>()
    val submitButtonData = MutableLiveData<String?>()
    val photoToastData = MutableLiveData<Int?>()
    val reviewToastData = MutableLiveData<String?>()
    val noContentViewData = MutableLiveData<Int?>()
    val loaderVisibility = MutableLiveData<String?>()
    val contentVisibility = MutableLiveData<Boolean?>()
    val ratingPromptVisibility = MutableLiveData<Boolean?>()
    val blankRatingPromptVisibility = MutableLiveData<Boolean?>()
    val mediaSectionVisibility = MutableLiveData<Boolean?>()
    val commentSectionVisibility = MutableLiveData<Boolean?>()
    val submitEnabled = MutableLiveData<Boolean?>()
    val ratingButtonText = MutableLiveData<String?>()
    val rating = MutableLiveData<Int?>()
    val ratingTitle = MutableLiveData<Int?>()
    val editTextHint = MutableLiveData<UserTag?>()
    val photosData = MutableLiveData<Draft?>()
    val reviewTextData = MutableLiveData<V2ImageTextSnippetDataType10?>()
    val scrollEvent = MutableLiveData<Int?>()
    val keyboardEvent = MutableLiveData<V2ImageTextSnippetDataType10?>()
    val toastEvent = MutableLiveData<Int?>()
    val bottomButtonVisibility = MutableLiveData<Boolean?>()
    val tagQuestionsData = MutableLiveData<Boolean?>()
    val draftSavedEvent = MutableLiveData<List<ReviewTagSelectionData>>()
    val finishEvent = MutableLiveData<ReviewToastSectionItemData?>()
    val progressEvent = MutableLiveData<ReviewToastSectionItemData?>()
    val alertEvent = MutableLiveData<AlertData?>()
    val actionEvent = MutableLiveData<ActionItemData?>()
    val backPressEvent = MutableLiveData<Boolean?>()
    val tagSuggestions = MutableLiveData<Unit>()

    /**
     * Here showNoNetworkView is set on a failed load, currentStep and isFirstStep in init (0 and
     * true), and reviewTextLength on each count change.
     */
    val showNoNetworkView = MutableLiveData<Boolean>()
    val currentStep = MutableLiveData<Int>()
    val isFirstStep = MutableLiveData<Boolean>()
    val reviewTextLength = MutableLiveData<Int>()
    val ratingLabel = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean>()
    val submitButtonText = MutableLiveData<String?>()

    /** An '@' query closed: the user suggestions under the text hide. */
    val queryChangeListener =
        TagEditText.OnQueryChangeListener { query ->
            if (query == null) recyclerView?.visibility = View.GONE
        }

    /**
     * A count of 120 from the text field sets both reviewTextLength and photoToastData to 120.
     */
    val characterCountChangeListener =
        TagEditText.OnCharacterCountChangeListener { count ->
            reviewTextLength.value = count
            // The counter under the text is drawn by the photoToastData observer.
            photoToastData.value = count
            // The count does not enter isSubmitEnabled; this only picks up a rating or
            // tagsSelected change made in the meantime.
            updateSubmitState()
        }

    /**
     * Runs after every property initializer above it, so dataLoader, tagsSelected and the live
     * data already exist. If this block were moved higher, they would still read as null or false
     * here.
     */
    init {
        val review = arguments.getSerializable("user_review") as? Review
        // The rating is read as a Double and narrowed to Float. It is 0 when absent, so a new
        // review then starts unrated.
        val userRating = arguments.getDouble("user_rating", 0.0).toFloat()
        // The passed review's values win over the loose arguments. Photos come from
        // photoProvider's current selection, not from the review.
        val draft =
            Draft(
                rating = review?.rating ?: userRating,
                text = review?.reviewText,
                reviewTags = reviewTagsOf(review),
                selectedPhotos = photoProvider.getSelectedPhotos(),
                revId = review?.reviewId ?: arguments.getInt("user_review_id", 0),
                reviewUniqueKey = review?.reviewUUId,
                firendlyTime = review?.reviewTimeFriendly,
            )
        // An explicit "experience" argument, such as the one WriteReviewActivity sets when the
        // type is switched, wins over the review's own.
        if (experience == null) experience = review?.experience
        // Editing a review stores a copy as savedDraft, so only later edits count as changes. A
        // new review has no saved draft, so any rating, text or tag counts as a change.
        draftState =
            ReviewDraftState(
                resId = resId,
                resName = arguments.getString("res_name"),
                resLocation = arguments.getString("res_location"),
                resImage = arguments.getString("res_image"),
                reviewId = draft.revId,
                experience = experience,
                draft = draft,
                savedDraft = if (review != null) draft.copy() else null,
            )
        currentStep.value = 0
        isFirstStep.value = true
        // The rating is truncated for the star bar: 3.5 becomes 3, and a null rating becomes 0.
        rating.value = (draft.rating ?: 0f).toInt()
        submitEnabled.value = isSubmitEnabled()
        // The default loader ignores step and requests the header for resId, even when that id is
        // 0.
        dataLoader?.loadData(0, resId)
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    /**
     * Asks photoProvider on every call; nothing is cached here.
     */
    fun getSelectedPhotos(): ArrayList<Photo> = photoProvider.getSelectedPhotos()

    fun selectedPhotos(): ArrayList<Photo> = getSelectedPhotos()

    /** Submit is on once the review is rated and enough tags are picked. */
    fun isSubmitEnabled(): Boolean = (draftState?.rating ?: 0f) > 0f && tagsSelected

    /**
     * Uses setValue, so it must run on the main thread. Observers are notified even when the value
     * is unchanged.
     */
    fun updateSubmitState() {
        submitEnabled.value = isSubmitEnabled()
    }

    /** Takes the review text and the picked tags into the draft. */
    fun updateReviewState(
        text: Editable,
        tagMap: HashMap<StyleSpan, Int>,
        selectedTags: HashMap<String, ArrayList<ReviewTagItemData>>,
    ) {
        val draft = draftState?.draft ?: return
        draft.text = text.toString()
        // The draft holds the caller's map itself, not a copy, so later changes to selectedTags
        // show up in the draft.
        draft.reviewTags = selectedTags
        // Photos are read again from photoProvider rather than passed in, so the draft follows the
        // picker's latest selection.
        draft.selectedPhotos = getSelectedPhotos()
    }

    fun onReviewTextChanged(
        text: Editable,
        tagMap: HashMap<StyleSpan, Int>,
        selectedTags: HashMap<String, ArrayList<ReviewTagItemData>>,
    ) {
        updateReviewState(text, tagMap, selectedTags)
        updateSubmitState()
    }

    /** The back key pressed while writing goes through the page's back handling. */
    fun handleKeyEvent(keyCode: Int) {
        // Other keys are ignored. Because setValue notifies observers even when the value is
        // already true, every press is delivered.
        if (keyCode == KeyEvent.KEYCODE_BACK) backPressEvent.value = true
    }

    /** Anything written, tagged or picked counts as content worth keeping as a draft. */
    fun hasContent(
        text: CharSequence?,
        selectedTags: HashMap<String, ArrayList<ReviewTagItemData>>,
    ): Boolean = !text.isNullOrBlank() || !ReviewDraftState.isTagsEmpty(selectedTags) || getSelectedPhotos().isNotEmpty()

    /** Tracks a button of the review-type dialog ("discard_tapped", "cancel_tapped", "submit_tapped"). */
    fun trackDialogAction(action: String) {
        ReviewPageTrackerImpl.trackEvent("ReviewPageDialogAction", resId.toString(), action, experienceType ?: "")
    }

    /** A tap on the gallery row asks the page to open the photo picker for this restaurant. */
    override fun onRowClicked() {
        // The action carries resId as its data. The view model only posts the event and opens
        // nothing itself.
        actionEvent.value = ActionItemData(actionType = "open_photo_picker", actionData = resId)
    }

    override fun onPhotoRowClicked() = onRowClicked()

    /**
     * Returns null when there is no review or it has no tags, leaving the draft without a tag map.
     */
    private fun reviewTagsOf(review: Review?): HashMap<String, ArrayList<ReviewTagItemData>>? {
        val tags = review?.reviewTags ?: return null
        val result = HashMap<String, ArrayList<ReviewTagItemData>>()
        for ((type, list) in tags) {
            // Elements of other types are dropped: [tag, other] keeps only [tag]. A type whose
            // list filters down to nothing stays as an empty list.
            result[type] = ArrayList(list.filterIsInstance<ReviewTagItemData>())
        }
        return result
    }

    private companion object {
        const val MAX_REVIEW_TEXT_LENGTH = 500
    }
}

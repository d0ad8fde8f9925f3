/*
 * Runs the click behaviour of many different screens, sheets, snippets and view holders from one
 * View.OnClickListener. The constructor pairs a target object with an integer id, and onClick
 * casts the target to the type that id expects and then runs that screen's action. Most branches
 * forward the click to a listener, interaction or view model held by the target. A few do the work
 * inline: clearing applied filter pills, collecting feedback answers into a CSAT submission,
 * repeating a cart item, and building a radio-button dropdown popup. Nothing is kept between
 * clicks except the two constructor values.
 */
package com.application.zomato.activities

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.application.zomato.R
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.utils.LanguageUtils
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.library.zomato.ordering.data.CustomisationPageOpenActionType
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.rv.viewholders.MenuBannerVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemV2VH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSnippetItemVH
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.popups.GenericPopup
import com.zomato.android.zcommons.search.viewholders.AutoSuggestFooterView
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.views.ChatRatingView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder as UploadProgressVH
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9Holder
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackOptionVH
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.sushilib.molecules.inputfields.SushiRadioGroup
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.connectingLink.RadioDropdownCheckedListener
import com.zomato.ui.lib.data.connectingLink.ZConnectingLinkSnippetType1
import java.util.Locale

/**
 * Click listener that runs one of several screen actions on [target], chosen by [actionId].
 */
class ClickActionDispatcher(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {
    /**
     * Every branch begins with an unchecked cast, so a target whose type does not match its id
     * throws ClassCastException at click time. Branches that return early (ids 2, 11 and 14) drop
     * the rest of that branch's work for this click.
     */
    override fun onClick(view: View) {
        // Ids 0 to 28 each have their own branch. Any other id, negative ones included, reaches
        // the else branch and is cast to ZConnectingLinkSnippetType1.
        when (actionId) {
            0 -> {
                val activity = target as AboutUsActivity
                activity.handleClick()
                Unit
            }

            1 -> {
                val activity = target as ChooseLanguageActivity
                // Logs the app language, device language, layout direction, default locale tag and
                // the activity's source. This happens before finish, while the activity is still
                // the current screen. The two literal flag strings are passed as given.
                ZTracker.trackLanguageChange(
                    LanguageUtils.getAppLanguage(),
                    LanguageUtils.getDeviceLanguage(activity),
                    activity.resources.configuration.layoutDirection.toString(),
                    Locale.getDefault().toLanguageTag(),
                    activity.toString(),
                    "true",
                    "false",
                    activity.source,
                )
                activity.finish()
                Unit
            }

            2 -> {
                val activity = target as QrCaptureActivity
                // Makes the expand action run once: after inputState becomes "expanded", later
                // clicks return without clearing the fields again.
                if (activity.inputState == "expanded") return
                activity.inputState = "expanded"
                // The flag is true only while the fields are emptied and the submit button is
                // greyed. This brackets the programmatic reset so it can be told apart from user
                // edits.
                activity.isResettingInputs = true
                activity.inputFields.forEach { field ->
                    field.editText.setText("")
                }
                // With every field now empty, the submit button is drawn in grey.
                activity.submitButton?.setButtonColor(
                    ResourceUtils.getColor(R.color.sushi_grey_400)
                )
                activity.isResettingInputs = false
                activity.scanHintView?.visibility = View.GONE
                // Alpha is set to 0 before the container is made visible. It then fades from
                // transparent to opaque over 150 ms instead of appearing at once.
                activity.manualInputContainer?.alpha = 0f
                activity.manualInputContainer?.visibility = View.VISIBLE
                // Every call here is null-safe. With no container nothing animates, and the end
                // action never runs.
                activity.manualInputContainer?.animate()
                    ?.alpha(1f)
                    ?.setDuration(150)
                    ?.withEndAction(
                        androidx.compose.ui.platform.ActivityDelayedActionRunnable(activity, 1)
                    )
                    ?.start()
                Unit
            }

            3 -> {
                val fragment = target as ProfileFragment
                fragment.handleClick()
                Unit
            }

            4 -> {
                val mapView = target as CrystalMapView
                val map = mapView.mapFragment
                // The map is recentred only when its fragment exists, but the current-location
                // button is hidden in both cases.
                if (map != null) {
                    map.moveToCurrentLocation()
                }
                mapView.binding.currentLocationButton.visibility = View.GONE
                Unit
            }

            5 -> {
                val snippet = target as ImageTextSnippetTypePromiseTime
                // Forwards the snippet's own bound data. With no interaction attached, the click
                // does nothing.
                snippet.interaction?.onTypePromiseTimeClicked(snippet.data)
                Unit
            }

            6 -> {
                val activity = target as DineCheckoutCartActivity
                activity.onBackPressed()
                Unit
            }

            7 -> {
                val fragment = target as GoldPlanBottomSheetFragment
                fragment.dismiss()
                Unit
            }

            8 -> {
                val vh = target as MenuSnippetItemVH
                // adapterPosition is read at click time, so it reflects the holder's current place
                // in the list rather than its position at bind time.
                vh.listener?.onItemClicked(vh.adapterPosition, vh.data)
                Unit
            }

            9 -> {
                val vh = target as MenuBannerVH
                val listener = vh.listener
                if (listener != null) {
                    listener.onBannerClicked(vh.data)
                }
                Unit
            }

            10 -> {
                val vh = target as MenuPromoView
                val data = vh.promo
                // The communicator and the parent interaction are both notified only when promo
                // data is bound. A null promo means the click is ignored.
                if (data != null) {
                    vh.communicator?.onPromoClicked(data)
                    vh.parentInteraction?.handleClick()
                }
                Unit
            }

            11 -> {
                val vh = target as MenuRecommendedItemV2VH
                // A holder without bound data ignores the click. Otherwise the item is sent
                // together with its position in the recommendation list.
                val data = vh.data ?: return
                vh.listener.onMenuItemClicked(
                    data,
                    data.positionInRecommendationList,
                )
                Unit
            }

            12 -> {
                val fragment = target as EDVReviewFragment
                fragment.viewModel?.handleClick()
                Unit
            }

            13 -> {
                val fragment = target as RepeatCustomisationFragment
                // A blank item id skips all cart work, but the repeat click is still tracked and
                // the sheet is still dismissed below.
                val itemId = fragment.getRepeatData().itemId
                if (!itemId.isBlank()) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        val repeatItemId = fragment.getRepeatData().itemId
                        val uuid = fragment.getRepeatData().uuid
                        val repo = viewModel.repo
                        // Finds the cart entry that matches both the repeat data's uuid and its
                        // item id in the current cart. When nothing matches, the cart is left
                        // unchanged.
                        val item = repo.getSameOrderItemCustomisationInCart(
                            uuid,
                            repeatItemId,
                            repo.getCart(),
                        )
                        if (item != null) {
                            val customisationHelperData = repo.customizationHelperData
                            // The first matching case wins. Partial-selection repeats reopen
                            // customisation, cake items get a fresh copy, pages not opened for
                            // item selection add the same order item again, and select-item pages
                            // hand the item back as a selection result.
                            when {
                                item.isRepeatCustWithPartialSelection() -> {
                                    // The shared helper data is pointed at this cart entry's uuid
                                    // and marked Repeat before it is posted. This makes the
                                    // customisation screen open on the existing selection.
                                    customisationHelperData.uuid = item.uuid
                                    customisationHelperData.customizationType = CustomizationType.Repeat
                                    viewModel.openCustomisationEvent.setValue(customisationHelperData)
                                }
                                item.isCakeItem -> {
                                    val zMenuItem = repo.getMenuItem(item.item_id)
                                    // A new ZMenuItem is built from the stored menu item, and the
                                    // cart entry's customisation is copied onto it. It is then
                                    // added to the repo and reported as repeated alongside the
                                    // original cart entry.
                                    val updatedMenuItem = ZMenuItem(zMenuItem, 1, true)
                                    MenuCartHelper.copyCustomisationDetails(item, updatedMenuItem, null)
                                    viewModel.repo.addMenuItem(updatedMenuItem, 1)
                                    viewModel.onItemRepeated(item, updatedMenuItem)
                                }
                                customisationHelperData.customisationPageOpenActionType != CustomisationPageOpenActionType.SELECT_ITEM -> {
                                    // Adds the same order item again, then reports the repeat with
                                    // the menu item looked up by the entry's item_id.
                                    viewModel.repo.addOrderItem(item)
                                    viewModel.onItemRepeated(
                                        item,
                                        repo.getMenuItem(item.item_id),
                                    )
                                }
                                else -> {
                                    // On a select-item page nothing is added to the cart. Instead
                                    // the found item is posted as the selection result, tagged
                                    // with the helper's uniqueSelectionRequestId.
                                    viewModel.customiseItemSelectResult.setValue(
                                        CustomiseItemSelectResultModel(
                                            null,
                                            1,
                                            false,
                                            item,
                                            customisationHelperData.uniqueSelectionRequestId,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Tracking and dismissal run on every click, whichever cart case ran above,
                // including when no item was found.
                fragment.trackRepeatClicked()
                // The isAdded check skips dismissal for a fragment with no host.
                // dismissAllowingStateLoss lets the dismissal proceed even after the host has
                // saved its state.
                if (fragment.isAdded) {
                    fragment.dismissAllowingStateLoss()
                }
                Unit
            }

            14 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                // With no page view model the click is dropped. A missing video view model makes
                // the play/pause call a no-op.
                val viewModel = activity.pageViewModel ?: return
                viewModel.videoViewModel?.onPlayPauseClicked()
                Unit
            }

            15 -> {
                val sheet = target as FiltersBottomSheet
                // If the action button has a click action, that action takes precedence and the
                // clear-all logic in the else part does not run.
                val clickAction = sheet.getViewModel().filterContainer?.actionButton?.clickAction
                if (clickAction != null) {
                    // The action goes only to an activity that is neither finishing nor destroyed.
                    // Otherwise it is dropped, though the sheet is still dismissed.
                    val activity = sheet.activity?.takeIf {
                        !it.isFinishing && !it.isDestroyed
                    }
                    if (activity != null) {
                        ZCommonsInit.communicator.handleClickAction(
                            actionData = clickAction,
                            activity = activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                        )
                    }
                } else {
                    // With no adapter, nothing is cleared and no clear-all event is tracked.
                    val adapter = sheet.adapter
                    if (adapter != null) {
                        val items = adapter.items
                        // The applied filters and their keys are computed before any pill is
                        // unselected. This way the clear-all event reports what was applied at the
                        // moment of the click.
                        val appliedFilters = sheet.getViewModel().getAppliedFilters(items)
                        val filterKeys = sheet.getViewModel().getFilterKeys(appliedFilters)
                        // A null entry point is reported as "source_not_found". The same fallback
                        // is used in the cleared callback below.
                        sheet.filterListener?.trackBottomSheetFilterClearAllEvent(
                            sheet.getViewModel().trackingId,
                            filterKeys,
                            sheet.getViewModel().entryPoint ?: "source_not_found",
                        )
                        // Only two kinds of rows are scanned: HorizontalListRvData rows whose
                        // first item is a pill, and rows that are themselves pills. A horizontal
                        // row that starts with a non-pill is skipped entirely, even if pills
                        // follow.
                        val model = sheet.getViewModel()
                        // Unselect every applied pill and report its (row, column) position; -1 marks a pill outside a horizontal list.
                        items?.forEachIndexed { index, rowData ->
                            if (rowData is HorizontalRvData &&
                                (rowData is HorizontalListRvData &&
                                    ListUtils2.safeGet(0, (rowData as HorizontalListRvData).horizontalListItems) is PillRenderer.PillData)
                            ) {
                                (rowData as HorizontalRvData).horizontalListItems?.forEachIndexed { innerIndex, innerData ->
                                    if (innerData is PillRenderer.PillData) {
                                        if ((innerData.data as? FilterObject.FilterItem)?.isApplied == true) {
                                            val filterItem = innerData.data as? FilterObject.FilterItem
                                            if (filterItem?.isApplied == true) {
                                                filterItem.isApplied = false
                                                // One event is posted for each cleared pill. For
                                                // example, applied pills at inner positions 0 and 2
                                                // of row 3 post Pair(3, 0) and then Pair(3, 2).
                                                model.filterClearedEvent.setValue(Pair(index, innerIndex))
                                            }
                                        }
                                    }
                                }
                            } else if (rowData is PillRenderer.PillData) {
                                if ((rowData.data as? FilterObject.FilterItem)?.isApplied == true) {
                                    val filterItem = rowData.data as? FilterObject.FilterItem
                                    if (filterItem?.isApplied == true) {
                                        filterItem.isApplied = false
                                        // A standalone pill row at index 5 that was applied posts
                                        // Pair(5, -1).
                                        model.filterClearedEvent.setValue(Pair(index, -1))
                                    }
                                }
                            }
                        }
                        // The listener is told once, after every applied pill in every row has
                        // been cleared.
                        sheet.filterListener?.onBottomSheetFilterCleared(
                            sheet.getViewModel().entryPoint ?: "source_not_found"
                        )
                    }
                }
                // The bottom-button click is tracked whenever an action button exists, on both the
                // action path and the clear-all path. The sheet is dismissed afterwards in every
                // case.
                sheet.getViewModel().filterContainer?.actionButton?.let { button ->
                    sheet.filterListener?.trackBottomButtonClicked(button)
                }
                sheet.dismiss()
                Unit
            }

            16 -> {
                val activity = target as GenericListingActivity
                activity.finish()
                Unit
            }

            17 -> {
                val vh = target as CartLocationVH
                val checkBox = vh.checkBox
                // Flips the checkbox directly. Any checked-change listener on the box receives the
                // new state.
                checkBox.isChecked = !checkBox.isChecked
                Unit
            }

            18 -> {
                val popupView = target as GenericPopup
                popupView.listener?.onButtonClicked()
                Unit
            }

            19 -> {
                val footerView = target as AutoSuggestFooterView
                // The footer button's click action is preferred, and the footer's own click action
                // is the fallback. null is passed when neither exists.
                footerView.interaction?.onFooterClicked(
                    footerView.data?.footerData?.button?.clickAction
                        ?: footerView.data?.footerData?.clickAction
                )
                Unit
            }

            20 -> {
                val activity = target as FeedbackActivity
                // Hides the keyboard for the text field of each ChatRatingView in the questions
                // container before submitting. Children of other types are skipped.
                activity.questionsContainer?.let { container ->
                    for (i in 0 until container.childCount) {
                        val ratingView = container.getChildAt(i) as? ChatRatingView
                        if (ratingView != null) {
                            ratingView.editText?.let { ChatKeyboardUtils.hideKeyboard(activity, it) }
                        }
                    }
                }
                // toString on a null value gives the text "null", so the tracking map always
                // receives a string, even when no rating is selected.
                val ratingName = activity.viewModel?.getSelectedRating()?.ratingName.toString()
                // Answers keyed by question id, serialized for tracking.
                val questionAnswers = activity.viewModel?.let { viewModel ->
                    val answers = HashMap<String, String?>()
                    // Text questions store the typed answer. Multiselect and singleSelect
                    // questions store the JSON of their selected options' tags, or null when
                    // options are null. Any other type stores an empty string. For example,
                    // question 7 with two tags selected maps "7" to the JSON list of those two
                    // tags.
                    viewModel.repo.feedback?.selectedFeedbackRating?.questions?.forEach { question ->
                        answers[question.questionID.toString()] = when (question.questionType) {
                            "text" -> question.textAnswer
                            "multiselect", "singleSelect" -> question.options
                                ?.filter { it.selected }
                                ?.map { it.tag.toString() }
                                ?.let { ChatJsonUtils.toJson(it) }
                            else -> ""
                        }
                    }
                    // The whole map is serialized as one JSON value. With no view model the block
                    // yields null, which becomes the text "null".
                    ChatJsonUtils.toJson(answers)
                }.toString()
                val selectedData = activity.viewModel?.getSelectedRating()?.selectedData.toString()
                ChatTracker.trackEvent(
                    "CLICKED_FEEDBACK_SUBMIT",
                    mapOf(
                        "var1" to ratingName,
                        "var2" to questionAnswers,
                        "var3" to selectedData,
                        "feedback_id" to activity.feedbackId.toString(),
                    ),
                )
                // The submission walks the same question list as the tracking payload. For each
                // question it sends the selected option ids, with null ids dropped, plus the text
                // answer, whatever the question type.
                activity.viewModel?.let { viewModel ->
                    val sessionId = activity.sessionId
                    val feedbackId = activity.feedbackId
                    val questionsInfo = ArrayList<Questionnaire>()
                    val repository = viewModel.repo
                    repository.feedback?.selectedFeedbackRating?.questions?.forEach { question ->
                        val questionID = question.questionID
                        val selectedOptionIds = question.options
                            ?.filter { it.selected }
                            ?.mapNotNullTo(ArrayList()) { it.id }
                        questionsInfo.add(Questionnaire(questionID, selectedOptionIds, question.textAnswer))
                    }
                    // submitCsat is still called with an empty question list when no feedback or
                    // questions are present. Nothing is submitted when there is no view model.
                    repository.submitCsat(
                        SubmitCSAT(
                            sessionId,
                            feedbackId,
                            repository.feedback?.selectedFeedbackRating?.id,
                            repository.feedback?.selectedFeedbackRating?.feedbackRatingId,
                            questionsInfo,
                        )
                    )
                }
                Unit
            }

            21 -> {
                val fragment = target as ChatMainWindowFragment
                // The restart is logged before the view model is asked to restart, so the event is
                // recorded even when viewModel is null.
                ChatTracker.logEvent("CONVERSATION_SESSION_RESTART_INITIATED")
                fragment.viewModel?.restartConversation()
                Unit
            }

            22 -> {
                val vh = target as AudioItemVH
                // Playback is paused first, and then the pause is reported with the bound data.
                // Without data, only the pause happens.
                vh.audioPlayerViewModel?.pause()
                vh.data?.let { vh.interaction?.onAudioPaused(it) }
                Unit
            }

            23 -> {
                val toolbar = target as TriviaToolbar
                val interaction = toolbar.interaction
                if (interaction != null) {
                    // The second entry (index 1) of rightIconArray is passed along with the
                    // clicked view. With no icon array, null is passed.
                    val buttonData = toolbar.toolbarData?.rightIconArray?.let { ListUtils2.safeGet(1, it) }
                    interaction.onRightIconClicked(view, buttonData)
                }
                Unit
            }

            24 -> {
                val vh = target as UploadProgressVH
                val interaction = vh.interaction
                if (interaction != null) {
                    vh.uploadProgressData?.state
                    // Retry is reported whenever an interaction is attached. Without one, the
                    // click does nothing.
                    interaction.onRetryClicked()
                }
                Unit
            }

            25 -> {
                val vh = target as FeedSnippetType9Holder
                val data = vh.viewModel?.data
                if (data != null) {
                    // Sends the bound data together with its post tracking list and click action.
                    // Nothing is sent when the view model has no data.
                    vh.interaction?.onFeedSnippetType9LayoutClicked(
                        data,
                        data.feedPostTrackingDataList,
                        vh.viewModel?.data?.clickAction,
                    )
                }
                Unit
            }

            26 -> {
                val fragment = target as FeedbackFragment
                // The loader is shown before the request starts, so the button responds at once
                // while submitFeedback runs.
                fragment.submitButton.showLoader(true)
                view.performHapticFeedback(1)
                fragment.viewModel?.submitFeedback()
                Unit
            }

            27 -> {
                val vh = target as FeedbackOptionVH
                // Sets the option's selected state to false and gives haptic feedback on the
                // clicked view.
                vh.setSelectedState(false)
                view.performHapticFeedback(1)
                Unit
            }

            28 -> {
                val snippet = target as RadioButtonType3Snippet
                // Only records the click through the tracking provider. Nothing happens when no
                // provider is set.
                AtomicUiKit.provider?.getTrackingProvider()?.trackClick(snippet.data)
                Unit
            }

            else -> {
                val snippet = target as ZConnectingLinkSnippetType1
                // The dropdown opens only when the radio dropdown object has at least one item. An
                // empty or missing list routes the click to the right-button interaction instead.
                val radioDropdownObject = snippet.data?.radioDropdownObject
                    ?.takeIf { !it.items.isNullOrEmpty() }
                if (radioDropdownObject != null) {
                    // The popup content is built in code: a vertical container with a white
                    // rounded background and a light grey stroke holds a single radio group.
                    val root = LinearLayout(snippet.context)
                    root.orientation = LinearLayout.VERTICAL
                    AtomicViewUtils.setRoundedBackgroundWithStroke(
                        root,
                        snippet.context.resources.getColor(R.color.sushi_white),
                        snippet.context.resources.getDimension(R.dimen.dimen_12),
                        snippet.context.resources.getColor(R.color.sushi_grey_100),
                        snippet.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    )
                    val startPadding = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, snippet.context)
                    val endPadding = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_femto, snippet.context)
                    // Horizontal padding uses the femto spacing, and vertical padding uses the
                    // snippet's own dropdown padding at both top and bottom.
                    root.setPadding(
                        startPadding,
                        snippet.dropdownVerticalPadding,
                        endPadding,
                        snippet.dropdownVerticalPadding,
                    )

                    val radioGroup = SushiRadioGroup(snippet.context)
                    // One SushiRadioButton is created per item, in list order.
                    radioDropdownObject.items?.forEachIndexed { index, item ->
                        val radioButton = SushiRadioButton(snippet.context)
                        AtomicViewUtils.setMargins(
                            radioButton,
                            radioButton.left,
                            radioButton.top,
                            radioButton.right,
                            radioButton.bottom,
                        )
                        AtomicViewUtils.setViewWidth(
                            radioButton, radioButton.context.resources.getDimension(R.dimen.size_110)
                        )
                        radioButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        // The title colour comes from the item's title data when it resolves, and
                        // falls back to black otherwise.
                        radioButton.setDefaultColor(
                            AtomicViewUtils.getColorFromData(
                                radioButton.context,
                                item?.titleData?.color,
                            )
                                ?: radioButton.context.resources.getColor(R.color.sushi_black)
                        )
                        val itemPadding = snippet.radioItemPadding
                        radioButton.setPadding(
                            itemPadding,
                            itemPadding,
                            itemPadding,
                            itemPadding,
                        )
                        radioButton.setPrimaryText(item?.titleData?.text)
                        // An item whose isSelected is null counts as unselected, for both the
                        // selected and the checked state.
                        radioButton.isSelected = item?.isSelected ?: false
                        radioButton.isChecked = item?.isSelected ?: false
                        // Button ids are the item indexes 0, 1, 2 and so on, so a checked id
                        // identifies the matching position in items.
                        radioButton.id = index
                        radioGroup.addView(radioButton)
                    }
                    root.addView(radioGroup)
                    // The popup wraps its content in both directions and is created focusable.
                    PopupWindow(
                        root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true,
                    ).apply {
                        // The checked-change listener is given the dropdown data, this popup
                        // window and the snippet. It is set inside apply so it can reference the
                        // window being built.
                        radioGroup.setOnCheckedChangeListener(
                            RadioDropdownCheckedListener(radioDropdownObject, this, snippet)
                        )
                        elevation =
                            snippet.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
                        // The popup opens anchored below the snippet's right button, raised by the
                        // dimen_10 elevation.
                        showAsDropDown(snippet.rightButton)
                    }
                } else {
                    // Without dropdown items, the right button's data is passed to the
                    // interaction. Nothing happens when no interaction is attached.
                    snippet.interaction?.onRightButtonClicked(
                        snippet.data?.rightButtonData
                    )
                }
            }
        }
    }
}

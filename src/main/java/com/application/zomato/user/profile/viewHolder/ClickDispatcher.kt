/*
 * Routes a click on any view to the handler for one screen, chosen by the integer clickType fixed
 * at construction. Each branch casts target and payload to the types it expects. It then either
 * forwards the click to a listener, interaction, holder or fragment method, or, in the leaderboard
 * and card tokenisation branches, starts a request itself. No state is kept between clicks: each
 * run uses only the three constructor values and the clicked view.
 */
package com.application.zomato.user.profile.viewHolder

import android.view.View
import com.application.zomato.user.profile.model.FeedReviewItemRvData
import com.application.zomato.user.profile.viewModel.FeedReviewItemViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.google.android.gms.internal.measurement.AppServiceLocator
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartMetaUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.utils.ChatAnimator
import com.zomato.chatsdk.views.ChatRatingView
import com.zomato.commons.network.Resource
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.ShareData
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.tokenisation.CardTokenisationCallback
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentTracker

// Shared click listener; clickType selects which screen's handler runs with target and payload.
class ClickDispatcher(val clickType: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * clickType must match the types its branch casts target and payload to, because the unchecked
     * as casts throw ClassCastException on a mismatch. Values 0 to 10 each have their own branch,
     * and any other value falls into the tokenisation branch.
     */
    override fun onClick(v: View?) {
        when(clickType){
            0 -> {
                val holder = target as FeedReviewVH
                val data = payload as FeedReviewItemRvData
                val interaction = holder.interaction
                // The review click is passed on only when the holder's interaction implements
                // FeedReviewItemViewModel.Interaction; any other interaction makes the click a
                // no-op.
                if (interaction is FeedReviewItemViewModel.Interaction) {
                    interaction.onReviewClicked(data.review)
                }
            }
            1 -> {
                val settingView = target as PrintSettingView
                // The payload may be null here: a null payload still calls the listener with a
                // null choiceType, while a null listener skips the call.
                val data = payload as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                settingView.listener?.onColorSettingClicked(data?.choiceType)
            }
            2 -> {
                val fragment = target as CartFragment
                val meta = payload as BType115Meta
                fragment.handleClickAction(CartMetaUtils.getClickAction(meta))
            }
            3 -> {
                // Target and payload are swapped compared with most branches: the header data
                // arrives in target and the fragment in payload.
                val data = target as LBTopHeaderData?
                val fragment = payload as LeaderBoardFragment
                if (data != null) {
                    val leftIcon = data.leftIcon
                    if (leftIcon != null) {
                        val clickAction = leftIcon.clickAction
                        if (clickAction != null) {
                            val actionData = clickAction.actionData
                            if (actionData != null) {
                                // The tap is tracked as soon as the left icon has a click action
                                // with action data of any type, so it is tracked even when no
                                // request follows.
                                UiKitTracker.trackClick(data.leftIcon, "tap", null, null, null)
                                if (actionData is ApiCallActionData) {
                                    val url = actionData.url
                                    if (url != null) {
                                        // The request type is set to INITIAL before
                                        // requestFromStartWithEndpoint, so the reload from the
                                        // action's url and postParams is issued with that type.
                                        fragment.getViewModel().setRequestType(RequestType.INITIAL)
                                        fragment.getViewModel().requestFromStartWithEndpoint(url, actionData.postParams)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val holder = target as CartCreditsVH
                val data = payload as CartCreditsData
                val popupObject = data.popupObject
                // Without a popup object the click does nothing.
                if (popupObject != null) {
                    holder.interaction.showPopup(popupObject)
                }
            }
            5 -> {
                // As in branch 3, the data comes in target and the view holder in payload.
                val data = target as CartUserInfoData
                val holder = payload as CartActionVH
                // Tracking is skipped when the provider or its tracker is null. The click action
                // is still handed to the holder, as null when rightButton is missing.
                val provider = AppServiceLocator.uiKitProvider
                if (provider != null) {
                    val tracker = provider.getTracker()
                    if (tracker != null) {
                        tracker.trackClick(data.rightButton)
                    }
                }
                holder.handleClickAction(data.rightButton?.clickAction)
            }
            6 -> TvShowDetailActivity.handleShareButtonClick(target as TvShowDetailActivity, payload as ShareData)
            7 -> {
                val bubbleView = target as ChatImageBubbleView
                val data = payload as ImageBubbleDataInterface
                bubbleView.interaction?.onImageClicked(data)
            }
            8 -> {
                val ratingView = target as ChatRatingView
                val data = payload as RatingTagsData
                // ChatAnimator.instance is created on the first click that needs it and reused by
                // later clicks.
                if (ChatAnimator.instance == null) {
                    ChatAnimator.instance = ChatAnimator()
                }
                ChatAnimator.instance!!.scaleBounce(v, 0.85f, 0.1f, 0.05f)
                // v is asserted non-null, so this branch depends on being invoked with the clicked
                // view.
                ChatKeyboardUtils.hideKeyboard(v!!)
                val questionId = ratingView.questionsAndTagsData?.questionID
                val id = data.id
                // The selected tag id is reported only when the rating view holds question data
                // with a question ID.
                if (questionId != null) {
                    ratingView.interaction.onRatingTagSelected(questionId, id)
                }
            }
            9 -> {
                val fragment = target as DiningMapsFragment
                val data = payload as ImageData
                fragment.onImageClicked(data)
            }
            10 -> {
                val fragment = target as HCGamePlayFragment
                val data = payload as GameButtonDataType1
                fragment.handleClickAction(data.clickAction)
            }
            else -> {
                val fragment = target as TokenisationOptInBottomSheetFragment
                val data = payload as FullPageOptInData
                // The tap event is tracked before the view model check, so it is sent even when no
                // opt-in request is made.
                PaymentTracker.trackEvent("SDKSecureMyCardTapped", fragment.initData?.orderId, source = fragment.initData?.source)
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val trackId = data.bottomButton1.clickAction?.cardTokenisationData?.trackId
                    val cardId = data.bottomButton1.clickAction?.cardTokenisationData?.cardId
                    val builder = FormBody.Builder()
                    // Each form field is added only when its id is present, so with both ids null
                    // the request body is empty.
                    if (trackId != null) {
                        builder.add("track_id", trackId)
                    }
                    if (cardId != null) {
                        builder.add("card_id", cardId)
                    }
                    val body = builder.build()
                    val repository = viewModel.repository
                    // The repository's response value is set to a loading resource before the call
                    // is enqueued, and the callback receives that same repository. If
                    // paymentApiService is null, the value stays loading and no request is sent.
                    repository.optInResponse.value = Resource.loading()
                    PaymentConfig.paymentApiService?.optInCardTokenisation(body)?.enqueue(CardTokenisationCallback(repository))
                }
            }
        }
    }
}

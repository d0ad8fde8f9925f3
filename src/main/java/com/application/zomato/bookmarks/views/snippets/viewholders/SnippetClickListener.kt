/*
 * Routes clicks from many unrelated snippets, screens and chat views through one
 * View.OnClickListener. The constructor fixes caseIndex and two untyped arguments, and onClick
 * casts those arguments to the types that case expects, then forwards the click to an interaction,
 * view model, helper or listener. Which argument holds the view or host and which holds the data
 * differs from case to case, so each case must be built with its arguments in the order its casts
 * read them. Most cases only track and delegate, but case 14 also builds an invisible screenshot
 * layer for a story, and case 16 keeps a single selection among rating items.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.views.ServerFab
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionItemView
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.rating.RatingHandler
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.SnapshotView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.utils.ChatAnimator
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.StartDelightFlowActionData

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder

/**
 * Click listener shared by several snippets: [caseIndex] selects the handler,
 * [firstArg] and [secondArg] carry the values that handler works on.
 */
class SnippetClickListener(@JvmField val caseIndex: Int, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?) : View.OnClickListener {
    /**
     * Every cast uses plain as. An argument of the wrong type, or null where a non-null type is
     * expected, throws at click time, and no case checks types before casting.
     */
    override fun onClick(p0: View?) {
        // caseIndex values 0 to 19 each have their own branch. Any other value, negatives
        // included, falls through to the text header branch at the end.
        when(caseIndex) {
            0 -> {
                // Tracking runs before the view holder's interaction is told. Both are skipped
                // when the snippet carries no actionItemData.
                val autoSuggestSnippetData = firstArg as com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
                val genericViewHolder = secondArg as com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionViewHolder
                autoSuggestSnippetData.actionItemData?.let {
                    com.application.zomato.bookmarks.BookmarkTrackingHelper.trackActionClick(it.actionData)
                    genericViewHolder.interaction?.onCollectionActionClicked(it)
                }
            }
            1 -> {
                // The data may be null and is passed to the interaction as it is. Nothing happens
                // if the view has no interaction.
                val interaction = secondArg as com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2?
                val snippetView = firstArg as com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View
                snippetView.interaction?.onLeftImageClicked(interaction)
            }
            2 -> {
                // Only the choice type reaches the interaction, and it becomes null when the
                // choice data itself is null.
                val action = secondArg as com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData.SettingData.RightSectionData.ChoiceData?
                val settingView = firstArg as com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
                settingView.interaction?.onColorSettingClicked(action?.choiceType)
            }
            3 -> {
                val buttonMeta = secondArg as com.daldelia.quickdelivery.ui.widgets.BType115Meta?
                val cartFragment = firstArg as com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
                // The meta may be null. CartMetaUtils turns it into action data, which the cart
                // fragment then handles.
                cartFragment.handleActionData(com.daldelia.quickdelivery.ui.screens.cart.utils.CartMetaUtils.getActionData(buttonMeta))
            }
            4 -> {
                val startDelightFlowActionData = secondArg as StartDelightFlowActionData
                val fragment = firstArg as com.library.zomato.ordering.home.delightflow.DelightFlowFragment
                // With no view model on the fragment the click is dropped. Otherwise the button's
                // click action, which may be null, is handed to the view model.
                fragment.viewModel?.let {
                    it.handleClickAction(startDelightFlowActionData.button?.clickAction)
                }
            }
            5 -> {
                val data = firstArg as LBTopHeaderData?
                val fragment = secondArg as LeaderBoardFragment
                // Nothing happens when the header data, its right icon, the icon's click action or
                // its action data is null. Once action data exists the click is always tracked.
                data?.let { lbData ->
                    lbData.rightIcon?.clickAction?.actionData?.let { actionData->
                        UiKitTracker.trackClick(lbData.rightIcon, "tap", null, null, null)
                        // Only an ApiCallActionData with a non-null url causes a reload. Other
                        // action types are tracked but not acted on.
                        if(actionData is ApiCallActionData) {
                            actionData.url?.let { apiUrl->
                                fragment.getViewModel().setRequestType(RequestType.INITIAL)
                                fragment.getViewModel().requestFromStartWithEndpoint(apiUrl, actionData.postParams)
                            }
                        }
                    }

                }
            }
            6 -> {
                val interaction = secondArg as com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38?
                val viewHolder = firstArg as com.library.zomato.ordering.menucart.rv.viewholders.ImageTextSnippetType38VH
                // The data may be null and is forwarded unchanged to the view holder's
                // interaction.
                viewHolder.interaction?.onMenuItemDescriptionExpanded(interaction)
            }
            7 -> {
                val interaction = secondArg as com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
                val creditsViewHolder = firstArg as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
                // The popup is shown only when the credits data carries a popupObject.
                interaction.popupObject?.let {
                    creditsViewHolder.popupHandler.showPopup(it)
                }
            }
            8 -> {
                val clickAction = secondArg as com.library.zomato.ordering.menucart.models.CartUserInfoData
                val actionViewHolder = firstArg as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionVH
                // Only the user info's click action is passed on. The view holder decides what to
                // do with it.
                actionViewHolder.handleUserInfoClick(clickAction.clickAction)
            }
            9 -> {
                val actionItemData = firstArg as ActionItemData
                val serverFab = secondArg as ServerFab
                (actionItemData.actionData as? ApiActionDataWithState)?.apiData?.completionListener =
                    ServerFab.ApiCompletionListener(actionItemData, serverFab)
                // Resolution happens only after the completion listener above is attached, so the
                // listener is already in place when the action starts. Actions that are not
                // ApiActionDataWithState, or that have no apiData, get no listener.
                ActionClickHelper.resolveActionItem(actionItemData, context = serverFab.context, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                // The FAB switches to the ACTIVE state right after the action is resolved. It does
                // not wait for any call to finish.
                serverFab.updateState(CallServerStates.ACTIVE.value, true)
            }
            10 -> {
                val section = secondArg as ContactSectionItem?
                val contactSectionItemView = firstArg as ContactSectionItemView
                // The section may be null and is passed as is to the edit callback.
                contactSectionItemView.interaction?.onEditContact(section)
            }
            11 -> {
                val buttonData = firstArg as ButtonData
                val activity = secondArg as GiftCardBalanceActivity
                // The button is tracked first. Its click action is then resolved with the activity
                // wrapped by AtomicViewUtils as the context.
                UiKitTracker.trackClick(buttonData, "tap", null, null, null)
                ActionClickHelper.resolveActionItem(
                    buttonData.clickAction,
                    AtomicViewUtils.wrapActivity(activity)
                )
            }
            12 -> {
                val action = secondArg as ActionItemData
                val ratingHandler = firstArg as RatingHandler
                ratingHandler.listener.onActionItemClicked(action)
            }
            13 -> {
                val actionItemData = secondArg as ActionItemData
                val suggestionViewHolder = firstArg as AutoSuggestGenericViewHolder
                // Nothing happens when the view holder has no interaction.
                suggestionViewHolder.interaction?.onSuggestionClicked(actionItemData)
            }
            14 -> {
                val data = secondArg as ZStoryType2Data?
                val fragment = firstArg as ZStoryFragmentType2

                val activity = fragment.activity
                // The whole case is skipped when the fragment has no activity or that activity is
                // finishing or destroyed. This check also means requireActivity in the else branch
                // below finds an activity.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // The bottom container click is tracked in both branches, before the action
                    // type is looked at.
                    AtomicLibInit.provider?.getTrackingProvider()?.trackClick(data?.bottomContainer)
                    // Only the "screenshot" action type builds a screenshot layer. Every other
                    // type, including a null action, goes through
                    // CommonsSnippetInteractionProvider.
                    if (data?.bottomContainer?.clickAction?.actionType == "screenshot") {
                        // If the action data is not ScreenshotActionData, no layer is built, but
                        // resolveClickAction below still runs.
                        val screenshotView = data?.bottomContainer?.clickAction?.actionData as? ScreenshotActionData
                        screenshotView?.let {
                            // Transparent copy of the story views, used as the shared screenshot
                            var container: FrameLayout? = null
                            // This repeats the outer check and also requires the fragment to be
                            // added. When it fails, container stays null, yet the action data
                            // still receives a WeakReference to null and is marked for sharing.
                            if (fragment.isAdded && fragment.activity?.isFinishing == false &&
                                fragment.activity?.isDestroyed == false) {
                                val context = fragment.activity
                                context?.let { mContext ->
                                    container = FrameLayout(mContext)
                                    container?.layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    // The header stack is a vertical LinearLayout centered
                                    // vertically inside the FrameLayout, with its children
                                    // centered horizontally.
                                    val headerContainer = LinearLayout(mContext)
                                    headerContainer.orientation = LinearLayout.VERTICAL
                                    val layoutParams = FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.gravity = Gravity.CENTER_VERTICAL
                                    headerContainer.layoutParams = layoutParams
                                    headerContainer.gravity = Gravity.CENTER_HORIZONTAL
                                    container?.removeAllViews()
                                    headerContainer.removeAllViews()
                                    // The content view copy is added straight to the container and
                                    // first, so the header stack added later is drawn over it. It
                                    // fills its parent in both directions.
                                    fragment.contentView?.let { catalogueInfoV1 ->
                                        val snippetView = SnapshotView(catalogueInfoV1.context, catalogueInfoV1)
                                        snippetView.let {
                                            snippetView.layoutParams =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.MATCH_PARENT
                                                )
                                            container?.addView(it)
                                        }
                                    }
                                    // The header copy has a fixed height of size_40 and wraps its
                                    // width. It gets an extra top margin and base side margins.
                                    fragment.headerView?.let { chooseSalonSnippet ->
                                        val snippetView = SnapshotView(chooseSalonSnippet.context, chooseSalonSnippet)
                                        snippetView.let {
                                            val params =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                                    fragment.resources.getDimensionPixelSize(R.dimen.size_40)
                                                )
                                            params.topMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                            params.leftMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            params.rightMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            snippetView.layoutParams = params
                                            headerContainer.addView(it)
                                        }
                                    }
                                    // The title copy spans the full width and wraps its height.
                                    // Its margins match the header copy's.
                                    fragment.titleView?.let { customVideoSnippet ->
                                        val snippetView = SnapshotView(customVideoSnippet.context, customVideoSnippet)
                                        snippetView.let {
                                            val params =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            params.topMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                            params.leftMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            params.rightMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            snippetView.layoutParams = params
                                            headerContainer.addView(it)
                                        }
                                    }
                                    // The subtitle copy wraps in both directions and uses a loose
                                    // top margin, unlike the header and title.
                                    fragment.subtitleView?.let { toDice ->
                                        val snippetView = SnapshotView(toDice.context, toDice)
                                        snippetView.let {
                                            val params =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            params.topMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                                            params.leftMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            params.rightMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            snippetView.layoutParams = params
                                            headerContainer.addView(it)
                                        }
                                    }
                                    // The bottom view copy spans the full width and is the only
                                    // child with a bottom margin.
                                    fragment.bottomView?.let { button ->
                                        val snippetView = SnapshotView(button.context, button)
                                        snippetView.let {
                                            val params =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            params.topMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                                            params.leftMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            params.rightMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            params.bottomMargin =
                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            snippetView.layoutParams = params
                                            headerContainer.addView(it)
                                        }
                                    }
                                    // Added last, the stack sits above the content copy. Its
                                    // children keep the order in which they were added: header,
                                    // title, subtitle, bottom.
                                    container?.addView(headerContainer)
                                    // Alpha 0 keeps the layer invisible while it stays attached.
                                    // Nothing is attached when the fragment has no
                                    // screenshotContainer.
                                    container?.alpha = 0F
                                    container?.let { fragment.screenshotContainer?.addView(it) }
                                }
                            }
                            // A WeakReference does not keep the layer from being garbage
                            // collected, so the action data does not extend the layer's lifetime.
                            screenshotView.view = WeakReference(container)
                            screenshotView.shouldShare = true
                        }
                        // The action is resolved after the layer is prepared, so the layer already
                        // exists when the screenshot action runs.
                        fragment.resolveClickAction(
                            data?.bottomContainer?.clickAction,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null
                        )
                    } else {
                        // The interaction source key tags clicks as coming from a type 2 story.
                        // The fragment's screen name is passed along with it.
                        CommonsSnippetInteractionProvider(fragment.screenName,
                            fragment.requireActivity(), "key_interaction_source_story_type_2")
                            .handleClickAction(data?.bottomContainer?.clickAction)
                    }

                }
            }
            15 -> {
                val bubbleView = secondArg as ChatImageBubbleView
                val data = firstArg as ImageBubbleDataInterface
                // LOCATION and TO_BE_DOWNLOADED both ask for a download, and TO_BE_UPLOADED asks
                // for an upload. Every other state leaves the click unhandled.
                when(data.imageNetworkState) {
                    ImageNetworkState.LOCATION, ImageNetworkState.TO_BE_DOWNLOADED -> {
                        bubbleView.interaction?.onImageDownloadRequested(data)
                    }
                    ImageNetworkState.TO_BE_UPLOADED -> {
                        bubbleView.interaction?.onImageUploadRequested(data)
                    }
                    else -> {
                    }
                }
            }
            16 -> {
                val data = secondArg as FeedbackRatingViewData
                val ratingView = firstArg as FeedbackRateView
                // When rating is disabled the click does nothing at all: no animation, no
                // selection change and no callback.
                if (ratingView.isRatingEnabled) {
                    // The shared ChatAnimator instance is created lazily on the first rating click
                    // and reused after that.
                    if (ChatAnimator.instance == null) {
                        ChatAnimator.instance = ChatAnimator()
                    }
                    ChatAnimator.instance?.scaleBounce(p0, .7f, .2f, .1f)
                    // The keyboard is hidden on every enabled rating click, before the selection
                    // changes.
                    ChatKeyboardUtils.hideKeyboard(p0!!)

                    // This gives single selection: all items are cleared, then the clicked one is
                    // set. Example: with A selected, clicking B leaves only B selected. Clicking B
                    // again changes nothing, but the listener is still called with B.
                    if (!data.selected) {
                        ratingView.ratingItems?.forEach { it.selected = false }
                        data.selected = !data.selected
                    }
                    ratingView.listener?.onRatingSelected(data)

                    // Item i in ratingItems is matched to child view i. A child that is not an
                    // ImageView, or an index past the child count (where getChildAt returns null),
                    // is skipped.
                    ratingView.ratingItems?.forEachIndexed {index, palanquinData ->
                        val subView = ratingView.getChildAt(index)
                        val imageView = subView as? ImageView
                        imageView?.let {
                            // Each image shows the item's selectedData or unSelectedData, so all
                            // icons are redrawn to match the new selection.
                            AtomicViewUtils.setImage(
                                it, if (palanquinData.selected)
                                    palanquinData.selectedData else palanquinData.unSelectedData
                            )
                        }
                    }
                }
            }
            17 -> {
                val item = firstArg as LocationItemVM
                val listener = secondArg as LocationAdapter
                item.itemData.let { data ->
                    if (data.zomatoLocation != null && data.identifier != null && data.delivers) {
                        // The non-null assertion holds because the condition above has just
                        // checked identifier.
                        listener.listener?.onLocationActionClicked(
                            data, data.identifier!!)
                    }
                }
            }
            18 -> {
                val railItemView = firstArg as com.zomato.ui.lib.organisms.snippets.imagetext.inforail.ZInfoRailSnippetItemType1
                // The item view keeps its handler behind a reference. When that reference is empty
                // or cleared, the click is dropped.
                val vh = secondArg as com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData?
                railItemView.reference?.get()?.onItemClicked(vh)
            }
            19 -> {
                val listStoryItem = secondArg as com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
                val listStoryRV = firstArg as com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
                // The overlay list's items are replaced with the items carried by the
                // BGLayoutType4Data.
                listStoryRV.setItems(listStoryItem.items)
            }
            else -> {
                // The listener may be null, in which case nothing is called. The header data,
                // however, must be a non-null TextHeaderV2, or the cast throws.
                val headerListener = firstArg as TextHeaderV2ViewHolder.TextHeaderListener?
                val headerData = secondArg as TextHeaderV2
                headerListener?.onHeaderClicked(headerData)
            }
        }
    }
}

/*
 * Routes each LiveData emission to one screen, view holder or view model, chosen by the integer
 * `kind` given at construction. `onChanged` is the only entry point: short cases run inline and
 * longer ones call a private handler that casts `target` the same way. Each case requires `target`
 * and the emitted value to have exactly the types it casts to; a mismatched pair fails at the cast
 * with a ClassCastException. Kind 0 rebuilds a bookmark collection page from a `Resource` and
 * refills that view model's param maps. Other kinds update views, show toasts, resolve actions or
 * launch activities. Any kind outside 0..28 falls through to the retry-button handler.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.data.NextPageBookmarkActionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionSelectionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkInputTextItem
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.language.sideProfile.genericForm.DispatchingClickListener
import com.application.zomato.pro.membership.domain.ProMembershipAction
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.application.zomato.tabbed.fragment.ClickDispatchListener
import com.application.zomato.tabbed.home.MultiClickListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomePipLifecycleObserver
import com.application.zomato.tabbed.home.TypedClickListener
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingClickListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusActiveOrder
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuSearchViewModel
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.init.CommonsKitInit
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomRefreshData
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarConfigHandler
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.utils.ActivityUtils2
import com.zomato.ui.lib.utils.CurrentStatusBar
import okhttp3.FormBody
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.clickActions.PaymentClickActions
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Observer that forwards LiveData updates to one of several screens; [kind] selects the screen
 * and [target] is that screen.
 */
class ObserverDispatcher5(val target: Any?, val kind: Int) : Observer<Any?> {

    /**
     * Called for every emission. The branch is fixed by `kind` for the life of this instance, so
     * each instance serves one pairing of target type and LiveData value type.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a `BookmarkCollectionViewModel` target and a `Resource` value
                // whose data, when present, is `NextPageBookmarkCollectionData`.
                val viewModel = target as BookmarkCollectionViewModel
                val resource = value as Resource<*>
                // LOADING and SUCCESS have their own branches. Every other status goes to the
                // error state and carries the resource's message.
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        viewModel.showLoadingState()
                    }

                    // The success path runs in this order: page title, list snippets, loader or
                    // error state, footer values, the saved-param maps, and finally the
                    // impression.
                    Resource.Status.SUCCESS -> {
                        // set bottom page title
                        (resource.data as NextPageBookmarkCollectionData?)?.pageTitle?.let { pageTitle ->
                            if (!pageTitle.text.isNullOrBlank()) {
                                // Only a non-blank title replaces `pageTitle`. A blank or missing
                                // title leaves the earlier value in place.
                                viewModel.pageTitle.value = ZTextData.create(26, pageTitle)
                            }
                        }

                        // If the data or its `pageItems` is null, `finalList` stays empty, and
                        // that empty list leads to the error state below.
                        val finalList = ArrayList<UniversalRvData>()
                        val pageData = resource.data as NextPageBookmarkCollectionData?

                        // Add list items
                        pageData?.pageItems?.let { pageItems ->
                            val curator = viewModel.curator
                            val processedItems = ArrayList<UniversalRvData>()
                            // Each supported item type maps to exactly one snippet type. Any other
                            // item type matches no branch and is dropped without notice.
                            for (item in pageItems) {
                                when (item) {
                                    is NextPageBookmarkInputTextItem -> {
                                        // An input item with no `textInputField` adds nothing. Its
                                        // text input starts with an empty string as its text data.
                                        item.textInputField?.let { textInputField ->
                                            processedItems.add(
                                                curator.getInitTextInputField(
                                                    textInputField,
                                                    ZTextData.create(24, null, "")
                                                )
                                            )
                                        }
                                    }

                                    is NextPageBookmarkActionItem -> {
                                        // Action items keep their image and action data as given;
                                        // only the title is wrapped in styled text.
                                        processedItems.add(
                                            BookmarkCollectionActionSnippetData(
                                                ZTextData.create(25, item.title),
                                                item.imageData,
                                                item.actionItemData
                                            )
                                        )
                                    }

                                    is NextPageBookmarkCollectionSelectionItem -> {
                                        // The title uses one text style. The subtitle uses a
                                        // smaller style and the grey 700 color.
                                        val titleData = ZTextData.create(24, item.title)
                                        val subtitleData = ZTextData.create(
                                            22,
                                            item.subtitle,
                                            colorRes = R.color.sushi_grey_700
                                        )
                                        // Vertical and horizontal spacing come from the sushi
                                        // dimension resources. The last argument is passed as
                                        // null.
                                        val spacingConfig = curator.getSpacingConfiguration(
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_between,
                                            R.dimen.sushi_spacing_base,
                                            null
                                        )
                                        // `isSelected` is an integer flag, and only 1 counts as
                                        // selected. For example, 0, 2 or null all build an
                                        // unselected snippet.
                                        processedItems.add(
                                            BookmarkCollectionSelectionSnippetData(
                                                titleData,
                                                subtitleData,
                                                item.imageData,
                                                item.postbackParams,
                                                item.isSelected == 1,
                                                spacingConfig
                                            ).apply {
                                                // Tracking data is copied from the source item onto
                                                // the snippet, so later impressions and clicks
                                                // report the server item.
                                                extractAndSaveBaseTrackingData(item)
                                            }
                                        )
                                    }
                                }
                            }
                            // Processed snippets are appended in server order. No deduplication is
                            // done.
                            finalList.addAll(processedItems)
                        }

                        // The loader is hidden only when at least one snippet was built. An empty
                        // list shows the error state with a null message, but the footer and
                        // params below are still set.
                        if (finalList.isNotEmpty()) {
                            viewModel.showLoader.value = false
                        } else {
                            viewModel.showErrorState(null)
                        }

                        // set footer section data
                        pageData?.footerSection?.let { footerSection ->
                            footerSection.buttonData?.setActionDisabled(1)
                            // The same `ButtonData` instance is changed by `setActionDisabled` and
                            // then published, so observers see the changed state.
                            viewModel.footerButtonData.value = footerSection.buttonData
                            val curator = viewModel.curator
                            // With no note in the footer, this becomes null and clears any earlier
                            // note field. If the whole footer is absent, none of the three footer
                            // values is touched and each keeps its old value.
                            viewModel.noteInputData.value = footerSection.note?.let { note ->
                                val textData = ZTextData.create(12, null, "")
                                curator.getInitTextInputField(note, textData)
                            }
                            // The private toggle reads `isSelected` the same way as selection
                            // items: only 1 gives a checked state.
                            viewModel.privateSectionData.value =
                                footerSection.collectionPrivateSnippet?.let { privateSection ->
                                    BookmarkCollectionPrivateSnippetData(
                                        ZTextData.create(
                                            23,
                                            privateSection.title,
                                            colorRes = R.color.sushi_grey_700
                                        ),
                                        ZTextData.create(
                                            22,
                                            privateSection.subtitle,
                                            colorRes = R.color.sushi_grey_500
                                        ),
                                        privateSection.isSelected == 1,
                                        privateSection.key
                                    )
                                }
                        }

                        // The list is stored first and then read back, so the param walk below
                        // works on exactly what observers received.
                        viewModel.collectionItems.value = finalList
                        val finalCollectionItemList = viewModel.collectionItems.value
                        val privateSectionData = viewModel.privateSectionData.value
                        val noteData = viewModel.noteInputData.value
                        val paramBuilder = viewModel.paramBuilder
                        val formBuilder = FormBody.Builder()
                        // `saveMap` is the builder's own `selectedParams`, filled in place by the
                        // helper calls below. It is not cleared here, so entries from earlier
                        // emissions remain.
                        val saveMap = paramBuilder.selectedParams
                        // Only text input and selection snippets contribute params. Action
                        // snippets and other types fall to the empty else.
                        finalCollectionItemList?.forEach {
                            when (it) {
                                is BookmarkCollectionTextInputSnippetData -> {
                                    BookmarkSaveCollectionParamBuilder.addTextInputParams(saveMap, it)
                                }

                                is BookmarkCollectionSelectionSnippetData -> {
                                    BookmarkSaveCollectionParamBuilder.addSelectionParams(saveMap, it)
                                }

                                else -> {}
                            }
                        }
                        privateSectionData?.let {
                            BookmarkSaveCollectionParamBuilder.addPrivateSectionParams(saveMap, it)
                        }
                        // The note field goes through the same text-input helper as input fields
                        // from the list, so its params land in the same map.
                        noteData?.let {
                            BookmarkSaveCollectionParamBuilder.addTextInputParams(saveMap, it)
                        }
                        // Each entry is copied into `savedParams` as a sorted set, so values are
                        // deduplicated and ordered. For example, ["b","a","b"] becomes {a, b}.
                        // Keys that exist only in `savedParams` are left alone.
                        for ((key, values) in saveMap.entries) {
                            val updatedChipsSet = sortedSetOf<String>()
                            updatedChipsSet.addAll(values)
                            paramBuilder.savedParams[key] = updatedChipsSet
                        }
                        formBuilder.build()

                        // An impression is tracked only when the page data itself implements
                        // `TrackingDataProvider`, and only if both the provider and its tracking
                        // handler are non-null.
                        val trackingData = resource.data
                        if (trackingData is TrackingDataProvider) {
                            AtomicLibInit.provider?.getTrackingHandler()?.trackImpression(trackingData)
                        }
                    }

                    else -> {
                        // The message can be null; the view model decides what to show then.
                        viewModel.showErrorState(resource.message)
                    }
                }
            }

            1 -> {
                // Kind 1 shows the emitted string as a short toast, but only while the fragment is
                // added and its activity is neither finishing nor destroyed.
                val fragment = target as FeedingIndiaCartFragment
                val message = value as String?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(addedFragment.context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            2 -> {
                val fragment = target as ProMembershipFragment
                // Kind 2 passes the action and the fragment to the fragment class's companion
                // handler. A null value fails the non-null cast.
                ProMembershipFragment.handleMembershipAction(value as ProMembershipAction, fragment)
            }

            3 -> {
                val fragment = target as GoldFaqFragment
                // Kind 3 forwards the text only when a listener is set. Otherwise the emission is
                // dropped.
                fragment.listener?.onTextReceived(value as String?)
            }

            4 -> {
                // Kind 4 skips resolving when the activity is finishing or destroyed, or when the
                // action is null.
                val activity = target as HomeActivity
                val actionItemData = value as ActionItemData?
                if (!activity.isFinishing && !activity.isDestroyed && actionItemData != null) {
                    ActionClickHelper.resolveAction(
                        actionItemData,
                        activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }

            5 -> {
                // Kind 5 expects an `EventData2`. Its payload reaches the observer only if it is a
                // Boolean; any other payload is passed as null.
                val observer = target as HomePipLifecycleObserver
                val event = value as EventData2<*>
                observer.handlePipEvent(event.data as? Boolean)
            }

            6 -> {
                // Kind 6 renders the cart ribbon. A null ribbon hides the whole container.
                // Otherwise its visibility follows the view model's `shouldHideRibbon`.
                val fragment = target as ZomatoPayV3CartFragment
                val ribbonData = value as ZomatoPayV3CartPageResponse.RibbonData?
                if (ribbonData != null) {
                    fragment.binding.ribbonContainer.visibility =
                        if (!fragment.getViewModel().shouldHideRibbon()) View.VISIBLE else View.GONE
                    // The purple 100 fallback is used when the fragment has no context or the
                    // color cannot be resolved from `bgColor`.
                    fragment.binding.ribbonContainer.setBackgroundColor(
                        fragment.context?.let { AtomicViewUtils.getColorFromData(it, ribbonData.bgColor) }
                            ?: ResourceUtils.getColor(R.color.sushi_purple_100)
                    )
                    AtomicViewUtils.setTextDataWithMarkdown(
                        fragment.binding.ribbonTitle,
                        ZTextData.create(22, ribbonData.titleData, colorRes = R.color.sushi_purple_500)
                    )

                    // The header row needs both a header and its `titleData`. If either is
                    // missing, only the header title is hidden.
                    val header = ribbonData.header
                    if (header != null && header.titleData != null) {
                        fragment.binding.ribbonHeaderTitle.visibility =
                            if (!fragment.getViewModel().shouldHideRibbon()) View.VISIBLE else View.GONE
                        AtomicViewUtils.setTextDataWithMarkdown(
                            fragment.binding.ribbonHeaderTitle,
                            ZTextData.create(12, header.titleData, colorRes = R.color.sushi_white)
                        )
                        // The header background and rounded corners are applied only when the
                        // ribbon is shown. The same radius goes to the container and to
                        // `updateCornerRadius` so the two stay in step.
                        if (!fragment.getViewModel().shouldHideRibbon()) {
                            fragment.binding.headerBackground.setBackgroundColor(
                                fragment.context?.let { AtomicViewUtils.getColorFromData(it, header.bgColor) }
                                    ?: ResourceUtils.getColor(R.color.sushi_corn_200)
                            )
                            val cornerRadius = fragment.cornerRadius
                            AtomicViewUtils.setRoundedCorners(cornerRadius, 0, fragment.binding.ribbonContainer)
                            fragment.updateCornerRadius(cornerRadius)
                        }
                    } else {
                        fragment.binding.ribbonHeaderTitle.visibility = View.GONE
                    }

                    // Gravity follows the title's alignment. Without one, it defaults to start
                    // with vertical centering.
                    fragment.binding.ribbonContainer.setGravity(
                        ribbonData.titleData?.alignment?.let { AtomicViewUtils.getGravity(it) }
                            ?: (Gravity.START or Gravity.CENTER_VERTICAL)
                    )

                    AtomicViewUtils.loadImage(fragment.binding.ribbonImage, ribbonData.imageData, null)
                } else {
                    // Only the container is hidden. Title, header and image keep what they showed
                    // before, for when a later ribbon arrives.
                    fragment.binding.ribbonContainer.visibility = View.GONE
                }
            }

            7 -> {
                // Kind 7 renders a payment status page model. Each section is redrawn only when
                // its update flag is set, so one emission can change any subset of sections.
                val fragment = target as DinePaymentStatusFragment
                val model = value as DinePaymentStatusPageModel

                // This runs before the RV step on purpose. A non-zero `overlayType` sets
                // `intialRenderAnimation`, and the RV step in the same emission reads and clears
                // that flag.
                if (model.updateOverlay) {
                    fragment.overlay.setItem(model.nitroOverlayData)
                    if (model.nitroOverlayData.overlayType != 0) {
                        fragment.intialRenderAnimation = true
                    }
                }

                // The loader copies the page color only when the container background is a
                // `ColorDrawable`, and tints the spinner with a contrasting color. Otherwise only
                // the visibility changes.
                if (model.showRefreshLoader) {
                    (fragment.pageContainer.background as? ColorDrawable)?.color?.let { color ->
                        fragment.refreshLoaderBgView.setBackgroundColor(color)
                        fragment.refreshLoader.indeterminateDrawable?.setColorFilter(
                            ViewUtils.getContrastColor(color),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                    fragment.refreshLoaderView.visibility = View.VISIBLE
                } else {
                    fragment.refreshLoaderView.visibility = View.GONE
                }

                // A non-null color paints the page and, when possible, the status bar. A null
                // color clears the background and leaves the status bar unchanged.
                if (model.updatePageColor) {
                    val pageBgColor = model.pageBgColor
                    if (pageBgColor != null) {
                        AtomicViewUtils.setBackgroundColorData(fragment.pageContainer, pageBgColor)
                        // The status bar config needs an attached, live activity, because the
                        // color is resolved against that activity.
                        val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                        if (addedFragment != null) {
                            val activity = addedFragment.activity
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                val config = StatusBarConfig(
                                    true,
                                    StatusBarConfig.StatusBarColorType.DARK,
                                    pageBgColor.getColor(activity)
                                )
                                fragment.get(StatusBarConfigHandler::class.java)?.applyStatusBarConfig(config)
                            }
                        }
                    } else {
                        fragment.pageContainer.background = null
                    }
                }

                // With header data, the cross button turns white. Without it, the cross turns
                // black and the title, icon and active-orders list are hidden.
                if (model.updatePageHeader) {
                    val pageHeaderData = model.pageHeaderData
                    if (pageHeaderData != null) {
                        val crossButton = fragment.crossButton
                        crossButton.setTextColor(crossButton.context.resources.getColor(R.color.sushi_white))

                        val activeOrders = pageHeaderData.activeOrders
                        if (activeOrders != null) {
                            val orders = activeOrders.orders
                            val totalOrders = orders?.size ?: 0
                            // The switch icon appears only when there are several orders. For
                            // example, 2 orders make it visible; 1 order or a null list makes it
                            // gone.
                            fragment.pageHeaderIcon.visibility = if (totalOrders > 1) View.VISIBLE else View.GONE
                            // The title comes from the order at `selectedIndex`. With no orders
                            // list, the title is set from null.
                            val selectedOrder = orders?.let {
                                ListUtils2.getItemAt(activeOrders.selectedIndex, it) as ZDinePaymentStatusActiveOrder?
                            }
                            AtomicViewUtils.setTextData(fragment.pageHeaderTitle, selectedOrder?.title)
                            if (pageHeaderData.showTooltip) {
                                val tooltipMessage = pageHeaderData.tooltipMessage
                                // The tooltip is posted 200 ms later rather than shown at once.
                                // The runnable carries the fragment and the message.
                                fragment.pageHeaderTitle.postDelayed(
                                    androidx.camera.camera2.internal.MultiTaskRunnable(8, fragment, tooltipMessage),
                                    200L
                                )
                            }
                        } else {
                            AtomicViewUtils.setTextData(fragment.pageHeaderTitle, pageHeaderData.pageTitle)
                            fragment.pageHeaderIcon.visibility = View.GONE
                        }

                        // The title container's click listener is installed again on every header
                        // update that has data.
                        fragment.pageTitleContainer.setOnClickListener(DispatchingClickListener(fragment, 9))
                    } else {
                        val crossButton = fragment.crossButton
                        crossButton.setTextColor(crossButton.context.resources.getColor(R.color.sushi_black))
                        fragment.pageHeaderTitle.visibility = View.GONE
                        fragment.pageHeaderIcon.visibility = View.GONE
                        fragment.activeOrdersRv.visibility = View.GONE
                    }
                }

                // A non-null top data shows the container and fills all five text slots. Slots
                // whose data is null are set from null.
                if (model.updateTopContainerData) {
                    val topData = model.topContainerData
                    if (topData != null) {
                        fragment.topContainer.visibility = View.VISIBLE
                        AtomicViewUtils.setTextData(fragment.topContainerTitle, topData.title)
                        AtomicViewUtils.setTextData(fragment.topContainerSubtitle, topData.subtitle)
                        AtomicViewUtils.setTextData(fragment.topContainerSubtitle1, topData.subtitle1)
                        AtomicViewUtils.setTextData(fragment.topContainerSubtitle2, topData.subtitle2)
                        AtomicViewUtils.setTextData(fragment.topContainerSubtitle3, topData.subtitle3)
                        // The animation view is made square at 30 percent of screen width, using
                        // integer math. For example, 1080 px gives 1080*30/100 = 324 px.
                        val size = ViewUtils.getScreenWidth() * 30 / 100
                        val params = fragment.topContainerLottieView.layoutParams
                        params.width = size
                        params.height = size
                        fragment.topContainerLottieView.layoutParams = params

                        val animData = topData.image?.animationData
                        val animUrl = animData?.url
                        val animName = animData?.imageName
                        // The labeled `run` lets both cache checks exit just this block while the
                        // rest of the handler continues.
                        run updateAnimation@{
                            // Skip reloading an animation that is already shown
                            if (!animUrl.isNullOrEmpty() && fragment.cachedAnimationData?.url == animUrl) {
                                return@updateAnimation
                            }
                            if (!animName.isNullOrEmpty() && fragment.cachedAnimationData?.imageName == animName) {
                                return@updateAnimation
                            }
                            // The cache is overwritten even when `animData` is null. This clears
                            // it, so the next non-null animation always loads.
                            fragment.cachedAnimationData = animData
                            if (animData != null) {
                                val lottie = fragment.topContainerLottieView
                                fragment.resetTopAnimationUi()
                                // `repeat` == false plays once with a count of 0. Otherwise the
                                // given `repeatCount` is used, or -1 when none is given.
                                lottie.repeatCount =
                                    if (animData.repeat != false) animData.repeatCount ?: -1 else 0
                                lottie.repeatMode = 1
                                // A bundled `imageName` takes precedence over a `url` when both
                                // are set.
                                if (animData.imageName != null) {
                                    lottie.setAnimation(animData.imageName)
                                } else if (animData.url != null) {
                                    lottie.setAnimationFromUrl(animData.url)
                                }
                                // When animation is on, playback starts through a runnable posted
                                // 400 ms later. When `animate` is false, progress jumps to 1f and
                                // the last frame is shown.
                                if (animData.animate != false) {
                                    lottie.postDelayed(androidx.camera.core.TaskRunnable(fragment, 10), 400L)
                                } else {
                                    lottie.progress = 1f
                                }
                                lottie.visibility = View.VISIBLE
                            } else {
                                fragment.topContainerLottieView.visibility = View.GONE
                                fragment.resetTopAnimationUi()
                            }
                        }
                    } else {
                        // Without top data, the container is hidden and the list's top padding
                        // returns to `initialPaddingTop`; the other paddings stay as they are.
                        fragment.topContainer.visibility = View.GONE
                        val rv = fragment.rv
                        rv.setPadding(rv.paddingLeft, fragment.initialPaddingTop, rv.paddingRight, rv.paddingBottom)
                    }
                }

                // An empty item list clears the adapter. Any non-empty list replaces the adapter's
                // data.
                if (model.updateRvItems) {
                    if (model.rvItems.isEmpty()) {
                        fragment.adapter.clearData()
                    } else {
                        fragment.adapter.setData(model.rvItems)
                        // The layout animation plays once. The flag is cleared right away, so
                        // later updates do not animate again.
                        if (fragment.intialRenderAnimation) {
                            fragment.rv.scheduleLayoutAnimation()
                            fragment.intialRenderAnimation = false
                        }
                    }
                }

                // A non-null button gets fresh data and a click listener bound to that same data.
                // Visibility is set here only on the null path.
                if (model.updateBottomButton) {
                    val btnData = model.bottomButtonData
                    if (btnData != null) {
                        fragment.bottomButton.setButtonData(btnData, R.dimen.dimen_0)
                        fragment.bottomButton.setOnClickListener(
                            PrintSettingClickListener(1, fragment, btnData)
                        )
                    } else {
                        fragment.bottomButton.visibility = View.GONE
                    }
                }
            }

            8 -> {
                // Kind 8 expects a `Pair` of a String key and a Number, which is converted to Int.
                // Nothing happens unless the fragment's view model is a `MenuSearchViewModel`.
                val fragment = target as MenuSearchFragment
                val pair = value as Pair<*, *>
                val viewModel = fragment.viewModel
                if (viewModel is MenuSearchViewModel) {
                    val key = pair.first as String
                    // Note the argument order: the number comes first and the key second.
                    viewModel.handleSearchResult((pair.second as Number).toInt(), key)
                }
            }

            9 -> {
                // Kind 9 ignores the emitted value; only the event counts.
                val fragment = target as MenuTabFragment
                MenuTabFragment.handleMenuEvent(fragment)
            }

            10 -> {
                // Kind 10 sets the overlay item only when the value is non-null, so a null keeps
                // the last item but hides the overlay.
                val fragment = target as OrderForSomeOneFragment
                val data = value as NitroOverlayData?
                if (data != null) {
                    fragment.parentOverlay.setItem(data)
                }
                // Only an `overlayType` of 1 shows the overlay. Any other type, or null data,
                // hides it.
                if (data?.overlayType == 1) {
                    fragment.parentOverlay.visibility = View.VISIBLE
                } else {
                    fragment.parentOverlay.visibility = View.GONE
                }
            }

            // Kinds 11 through 28 each go to one private handler below, and each handler casts
            // `target` itself.
            11 -> onSearchHeaderDataChanged(value)

            12 -> onGiftCardHeaderChanged(value)

            13 -> {
                // Kind 13 resolves the action through the commons communicator's action handler. A
                // null action is passed through unchanged.
                val activity = target as BaseGenericFormActivity
                ActionResolver.resolveActionItem(
                    CommonsKitInit.communicator.getActionHandler(),
                    value as ActionItemData?,
                    activity,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }

            14 -> onBottomTextChanged(value)

            15 -> {
                // Kind 15 writes the duration text only when the text view exists.
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                fragment.tvAudioTimeDuration?.text = value as String?
            }

            16 -> {
                // Kind 16 passes only the action; the two other arguments are null.
                val fragment = target as CrystalFragmentV2
                fragment.handleClickAction(value as ActionItemData?, null, null)
            }

            17 -> onCrystalTopLoaderChanged(value)

            18 -> onHandCricketRoomEvent(value)

            19 -> onDeliveryInstructionButtonChanged(value)

            20 -> onLocationTagSelectionChanged(value)

            21 -> onConfirmLocationLoadingChanged(value)

            22 -> onLocationMapLoaded()

            23 -> onReviewMediaChanged(value)

            24 -> onChooseRestaurantLoaderChanged(value)

            25 -> onFeedbackPhotoClicked(value)

            26 -> onCardConsentTokenChanged(value)

            27 -> onOtpButtonLoadingChanged(value)

            28 -> onPaymentOptionsAction(value)

            else -> onRetryButtonVisibilityChanged(value)
        }
    }

    /**
     * Restyles the search header from `AutoSuggestionStateProviderData`. Every step tolerates null
     * data and falls back to defaults: black text, a white background, hidden second and third
     * icons, and no gradient.
     */
    private fun onSearchHeaderDataChanged(value: Any?) {
        val fragment = target as SearchV14Fragment
        val data = value as AutoSuggestionStateProviderData?

        fragment.headerTextColor = fragment.context?.let { AtomicViewUtils.getColorFromData(it, data?.textColor) }
            ?: ResourceUtils.getColor(R.color.sushi_black)
        // The status bar is DARK only when the resolved text color equals sushi white. A missing
        // context or any other color gives LIGHT.
        val isWhiteText = fragment.context?.let {
            AtomicViewUtils.getColorFromData(it, data?.textColor) == ResourceUtils.getColor(R.color.sushi_white)
        } ?: false
        fragment.statusBarState = if (isWhiteText) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
        // The background color is stored in all cases. It is painted right away only in the
        // collapsed case below.
        fragment.headerBgColor = fragment.context?.let { AtomicViewUtils.getColorFromData(it, data?.bgColor) }
            ?: ResourceUtils.getColor(R.color.sushi_white)
        // The color is painted only when the app bar is fully collapsed. For example, an offset of
        // -240 with a scroll range of 240 qualifies; -100 does not.
        if (Math.abs(fragment.verticalOffset) == fragment.totalScrollRange) {
            fragment.headerBgView?.setBackgroundColor(fragment.headerBgColor)
        }
        fragment.updateHeaderTextColor(fragment.headerTextColor)
        val statusBar = fragment.statusBarState
        // The status bar is applied only when the computed state differs from the current one,
        // which avoids reapplying the same state.
        if (statusBar != fragment.currentStatusBar) {
            fragment.currentStatusBar = statusBar
            fragment.applyStatusBar(statusBar)
        }

        // The left icon font changes only for a non-empty code. Its click action is replaced every
        // time, so null data clears it.
        data?.leftIcon?.code?.let { code ->
            if (code.isNotEmpty()) {
                fragment.locationSnippet?.setLeftActionIconFont(code)
            }
        }
        // This field is read by click handling elsewhere in the fragment. Setting it to null
        // removes any earlier action.
        fragment.leftIconClickAction = data?.leftIcon?.clickAction

        val rightIcons = data?.rightIcons
        // The first right icon is set only when present. There is no else branch, so it otherwise
        // keeps its earlier setup.
        if (rightIcons != null) {
            (ListUtils2.getItemAt(0, rightIcons) as NavigationIconData?)?.let {
                fragment.setupFirstRightIcon(true, it)
            }
        }

        // The second icon needs a non-empty code. The `let` yields Unit only once a click listener
        // is installed.
        val secondIcon = rightIcons?.let { ListUtils2.getItemAt(1, it) as NavigationIconData? }
            ?.takeIf { !it.code.isNullOrEmpty() }
        val secondIconSet = secondIcon?.let { icon ->
            fragment.locationSnippet?.setSecondActionIconFont(icon.code!!)
            fragment.locationSnippet?.setSecondActionVisibility(true)
            val clickAction = icon.clickAction
            val snippet = fragment.locationSnippet
            if (clickAction != null && snippet != null) {
                snippet.setSecondActionClickListener(ClickDispatchListener(4, fragment, clickAction))
                Unit
            } else {
                null
            }
        }
        // A missing icon, a missing click action or a missing snippet all end here. For example,
        // an icon with a code but no action is shown and then hidden again.
        if (secondIconSet == null) {
            fragment.locationSnippet?.setSecondActionVisibility(false)
        }

        // The third icon follows the same rule as the second: it stays visible only if a click
        // action and a snippet are both present.
        val thirdIcon = rightIcons?.let { ListUtils2.getItemAt(2, it) as NavigationIconData? }
            ?.takeIf { !it.code.isNullOrEmpty() }
        val thirdIconSet = thirdIcon?.let { icon ->
            fragment.locationSnippet?.setThirdActionIconFont(icon.code!!)
            fragment.locationSnippet?.setThirdActionVisibility(true)
            // With `shouldShowIconOnScroll`, the icon starts hidden and the stored flag tells the
            // fragment to reveal it during scrolling.
            fragment.showThirdIconOnScroll = icon.shouldShowIconOnScroll ?: false
            if (icon.shouldShowIconOnScroll == true) {
                fragment.locationSnippet?.setThirdActionVisibility(false)
            } else {
                fragment.locationSnippet?.setThirdActionVisibility(true)
            }
            val clickAction = icon.clickAction
            val snippet = fragment.locationSnippet
            if (clickAction != null && snippet != null) {
                snippet.setThirdActionIconFontClickAction(TypedClickListener(5, fragment, clickAction))
                Unit
            } else {
                null
            }
        }
        // Covers a blank code, null data and the no-listener case; in each the third action is
        // hidden.
        if (thirdIconSet == null) {
            fragment.locationSnippet?.setThirdActionVisibility(false)
        }

        // Both flags are compared with != true, so a null value leaves the underline and the title
        // visible.
        fragment.locationSnippet?.setLocationUnderlineVisible(data?.shouldHideUnderline != true)
        fragment.locationSnippet?.setTitleVisibility(data?.shouldShowHeaderOnScroll != true)

        // The back button background is tinted in the snippet, and the resolved color is stored
        // only when a context exists and the color resolves.
        data?.backButtonConfig?.bgColor?.let { bgColor ->
            fragment.locationSnippet?.let {
                it.setIconBackgroundColor(it.leftActionIconFontView, bgColor, null)
            }
            fragment.context?.let { context ->
                AtomicViewUtils.getColorFromData(context, bgColor)?.let {
                    fragment.backButtonBgColor = it
                }
            }
        }

        // A background image needs a non-empty url. It is sized before loading so the view has its
        // dimensions first.
        val bgImageSet = data?.bgImageData?.takeIf { !it.url.isNullOrEmpty() }?.let { bgImageData ->
            fragment.headerBgImage?.let {
                ActivityUtils2.setImageViewDimensions(it, bgImageData, 1.0f, R.dimen.size_32)
            }
            fragment.headerBgImage?.let {
                AtomicViewUtils.loadImage(it, bgImageData, null)
                Unit
            }
        }
        // No image data, a blank url, or a null image view all hide the header image.
        if (bgImageSet == null) {
            fragment.headerBgImage?.visibility = View.GONE
        }

        // A hidden back button stops here. Otherwise only its color changes, and only when it
        // resolves.
        data?.backButtonConfig?.let { backButtonConfig ->
            if (backButtonConfig.shouldHideBackButton == true) {
                fragment.locationSnippet?.setLeftActionVisibility(false)
            } else {
                fragment.context?.let { context ->
                    AtomicViewUtils.getColorFromData(context, backButtonConfig.color)?.let { color ->
                        fragment.locationSnippet?.setLeftActionColor(color)
                        fragment.backButtonColor = color
                    }
                }
            }
        }

        // An empty title leaves the current title unchanged.
        val titleText = data?.title?.text
        if (!titleText.isNullOrEmpty() && data != null) {
            // Plain text is used when there is neither a suffix icon nor a font. Otherwise the
            // full title data is passed so those details render.
            if (data.title?.suffixIcon == null && data.title?.font == null) {
                fragment.locationSnippet?.setTitle(data.title?.text)
            } else {
                fragment.locationSnippet?.setTitle(data.title)
            }
        }
        fragment.locationSnippet?.setSubtitle(data?.subtitle)
        fragment.showHeaderOnScroll = data?.shouldShowHeaderOnScroll ?: false

        // The status bar height is taken from the top of the window's visible frame.
        val rect = Rect()
        fragment.activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val top = rect.top
        // A zero top, for example before layout or with no activity, keeps the last known height.
        if (top != 0) {
            fragment.statusBarHeight = top
        }

        // A hidden header shrinks the toolbar to the status bar height; otherwise it wraps its
        // content.
        val shouldHideHeader = data?.shouldHideHeader == true
        (fragment.toolbar?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.height = if (!shouldHideHeader) ViewGroup.LayoutParams.WRAP_CONTENT else fragment.statusBarHeight
            // The parent is asked for a layout pass so the new toolbar height takes effect.
            fragment.toolbar?.parent?.requestLayout()
        }

        // A hidden header hides the whole container. The location and title settings below apply
        // only when the header is shown.
        if (shouldHideHeader) {
            fragment.headerContainer?.visibility = View.GONE
        } else {
            // With the location hidden, its inner container stays visible only when the header
            // appears on scroll. The dashed underline is hidden either way.
            if (data?.shouldHideLocation == true) {
                if (fragment.showHeaderOnScroll) {
                    fragment.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility =
                        View.VISIBLE
                    fragment.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                        View.GONE
                } else {
                    fragment.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility =
                        View.GONE
                    fragment.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                        View.GONE
                }
                // The location is never used as the title while it is hidden.
                fragment.useLocationAsTitle = false
            } else {
                fragment.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility = View.VISIBLE
                fragment.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                    if (data?.shouldHideUnderline != true) View.VISIBLE else View.GONE
                // With the location shown, it serves as the title only when the data has no title
                // of its own.
                fragment.useLocationAsTitle = data?.title == null
            }
            fragment.headerContainer?.visibility = View.VISIBLE
        }

        // Posted to the toolbar's queue, so it runs after the height and visibility changes above
        // have been handled.
        fragment.toolbar?.post(androidx.camera.video.SnippetContentSizeRunnable(fragment, 10))

        // The gradient runs left to right across the toolbar.
        val gradientSet = data?.bgGradientColor?.let { gradient ->
            fragment.toolbar?.let {
                AtomicViewUtils.setGradientBackground(
                    it,
                    gradient,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
                Unit
            }
        }
        // No gradient, or no toolbar, clears the toolbar background so an earlier gradient does
        // not stay.
        if (gradientSet == null) {
            fragment.toolbar?.background = null
        }
    }

    /**
     * Applies the gift card header. The close listener is installed again on every emission,
     * including a null header.
     */
    private fun onGiftCardHeaderChanged(value: Any?) {
        val fragment = target as GiftCardCustomisationFragment
        val headerData = value as HeaderData?

        fragment.closeButton?.setOnClickListener(ViewClickDispatcher(fragment, 14))

        // A null header still sets the title, built from null text.
        fragment.headerTitle?.let {
            AtomicViewUtils.setTextData(it, ZTextData.create(35, headerData?.title))
        }

        // Only the first button is used. A missing font gets semibold 400 before rendering, which
        // changes the shared `ButtonData` instance.
        headerData?.buttonList?.let {
            (ListUtils2.getItemAt(0, it) as ButtonData?)?.let { btnData ->
                btnData.font = btnData.font ?: TextSizeData("semibold", "400")
                fragment.headerButton?.setButtonData(btnData, R.dimen.sushi_spacing_micro)
                fragment.headerButton?.setOnClickListener(MultiClickListener(4, fragment, btnData))
            }
        }
    }

    /**
     * Expects non-null `ZTextData`; the cast fails on null.
     */
    private fun onBottomTextChanged(value: Any?) {
        val sheet = target as BaseGenericBottomSheet
        val bottomTextData = value as ZTextData

        AtomicViewUtils.setTextDataWithMarkdown(
            sheet.bottomText1,
            bottomTextData,
            clickable = bottomTextData.isClickable ?: false,
            markdownVersion = bottomTextData.markdownVersion
        )

        // The text is centered when no alignment is given.
        sheet.bottomText1.gravity = bottomTextData.textAlignment?.let {
            AtomicViewUtils.getGravity(it)
        } ?: Gravity.CENTER
    }

    /**
     * The loader shows only for true. Null and false both hide it.
     */
    private fun onCrystalTopLoaderChanged(value: Any?) {
        val fragment = target as CrystalTopFragmentV2
        val visible = value as Boolean?
        fragment.progressView?.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /**
     * Events whose payload is not `HCRoomRefreshData` are ignored.
     */
    private fun onHandCricketRoomEvent(value: Any?) {
        val fragment = target as HCRoomFragment
        val refreshData = (value as EventData2<*>).data as? HCRoomRefreshData
        if (refreshData != null) {
            // Finishing takes precedence. The MQTT unsubscribe runs only when the room is not
            // finishing.
            if (refreshData.shouldFinish == true) {
                fragment.activity?.let { ListUtils2.finishActivitySafely(it) }
            } else if (refreshData.shouldUnsubscribeMqtt == true) {
                fragment.mqttClient?.unsubscribe(fragment)
            }
        }
    }

    private fun onDeliveryInstructionButtonChanged(value: Any?) {
        val sheet = target as LocationDeliveryInstructionBottomSheet
        // Skipped while the flag is set; with nothing recorded and nothing checked the primary
        // button is disabled, otherwise it takes taps again.
        if (!sheet.isCallAgainButtonConfigurationRequired) {
            // The first `InstructionsV4Data` among the snippet items supplies both lists below.
            // With none, both lists are empty.
            val instructionsData = sheet.snippet?.items?.map { it.snippetData }
                ?.filterIsInstance<InstructionsV4Data>()
                ?.firstOrNull()
            // Null `items` turn into empty lists instead of skipping the check.
            val updatedUploadLocationAudioList =
                instructionsData?.items?.map { it.data }?.filterIsInstance<LocationAudioData>()
                    ?: emptyList()
            val checkBoxList =
                instructionsData?.items?.map { it.data }?.filterIsInstance<ImageTextCheckBox3Data>()
                    ?.mapNotNull { it.checkBoxData }
                    ?: emptyList()

            // Nothing recorded and nothing checked: disable the primary button
            if (updatedUploadLocationAudioList.all { it.uploadUrl.isNullOrEmpty() }) {
                // `all` on an empty list is true, so with no audio items the decision rests only
                // on the checkboxes. For example, one uploaded recording skips the disabling and
                // reaches `handlePrimaryButtonClick`.
                if (checkBoxList.none { it.isChecked == true }) {
                    sheet.isCallAgainButtonConfigurationRequired = false
                    sheet.btnPrimary.isEnabled = false
                    sheet.btnPrimary.isClickable = false
                    // The disabled look is a grey 500 rounded background using the standard sushi
                    // corner radius.
                    AtomicViewUtils.setRoundedBackground(
                        ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                        ContextCompat.getColor(sheet.btnPrimary.context, R.color.sushi_grey_500),
                        sheet.btnPrimary
                    )
                    return
                }
            }
            // Reached when something is recorded or checked; the sheet's own handler decides the
            // rest.
            sheet.handlePrimaryButtonClick()
        }
    }

    /**
     * A true value uses the theme's 500 color from the attribute. Null or false uses grey 400.
     */
    private fun onLocationTagSelectionChanged(value: Any?) {
        val viewHolder = target as LocationTagItemVH
        viewHolder.toggleButton.setGradientColor(
            if ((value as Boolean?) == true) ResourceUtils.getColorFromAttr(R.attr.themeColor500)
            else ResourceUtils.getColor(R.color.sushi_grey_400)
        )
    }

    /**
     * The loading state is passed straight to the view model.
     */
    private fun onConfirmLocationLoadingChanged(value: Any?) {
        val fragment = target as ConfirmLocationFragment
        val loadingState = value as Boolean?
        fragment.viewmodel.onLoadingStateChanged(loadingState!!)
    }

    /**
     * The emitted value is ignored. Each emission hides the satellite view and the marker.
     */
    private fun onLocationMapLoaded() {
        val fragment = target as LocationMapFragment
        fragment.binding.satelliteView.visibility = View.GONE
        fragment.binding.markerIcon.visibility = View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    private fun onReviewMediaChanged(value: Any?) {
        // The cast is unchecked, so the element type is trusted to be `Photo`.
        val fragment = target as WriteReviewFragment
        val mediaList = value as ArrayList<Photo>?
        val galleryRow = fragment.binding?.zgalleryPhotoRow
        if (galleryRow != null) {
            // An empty or null list hides the gallery.
            if (mediaList.isNullOrEmpty()) {
                galleryRow.setGalleryContainerVisibility(View.GONE)
            } else {
                galleryRow.setGalleryContainerVisibility(View.VISIBLE)
            }
            // `setData` runs in both cases. A null list is passed as a new empty ArrayList.
            galleryRow.setData(ZGalleryPhotoRowData(mediaList ?: ArrayList()))
        }
    }

    private fun onChooseRestaurantLoaderChanged(value: Any?) {
        val activity = target as ChooseRestaurantActivity
        activity.binding.loaderContainer.setLoaderVisible(value as Boolean?)
    }

    /**
     * Opens media selection for a feedback photo click. Nothing happens when the list is null.
     */
    private fun onFeedbackPhotoClicked(value: Any?) {
        val activity = target as FeedbackActivity
        val photoClickEventData = value as PhotoClickEventData
        val list = photoClickEventData.list
        // The extras carry the write-review source, the current selection, the preview flag and
        // the opaque extra data.
        if (list != null) {
            val extraData = photoClickEventData.extraData
            val intent = Intent(activity, SelectMediaActivity::class.java)
            intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
            intent.putExtra("selected_media_photo_list", list)
            intent.putExtra("SHOW_PREVIEW", true)
            intent.putExtra("extra", extraData)
            // The result returns to this activity under request code 6969.
            activity.startActivityForResult(intent, 6969)
        }
    }

    /**
     * A null token hides the consent checkbox. A token shows it with the token's text.
     */
    private fun onCardConsentTokenChanged(value: Any?) {
        val fragment = target as CardCVVFragment
        val token = value as CardConsentToken?
        if (token == null) {
            fragment.binding.consentCheckbox.visibility = View.GONE
        } else {
            fragment.binding.consentCheckbox.visibility = View.VISIBLE
            fragment.binding.consentCheckbox.text = token.text
            // The checked state changes only when `pretick` is set. Otherwise the checkbox keeps
            // its current state.
            token.pretick?.let { fragment.binding.consentCheckbox.isChecked = it }
        }
    }

    /**
     * A null emission leaves the loader as it is. A missing `verifyButton` is skipped.
     */
    private fun onOtpButtonLoadingChanged(value: Any?) {
        val activity = target as NativeOTPActivity
        (value as Boolean?)?.let { activity.verifyButton?.showLoader(it) }
    }

    /**
     * The action is handled only while the fragment has a context. A null action is passed
     * through.
     */
    private fun onPaymentOptionsAction(value: Any?) {
        val fragment = target as PaymentOptionsFragment
        val actionItemData = value as ActionItemData?
        fragment.context?.let { context ->
            PaymentClickActions.handleClickAction(context, actionItemData, fragment.messageHandler)
        }
    }

    /**
     * Reached for every kind not listed above. True shows the retry button; null or false hides
     * it.
     */
    private fun onRetryButtonVisibilityChanged(value: Any?) {
        val fragment = target as RetryV2BottomSheetFragment
        if ((value as Boolean?) == true) {
            fragment.retryPaymentBtn?.visibility = View.VISIBLE
        } else {
            fragment.retryPaymentBtn?.visibility = View.GONE
        }
    }
}

/*
 * Routes one View click to one of many screen-specific actions. The integer kind given at
 * construction picks the branch, and target is cast to the type that branch expects. Each instance
 * is fixed to one kind and one target, so the same class can be set as the listener on views in
 * login, payment, menu, chat and media screens. Branches pass the click to the target's own
 * interaction callback or view model; some log an analytics event first, and a few close the
 * screen with onBackPressed or dismiss. Whoever builds the listener must pair each kind with the
 * matching target type, because a mismatch makes the cast in onClick throw.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.FunctionSupplierHelpers
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.npsreview.view.QuitDialog
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelToolbarCallback
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemSnippetViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder3
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.offerwall.view.OfferWallFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.ChatSdkDialogListener
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet2
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.reviewsFeed.review.display.view.ReviewSearchFragment
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewViewData
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.lib.atom.ZOtpEditText

/**
 * Shared click listener for several screens; [kind] selects the handler and [target] is the object it acts on.
 */
class ActionClickListener(val target: Any?, val kind: Int) : View.OnClickListener {

    /**
     * Runs once per click. Kinds 0 to 28 each name one target type, and every other value,
     * negatives included, falls to the OTP field branch. Except for kinds 27 and 28, which cast to
     * nullable types, a null target throws at the cast.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Payment retry asks the controller to retry when one is present, then hides the
                // failure view even when the controller is null.
                val it = target as FeedingIndiaCartFragment
                it.paymentController?.retryPayment()
                it.pgFailure.visibility = View.GONE
            }
            1 -> {
                val it = target as ZomatoActivity
                // The event is tracked before the lifecycle check, so it is recorded even when the
                // activity is finishing or destroyed and nothing else happens.
                LoginAnalytics.trackLoginEvent("continue_with_more", it.trackingSource, it.getTrackingData())
                if (it.isFinishing || it.isDestroyed) {
                    return
                }
                // Flushing pending transactions first lets the tag lookup below see a sheet added
                // by an earlier tap. Without it, two quick taps could add two MoreLoginBottomSheet
                // fragments.
                it.supportFragmentManager.executePendingTransactions()
                if (it.moreLoginBottomSheet != null && it.supportFragmentManager.findFragmentByTag("MoreLoginBottomSheet") == null) {
                    val supportFragmentManager = it.supportFragmentManager
                    val ft = FunctionSupplierHelpers.beginTransaction(supportFragmentManager, supportFragmentManager)
                    ft.add(it.moreLoginBottomSheet!!, "MoreLoginBottomSheet")
                    // commitAllowingStateLoss lets the add go through after the activity state is
                    // saved, but the sheet may then not survive a state restore.
                    ft.commitAllowingStateLoss()
                }
            }
            2 -> {
                // The click is passed on only when the hosting activity implements QuitDialogHost.
                // Otherwise it is ignored.
                val it = target as QuitDialog
                (it.activity as? QuitDialog.QuitDialogHost)?.let { host ->
                    host.onQuitDialogClicked(it)
                }
            }
            3 -> {
                val it = target as PhoneVerificationFragment
                // The whole action is resetting errorText to null; no request or navigation
                // follows.
                it.getViewModel().errorText.value = null
            }
            4 -> {
                val it = target as ZFloatingFullVideoView
                it.videoViewModel?.onVideoClicked()
            }
            5 -> {
                val it = target as EditProfileActivity
                val container: LinearLayout = it.binding.profileContainer
                // Saving is handled entirely by the view model.
                it.viewModel.onSaveClicked()
            }
            6 -> {
                val it = target as UpdateContact2FAFragment
                // Kinds 6, 13 and 19 close by pressing back on the host activity. While the
                // fragment is detached, activity is null and the click does nothing.
                it.activity?.onBackPressed()
            }
            7 -> {
                val it = target as ZV3ImageTextSnippetType19
                it.interaction?.onZV3ImageTextSnippetType19Clicked(it.currentData)
            }
            8 -> {
                val it = target as CartOrderItemSnippet
                // The notify-me state changes locally before the interaction is told, so it
                // changes even when no interaction is attached.
                it.updateNotifyMeState()
                it.interaction?.onTypeProductCardNotifyMeClicked(it.currentData)
            }
            9 -> {
                val it = target as PageLevelToolbarCallback
                it.onBackClicked()
            }
            10 -> {
                val it = target as PDPBottomSheetFragment
                it.dismiss()
            }
            11 -> {
                val it = target as MenuItemSnippetViewHolder
                // With no item data, nothing is tracked or forwarded. The click action passed
                // along is null whenever the bottom button or its clickAction is missing.
                val item = it.viewModel.itemData
                item?.let { _ ->
                    UiKitTracker.trackEvent(
                        item.bottomButton,
                        "tap",
                        null,
                        null,
                        null
                    )
                    it.interaction?.onBottomButtonClicked(item, it.viewModel.itemData?.bottomButton?.clickAction)
                }
            }
            12 -> {
                val it = target as CartItemViewHolder3
                // Unlike kind 11, tracking runs even when bottomSectionData is null. In that case
                // UiKitTracker gets a null button and the interaction gets a null section.
                UiKitTracker.trackEvent(
                    it.bottomSectionData?.rightButton,
                    "tap",
                    null,
                    null,
                    null
                )
                it.interaction?.onRightButtonClicked(it.bottomSectionData)
            }
            13 -> {
                val it = target as CartActionBottomSheet
                it.activity?.onBackPressed()
            }
            14 -> {
                val it = target as MenuCustomizationFragment
                // A clone of the current menu item is kept as savedMenuItem before the
                // customisation closes. Any exception from cloning or from the ZMenuItem cast is
                // only logged, and closing still goes ahead.
                try {
                    if (it.getCustomisationViewModel()?.getMenuItem() != null)
                        it.savedMenuItem = it.getCustomisationViewModel()?.getMenuItem()?.clone() as ZMenuItem
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
                it.closeCustomisation()
            }
            15 -> {
                val it = target as PromoActivity
                // Apply needs both permission from the interaction and non-empty input. For null
                // text or text of length 0, the click does nothing, not even tracking.
                if (it.promoInteraction.isPromoApplyAllowed() && !TextUtils.isEmpty(it.promoCodeInput.text)) {
                    KeyboardUtils.hideKeyboard(it)
                    it.promoInteraction.onPromoCodeEntered(it.promoCodeInput.text)
                    // The tracker takes positional slots: event name first, resource id as a
                    // string second, entered code third, source fifth, page type seventh and
                    // tracking metadata last. Every other slot is an empty string.
                    AnalyticsTracker.track(
                        "PromoPagePromoApplyClicked",
                        it.resId.toString(),
                        it.promoCodeInput.text,
                        "",
                        it.source,
                        "",
                        it.pageType,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        it.getTrackingMetadata()
                    )
                }
            }
            16 -> {
                val it = target as OfferWallFragment
                // The display-code action runs before the tap is tracked. Tracking passes null
                // when currentData or its top container is missing.
                it.onDisplayCodeClicked()
                UiKitTracker.trackEvent(
                    it.currentData?.topContainer?.displayCode,
                    "tap",
                    null,
                    null,
                    null
                )
            }
            17 -> {
                val it = target as TvShowDetailActivity
                it.viewModel?.playFirstVideo()
            }
            18 -> {
                val it = target as SelfieValidationView.SelfieValidationClickHandler
                // The handler carries its view. That view's selfie validation config is read at
                // click time and passed, with the view, to the static starter.
                SelfieValidationView.startSelfieValidation(it.view, it.view.getSelfieValidationConfig())
            }
            19 -> {
                val it = target as HomeListGenericHeaderFragment
                it.activity?.onBackPressed()
            }
            20 -> {
                // Back is pressed only when the fragment is attached to an AppCompatActivity; with
                // a null or other activity, the click is ignored.
                val it = target as GenericListingFragment
                (it.activity as? AppCompatActivity)?.apply { onBackPressed() }
            }
            21 -> {
                val it = target as CallbackActivity
                // The restart tap is tracked before the dialog opens. With no restartAlertData, a
                // dialog still shows, with null image, title and actions, and isBlocking defaults
                // to false. The third view-data slot is always null.
                ChatTracker.trackEvent("CALLBACK_RESTART_CTA_CLICKED")
                val data = it.restartAlertData
                ChatSDKDialogFragment.Builder(it)
                    .setViewData(
                        ChatSDKDialogViewData(
                            data?.image,
                            data?.title,
                            null,
                            data?.positiveAction,
                            data?.neutralAction,
                            data?.isBlocking ?: false
                        )
                    )
                    .setListener(ChatSdkDialogListener(it)).show()
            }
            22 -> {
                val it = target as ChatBubbleSnippet
                val data = it.bubbleData
                // The interaction gets the bubble data while its bottom container is still set.
                // Only after that is the container nulled and updateBottomContainer called, so a
                // later click sees no bottom container data.
                data?.let { _ ->
                    it.interaction?.onBottomContainerClicked(data)
                    it.bubbleData?.bottomContainerData = null
                    it.updateBottomContainer()
                }
            }
            23 -> {
                val it = target as ChatSnippet2
                it.interaction?.onSnippetClicked(it.currentData)
            }
            24 -> {
                val it = target as ZomatoPayV3CartFragment
                it.getViewModel().onRetryClicked()
                // As in kind 0, the failure view is hidden right after the retry request, without
                // waiting for its result.
                it.binding.paymentFailedView.visibility = View.GONE
            }
            25 -> {
                val it = target as LocationSearchActivity
                it.onBackPressed()
            }
            26 -> {
                val it = target as ZGalleryPhotoRow
                it.interaction?.onRowClicked()
            }
            27 -> {
                // The cast allows null, so a missing review makes the click a no-op instead of
                // throwing. The interaction receives the review itself.
                val parent = target as ReviewViewData?
                parent?.let {
                    it.interaction?.onReviewClicked(parent)
                }
            }
            28 -> {
                // A null listener is allowed and ignored; otherwise the clicked view is passed
                // through unchanged.
                val it = target as ClickableListener?
                it?.onClick(v)
            }
            else -> {
                val it = target as ZOtpEditText
                // The cursor moves to the end, for example index 4 for a four-character entry, so
                // new digits append. The inner listener runs only when the text is non-null.
                if (it.text != null) {
                    it.setSelection(it.text!!.length)
                    it.clickListener?.onClick(v)
                }
            }
        }
    }
}

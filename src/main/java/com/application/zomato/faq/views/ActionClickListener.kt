/*
 * Routes one View.OnClickListener type to many unrelated click handlers. The constructor fixes a
 * target object and an integer action, and onClick switches on that integer, casts target to the
 * type that branch expects, and calls into it. No other state is kept, so each instance serves one
 * target with one action. The action code and target type must be chosen together, since a
 * mismatch fails the cast at click time. Any action value outside 0 to 28 falls to the last
 * branch, which treats target as an AgentDetailsView.
 */
package com.application.zomato.faq.views

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.compose.ui.CommunicatorRegistry
import androidx.compose.ui.graphics.MediaKitCommunicatorAccess
import androidx.core.app.ActivityCompat

import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.newRestaurant.view.MenuSeeMoreActivity
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.utils.LanguageUtils
import com.facebook.internal.WebDialog
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalPageActionView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledItemData
import com.library.zomato.ordering.menucart.rv.viewholders.BundledItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemRatingViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.UnserviceableItemsViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.offerwall.view.PromoSnippetType2ViewHolder
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import com.library.zomato.ordering.uikit.UiTrackingHelper
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.views.ZCheckableStripWithImageV3
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zmediakit.photos.photos.tasks.VideoFlattener
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.util.Locale

/**
 * Shared click listener that dispatches to one of several targets, chosen by [action].
 */
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The clicked view argument is never read; every branch works only from target and action, so
     * the result is the same whichever view the listener is attached to.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val faqToolbar = target as GenericFaqToolbar
                // The left action is forwarded only when the toolbar has a listener; with none set
                // the click does nothing.
                faqToolbar.listener?.let {
                    faqToolbar.toolbarModel?.leftAction
                    it.onLeftActionClicked()
                }
            }
            1 -> {
                val languageBottomSheet = target as LanguageBottomSheet
                // The language change steps run only when the picked language differs from the
                // current one; picking the current language just closes the sheet below.
                if (languageBottomSheet.selectedLanguage != languageBottomSheet.currentLanguage) {
                    val selectedLanguage = languageBottomSheet.selectedLanguage
                    languageBottomSheet.activity?.let {
                        LanguageUtils.applyLanguage(it, selectedLanguage)
                    }
                    // After LanguageUtils.applyLanguage, the sheet's own configuration and display
                    // metrics are pushed back into its resources through updateConfiguration.
                    val configuration = languageBottomSheet.resources.configuration
                    val displayMetrics = languageBottomSheet.resources.displayMetrics
                    languageBottomSheet.resources.updateConfiguration(configuration, displayMetrics)
                    val langHelper = languageBottomSheet.localeProvider
                    // The locale manager is updated only when the feature config enables locale
                    // switching and a language was picked; a null selection skips it.
                    if (langHelper.featureConfig().isLocaleSwitchEnabled()) {
                        if (selectedLanguage != null) {
                            langHelper.localeManager().updateLocale(Locale(selectedLanguage), true)
                        }
                    }
                    // Once the language is applied, the aero bar, the ordering initializer and the
                    // sheet's listener are each asked to refresh, and then the sheet view is
                    // invalidated so it redraws.
                    AeroBarHelper.refreshAeroBar("aerobar_api_refresh_source_language_bottom_sheet")
                    CommunicatorRegistry.orderingInitializer?.refreshOnLanguageChange()
                    languageBottomSheet.languageChangeListener?.onLanguageChanged()
                    languageBottomSheet.requireView().invalidate()
                }
                // Runs whether or not the language changed, so the sheet closes on every tap of
                // this action.
                languageBottomSheet.dismissSheet(false)
            }
            2 -> {
                val seeMoreActivity = target as MenuSeeMoreActivity
                // Skips the back press while the activity is already finishing, so a second tap
                // during closing triggers no further back press.
                if (!seeMoreActivity.isFinishing) {
                    seeMoreActivity.onBackPressed()
                }
            }
            3 -> {
                val npsReviewVm = target as NpsReviewViewModel
                // Fetches NPS data only when the network is available; offline taps are dropped
                // without any feedback here.
                if (NetworkUtils.isNetworkAvailable()) {
                    NpsReviewViewModel.fetchNpsData(npsReviewVm, null, 3)
                }
            }
            4 -> {
                val videoView = target as ZFloatingVideoView
                videoView.videoViewModel?.onVideoClicked()
            }
            5 -> {
                val editProfile = target as EditProfileActivity
                val input = editProfile.editProfileController
                val txtPhoneNumber = editProfile.binding.phoneNumberText
                // The controller's view is cast back to EditProfileActivity and used for the rest
                // of this branch, so the controller must hold that activity as its view.
                val activ = input.view as EditProfileActivity
                activ.let {
                    val bundle = Bundle()
                    val rawData = it.editProfileController.editProfileData
                    // With profile data present, Profile2FAActivity opens with entity type phone
                    // and the data as a serializable extra; without it, PhoneVerificationActivity
                    // opens instead. Each path uses its own request code so the results can be
                    // told apart.
                    if (rawData != null) {
                        val intent = Intent(it, Profile2FAActivity::class.java)
                        bundle.putString("entity_type", "phone")
                        bundle.putSerializable("user_data", rawData)
                        intent.putExtras(bundle)
                        it.startActivityForResult(intent, 4105)
                        // The tracked label is add_phone when the phone field is empty and
                        // edit_phone otherwise.
                        Jumbo.trackNavigation("edit_phone_number_tapped", "edit_profile_page", if (TextUtils.isEmpty(it.binding.phoneNumberText.text.toString())) "add_phone" else "edit_phone", "", "button_tap")
                    } else {
                        val intent = Intent(it, PhoneVerificationActivity::class.java)
                        bundle.putString("PHONE_NUMBER_BUNDLE_KEY", it.binding.phoneNumberText.text.toString())
                        // The second element of countryDetails is read as the dialing code string,
                        // defaulting to empty when the controller or its details are null.
                        val phoneWithCountry = it.editProfileController?.countryDetails?.let { _it -> _it.second as String? } ?: ""
                        // A leading plus sign is stripped, so "+44" is sent as "44"; a value
                        // without a plus, or just "+", sends an empty string.
                        bundle.putString("PHONE_NUMBER_ISD_BUNDLE_KEY", if (phoneWithCountry != null && phoneWithCountry.startsWith("+") && phoneWithCountry.length > 1) phoneWithCountry.substring(1, phoneWithCountry.length) else "")
                        // The first element of countryDetails is read as the country id, with 0
                        // when it is absent.
                        bundle.putInt("COUNTRY_ID_BUNDLE_KEY", it.editProfileController?.countryDetails?.let { _it -> _it.first as Int } ?: 0)
                        bundle.putInt("VERIFICATION_TYPE_KEY", 2)
                        intent.putExtras(bundle)
                        it.startActivityForResult(intent, 2020)
                        ZTracker.trackEvent("edit_phone_number_tapped", it.editProfileController.trackingSource(), it.binding.phoneNumberText.text.toString(), "", "", "", "")
                    }
                }
            }
            6 -> {
                val updateContact2FA = target as UpdateContact2FAFragment
                UpdateContact2FAFragment.onContinueClicked(updateContact2FA)
            }
            7 -> {
                val dialog = target as WebDialog
                dialog.cancel()
            }
            8 -> {
                val crystalPage = target as CrystalPageActionView
                crystalPage.listener?.onActionClicked()
            }
            9 -> {
                val tipsCartBottomSheet = target as TipsCartBottomSheet
                // Payment is retried through the listener if one is set, and the failure view is
                // hidden either way, even with no listener attached.
                tipsCartBottomSheet.tipsPaymentListener?.retryPayment()
                tipsCartBottomSheet.pgFailure.visibility = View.GONE
            }
            10 -> {
                val dineHistory = target as DineHistoryOrderActivity
                dineHistory.onBackPressed()
            }
            11 -> {
                val instructions = target as InstructionsFragment
                instructions.activity?.onBackPressed()
            }
            12 -> {
                val holder = target as BundledItemViewHolder
                // Haptic feedback is requested only on API 23 and above; older devices still get
                // the selection callback, just without feedback.
                if (Build.VERSION.SDK_INT >= 23) {
                    val baseInteraction = holder.clickableView
                    baseInteraction?.setHapticFeedbackEnabled(true)
                    baseInteraction?.performHapticFeedback(1, 2)
                }
                // A null data counts as not selected.
                val isSelected = holder.data?.isSelected == true
                val listener = holder.interaction
                // For an already selected item, a fresh MenuCustomisationBundledItemData is built
                // from the menu item, title, type and rank, with true in its sixth argument and
                // null in the rest. An unselected item passes its own data unchanged, which may be
                // null.
                if (isSelected) {
                    listener?.onBundledItemClicked(MenuCustomisationBundledItemData(holder.data?.menuItem, holder.data?.title, null, null, null, true, null, holder.data?.type, holder.data?.rank))
                } else {
                    listener?.onBundledItemClicked(holder.data)
                }
            }
            13 -> {
                val menuVH = target as MenuItemRatingViewHolder
                val data = menuVH.itemState.menuItemData
                // Nothing happens when the item state has no menu data; otherwise the rating tap
                // is reported first, then the general item click with the holder's adapter
                // position.
                data?.let {
                    val menuCommunicator = menuVH.communicator
                    menuCommunicator?.onMenuItemRatingTapped(it)
                    menuCommunicator?.onMenuItemClicked(it, menuVH.adapterPosition)
                }
            }
            14 -> {
                val carouselVH = target as PromoCarouselViewHolder
                val itemSize = carouselVH.carouselAdapter?.promoItems?.size
                // The carousel position wraps by the adapter's promo count: with 3 promo items and
                // currentPosition 7, pos is 7 % 3 = 1. A null or empty adapter list gives -1.
                val pos = if (itemSize != null && itemSize > 0) {
                    carouselVH.currentPosition % itemSize
                } else {
                    -1
                }
                // The item is read from carouselData, not from the adapter list that gave the
                // count, so both lists must stay in step for pos to pick the promo on screen. The
                // click handler and listener run only when getItemSafely returns a non-null item.
                carouselVH.carouselData?.items?.let { items ->
                    val promoData = ListHelper.getItemSafely(pos, items)
                    promoData?.let {
                        carouselVH.handlePromoClick()
                        carouselVH.promoListener?.onPromoClicked(it)
                    }
                }
            }
            15 -> {
                val unserviceableItemsVH = target as UnserviceableItemsViewHolder
                unserviceableItemsVH.interaction?.onActionButtonClicked()
            }
            16 -> {
                val baseCartFragment = target as BaseCartFragment
                val hostActivity = baseCartFragment.hostActivity()
                // The host activity is used only when it is present and neither finishing nor
                // destroyed; otherwise the tap does nothing.
                val ctx = if (hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed) null else hostActivity
                if (ctx != null) {
                    ctx.let {
                        // The cart state is set to false before the back press is dispatched, so
                        // the view model holds the new state by the time the screen starts
                        // closing.
                        val cartVm = baseCartFragment.cartViewModel()
                        cartVm?.updateCartState(false)
                        it.onBackPressed()
                    }
                }
            }
            17 -> {
                val miniCartFragment = target as MiniCartSheetFragment
                miniCartFragment.onCloseClicked()
            }
            18 -> {
                val toolBoxVH = target as PromoSnippetType2ViewHolder
                // The right button action runs first, then a tap event is tracked for the bottom
                // container's right button, which may be null.
                toolBoxVH.handleRightButtonClick()
                val data = toolBoxVH.promoData
                UiTrackingHelper.trackButtonEvent(data?.bottomContainer?.rightButton, "tap", null, null, null)
            }
            19 -> {
                val fragment = target as DeliveryClosedDialogFragment
                // The close flag is set before the dialog is dismissed, so it already reads true
                // when the dismissal happens.
                fragment.isCloseClicked = true
                fragment.closedDialog?.dismiss()
            }
            20 -> {
                val checkableStrip = target as ZCheckableStripWithImageV3
                // With selectionType 0 a tap can only check the strip, never uncheck it; with
                // selectionType 1 every tap toggles. Any other type ignores the tap.
                if (checkableStrip.selectionType == 0 && !checkableStrip.isChecked || checkableStrip.selectionType == 1) {
                    checkableStrip.toggle()
                }
            }
            21 -> {
                val field = target as ZTextInputField
                // Moves the cursor to the end of the current input, so after five characters the
                // selection sits at 5.
                field.editText.setSelection(field.inputText.length)
            }
            22 -> {
                val fragment = target as GiftCardLandingPageFragment
                // The action runs only when the fragment is added, its activity is neither
                // finishing nor destroyed, and the view model's button data has a click action.
                // That button data is then tracked as a tap.
                fragment.takeIf { it.isAdded }?.let {
                    val ctx = it.activity
                    ctx?.takeIf { c -> !c.isFinishing && !c.isDestroyed }?.let { context ->
                        val vm = fragment.viewModel
                        vm?.buttonData?.value?.clickAction?.let { it1 ->
                            ActionClickHelper.handleActionItem(it1, context, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                            UiTrackingHelper.trackButtonEvent(fragment.viewModel?.buttonData?.value, "tap", null, null, null)
                        }
                    }
                }
            }
            23 -> {
                val fragment = target as ZBlurDialogFragment
                fragment.dismiss()
            }
            24 -> {
                val activity = target as Activity
                // Below Android S only the first entry of PermissionChecks.requiredPermissions is
                // requested; from S on the whole array is. Both paths use request code 3.
                val isBelowAndroidS = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                if (isBelowAndroidS) {
                    ActivityCompat.requestPermissions(activity, arrayOf(PermissionChecks.requiredPermissions[0]), 3)
                } else {
                    ActivityCompat.requestPermissions(activity, PermissionChecks.requiredPermissions, 3)
                }
            }
            25 -> {
                val activity = target as ZStoriesActivity
                // A tap event is tracked only when the view pager has a current item and the
                // current story is a ZStoryFragmentType4. prevIndex is one less than that item, so
                // item 0 reports -1.
                activity.viewPager?.currentItem?.let { currentItem ->
                    val prevIndex = currentItem - 1
                    val fragment = activity.currentFragment() as? ZStoriesParentFragment
                    (fragment?.currentStoryFragment as? ZStoryFragmentType4)?.let {
                        val tracker = AtomicLibInit.provider?.uiTracker()
                        tracker?.trackEvent(BaseTrackingData.getBaseTrackingDataObject(it.trackingData?.trackingDataList), "tap4", mapOf("var4" to prevIndex))
                    }
                }
                // The activity finishes whether or not the event was tracked.
                activity.finish()
            }
            26 -> {
                val activity = target as CameraActivity
                // When no media kit communicator is registered this throws
                // UninitializedPropertyAccessException before any other work; otherwise the
                // communicator is notified first.
                val communicator = MediaKitCommunicatorAccess.requiredCommunicator ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                communicator.onActionClicked()
                val pathsList = activity.viewModel?.imagePaths
                // Images are handled only when the view model exists and holds at least one path;
                // otherwise the activity simply finishes.
                val shouldFlattenImages = activity.viewModel != null && pathsList != null && pathsList.isNotEmpty()
                if (shouldFlattenImages) {
                    activity.progressView?.visibility = View.VISIBLE
                    val cameraViewModel = activity.viewModel
                    // When processing is enabled, VideoFlattener runs on the AsyncTask thread pool
                    // with the paths, the activity's image callback and the application context.
                    // Otherwise the paths go straight back through finishWithImages, with an empty
                    // list as fallback.
                    if (cameraViewModel?.shouldProcessImages == true) {
                        VideoFlattener(activity.viewModel?.imagePaths, activity.imageProcessCallback, activity.applicationContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        val pathsListCopy = cameraViewModel?.imagePaths ?: arrayListOf()
                        activity.finishWithImages(pathsListCopy)
                    }
                    // Leaves onClick at once; nothing follows the when, so this only ends the
                    // branch early.
                    return
                } else {
                    activity.finish()
                }
            }
            27 -> {
                val chatSdkBottomSheet = target as TextInputBottomSheetChatSDKFragment
                chatSdkBottomSheet.listener?.let {
                    // When a listener exists, the trimmed edit text is stored on the sheet data
                    // and that data is submitted. The keyboard is hidden only when the activity is
                    // alive, and the sheet is then dismissed.
                    chatSdkBottomSheet.data?.setEditableText(chatSdkBottomSheet.editText?.text?.toString()?.trim()?.toString())
                    it.onTextSubmitted(chatSdkBottomSheet.data)
                }
                chatSdkBottomSheet.activity?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        val sheetView = chatSdkBottomSheet.requireView()
                        ChatKeyboardUtils.hideKeyboard(it, sheetView)
                    }
                }
                chatSdkBottomSheet.dismiss()
            }
            28 -> {
                val fragment = target as VideoPreviewFragment
                ChatUtils.closeFragment(fragment)
            }
            else -> {
                // Any action outside 0 to 28 lands here, so an unexpected code with another target
                // type fails this cast.
                val agentDetailsView = target as AgentDetailsView
                agentDetailsView.interaction?.onAgentDetailsClicked()
            }
        }
    }
}

/*
 * Routes one View.OnClickListener implementation to one of many unrelated click behaviours, chosen
 * by the integer actionId fixed at construction. The target field holds the object each behaviour
 * acts on. onClick casts target to the type its branch expects, then forwards to that object's
 * listeners, view model or interaction callbacks, often after a "tap" tracking call. The pairing
 * of actionId and target type is the only contract, and a mismatch fails at the cast with
 * ClassCastException. Most branches are short delegations, while the profile-save branch and the
 * media-preview branch hold the real logic.
 */
package com.application.zomato.loginConsent

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Patterns
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.PaySuccessViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.utils.ApiUrlUtils
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaItemVH
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.gamification.trivia.quiz.TriviaQuizButtonView
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetViewType2
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewRouter
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.RestaurantUploadManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UpdateUserInfoCallback
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.ui.activity.FeedPostActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4Snippet
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * Shared click listener; [actionId] selects which screen's click handling runs on [target].
 */
class ClickDispatchListener(@JvmField val target: Any, @JvmField val actionId: Int) : android.view.View.OnClickListener {
    /**
     * Every branch runs synchronously on the click. Branch 2 enqueues a network call and returns
     * without waiting. The clicked view v is used only by branch 19.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // The tap is tracked only when button2 has data, but handleClickAction is still
            // called, possibly with a null action.
            0 -> {
                val activity = target as LoginConsentActivity
                val currentData = activity.button2.currentData
                if (currentData != null) {
                    UiKitTracker.trackEvent(currentData, "tap", null, null, null)
                }
                activity.handleClickAction(activity.button2.currentData?.getClickAction())
            }
            1 -> {
                val fragment = target as SubscriptionFragment
                // buttonData may be null here and the tracker gets it as it is, while
                // resolveAction runs only when the view model exists.
                val buttonData = fragment.viewModel?.footerContentLD?.value?.buttonData
                UiKitTracker.trackEvent(buttonData, "tap", null, null, null)
                fragment.viewModel?.let { viewModel ->
                    viewModel.resolveAction(viewModel.footerContentLD?.value?.buttonData?.getClickAction())
                }
            }
            2 -> {
                val profileActivity = target as EditProfileActivity
                val presenter = profileActivity.presenter
                val profileView = presenter.view as EditProfileActivity
                // Keyboard-hiding failures are logged and swallowed so the validation below still
                // runs.
                try {
                    KeyboardUtils.hideKeyboard(profileView)
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
                // Validation keeps one flag and one message, and each later failing check
                // overwrites msg, so only the last failure is shown. Example: name "Al" (2 chars)
                // sets the min-length message, then phone "123" (length 3, in 1..4) replaces it
                // with invalid_number, giving one toast and validate_name false.
                var validate_name: Boolean
                var msg: String
                // The trim drops every char at or below space, so a name made only of spaces
                // counts as blank.
                if (TextUtils.isEmpty(profileView.binding.nameInput.getText().toString().trim { it <= ' ' })) {
                    validate_name = false
                    msg = ResourceUtils.getString(R.string.name_cant_blank)
                } else if (profileView.binding.nameInput.getText().toString().trim { it <= ' ' }.length >= 3) {
                    msg = ""
                    validate_name = true
                } else {
                    msg = String.format(ResourceUtils.getString(R.string.name_min_length), 3)
                    validate_name = false
                }
                val mo = profileView.binding.phoneInput.getText().toString().trim { it <= ' ' }
                // An empty phone passes, phones of 1 to 4 chars fail, and 5 or more chars pass
                // with no further check.
                if (mo.length in 1..4) {
                    msg = ResourceUtils.getString(R.string.invalid_number)
                    validate_name = false
                }
                val email = profileView.binding.emailInput.getText().toString().trim { it <= ' ' }
                val emailLabel = ResourceUtils.getString(R.string.email)
                // Email is optional, and a value equal to the localized email label is treated as
                // unfilled and not checked.
                if (email.isNotEmpty() && emailLabel != email && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    msg = ResourceUtils.getString(R.string.invalid_email)
                    validate_name = false
                }
                // Matching the empty regex is true only for an empty string, so the toast appears
                // whenever any check set a message.
                if (!msg.matches("".toRegex())) {
                    Toast.makeText(profileView.applicationContext, msg, Toast.LENGTH_SHORT).show()
                }
                if (validate_name) {
                    val activity = presenter.view as EditProfileActivity
                    // Saving happens unless skipProfileUpdate is set or every field equals the
                    // presenter's initial value. In those cases the else branch just goes back.
                    if (!(activity.skipProfileUpdate || activity.binding.nameInput.getText().equals(activity.presenter.initialName) && activity.binding.phoneInput.getText().equals(activity.presenter.initialPhone) && activity.binding.birthdayInput.getText().equals(activity.presenter.initialBirthday) && activity.binding.anniversaryInput.getText().equals(
                            activity.presenter.initialAnniversary
                        ) && activity.binding.genderInput.toString().equals(activity.presenter.initialGender))
                    ) {
                        val saveActivity = presenter.view as EditProfileActivity
                        // The loader becomes visible before the request is sent, and hiding it is
                        // left to code reached from the callback.
                        saveActivity.binding.loader.visibility = android.view.View.VISIBLE
                        // Fields are first collected into EditProfileData, then copied onto the
                        // presenter's profile model, and the request parameters below are read
                        // back from that updated profile.
                        val builder = EditProfileData.Builder(
                            saveActivity.binding.nameInput.getText().toString(),
                            saveActivity.binding.handleInput.text
                        )
                        builder.description = saveActivity.binding.descriptionInput.text
                        builder.birthday = saveActivity.binding.birthdayInput.text.toString()
                        builder.anniversary = saveActivity.binding.anniversaryInput.text.toString()
                        builder.gender = saveActivity.binding.genderInput.toString()
                        builder.phone = saveActivity.binding.phoneInput.text.toString()
                        builder.email = saveActivity.binding.emailInput.text.toString()
                        builder.city = saveActivity.binding.cityInput.text
                        val data = EditProfileData(builder)
                        val profile = presenter.model.profileState.profile
                        profile.setName(data.name)
                        profile.setHandle(data.handle)
                        profile.birthdaySection?.setText(data.birthday)
                        profile.anniversarySection?.setText(data.anniversary)
                        profile.genderSection?.setText(data.gender)
                        profile.setCity(data.city)
                        profile.setDescription(data.description)
                        profile.setPhone(data.phone)
                        profile.setEmail(data.email)
                        profile.setCityId(presenter.cityId)
                        // Preferences are written before the request is sent, so they hold the new
                        // name even if the request later fails.
                        BasePreferencesManager.putString("username", data.name)
                        BasePreferencesManager.putBoolean("is_profile_update_called", true)

                        val uploadManager = RestaurantUploadManager.getInstance()
                        val profileName = profile.name
                        val birthday = profile.birthdaySection?.text ?: ""
                        val anniversary = profile.anniversarySection?.text ?: ""
                        // Gender is sent as the id of the first option whose text equals the
                        // profile's gender. With no match or no options, genderId stays empty and
                        // is left out of the request.
                        var genderId = ""
                        val genderOptions = profile.genderSection?.options
                        if (genderOptions != null) {
                            for (option in genderOptions) {
                                if (profile.gender == option.text) {
                                    genderId = option.id
                                    break
                                }
                            }
                        }
                        val phone = profile.phone
                        val profileEmail = profile.email
                        val birthdayHint = profile.birthdaySection?.hint ?: ""
                        val anniversaryHint = profile.anniversarySection?.hint ?: ""
                        // Only non-empty values go into params, so the request never sends an
                        // empty string for a field.
                        val params = HashMap<String, String>()
                        if ("" != profileName) {
                            params["name"] = profileName
                        }
                        // Hint text is a placeholder, not a value the user entered
                        if ("" != birthday && birthdayHint != birthday) {
                            params["birthday"] = birthday
                        }
                        if ("" != anniversary && anniversary != anniversaryHint) {
                            params["anniversary"] = anniversary
                        }
                        if ("" != genderId) {
                            params["gender"] = genderId
                        }
                        if ("" != phone) {
                            params["mobile"] = phone
                        }
                        if ("" != profileEmail) {
                            params["email"] = profileEmail
                        }
                        val headers = NetworkUtils.getHeaders()
                        // The request is enqueued asynchronously, and UpdateUserInfoCallback
                        // receives the same values that were sent.
                        RestaurantUploadManager.apiService.updateUserInfo(
                            ApiUrlUtils.getBaseUrl(null) + "gw/user/info", params, headers
                        ).enqueue(
                            UpdateUserInfoCallback(uploadManager, profileName, birthday, anniversary, genderId, phone, profileEmail)
                        )
                    } else {
                        (presenter.view as EditProfileActivity).onBackPressed()
                    }
                }
            }
            3 -> {
                val fragment = target as DrawerFragment
                val viewModel = fragment.viewModel
                // A null view model means the tap does nothing. Otherwise the header's click
                // action, possibly null, is posted wrapped in SingleEvent, then the header click
                // is tracked.
                if (viewModel != null) {
                    viewModel.actionClickEvent.postValue(SingleEvent(viewModel.headerData.value?.headerData?.clickAction))
                    DrawerTracker.trackDrawerClick("header", null)
                }
            }
            4 -> {
                // target here is any no-argument function, and its return value is ignored.
                val clickAction = target as Function0<*>
                clickAction.invoke()
            }
            5 -> {
                val activity = target as FeedActivity
                // Opens address selection with SOURCE_FEED as the selection type.
                QuickDeliveryLib.getBridge().openAddressSelection(activity, AddressSelectionType.SOURCE_FEED)
            }
            6 -> {
                val sheet = target as AgeConsentBottomSheet
                val context = sheet.context
                // Without a context the tap is ignored. Otherwise a fixed deeplink action is
                // handed to ActionManager.
                if (context != null) {
                    val data = ActionItemData(actionData = CalvizoDeeplinkActionData("shopapp://web-browser?url=https%3A%2F%2Fshop.example%2Fterms%3Fmobile%3D1"))
                    ActionManager.handleAction(context, data)
                }
            }
            7 -> {
                val sheet = target as PostOrderPaymentBottomSheet
                sheet.interaction?.onCloseClicked()
                // The flag is set after onCloseClicked and before dismiss(), so it is already true
                // when dismissal runs.
                sheet.isDismissHandled = true
                sheet.dismiss()
            }
            8 -> {
                val holder = target as MenuFabV2.FabMenuHolder
                // Haptic feedback, ignoring the global setting, is given only on API 23 and above.
                if (Build.VERSION.SDK_INT >= 23) {
                    holder.fabButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
                // Opening the menu makes the overlay clickable and points both the overlay and the
                // FAB at closeClickListener, so the next tap on either closes it. The label then
                // switches to the close text.
                holder.overlayView.isClickable = true
                val clickListener = holder.closeClickListener
                holder.overlayView.setOnClickListener(clickListener)
                holder.fabButton.setOnClickListener(clickListener)
                holder.labelView.text = ResourceUtils.getString(R.string.drawer_close)
                val layoutParams = holder.menuContainer.layoutParams
                // The menu container takes the anchor's current height, and anchorView must be
                // non-null here or the !! throws.
                if (layoutParams != null) {
                    layoutParams.height = holder.anchorView!!.height
                }
                // Collapsed views are updated before the open animation starts.
                holder.updateCollapsedViews(false)
                holder.animateMenu(true, null)
            }
            9 -> {
                val newCartButtonClickListener = target as NewCartButton.NewCartButtonClickListener
                newCartButtonClickListener.onCartButtonClicked()
            }
            10 -> {
                val vh = target as ItemImageInstructionVH
                val listener = vh.listener
                // With no listener nothing happens, and itemData is passed on as it is.
                listener?.onImageInstructionClicked(vh.itemData)
            }
            11 -> {
                val vh = target as PaySuccessViewHolder
                vh.paySuccessInteraction.onDoneClicked()
            }
            12 -> {
                val vh = target as SavingsViewHolder
                // The bottom button data, possibly null, is tracked and then forwarded unchanged.
                UiKitTracker.trackEvent(vh.item?.bottomButtonData, "tap", null, null, null)
                vh.listener?.onBottomButtonClicked(vh.item?.bottomButtonData)
            }
            13 -> {
                val vh = target as CartActionViewHolder
                vh.interaction?.onActionClicked()
            }
            14 -> {
                val fragment = target as BaseMenuCustomizationFragment
                fragment.closeCustomization(true)
            }
            15 -> {
                val fragment = target as DateRangePickerFragment
                val viewModel = fragment.viewModel
                // The listener is read through listenerRef. If get() returns null the selection is
                // dropped, but the picker still closes.
                viewModel.listenerRef.get()?.onDateRangeSelected(viewModel.startDate, viewModel.endDate)
                fragment.dismiss()
            }
            16 -> {
                val sheet = target as BaseGenericBottomSheet
                // The sheet is dismissed first, and the dismiss event is tracked only when both
                // the sheet data and a tracking provider exist.
                sheet.dismissSheet(true)
                sheet.getViewModel()?.getBottomSheetData?.let { bottomSheetData ->
                    AtomicLibInit.provider?.getTrackingProvider()?.trackSheetEvent(bottomSheetData, "page_dismiss")
                }
            }
            17 -> {
                val fragment = target as ReferralScratchCardFragment
                // Closing is delegated to the host activity's back handling, so a fragment without
                // an activity does nothing.
                fragment.activity?.onBackPressed()
            }
            18 -> {
                val vh = target as LocalMediaItemVH
                // Clicks are forwarded only when the holder has bound data.
                vh.mediaItemData?.let { data ->
                    vh.listener?.onLocalMediaItemClicked(data)
                }
            }
            19 -> {
                val button = target as TriviaQuizButtonView
                val analyticsData = button.buttonData
                // Tap tracking adds the button's enabled and selected state, read at click time,
                // under var20 and var21.
                UiKitTracker.trackEvent(
                    analyticsData,
                    "tap",
                    hashMapOf<String, Any>(
                        "var20" to button.isEnabled,
                        "var21" to button.isSelected
                    ),
                    null,
                    null
                )
                // Unlike the other branches, this one passes the clicked view on.
                button.interaction?.onButtonClicked(v, button.buttonData)
            }
            20 -> {
                val snippet = target as LocationSnippetViewType2
                snippet.interaction?.onLocationSnippetType2Clicked(snippet.snippetData)
            }
            21 -> {
                val adapter = target as LocationAdapter
                // The address-text tap is reported with a fixed source tag.
                adapter.listener?.onAddressTextClicked("location_page")
            }
            22 -> {
                val viewModel = (target as MediaPreviewActivity).viewModel
                val source = viewModel.getSelectMediaSource()
                val externalShare = SelectMediaSource.EXTERNAL_PHOTO_SHARE
                val extras = viewModel.extras
                // A res_id of -1, or a missing res_id, means no restaurant is attached.
                if (source == externalShare && extras.getInt("res_id", -1) == -1) {
                    // Shared photos without a restaurant: pick one first, or log in
                    if (CommonLib.isUserLoggedIn()) {
                        // Request code 3 is the code the result from ChooseRestaurantActivity
                        // comes back with.
                        val activity = (viewModel.navigator as MediaPreviewRouter).activity
                        val intent = Intent(activity, ChooseRestaurantActivity::class.java)
                        intent.putExtra("target", ChooseRestaurantActivity.Target.TARGET_PHOTOS_RESULT)
                        activity.startActivityForResult(intent, 3)
                    } else {
                        val activity = (viewModel.navigator as MediaPreviewRouter).activity
                        CommonLib.openLogin(false, activity, "ReviewPage", null)
                    }
                } else {
                    val photoSelection = viewModel.photoSelection
                    // In this else branch an external share always has a restaurant, so this
                    // condition holds only for sources other than PHOTO_UPLOAD and external share.
                    // Example: an external share with res_id 42 fails this test and uploads to
                    // restaurant 42.
                    if (source != SelectMediaSource.PHOTO_UPLOAD && (source != externalShare || extras.getInt("res_id", -1) == -1)) {
                        if (source == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
                            val photos = photoSelection.getSelectedPhotos()
                            // The write-review photo row gets the selected photos back as the
                            // activity result, while other sources just return RESULT_OK.
                            MediaUtils.setPhotosResult((viewModel.navigator as MediaPreviewRouter).activity, photos)
                        } else {
                            val activity = (viewModel.navigator as MediaPreviewRouter).activity
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    } else {
                        val resName = extras.getString("res_name")
                        val resId = extras.getInt("res_id", -1)
                        val photos = photoSelection.getSelectedPhotos()
                        val uploadManager = RestaurantUploadManager.getInstance()
                        // createUploadObjects may return null, in which case nothing uploads but
                        // the activity still finishes with RESULT_OK.
                        val uploads = RestaurantUploadManager.createUploadObjects(photos, resId, resName, 0, -1)
                        if (uploads != null) {
                            uploadManager.uploadPhotos(resId, resName, "", uploads)
                        }
                        val activity = (viewModel.navigator as MediaPreviewRouter).activity
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
            23 -> {
                val viewModel = target as WriteReviewViewModel
                // Without network the tap does nothing, and the no-network view stays as it was.
                if (NetworkUtils.isNetworkAvailable()) {
                    viewModel.showNoNetworkView.value = false
                    // isFirstStep is true only for step 0, and a null step gives false.
                    val step = viewModel.currentStep.value as Int?
                    viewModel.isFirstStep.value = step != null && step == 0
                    viewModel.interaction?.onRetry()
                    // currentStep is read again after onRetry, and data loads for that step and
                    // resId only when it is non-null.
                    val currentStep = viewModel.currentStep.value as Int?
                    if (currentStep != null) {
                        viewModel.dataLoader?.loadData(currentStep, viewModel.resId)
                    }
                }
            }
            24 -> {
                // The tooltip sits in a Ref.ObjectRef, so its element is read at click time and
                // may still be null, in which case nothing is dismissed.
                val toolTip = target as Ref.ObjectRef<*>
                val tooltip = toolTip.element as NitroTooltip?
                tooltip?.dismiss()
            }
            25 -> {
                val activity = target as FeedPostActivity
                // Logged-out users are sent to login instead of posting.
                if (com.zomato.ui.android.utils.CommonLib.isUserLoggedIn()) {
                    val text: String = activity.commentInput?.editText?.text.toString()
                    // Whitespace-only comments are ignored, but the untrimmed text is what gets
                    // posted. A missing post id becomes an empty string, and a random integer
                    // string is passed as the third argument.
                    if (!TextUtils.isEmpty(text.trim().toString())) {
                        val viewModel = activity.viewModel
                        viewModel?.addComment(text, activity.postId ?: "", Random.nextInt().toString())
                        // After posting, the input is cleared, focus is dropped and the keyboard
                        // is hidden.
                        activity.commentInput?.editText?.setText("")
                        activity.commentInput?.editText?.clearFocus()
                        activity.currentFocus?.clearFocus()
                        KeyboardUtils.hideKeyboard(activity)
                    }
                } else {
                    OrderSDK.getInstance().startLogin(activity, "ReviewAddComment")
                }
            }
            26 -> {
                val radioButtonView = target as RadioButtonType4Snippet
                // A click anywhere on the snippet is forwarded to its radio button.
                radioButtonView.radioButton.performClick()
            }
            27 -> {
                val stepper = target as ZStepperV2
                stepper.interaction?.onStepperClicked()
            }
            28 -> {
                val vh = target as CollapsibleViewHolder
                // collapsibleData is passed on as it is, even when null.
                vh.interaction?.onCollapsibleItemClicked(vh.collapsibleData)
            }
            else -> {
                // Every actionId outside 0..28 lands here, so any such id must come with a
                // CrystalHeaderBannerSnippetType1 target.
                val snippet = target as CrystalHeaderBannerSnippetType1
                snippet.interaction?.onCrystalHeaderBannerSnippetType1Clicked(snippet.currentData?.actionItemData)
            }
        }
    }

}

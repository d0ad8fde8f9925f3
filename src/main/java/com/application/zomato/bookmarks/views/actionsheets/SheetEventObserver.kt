/*
 * Routes LiveData emissions to many different screens through one Observer implementation. The
 * constructor pairs an untyped target with an integer dispatchId. onChanged switches on that id,
 * casts the target to the screen class that branch expects, and casts the emitted value to that
 * branch's payload type. The id therefore fixes both the target class and the payload shape, and a
 * mismatched pair fails with ClassCastException at the first cast. Most branches update views
 * inline, a few delegate to private helpers, and each branch returns as soon as it has handled the
 * value. Ids with no branch of their own go to the wallet-refresh helper.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.login.ActionClickListener
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.qrScanner.view.QrInputEditorActionListener
import com.application.zomato.qrScanner.view.QrInputKeyListener
import com.application.zomato.qrScanner.view.QrInputTextWatcher
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.InstantCartAeroBarClickListener
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderSheetListener
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeSnippetActionHelper
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSourceMapper
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.reviewsFeed.feed.models.FeedEventData
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.RefreshWalletData
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import eightbitlab.com.blurview.BlurView
import java.util.ArrayList
import java.util.HashMap
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.recachecard.ReCacheCVVResult
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.wallet.ZWalletCartFragment

/**
 * The target is kept as Any? and cast only when a value arrives, and dispatchId never changes
 * after construction, so one instance always runs the same branch. Implementing Observer<Any?>
 * lets the same class be registered on LiveData of any element type.
 */
class SheetEventObserver(
    val target: Any?,
    val dispatchId: Int
) : Observer<Any?> {

    /**
     * The payload is a SearchAction, and a null emission returns early. Only the three action
     * kinds tested below do anything; any other action is ignored.
     */
    private fun handleLocationSearchState(value: Any?) {
        val fragment = target as LocationSearchFragment
        val action = value as LocationSearchViewModel.SearchAction? ?: return
        if (action is LocationSearchViewModel.SearchAction.LocationSelected) {
            // The listener is resolved at delivery time through listenerReference, so nothing is
            // called when that reference or its value is null.
            fragment.listenerReference?.get()?.onLocationSelected(action.location)
        } else if (action is LocationSearchViewModel.SearchAction.OpenNewUserLocation) {
            // Launching is gated on the fragment being added and its activity neither finishing
            // nor destroyed, so a late emission after the screen is torn down is dropped instead
            // of starting a screen from a dead host.
            val activity = fragment.takeIf { it.isAdded }?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The location source is tracked before the launch, and only when the starter
                // config carries a source.
                fragment.starterConfig?.source?.let {
                    ZConsumerTracker.trackLocationSource(it.source)
                }
                // Because this calls the activity's startActivityForResult, the result is
                // delivered to the host activity's onActivityResult with request code 2, not to
                // the fragment.
                activity.startActivityForResult(NewUserLocationActivity.newIntent(activity, action.initData), 2)
            }
        } else if (action is LocationSearchViewModel.SearchAction.OpenAddressForm) {
            val activity = fragment.takeIf { it.isAdded }?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The fragment's search source is translated into an address-form source; a
                // missing starter config passes null to the mapper.
                val addressFormSource = AddressFormSourceMapper.fromLocationSearchSource(fragment.starterConfig?.source)
                val initModel = AddressFormInitModel(source = addressFormSource)
                AddressFormActivity.start(activity, initModel, 12312)
            }
        }
    }

    /**
     * A Success whose isSuccess is false does nothing at all: there is no toast and the screen is
     * not finished. Only Failure shows its message. A null payload returns early.
     */
    private fun handleCardCvvResult(value: Any?) {
        val fragment = target as CardCVVFragment
        val result = value as ReCacheCVVResult? ?: return
        if (result is ReCacheCVVResult.Success) {
            if (result.isSuccess) {
                val intent = Intent()
                // The map has capacity 1 because at most one key is ever written. When consent is
                // required and the save-card box is ticked, it becomes {card_save_consent=1}. When
                // consent is not required, the empty map is still attached under the same extra
                // key.
                val eligibilityInfo = HashMap<String, String>(1)
                val recacheModel = fragment.viewModel.recacheModel
                if (recacheModel.zCard.cardCvvDetails?.shouldSendConsent == true) {
                    eligibilityInfo["card_save_consent"] =
                        if (fragment.binding.saveCardCheckbox.isChecked) "1" else "0"
                }
                intent.putExtra("extra_eligibility_info", eligibilityInfo)
                // The keyboard is hidden before the result is set and the activity finished, so
                // the soft input does not stay over the screen that is returned to.
                fragment.activity?.let { KeyboardHelper.hideKeyboard(it) }
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }
        } else if (result is ReCacheCVVResult.Failure) {
            Toast.makeText(fragment.context, result.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The payload must be a non-null Boolean; the !! throws on null. Enabled uses the theme accent
     * colour and hides the overlay. Disabled uses grey text and shows the overlay over the button.
     */
    private fun updateOtpButtonState(value: Any?) {
        val activity = target as NativeOTPActivity
        val isEnabled = (value as Boolean?)!!
        if (isEnabled) {
            activity.verifyButton?.setTextColor(ThemeUtils.getColorFromAttr(R.attr.colorAccent, activity))
        } else {
            activity.verifyButton?.setTextColor(activity.resources.getColor(R.color.sushi_grey_400))
        }
        activity.verifyButton?.isEnabled = isEnabled
        // Overlay visibility is always the inverse of the button's enabled state.
        activity.disabledOverlay?.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    /**
     * The Bundle payload must be non-null. All of its extras are copied onto the
     * LinkWalletActivity intent, and the result returns to the host activity with request code 2.
     */
    private fun openLinkWallet(value: Any?) {
        val fragment = target as PaymentOptionsFragment
        val bundle = (value as Bundle?)!!
        val activity = fragment.takeIf { it.isAdded }?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val intent = Intent(activity, LinkWalletActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 2)
        }
    }

    /**
     * The payload is an Event wrapper whose data is read directly. The wallet is refreshed only
     * when that data is RefreshWalletData with non-null postbackParams. The params are stored on
     * the view model before refreshWallet, so the refresh runs with them.
     */
    private fun handleWalletRefresh(value: Any?) {
        val fragment = target as ZWalletCartFragment
        val event = value as Event<*>
        val refreshData = event.data as? RefreshWalletData
        val postbackParams = refreshData?.postbackParams
        if (postbackParams != null) {
            fragment.walletViewModel?.setPostbackParams(postbackParams)
            fragment.walletViewModel?.refreshWallet(true)
        }
    }

    // Pair and Triple payloads are cast with Nothing type arguments; their element types are erased at runtime.
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {

        // Each id below expects a specific target class, named in its first cast, and a specific
        // payload type, named in its value cast.
        when (dispatchId) {
            0 -> {
                // A null overlay payload is passed through to setItem unchanged.
                val action = target as BottomSheetBookmarkCollectionAction
                val overlayData = value as NitroOverlayData?
                action.nitroOverlay?.setItem(overlayData)
                return
            }
            1 -> {
                // The emitted value is ignored; every emission re-initialises the form views and
                // shows the keyboard.
                val activity = target as GenericFormActivityV2
                activity.initialiseViews()
                activity.showOrHideKeyboard(true)
                return
            }
            2 -> {
                val blurView = target as BlurView
                // Both null and false hide the blur, so only an explicit true shows it.
                val isVisible = value as Boolean?
                if (isVisible == true) {
                    blurView.visibility = View.VISIBLE
                } else {
                    blurView.visibility = View.GONE
                }
                return
            }
            3 -> {
                // The value is ignored; each emission re-marks every id in
                // StoriesHelper.viewedStoryIds as CLICKED in this activity's adapter.
                val activity = target as ResMenuCartActivity
                for (id in StoriesHelper.viewedStoryIds) {
                    StoriesHelper.updateStoryStatus(activity.adapter, ProgressiveImageView.Status.CLICKED, id, false)
                }
                return
            }
            4 -> {
                val activity = target as QrCaptureActivity
                // A null page payload skips all setup, including the code-box greying below.
                val item = value as ZQrScanPageData?
                if (item != null) {
                    activity.setupClickListeners()
                    activity.getBottomHalfView()
                    activity.getBottomHalfView()
                    AtomicViewUtils.setTextData(activity.headerTitleView, item.headerTitle)

                    // Only the entry at index 0 of headerButtonData is used for the header button.
                    val headerButtonData = item.headerButtonData?.let { CollectionUtils.getSafely(0, it) }
                    val clickListenerSet = headerButtonData?.let { buttonData ->
                        activity.headerButton?.setupButton(buttonData)
                        activity.headerButton?.setOnClickListener(ActionClickListener(1, buttonData, activity))
                    }
                    // clickListenerSet is null when there is no button data or no header button
                    // view. INVISIBLE then hides the button while keeping its space in the layout.
                    if (clickListenerSet == null) {
                        activity.headerButton?.visibility = View.INVISIBLE
                    }

                    AtomicViewUtils.setTextData(activity.collapsedTitleView, item.sheetCollapsedTitle)
                    activity.collapsedInputView?.hint = item.sheetCollapsedTextField?.placeholder?.text
                    AtomicViewUtils.setTextData(activity.expandedTitleView, item.sheetExpandedTitle)
                    activity.expandedButton?.setActionItem(item.sheetExpandedButtonData, R.dimen.dimen_0)

                    // expanded view boxes
                    val format = item.sheetExpandedTextField?.format
                    // The expanded text field's format drives the code boxes: each 'X' becomes a
                    // single-line input box, each '-' becomes a horizontal separator, and any
                    // other character adds nothing. For example, XXX-XXX yields six boxes with one
                    // separator between the groups.
                    if (format != null) {
                        for (i in 0 until format.length) {
                            if (format[i] == 'X') {
                                // codeLength is counted on the activity before any box is built,
                                // because the box width below depends on the total.
                                activity.codeLength++
                            }
                        }
                        // Boxes share the screen width with 1.5 slots per box, leaving the rest
                        // for separators and margins. With a 1080 px screen and codeLength 6, 1080
                        // / 9 gives 120 px per box.
                        val boxWidth = (AtomicViewUtils.getScreenWidth(activity) / (activity.codeLength * 1.5)).toInt()
                        val codeBoxes = activity.codeBoxes
                        format.forEachIndexed { index, char ->
                            if (char == 'X') {
                                val field = ZTextInputField(activity)
                                field.setEditable(true)
                                field.setMaxLines(1)
                                // The view id is the character position in the format, not the box
                                // number. For XX-XX the four boxes get ids 0, 1, 3 and 4.
                                field.id = index
                                field.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                field.setEditTextColor(activity.resources.getColor(R.color.sushi_grey_600))
                                field.setInputType(4097)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // importantForAutofill exists only from API 26, hence the
                                    // version check; it stops autofill from offering suggestions
                                    // in single-character boxes.
                                    field.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                                }
                                field.editText.gravity = Gravity.CENTER
                                field.layoutParams = ViewGroup.LayoutParams(boxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                                codeBoxes.add(field)
                                activity.codeBoxContainer?.addView(field)
                            } else if (char == '-') {
                                // A separator is added only when the container exists, and it uses
                                // LinearLayout params so that CENTER_VERTICAL aligns it with the
                                // boxes.
                                activity.codeBoxContainer?.let { container ->
                                    val separator = View(activity)
                                    val params = LinearLayout.LayoutParams(
                                        ResourceUtils.getDimensionPixelSize(R.dimen.size15),
                                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                                    )
                                    params.gravity = Gravity.CENTER_VERTICAL
                                    separator.layoutParams = params
                                    separator.setBackgroundColor(activity.resources.getColor(R.color.sushi_grey_300))
                                    val margin = R.dimen.sushi_spacing_macro
                                    AtomicViewUtils.setMarginsDimen(separator, margin, R.dimen.size14, margin, margin)
                                    container.addView(separator)
                                }
                            }
                        }

                        // Each listener's position is the box index in codeBoxes (0, 1, 2 …),
                        // which differs from the view id set above whenever the format contains
                        // separators.
                        codeBoxes.forEachIndexed { index, field ->
                            val textWatcher = QrInputTextWatcher(activity)
                            val keyListener = QrInputKeyListener(activity)
                            val editorActionListener = QrInputEditorActionListener(activity)
                            textWatcher.position = index
                            keyListener.position = index
                            editorActionListener.position = index
                            field.setTextWatcher(textWatcher)
                            field.editText.setOnKeyListener(keyListener)
                            field.editText.setOnEditorActionListener(editorActionListener)
                            // The box whose index equals codeLength - 1 gets the Done IME action;
                            // the others get Next.
                            field.editText.imeOptions =
                                if (index == activity.codeLength - 1) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                        }
                    }

                    // The expanded button is greyed whenever the entered code is shorter or longer
                    // than codeLength, for example when the boxes are still empty on first
                    // display.
                    if (activity.getEnteredCode().length != activity.codeLength) {
                        activity.expandedButton?.setButtonColor(
                            ResourceUtils.getColor(
                                R.color.sushi_grey_400
                            )
                        )
                    }
                }

                return
            }
            5 -> {
                val activity = target as HomeActivity
                // The first element must be a non-null Boolean, because the cast throws on null.
                // true shows the aero bar and passes the second and third elements as nullable
                // flags; false hides it. A null triple does nothing.
                val triple = value as Triple<*, *, *>?
                if (triple != null) {
                    if (triple.first as Boolean)
                        AeroBarHelper.showAeroBar(activity, triple.second as Boolean?, triple.third as Boolean?)
                    else
                        AeroBarHelper.hideAeroBar(activity)
                }
                return
            }
            6 -> {
                val activity = target as ShowcaseActivity
                // Only the payload's nullness is used; its fields are never read. Non-null builds
                // the saved-cart bar, and null goes straight to the instant-cart bar below.
                val aeroBarData = value as AeroBarData?
                if (aeroBarData != null) {
                    // The cart subtitle is read once, before the bar is built, and is used as the
                    // compound button subtitle.
                    val cartSubtitle = InstantCartManagerImpl.getCartSubtitle()
                    val savedCartAeroBarData = AeroBarData().apply {
                        titleTextData = TextData(
                            InstantCartManagerImpl.title,
                            ColorData("black", "500"),
                            TextSizeData("semibold", "300")
                        )
                        subtitleTextData = TextData(
                            ResourceUtils.getString(R.string.view_full_menu),
                            ColorData("theme", "500"),
                            TextSizeData("medium", "100"),
                            null,
                            IconData("e875")
                        )
                        compoundBtnActionSubtitleData = TextData(cartSubtitle, ColorData("white", "500"))
                        compoundBtnActionTitleData = TextData(
                            ResourceUtils.getString(R.string.view_cart),
                            ColorData("white", "500"),
                            null,
                            null,
                            IconData("e875")
                        )
                        showLeftIconAction = false
                        showRightIconAction = false
                        imageUrl = InstantCartManagerImpl.imageUrl
                        // This bar uses a fixed id, while the fallback bar below uses the
                        // restaurant id as its id.
                        id = "SAVED_INSTANT_CART"
                        persistantState = false
                        // Both deeplinks target the instant cart's restaurantId with the showcase
                        // source, and the compound deeplink covers the combined button action.
                        deeplink = OrderSDK.getSavedCartDeeplink(
                            false,
                            InstantCartManagerImpl.restaurantId,
                            SavedCartIdentifier.INSTANT_CART,
                            "showcase",
                            null
                        )
                        compoundDeeplink = OrderSDK.compoundWithInstantCartDeeplink(
                            InstantCartManagerImpl.restaurantId,
                            "showcase"
                        )

                        // The activity's click listener is attached so that taps on the bar are
                        // handled by the showcase screen.
                        aeroBarClickListener = activity.aeroBarClickListener
                    }
                    val aeroBarManager = activity.aeroBarManager
                    // The saved-cart bar is added and the branch ends only when a manager exists.
                    // Without one, control falls through to the fallback, whose safe call on the
                    // same null manager also adds nothing.
                    if (aeroBarManager != null) {
                        aeroBarManager.addAeroBar(savedCartAeroBarData)
                        return
                    }
                }
                // The fallback instant-cart bar uses an extra-bold title and a right action text
                // in place of compound buttons.
                val instantCartAeroBarData = AeroBarData().apply {
                    titleTextData = TextData(
                        InstantCartManagerImpl.title,
                        ColorData("black", "500"),
                        TextSizeData("extrabold", "500")
                    )
                    imageUrl = InstantCartManagerImpl.imageUrl
                    // The id is the restaurant id as a string, for example 123 becomes "123".
                    id = InstantCartManagerImpl.restaurantId.toString()
                    showLeftIconAction = false
                    showRightIconAction = false
                    rightActionTextData = TextData(
                        ResourceUtils.getString(R.string.view_full_menu),
                        ColorData("theme", "500"),
                        TextSizeData("bold", "300"),
                        null,
                        IconData("e875")
                    )
                    rightActionTackbackText = ResourceUtils.getString(R.string.view_full_menu)
                    aeroBarClickListener = InstantCartAeroBarClickListener()
                    persistantState = false
                    deeplink = OrderSDK.getSavedCartDeeplink(
                        false,
                        InstantCartManagerImpl.restaurantId,
                        SavedCartIdentifier.INSTANT_CART,
                        "showcase",
                        null
                    )

                    aeroBarClickListener = activity.aeroBarClickListener
                }
                activity.aeroBarManager?.addAeroBar(instantCartAeroBarData)
                return
            }
            7 -> {
                val fragment = target as ZFEOnboardingFragment
                // The payload is unwrapped from an Event. refreshData is null when its data is not
                // GenericRefreshData, and that null is still passed to refresh after the
                // tab-selection handling has run.
                val refreshData = (value as Event<*>).data as? GenericRefreshData
                fragment.handleTabSelected()
                fragment.dataRepository?.refresh(refreshData)
                return
            }
            8 -> {
                val fragment = target as DineSuborderCartFragment
                val sheetData = value as ZDineBottomSheetData?
                fragment.takeIf { it.isAdded }?.let {
                    it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                        DineBottomSheet(sheetData!!, DineSuborderSheetListener(fragment))
                            .show(activity.supportFragmentManager, "DineBottomSheet")
                    }
                }
                return
            }
            9 -> {
                val fragment = target as HomeListFragment
                // actionData is null when the Event's data has another type, and it is passed
                // through to the helper as is.
                val actionData = (value as Event<*>).data as? RemoveOrUpdateTabSnippetItemActionData
                HomeSnippetActionHelper.removeOrUpdateTabSnippet(fragment.getAdapter(), actionData)
                return
            }
            10 -> {
                val fragment = target as BaseMenuCustomizationFragment
                // The payload pairs the carousel entity list with the tapped position as a Number.
                // The position is converted to Int before the gallery index is derived.
                val pair = value as Pair<*, *>
                fragment.takeIf { it.isAdded }?.let {
                    it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                        val carouselEntityList = pair.first as List<*>
                        val startIndex = (pair.second as Number).toInt()
                        var index = startIndex
                        val photos = ArrayList<ZPhotoDetails>()
                        // Photos go into the gallery in list order. The start index drops by one
                        // for each media entry before it. For entries photo, media, photo, photo
                        // with start 2, the index becomes 1 over photos p0, p2 and p3, which opens
                        // p2, the tapped item.
                        carouselEntityList.forEachIndexed { position, item ->
                            val entity = item as CarouselViewEntity
                            val type = entity.type
                            if (type == "media" || type == "media_type_2") {
                                // Media entries are left out of the gallery, so shift the start index past them
                                if (position < startIndex) {
                                    index--
                                }
                            } else {
                                entity.photo?.let { photo ->
                                    photo.setExists(true)
                                    photo.setId("open_gallery")
                                    // Strip query params when opening viewer page
                                    photo.setUrl(Uri.parse(photo.url).buildUpon().clearQuery().build().toString())
                                    photos.add(photo)
                                }
                            }
                        }
                        // A negative start index is clamped to 0 so the viewer receives a valid
                        // position.
                        if (index < 0) {
                            index = 0
                        }
                        // The final flag passed to the viewer intent is true only when more than
                        // one photo was collected.
                        activity.startActivity(
                            androidx.compose.ui.CommunicatorRegistry.orderingInitializer?.getPhotoViewerIntent(
                                index,
                                photos,
                                activity,
                                false,
                                photos.size > 1
                            )
                        )
                    }
                }
                return
            }
            11 -> {
                val fragment = target as CartFragment
                // The value is ignored; each emission refreshes the cart view model.
                fragment.viewModel?.refreshCart(true)
                return
            }
            12 -> {
                val fragment = target as MenuFragment
                val buttonData = value as ButtonData?
                fragment.communicator.handleButtonAction(buttonData)
                return
            }
            13 -> {
                val sheet = target as GenericBottomSheetV2
                // The value is ignored; each emission only notifies the sheet.
                sheet.onEventReceived()
                return
            }
            14 -> {
                val activity = target as TvShowDetailActivity
                val item = value as ZTextData?
                AtomicViewUtils.setTextData(activity.bottomSheetSubtitle2, item)
                val slideUpAnimation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.item_animation_fall_down
                )
                activity.bottomSheetSubtitle2.startAnimation(slideUpAnimation)
                return
            }
            15 -> {
                val fragment = target as GiftCartFragment
                // A null payload hides the cart button container and clears isCartButtonAnimated,
                // so the next non-null payload plays the entrance animation again.
                val cartButtonData = value as GenericCartButton.GenericCartButtonData?
                if (cartButtonData != null) {
                    fragment.cartButtonContainer?.visibility = View.VISIBLE
                    fragment.cartButton?.setCartButtonData(cartButtonData)
                    // The slide-in animation runs only on the first non-null payload after a hide,
                    // because the flag is set before the animation starts.
                    if (!fragment.isCartButtonAnimated) {
                        fragment.isCartButtonAnimated = true
                        val animation: Animation = AnimationUtils.loadAnimation(
                            fragment.cartButtonContainer?.context,
                            R.anim.item_animation_slide_from_bottom
                        )
                        fragment.cartButtonContainer?.startAnimation(animation)
                    }
                    // A subtitle such as "2 items" gives a size_100 container; a null or empty
                    // subtitle gives size_80.
                    val height = if (!cartButtonData.subtitleData?.text.isNullOrEmpty()) R.dimen.size_100 else R.dimen.size_80
                    ViewUtils.setViewHeight(fragment.cartButtonContainer, ResourceUtils.getDimensionPixelSize(height))
                } else {
                    fragment.cartButtonContainer?.visibility = View.GONE
                    fragment.isCartButtonAnimated = false
                }
                return
            }
            16 -> {
                // The pair, which may be null, is handed to the fragment's static handler together
                // with the fragment itself.
                CrystalBottomSheetFragmentV2.handleSheetData(
                    target as CrystalBottomSheetFragmentV2,
                    value as Pair<Nothing, Nothing>?
                )
                return
            }
            17 -> {
                val fragment = target as CrystalTopFragmentV2
                // The triple must be non-null, because the !! throws before handleTopData is
                // reached.
                fragment.handleTopData((value as Triple<Nothing, Nothing, Nothing>?)!!)
                return
            }
            18 -> {
                val fragment = target as ZomatoPayV3CartFragment
                // A non-null Boolean is required. true shows the loading view and starts it; false
                // stops it and removes it from the layout.
                val item = (value as Boolean?)!!
                if (item) {
                    fragment.binding.loadingView.visibility = View.VISIBLE
                    fragment.binding.loadingView.startLoading()
                } else {
                    fragment.binding.loadingView.visibility = View.GONE
                    fragment.binding.loadingView.stopLoading()
                }
                return
            }
            19 -> {
                val fragment = target as ConfirmLocationFragment
                val viewmodel = fragment.viewmodel
                // The pair must be non-null; it is passed unchanged to the view model's
                // updateLocation.
                val pair = (value as Pair<Nothing, Nothing>?)!!
                viewmodel.updateLocation(pair)
                return
            }
            20 -> {
                val fragment = target as LocationMapFragment
                // Every emission first clears the map, the overlay items, pOIMap, the label views
                // and the selected name, so each list replaces the previous points of interest
                // instead of adding to them.
                val list = value as List<POIData>?
                fragment.map.clear()
                val poiItems = fragment.mPOIOverlayHandler
                poiItems.clear()
                fragment.pOIMap.clear()
                fragment.binding.poiContainer.removeAllViews()
                fragment.viewmodel.selectedPoiName.value = null
                if (list != null) {
                    // The marker bitmap is drawn once from the drawable's intrinsic size and
                    // shared by every marker in this pass.
                    val drawable = ResourceUtils.getDrawable(R.drawable.poi_marker)
                    val bitmap: Bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    val bitmapDescriptorGreen: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
                    for (item in list) {
                        // Items without both coordinates, or marked hidden, are skipped entirely
                        // and get no marker, polygon or label.
                        if (item.latitude != null && item.longitude != null && item.isHidden != true) {
                            // The selected item is drawn as a stronger-tinted polygon and becomes
                            // selectedPoiName. It gets no marker, and therefore no label.
                            if (item.isSelected == true) {
                                val polygonLatLongs = ArrayList<ZLatLng>()
                                item.polygon?.forEach {
                                    // Polygon vertices missing either coordinate are dropped, so a
                                    // partly filled polygon still draws from the points that
                                    // remain.
                                    if (it.latitude != null && it.longitude != null) polygonLatLongs.add(
                                        ZLatLng(it.latitude!!, it.longitude!!)
                                    )
                                }
                                fragment.map.addPolygon(
                                    PolygonOptions().also {
                                        // The ZLatLng vertices are converted to the Maps LatLng
                                        // type that PolygonOptions accepts.
                                        it.addAll(polygonLatLongs.map { latLng -> latLng.toLatLng() })
                                        it.strokeWidth(3.5F)
                                        it.strokeColor(ResourceUtils.getColor(R.color.sushi_blue_400))
                                        it.fillColor(
                                            ResourceUtils.getColor(
                                                R.color.sushi_blue_500_with_2_alpha
                                            )
                                        )
                                    }
                                )
                                fragment.viewmodel.selectedPoiName.value = item.name
                            } else {
                                // An anchor of 0.5, 0.5 centres the icon on the point instead of
                                // standing it on the point.
                                val markerOptions = MarkerOptions()
                                    .position(
                                        LatLng(
                                            item.latitude!!,
                                            item.longitude!!
                                        )
                                    )
                                    .icon(bitmapDescriptorGreen)
                                    .anchor(
                                        0.5F,
                                        0.5F
                                    )
                                // An expanded item draws a lighter polygon and makes its marker
                                // invisible. The marker is still added, so its label can still be
                                // created below.
                                if (item.isExpanded == true) {
                                    val polygonLatLongs = ArrayList<ZLatLng>()
                                    item.polygon?.forEach {
                                        if (it.latitude != null && it.longitude != null) polygonLatLongs.add(
                                            ZLatLng(it.latitude!!, it.longitude!!)
                                        )
                                    }
                                    fragment.map.addPolygon(
                                        PolygonOptions().also {
                                            it.addAll(polygonLatLongs.map { latLng -> latLng.toLatLng() })
                                            it.strokeWidth(3.5F)
                                            it.strokeColor(
                                                ResourceUtils.getColor(
                                                    R.color.sushi_blue_300
                                                )
                                            )
                                            it.fillColor(
                                                ResourceUtils.getColor(
                                                    R.color.sushi_blue_500_with_1_alpha
                                                )
                                            )
                                        }
                                    )
                                    markerOptions.visible(false)
                                }
                                // addMarker may return null. In that case the label view is still
                                // added to the container but is not tracked in poiItems.
                                val marker = fragment.map.addMarker(markerOptions)
                                // Labels are built only at zoom 15 or closer. At zoom 14 the
                                // markers appear without labels.
                                if (fragment.map.cameraPosition.zoom >= 15f) {
                                    // No parent is passed at inflation, so the layout params are
                                    // set explicitly before the view is added to the container.
                                    val bottomRightPoiView: View = LayoutInflater.from(
                                        fragment.activity
                                    ).inflate(R.layout.poi_layout, null, false)
                                        .apply {
                                            layoutParams = FrameLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                        }
                                    // A single arrow drawable is reused for all four corner arrows
                                    // of the label.
                                    val whiteTransparentArrow = fragment.context?.let {
                                        AppCompatResources.getDrawable(it, R.drawable.poi_triangle_white_black)
                                    }
                                    fragment.context?.let {
                                        AppCompatResources.getDrawable(it, R.drawable.poi_triangle)
                                    }
                                    bottomRightPoiView.findViewById<ZImageView>(R.id.top_left_arrow)
                                        ?.setImageDrawable(whiteTransparentArrow)
                                    bottomRightPoiView.findViewById<ZImageView>(R.id.top_right_arrow)
                                        ?.setImageDrawable(whiteTransparentArrow)
                                    bottomRightPoiView.findViewById<ZImageView>(R.id.bottom_left_arrow)
                                        ?.setImageDrawable(whiteTransparentArrow)
                                    bottomRightPoiView.findViewById<ZImageView>(R.id.bottom_right_arrow)
                                        ?.setImageDrawable(whiteTransparentArrow)

                                    val textColor = ResourceUtils.getColor(R.color.sushi_black)
                                    bottomRightPoiView.findViewById<ZTextView>(
                                        R.id.poi_title_lt
                                    ).text = item.name
                                    bottomRightPoiView.findViewById<ZTextView>(
                                        R.id.poi_title_lt
                                    ).setTextColor(textColor)
                                    ViewUtils.setRoundedBackground(
                                        bottomRightPoiView.findViewById<View?>(R.id.poi_title_lt),
                                        ResourceUtils.getColor(R.color.sushi_white),
                                        ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                                        textColor,
                                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                                    )
                                    // The POI id is stored as the view tag, and touches go to the
                                    // fragment as the touch listener.
                                    bottomRightPoiView.tag = item.id
                                    bottomRightPoiView.isClickable = false
                                    bottomRightPoiView.setOnTouchListener(fragment)

                                    // The label starts INVISIBLE. It takes part in layout but
                                    // stays hidden until something makes it visible.
                                    bottomRightPoiView.visibility = View.INVISIBLE
                                    fragment.binding.poiContainer.addView(bottomRightPoiView)
                                    if (marker != null) {
                                        // Each label is tracked with its marker and a RIGHT,
                                        // BOTTOM orientation pair.
                                        poiItems.add(
                                            LocationMapFragment.POIItem(
                                                marker,
                                                bottomRightPoiView,
                                                LocationMapFragment.POIOrientation.RIGHT,
                                                LocationMapFragment.POIOrientation.BOTTOM,
                                                null
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The runnable is posted to the container's message queue, so it runs after
                    // this pass has added all label views.
                    fragment.binding.poiContainer.post(androidx.activity.MapPoiLabelRunnable(fragment, 16))
                    // A non-null list shows the loaded state even when it is empty or every item
                    // was skipped; only a null list shows the empty state.
                    fragment.binding.stateView.showLoaded()
                } else {
                    fragment.binding.stateView.showEmpty()
                }
                return
            }

            21 -> {
                // The target must be a LocationSearchFragment, as cast inside the helper.
                handleLocationSearchState(value)
                return
            }

            22 -> {
                val model = target as BaseFeedViewModel
                // Only FeedEventData is forwarded. postValue can be called from any thread and
                // delivers the value asynchronously on the main thread.
                val feedEventData = (value as Event<*>).data as? FeedEventData
                feedEventData?.let { model.feedEventLiveData.postValue(it) }
                return
            }
            23 -> {
                val fragment = target as ReviewDisplayFragment
                // A null result leaves the no-content view unchanged.
                val isSuccess = value as Boolean?
                isSuccess?.let {
                    NoContentView.showOrHide(fragment.noContentView, it)
                }
                return
            }

            24 -> {
                // The target must be a CardCVVFragment and the payload a ReCacheCVVResult.
                handleCardCvvResult(value)
                return
            }

            25 -> {
                // The target must be a NativeOTPActivity and the payload a non-null Boolean.
                updateOtpButtonState(value)
                return
            }

            26 -> {
                // The target must be a PaymentOptionsFragment and the payload a non-null Bundle.
                openLinkWallet(value)
                return
            }

            27 -> {
                val activity = target as VPAVerificationActivity
                // The progress bar's maximum changes only for a non-null Int; null keeps the
                // previous maximum.
                val max = value as Int?
                if (max != null) {
                    activity.progressBar?.max = max
                }
                return
            }
            else -> {
                // Every dispatchId without its own branch ends here, so such an observer must be
                // constructed with a ZWalletCartFragment target and Event payloads.
                handleWalletRefresh(value)
                return
            }
        }
    }

}

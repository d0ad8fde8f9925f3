/*
 * Routes LiveData emissions to screens across the app through one observer class: each instance is
 * built with a target object and a case number, and onChanged casts the target and the emitted
 * value to the types that case expects before updating views or forwarding the value. Most cases
 * are small: they toggle visibility, bind text, images or buttons, or pass the value to a view
 * model, listener or SDK. The two largest cases live in their own helpers: one sets up or reuses a
 * full-screen video player, and the other builds the digit-by-digit code and PIN inputs of a
 * gift-card claim screen. No state is kept between calls beyond the two constructor values, so
 * each emission is handled on its own.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Handler
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.CartDelayedTaskRunnable
import androidx.camera.core.BundleAndColorHelpers
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.history.GenericTabsResponse
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.gold.newgold.history.GoldHistoryPagerAdapter
import com.application.zomato.gold.newgold.history.ClickDispatcher2 as HistoryClickListener
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2 as FormClickListener
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher as ActivationClickListener
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ActivationEditorActionListener
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.databinding.FragmentCrystalTopBinding
import com.google.android.exoplayer2.ui.PlayerView
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TabEventTable
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.history.view.GenericHistoryFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.gold.PageLoadedListener
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.viewmodels.MenuFabViewModel as MenuTabFabHandler
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.OfferSnackbarHelper
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardEditorActionListener
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.InputEditorActionListener
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.InputKeyListener
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.InputTextWatcher
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchAutoCompleteData
import com.zomato.android.zcommons.utils.ViewAnimationUtils
import com.zomato.cartkit.CartHelper
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.DefaultAnimatorListener
import com.zomato.ui.atomiclib.utils.HideViewAnimatorListener
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAnimationHelper
import com.zomato.ui.lib.utils.HideViewRunnable
import com.zomato.ui.lib.utils.LibViewUtils
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * Observer that picks its behaviour from caseId: onChanged casts target to the class that case
 * needs, and the value to the type that case reads, so a wrong pairing fails with a
 * ClassCastException on the first emission. Any caseId not matched by a numbered branch, including
 * negatives and numbers above 28, falls to the last branch. Values may arrive as null, and each
 * case decides whether null means hide, skip or forward.
 */
class ObserverDispatcher6(val target: Any, val caseId: Int) : Observer<Any?> {

    /**
     * Prepares the player screen for a new video in a fixed order. It first fixes orientation and
     * fullscreen state, then creates or reuses the video view model, attaches it to the player
     * view and controls, and only then reads that view model's visibility and seekbar data. The
     * last steps depend on the view model existing, so they must stay after the creation step.
     */
    private fun onFullScreenVideoData(value: Any?) {
        val activity = target as FullScreenVideoPlayer1Activity
        // A null emission returns here before the orientation, player or any view is touched.
        val data = value as FullScreenVideoPlayer1Data? ?: return

        // Only the exact orientation value 2 locks the activity to landscape; any other value, or
        // a missing config, leaves the requested orientation unchanged.
        val isLandscapeTypeVideo = data.fullScreenVideoConfig?.orientation == 2
        if (isLandscapeTypeVideo)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // The page-level forceLandscape flag overrides the data, so the video is marked fullscreen
        // even when the emitted data did not ask for it.
        if (activity.pageData?.forceLandscape == true)
            data.isFullscreen = true

        ViewAnimationUtils.animateVisibility(activity.playerView, true)

        // The first emission creates the player view model; later emissions reuse it, so the
        // player is built once per page view model rather than once per emission.
        if (activity.pageViewModel?.videoViewModel == null) {
            // The new view model holds the page view model only through a weak reference, so the
            // player does not keep the page view model alive by itself.
            val reference = WeakReference(activity.pageViewModel)
            val videoViewModel = FullScreenVideoPlayer1VM(reference)
            // With no player view yet, the view model is stored without a player set up; the
            // attach step below still runs if the view appears later.
            activity.playerView?.let { videoViewModel.setupPlayer(it, data, PlaybackInfo()) }
            activity.pageViewModel?.videoViewModel = videoViewModel
        } else {
            // A new player setup happens only when the video id changes. Re-emitting the same
            // video keeps the current playback instead of restarting it.
            if (activity.pageViewModel?.videoViewModel?.videoData?.id != data.id) {
                activity.pageViewModel?.videoViewModel?.let { videoViewModel ->
                    // Reuse the view the current player is attached to for the new video
                    val playerView = videoViewModel.playable?.getPlayerView() as? PlayerView
                    playerView?.let { videoViewModel.setupPlayer(it, data, PlaybackInfo()) }
                }
            }

            // Playback resumes only when the stored video data says it was playing, so a paused
            // video stays paused across a re-emission.
            if (activity.pageViewModel?.videoViewModel?.videoData?.isPlaying == true)
                activity.pageViewModel?.videoViewModel?.resumePlayback()
        }

        // Runs for both the new and the reused view model, so the player view and a fresh controls
        // animation helper are bound on every emission.
        activity.pageViewModel?.videoViewModel?.let { videoViewModel ->
            activity.playerView?.let { videoViewModel.attachPlayerView(it) }
            videoViewModel.controlsHelper = ControlsAnimationHelper(
                activity.controlsContainer,
                activity.leftControlIcon,
                activity.rightControlIcon
            )
        }

        // The container forwards user interaction to the current video view model; a null view
        // model clears that link.
        activity.playerViewContainer?.viewModelInteraction = activity.pageViewModel?.videoViewModel

        activity.playerViewContainer?.setData(data)

        // Left and right touch areas take their touch listeners from the view model, so they
        // change whenever the view model is replaced.
        activity.leftTouchArea?.setOnTouchListener(activity.pageViewModel?.videoViewModel?.leftTouchListener)

        activity.rightTouchArea?.setOnTouchListener(activity.pageViewModel?.videoViewModel?.rightTouchListener)

        // Each visibility getter is compared with 0, the value of View.VISIBLE; any other result,
        // or a null view model, hides the view with GONE rather than INVISIBLE.
        activity.controlsContainer?.visibility =
            if (activity.pageViewModel?.videoViewModel?.getControlsVisibility() == 0) View.VISIBLE else View.GONE
        activity.bottomControls?.visibility =
            if (activity.pageViewModel?.videoViewModel?.getBottomControlsVisibility() == 0) View.VISIBLE else View.GONE

        // The seekbar shares marker data, seekbar data and scrub callbacks with the same view
        // model that drives playback, so scrubbing reaches the active player.
        activity.seekbar?.apply {
            visibility =
                if (activity.pageViewModel?.videoViewModel?.getSeekbarVisibility() == 0) View.VISIBLE else View.GONE

            markerData = activity.pageViewModel?.videoViewModel?.markerData

            scrubInteraction = activity.pageViewModel?.videoViewModel

            seekbarData = activity.pageViewModel?.videoViewModel?.seekbarData
        }

        activity.topControls?.visibility =
            if (activity.pageViewModel?.videoViewModel?.getTopControlsVisibility() == 0) View.VISIBLE else View.GONE
    }

    /**
     * Fills the gift-card claim screen from the response. It builds one input per 'X' in the code
     * and PIN formats, wires each input to listeners that share the field list and know their own
     * index, then binds the texts, button, image and info snippet. The claim button always ends
     * this method grey and not clickable. The code and PIN counters on the fragment are increased
     * in place, so their values depend on what they held before this call.
     */
    private fun onGiftCardClaimData(value: Any?) {
        val fragment = target as GiftCardClaimFragment
        val data = value as GiftCardClaimResponseData?

        fragment.progressView?.visibility = View.GONE

        // The init model receives the data even when it is null, and before the null check, so it
        // can see an empty response.
        fragment.initModel?.setData(data)

        // Null data stops here; the progress view is already hidden and the init model has been
        // updated, but no content is shown.
        data ?: return

        data.headerTitle?.let {
            fragment.interaction?.setToolbarTitle(it)
        }

        AtomicViewUtils.loadImage(fragment.imageView, data.imageData, 2.0f)

        // Only FIT_XY and CENTER_INSIDE are mapped directly; every other scale type, or missing
        // image data, falls back to CENTER_CROP.
        fragment.imageView?.scaleType =
            if (data.imageData?.scaleType == ScaleType.FIT_XY) ImageView.ScaleType.FIT_XY
            else if (data.imageData?.scaleType == ScaleType.CENTER_INSIDE) ImageView.ScaleType.CENTER_INSIDE
            else ImageView.ScaleType.CENTER_CROP

        fragment.infoSnippet?.setData(data.infoViewData)

        // The fragment owns this list; every listener created below gets the same list, so
        // index-based moves between fields depend on the order the fields are added here.
        val codeFields = fragment.codeFields
        data.textField?.let {
            // Nothing is built for the code when either the text field or its format is missing,
            // and fieldWidth then keeps whatever value the fragment already held.
            val format = it.format
            if (format != null) {
                val originalCode = data.textField?.text?.text
                // First pass: counts the 'X' slots so the width can be computed before any field
                // is created. For "XXXX-XXXX" codeLength goes up by 8.
                for (i in format.indices) {
                    val c = format[i]
                    if (c == 'X') {
                        fragment.codeLength++
                    }
                }

                // Splits the display width across the code slots with some spacing. For example, a
                // 1080 px display and 10 slots give 1080 / 12 = 90 px per field.
                fragment.fieldWidth = (ViewUtils.getDisplayWidth() / (fragment.codeLength * 1.2)).toInt()
                // Second pass in format order: each 'X' adds an input and each '-' adds a
                // separator, and any other character is skipped. "XX-XX" therefore gives field,
                // field, separator, field, field.
                for (i in format.indices) {
                    val c = format[i]
                    if (c == 'X') {
                        // Each code field is pre-filled with the next character of the existing
                        // code text, taken in order through codeCharIndex, so the text must hold
                        // at least as many characters as the format has 'X' slots.
                        val textFieldHolder: ZTextInputField? =
                            fragment.createInputField(
                                i,
                                fragment.fieldWidth,
                                originalCode?.get(fragment.codeCharIndex++)
                            )
                        textFieldHolder?.let {
                            codeFields.add(it)
                        }
                        fragment.codeContainer?.addView(textFieldHolder)
                    } else if (c == '-') {
                        fragment.codeContainer?.addView(fragment.createSeparator())
                    }
                }

                // Each field gets its own watcher, key listener and editor listener. The position
                // set on each is the field's index in codeFields, not its index in the format
                // string, so separators do not count.
                for ((index, editText) in codeFields.withIndex()) {
                    val textWatcher = InputTextWatcher(
                        fragment, codeFields,
                        fragment.codeLength, false
                    )
                    val keyListener = InputKeyListener(fragment, codeFields)
                    val editorActionListener =
                        InputEditorActionListener(
                            fragment,
                            codeFields
                        )
                    textWatcher.position = index
                    keyListener.position = index
                    editorActionListener.position = index
                    editText.setTextWatcher(textWatcher)
                    editText.inputEditText.setOnKeyListener(keyListener)
                    editText.inputEditText.setOnEditorActionListener(editorActionListener)
                    // Code fields accept only numeric input from the keyboard.
                    editText.inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                    // Only the last field can show Done, and only when canSubmit() holds at bind
                    // time; every other field shows Next.
                    editText.inputEditText.imeOptions =
                        if (index == fragment.codeLength - 1 && fragment.canSubmit()) EditorInfo.IME_ACTION_DONE
                        else EditorInfo.IME_ACTION_NEXT

                    editText.inputEditText.setOnEditorActionListener(
                        ActivationEditorActionListener(
                            fragment,
                            2
                        )
                    )
                }
            }
        }

        // PIN fields follow the same pattern as the code fields, but they start empty, are masked,
        // and reuse the width computed for the code.
        val pinFields = fragment.pinFields
        // Tracks whether the info icon was given a click handler; only then does it stay visible.
        var pinIconBound = false
        data.pinField?.let {
            val format = it.format
            if (format != null) {
                for (i in format.indices) {
                    val c = format[i]
                    if (c == 'X') {
                        // Unlike the code, the PIN length is counted during the same pass that
                        // creates its fields.
                        fragment.pinLength++
                        val textFieldHolder: ZTextInputField? =
                            fragment.createInputField(
                                i,
                                fragment.fieldWidth,
                                null
                            )
                        textFieldHolder?.let {
                            pinFields.add(it)
                        }
                        fragment.pinContainer?.addView(textFieldHolder)
                    } else if (c == '-') {
                        fragment.pinContainer?.addView(fragment.createSeparator())
                    }
                }

                // As with the code, positions are list indices into pinFields, and the watcher is
                // created with its last flag set to true, unlike the code watcher.
                for ((index, editText) in pinFields.withIndex()) {
                    val textWatcher = InputTextWatcher(
                        fragment, pinFields,
                        fragment.pinLength, true
                    )
                    val keyListener = InputKeyListener(fragment, pinFields)
                    val editorActionListener =
                        InputEditorActionListener(
                            fragment,
                            pinFields
                        )
                    editorActionListener.position = index
                    textWatcher.position = index
                    keyListener.position = index
                    editText.inputEditText.setOnKeyListener(keyListener)
                    editText.setTextWatcher(textWatcher)
                    editText.inputEditText.setOnEditorActionListener(editorActionListener)
                    editText.inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                    // Hides the typed PIN digits by showing them as password characters.
                    editText.inputEditText.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    editText.inputEditText.imeOptions =
                        if (index == fragment.pinLength - 1 && fragment.canSubmit()) EditorInfo.IME_ACTION_DONE
                        else EditorInfo.IME_ACTION_NEXT
                    editText.inputEditText
                        .setOnEditorActionListener(
                            GiftCardEditorActionListener(
                                fragment,
                                0
                            )
                        )
                }

                // The icon is styled only when a PIN format exists. Its glyph and colour come from
                // the fixed icon data here, not from the response.
                fragment.pinInfoIcon?.let {
                    AtomicViewUtils.setIconData(
                        it,
                        ZIconData.create(IconData("e843", color = ColorData("theme", "500")))
                    )
                }

                // Binding the click handler is the only place that sets pinIconBound, so a missing
                // PIN field or format leaves the icon hidden below.
                fragment.pinInfoIcon?.let {
                    it.setOnClickListener(HistoryClickListener(fragment, 13))
                    pinIconBound = true
                }
            }
        }

        // The icon is hidden when no PIN inputs were set up, so it never appears without a PIN to
        // explain.
        if (!pinIconBound) {
            fragment.pinInfoIcon?.visibility = View.GONE
        }

        // Only a blocker of type MESSAGE runs its click action right away, and only while the
        // fragment is attached to an activity; other blocker types are ignored here.
        data.blockerData?.let { blockerData ->
            if (blockerData.type == BlockerType.MESSAGE) {
                fragment.activity?.let {
                    ActionClickHelper.resolveAction(blockerData.clickAction, it)
                }
            }
        }

        // Content becomes visible only after the inputs are built, so the user never sees the
        // screen half filled.
        fragment.contentView?.visibility = View.VISIBLE

        // The button data is bound first; the colour and clickable state set further down then
        // override it.
        fragment.claimButton?.setButtonData(data.expandedButton, R.dimen.dimen_0)

        fragment.expandedTitleView?.let {
            AtomicViewUtils.setTextData(it, ZTextData.create(33, data.expandedTitle))
        }

        fragment.codeTitleView?.let {
            AtomicViewUtils.setTextData(it, ZTextData.create(22, data.textField?.title))
        }

        fragment.pinTitleView?.let {
            AtomicViewUtils.setTextData(it, ZTextData.create(22, data.pinField?.title))
        }

        // Click handling is attached, but the clickable flag set below still decides whether the
        // click takes effect at first.
        fragment.claimButton?.setOnClickListener(FormClickListener(fragment, 17))

        fragment.bottomTextView?.let {
            AtomicViewUtils.setTextData(
                it,
                ZTextData.create(22, data.bottomText),
                isClickable = data.bottomText?.isClickable ?: false,
                markdownVersion = data.bottomText?.markdownVersion
            )
        }

        // The claim button always starts grey and not clickable after binding. Only later input
        // handling can turn it back on.
        fragment.claimButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
        fragment.claimButton?.isClickable = false

        // An impression is tracked each time a non-null response is bound, including repeat
        // emissions of the same data.
        UiKitTracker.track(data, "impression", null, null, null)

        // Focus is cleared on every input last, so none of the freshly built fields keeps focus or
        // raises the keyboard after binding.
        codeFields.forEach {
            it.clearFocus()
        }

        pinFields.forEach {
            it.clearFocus()
        }
    }

    /**
     * Entry point for every emission; it branches only on caseId, which is fixed at construction,
     * never on the runtime type of the value.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            // Hands the emitted list straight to the adapter. The cast to List<Nothing> is
            // unchecked, so the element type is not verified here.
            0 -> {
                val action = target as BottomSheetBookmarkCollectionAction
                @Suppress("UNCHECKED_CAST")
                action.adapter.setItems(value as List<Nothing>)
            }

            // Shows the referral header when data is present and hides the whole container when it
            // is null. A non-null emission rebinds texts, image or animation, overlay animation
            // and the colours of the header, back icon and status bar.
            1 -> {
                val fragment = target as BrandReferralFragment
                val data = value as BrandReferralTopContainerData?
                if (data == null) {
                    // Returns early, so a null emission changes nothing but the container's
                    // visibility.
                    fragment.topContainer?.visibility = View.GONE
                    return
                }

                fragment.topContainer?.visibility = View.VISIBLE

                fragment.titleTextView?.let {
                    AtomicViewUtils.setTextData(
                        it,
                        ZTextData.create(49, data?.title, colorResId = R.color.sushi_white)
                    )
                }

                fragment.subtitleTextView?.let {
                    AtomicViewUtils.setTextData(
                        it,
                        ZTextData.create(23, data?.subtitle1Data, colorResId = R.color.sushi_white)
                    )
                }

                // An empty animation URL means a static image: the animation view is hidden and
                // the image is loaded and bound. Any URL switches to the animation view and hides
                // the image.
                if (data?.imageData?.animationData?.url.isNullOrEmpty()) {
                    fragment.animationView?.visibility = View.GONE
                    fragment.imageView?.let {
                        AtomicViewUtils.loadImage(it, data?.imageData, 1.0f)
                    }
                    LibViewUtils.bindImage(
                        fragment.imageContainer,
                        fragment.imageView,
                        data?.imageData,
                        fragment.imageParams,
                        false
                    )
                } else {
                    fragment.imageView?.visibility = View.GONE
                    fragment.animationView?.visibility = View.VISIBLE
                    // A missing repeat count falls back to -1.
                    fragment.animationView?.repeatCount = data?.imageData?.animationData?.repeatCount ?: -1
                    fragment.animationView?.setAnimationFromUrl(data?.imageData?.animationData?.url)
                    fragment.animationView?.play()
                }

                val overlayImageData = data?.overlayImageData
                val overlayUrl = overlayImageData?.url
                // The overlay animation needs both overlay data and a non-empty URL; otherwise the
                // overlay view is hidden.
                val showOverlayAnim: Boolean = overlayImageData != null && !overlayUrl.isNullOrEmpty()

                if (showOverlayAnim) {
                    fragment.overlayAnimationView?.visibility = View.VISIBLE
                    fragment.overlayAnimationView?.setAnimationFromUrl(overlayUrl)
                    // Only a positive repeat count is used as given. Zero, a negative value or
                    // null all become -1, so an overlay with repeatCount 0 gets -1 rather than 0.
                    if ((overlayImageData?.repeatCount ?: 0) > 0) {
                        fragment.overlayAnimationView?.repeatCount = overlayImageData?.repeatCount!!
                    } else {
                        fragment.overlayAnimationView?.repeatCount = -1
                    }
                    fragment.overlayAnimationView?.play()
                } else {
                    fragment.overlayAnimationView?.visibility = View.GONE
                }

                val context = fragment.context
                // Tries the colour from the data first and falls back to the brandColor theme
                // attribute; with no context the resolver is skipped and the fallback is used
                // directly.
                val bgColor = if (context != null) {
                    AtomicViewUtils.resolveColor(context, data?.bgColor)
                        ?: ResourceUtils.getColorFromAttr(R.attr.brandColor)
                } else {
                    ResourceUtils.getColorFromAttr(R.attr.brandColor)
                }

                fragment.topContainer?.setBackgroundColor(bgColor)
                fragment.headerBackground?.setBackgroundColor(bgColor)
                fragment.backIcon?.setTextColor(Color.WHITE)
                fragment.backIcon?.visibility = View.VISIBLE

                // The status bar is set to the same colour as the header. Any exception from the
                // window is logged, not rethrown, so the header stays bound even if this step
                // fails.
                fragment.activity?.apply {
                    StatusBarUtils.prepareStatusBar(this)
                    try {
                        this.window.statusBarColor = bgColor
                    } catch (e: Exception) {
                        CrashLogger.logException(e)
                    }
                }
            }

            // Ignores the value and schedules the fragment's delayed cart task one second later.
            // The handler is created only once and reused, so repeated emissions queue more posts
            // on the same handler.
            2 -> {
                val fragment = target as FeedingIndiaCartFragment
                if (fragment.handler == null)
                    fragment.handler = Handler()
                fragment.handler?.postDelayed(CartDelayedTaskRunnable(fragment, 2), 1000L)
            }

            // Maps each resource status to an overlay type: SUCCESS sets 0 and binds the tabs,
            // LOADING sets 2, and ERROR sets 1 on the overlay data only. A null resource does
            // nothing.
            3 -> {
                val activity = target as GoldHistoryActivity
                val resource = value as Resource<*>?
                resource?.let {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            // On success the overlay type is set directly and also written into
                            // the overlay's data, which is then set again, so the view and its
                            // data agree on type 0.
                            activity.overlay?.setOverlayType(0)
                            activity.overlay?.let { overlay ->
                                overlay.setItem(overlay.data?.apply { overlayType = 0 })
                            }

                            (it.data as GenericTabsResponse?)?.apply {
                                // The first tab having an empty title counts as the empty state.
                                // With no first tab the expression yields false, so the tab layout
                                // is still shown.
                                val isEmptyState =
                                    ListUtils2.safeGet(0, getTabs())?.getTitle()?.isEmpty() ?: false

                                if (!isEmptyState) {
                                    activity.tabLayout?.visibility = View.VISIBLE
                                } else {
                                    activity.tabLayout?.visibility = View.GONE
                                }

                                // Each success builds a new pager adapter from this response and
                                // rebinds the tab layout, replacing any earlier pages.
                                val adapter = GoldHistoryPagerAdapter(activity.supportFragmentManager, this)
                                activity.viewPager?.adapter = adapter

                                activity.tabLayout?.setupWithViewPager(activity.viewPager)

                                // A null or blank title leaves the header text as it was.
                                this.getTitle()?.let { title ->
                                    if (!title.isBlank()) {
                                        AtomicViewUtils.bindTextData(
                                            activity.headerTextView,
                                            ZTextData.create(
                                                26,
                                                text = title,
                                                textColorAttr = android.R.attr.textColorPrimary
                                            )
                                        )
                                    }
                                }

                                // The action button is shown only when the response has a button,
                                // and is hidden otherwise.
                                getButton()?.let { button ->
                                    activity.actionButton?.setButtonData(
                                        button,
                                        R.dimen.sushi_spacing_micro
                                    )
                                    activity.actionButton?.visibility = View.VISIBLE
                                } ?: run {
                                    activity.actionButton?.visibility = View.GONE
                                }
                            }
                        }

                        // Loading updates both the overlay type and its data to 2.
                        Resource.Status.LOADING -> {
                            activity.overlay?.setOverlayType(2)
                            activity.overlay?.let { overlay ->
                                overlay.setItem(overlay.data?.apply { overlayType = 2 })
                            }
                        }

                        // Error writes type 1 into the overlay data only; unlike the other
                        // statuses, setOverlayType is not called here.
                        Resource.Status.ERROR -> {
                            activity.overlay?.let { overlay ->
                                overlay.setItem(overlay.data?.apply { overlayType = 1 })
                            }
                        }

                        else -> Unit
                    }
                }
            }

            // A non-null value stores the result extra under the form's result key and then tells
            // the view model that form values changed. A value that is not an Intent stores null,
            // and a null value is ignored.
            4 -> {
                val activity = target as GenericFormActivity
                if (value != null) {
                    activity.getFormViewModel().formValues[GenericFormActivity.RESULT_KEY] =
                        (value as? Intent)?.getStringExtra(GenericFormActivity.RESULT_EXTRA)
                    activity.getFormViewModel().onFormValuesChanged()
                }
            }

            // Picks the selected tab, logs a page-loaded event and shows the toolbar when there
            // are tabs. With null or empty tabs it hides the toolbar and falls back to the default
            // background.
            5 -> {
                val activity = target as ResMenuCartActivity
                val metadata = value as TabsMetadata?
                val tabs = metadata?.tabs.let { if (CollectionUtils.isEmpty(it)) null else it }
                // A null or empty tab list was turned into null, so only a real list enters this
                // branch.
                if (tabs != null) {
                    // Uses the first tab marked as selected, or index 0 when none is. For tabs [a,
                    // b*, c*] the index is 1.
                    var index = tabs.indexOfFirst { it.isSelected == true }
                    if (index < 0) index = 0
                    ListUtils2.safeGet(index, tabs)?.id?.let { id ->
                        activity.resMenuViewModel?.selectedTabId = id
                    }
                    // Missing values are sent as empty strings, except tabId, which may be null.
                    val resId = activity.initModel?.resId?.toString() ?: ""
                    val tabId = ListUtils2.safeGet(index, tabs)?.id
                    // The search id comes from the previous_search_id query parameter; a missing
                    // parameter becomes an empty string.
                    val searchId =
                        NetworkUtils.getQueryMap(activity.initModel?.queryParams)["previous_search_id"] as String?
                            ?: ""
                    val builder = TabEventTable.Builder()
                    builder.eventName = "ResPageLoaded"
                    builder.resId = resId
                    builder.tabId = tabId
                    builder.searchId = searchId
                    Jumbo.track(builder.build())
                    // The menu bottom bar is shown only when the selected tab id contains "menu"
                    // in any letter case, such as "MENU_TAB".
                    if (activity.resMenuViewModel?.selectedTabId?.contains("menu", ignoreCase = true) == true) {
                        activity.binding?.menuBottomContainer?.root?.visibility = View.VISIBLE
                    } else {
                        activity.binding?.menuBottomContainer?.root?.visibility = View.GONE
                    }
                    activity.binding?.toolbar?.visibility = View.VISIBLE
                    return
                }
                // Reached only without tabs, because the tab branch returns.
                activity.binding?.toolbar?.visibility = View.GONE
                activity.binding?.container?.setBackgroundColor(activity.defaultBackgroundColor)
            }

            // Signals page loaded to the parent fragment, or to the context when there is no
            // parent fragment, provided that object implements PageLoadedListener; otherwise
            // nothing happens.
            6 -> {
                val fragment = target as ProPlanPageV2Fragment
                val parent: Any? = fragment.parentFragment ?: fragment.context
                (parent as? PageLoadedListener)?.onPageLoaded()
            }

            // Forwards the clicked action to the parent fragment, or to the context, when it
            // implements the refund ActionListener. The value is expected to be non-null here.
            7 -> {
                val fragment = target as ProMembershipRefundSuccessFragment
                val data = value as ActionItemData?
                val parent: Any? = fragment.parentFragment ?: fragment.context
                (parent as? ProMembershipRefundSuccessFragment.ActionListener)?.onActionClicked(data!!)
            }

            // The submit button's enabled state follows the emitted Boolean exactly.
            8 -> {
                val activity = target as EditProfileActivity
                activity.binding.submitButton.isEnabled = value as Boolean
            }

            // A null list leaves the adapter unchanged.
            9 -> {
                val fragment = target as ZomatoMoneyLandingPageFragment
                @Suppress("UNCHECKED_CAST")
                (value as List<Nothing>?)?.let { fragment.adapter?.setItems(it) }
            }

            // Pushes the overlay data to the overlay view; the value must be non-null
            // NitroOverlayData.
            10 -> {
                val fragment = target as ZomatoPayV3CartFragment
                val data = value as NitroOverlayData
                (fragment.binding.overlay as? NitroOverlay<NitroOverlayData>)?.setItem(data)

                // Overlay type 1 notifies the cart view model of the error and hides the content;
                // any other type shows the content again.
                if (data.overlayType == 1) {
                    fragment.getCartViewModel().onOverlayError()
                    fragment.binding.contentContainer.visibility = View.GONE
                } else fragment.binding.contentContainer.visibility = View.VISIBLE
            }

            11 -> {
                val fragment = target as ZPLFragment
                val state = value as Boolean?

                if (fragment.shouldShowFooter) {
                    // The footer is only ever made visible here, never hidden, so a footer already
                    // shown stays shown.
                    fragment.footer?.visibility = View.VISIBLE
                }

                // The CTA enabled state follows the emitted value, which is expected to be
                // non-null whenever the button exists.
                fragment.ctaButton?.let {
                    it.isEnabled = state!!
                }
            }

            // Ignores the value and resets the map camera through the crystal view binding;
            // nothing happens when the map fragment is null.
            12 -> {
                val fragment = target as CrystalTopFragmentV2
                (fragment.getViewBinding() as FragmentCrystalTopBinding)
                    .crystalMapLayout.mapContainer.mapFragment?.resetMapCamera()
            }

            // Opens the no-CVV payment flow for the emitted details. It checks that the data is
            // non-null, the sheet is added and its activity is neither finishing nor destroyed.
            13 -> {
                val sheet = target as TipsCartBottomSheet
                val data = value as NoCvvDetailsData?
                if (data != null && sheet.isAdded) {
                    val activity = sheet.activity
                    // The same lifecycle guard is used in the next cases, so no UI or fragment
                    // work starts on an activity that is going away.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        CartHelper.openNoCvvFlow(sheet, sheet.childFragmentManager, sheet.requestPaymentId, data)
                    }
                }
            }

            // Ignores the value and triggers back navigation, but only while the fragment is added
            // and its activity is alive.
            14 -> {
                val fragment = target as DineCheckoutCartFragment
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }
            }

            // Runs the action from the emitted item while the fragment is added, its activity is
            // alive and both the item and its action data are non-null.
            15 -> {
                val fragment = target as DineTableReviewFragment
                val data = value as ActionItemData?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && data != null) {
                        val actionData = data.actionData
                        if (actionData != null) {
                            // Deeplinks open directly with a bundle built from the
                            // key_interaction_source key and the dine_table_view value. Every
                            // other action type goes to the action resolver with the item as a
                            // whole.
                            if (actionData is DeeplinkActionData) {
                                val bundle = BundleAndColorHelpers.singleStringBundle("key_interaction_source", "dine_table_view")
                                Utils.openDeeplink(activity, actionData.url, bundle)
                            } else {
                                ActionClickHelper.resolveAction(
                                    data,
                                    activity,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                }
            }

            // Ignores the value and asks the search view model to refresh with the applied
            // filters, or to load the initial data.
            16 -> {
                val fragment = target as GenericHistoryFragment
                fragment.getSearchViewModel().refreshWithAppliedFilterOrGetInitalData()
            }

            // Forwards the resource to the parent's HomeDataListener when one is found; the
            // resource is expected to be non-null.
            17 -> {
                val fragment = target as HomeListFragment
                val resource = value as Resource<*>?
                fragment.getFromParent(HomeListFragment.HomeDataListener::class.java)?.onHomeData(resource!!)
            }

            // Shows the emitted string as a short toast anchored to the fragment's activity.
            18 -> {
                val fragment = target as InstructionsFragment
                Toast.makeText(
                    fragment.activity,
                    value as String?,
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Switches between the loader and the content by state: READY fades the loader out and
            // brings the content in, PROGRESS does the reverse, and ERROR flashes the error text.
            // Null or any other state does nothing.
            19 -> {
                val fragment = target as BoxMenuCustomizationFragment
                val state = value as CustomisationsProgressState?
                if (state == CustomisationsProgressState.READY) {
                    // The content alpha is set to 0 before it is made visible, so it fades in
                    // instead of flashing, while it slides back to translationY 0 over 400 ms.
                    fragment.loaderView?.animate()?.alpha(0f)?.setDuration(300L)
                    fragment.contentLayout?.run {
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate()
                            .translationY(0f)
                            .alpha(1f)
                            .setDuration(400L)
                            .setListener(DefaultAnimatorListener())
                    }
                } else if (state == CustomisationsProgressState.PROGRESS) {
                    // The content slides down by its own height and fades out over 300 ms; the
                    // hide listener on that animation hides the layout once it finishes.
                    fragment.loaderView?.animate()?.alpha(1f)?.setDuration(400L)
                    fragment.contentLayout?.let { layout ->
                        layout.animate()
                            .translationY(layout.height.toFloat())
                            .alpha(0f)
                            .setDuration(300L)
                            .setListener(HideViewAnimatorListener(layout))
                    }
                    fragment.viewModel?.updateProgress(1, 0, false)
                } else if (state == CustomisationsProgressState.ERROR) {
                    // The error text shows only when the view model and its error text exist. It
                    // fades in over 300 ms, and a runnable posted on the same view hides it 1.5 s
                    // later.
                    fragment.viewModel?.let { viewModel ->
                        viewModel.customisationData.errorText?.let {
                            AtomicViewUtils.bindText(fragment.getErrorTextView(), it)
                            fragment.getErrorTextView().run {
                                animate().alpha(1f).setDuration(300L)
                                postDelayed(
                                    HideViewRunnable(this),
                                    1500L
                                )
                            }
                        }
                    }
                }
            }

            // Decides whether to show the offer snackbar. A null value or a blank title hides it.
            // A visible checkout button that carries its own snackbar also hides this one, so only
            // one snackbar shows at a time. Otherwise the snackbar is made visible and filled.
            20 -> {
                val fragment = target as MenuFragment
                val data = value as OfferSnackBarData?
                if (data != null) {
                    val snackbarTitle = data.snackbarSnippetData?.titleData?.text
                    // Blank includes null, empty and whitespace-only titles.
                    if (snackbarTitle.isNullOrBlank()) {
                        fragment.setSnackbarVisibility(View.GONE)
                    } else {
                        val isCheckoutButtonShowing =
                            fragment.viewModel?.getCheckoutButtonData()?.value?.show == true

                        // Returns after hiding, so the offer data is not bound while the checkout
                        // snackbar takes priority.
                        if (isCheckoutButtonShowing &&
                            fragment.viewModel?.getCheckoutButtonData()?.value?.snackBarData?.snackbarSnippetData != null
                        ) {
                            fragment.setSnackbarVisibility(View.GONE)
                            return
                        }
                        fragment.setSnackbarVisibility(View.VISIBLE)

                        val context = fragment.context
                        // The container is made visible before this check, so a missing context or
                        // container leaves it visible but empty.
                        if (context != null && fragment.getSnackbarContainer() != null) {
                            val container = fragment.getSnackbarContainer()!!
                            OfferSnackbarHelper.show(context, container, data, fragment.viewModel, false, false)
                        }
                    }
                } else {
                    fragment.setSnackbarVisibility(View.GONE)
                }
            }

            // Unpacks the pair as fab list data and a string and passes both to the fab view
            // model; the value must be a Pair, and either element may be null.
            21 -> {
                val handler = target as MenuTabFabHandler
                val pair = value as Pair<*, *>
                handler.updateFabData(pair.first as MenuFab.FabListData?, pair.second as String?)
            }

            // Starts the activity for a result with the pair's Intent and request code, skipped
            // when the activity is finishing or destroyed. The value must be a Pair whose second
            // element is an Int.
            22 -> {
                val activity = target as PromoActivity
                val pair = value as Pair<*, *>
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.startActivityForResult(pair.first as Intent, pair.second as Int)
                }
            }

            // Ignores the value and fetches the schedule with the URL and post body from the init
            // model's action data; either may be null.
            23 -> {
                val fragment = target as OrderScheduleSelectorFragment
                fragment.viewModel?.fetchSchedule(
                    fragment.initModel?.actionData?.url,
                    fragment.initModel?.actionData?.postBody,
                    null
                )
            }

            // Passes the auto-complete data, null included, straight to the fragment.
            24 -> {
                val fragment = target as AutoSuggestionTabsFragment
                fragment.setAutoCompleteData(value as SearchAutoCompleteData?)
            }

            // Delegates to the full-screen video helper defined above.
            25 -> onFullScreenVideoData(value)

            26 -> onGiftCardClaimData(value)

            // Binds the bottom button from the emitted button data and always forces its type to
            // "solid" before binding.
            27 -> {
                val fragment = target as GenericListingFragment
                val data = value as ButtonData?
                data?.type = "solid"
                // The button is disabled only when data is present and isActionDisabled equals 1.
                // Null data leaves it enabled, so {isActionDisabled = 0} and null both give
                // enabled.
                fragment.bottomButton?.isEnabled = !(data != null && data.isActionDisabled == 1)
                fragment.bottomButton?.setButtonData(data, R.dimen.dimen_0)
                // The click listener is attached only for non-null data. A null emission keeps any
                // listener set by an earlier emission.
                if (data != null) {
                    fragment.bottomButton?.setOnClickListener(ActivationClickListener(8, fragment, data))
                }
            }

            // Ignores the value and opens order details for the view model's order id, passing the
            // fragment's activity; both may be null.
            28 -> {
                val fragment = target as CrystalFragmentV2
                OrderTrackingSDK.getCommunicator()
                val activity = fragment.activity
                val orderId = fragment.viewModel?.orderId
                OrderSDK.getInstance().ordersCommunicator.openOrderDetails(activity, orderId)
            }

            else -> {
                // Refreshes the map on the crystal top fragment for every caseId not matched
                // above, ignoring the value.
                val fragment = target as com.zomato.crystal.view.CrystalTopFragmentV2
                fragment.mapView?.mapFragment?.refreshMap()
            }
        }
    }
}

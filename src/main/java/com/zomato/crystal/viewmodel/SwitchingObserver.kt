/*
 * Applies each value emitted by an observed stream to one of several screens, with the integer
 * kind fixed at construction deciding both which screen the target is and how the value is
 * handled. onChanged casts the target and the value to the types that kind expects, so a
 * mismatched pair fails with a ClassCastException on the first emission. Kind 1 is the largest
 * branch: it renders a collapsing status-page header from its expanded part, bottom or animated
 * container, collapsed toolbar icons and an endless shimmer. The shimmer animator is the only
 * state kept across calls, and each later kind 1 emission cancels or replaces it. The remaining
 * kinds do smaller jobs such as loader scheduling, alerts, location search steps, media scrolling,
 * bank selection results, wallet states, loading flags and adding a card fragment.
 */
package com.zomato.crystal.viewmodel

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.HandlerCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.ZPayActionHandlerHolder
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.LocationsManager
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchCommunicator
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyIconData
import com.zomato.ui.atomiclib.utils.applyImageData
import com.zomato.ui.atomiclib.utils.applyRoundedCorners
import com.zomato.ui.atomiclib.utils.applySeparatorData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.applyZIconData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.lib.utils.GradientBackgroundDrawable
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankSelectedEvent
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletState
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.tracking.PaymentsTrackerUtils
import payments.zomato.paymentkit.ui.PaymentsTextUtils
import payments.zomato.paymentkit.ui.utils.PaymentsUiUtils
import payments.zomato.wallet.ZWalletCartFragment

/**
 * One observer class shared by several screens: [kind] tells which screen [target] is
 * and how the emitted value is applied to it.
 */
class SwitchingObserver(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * Holds the shimmer animator started by the last kind 1 emission that asked for animation, so
     * the next emission can cancel it before starting another or when animation is switched off;
     * it is null before any such emission and after the shimmer is stopped.
     */
    private var shimmerAnimator: ObjectAnimator? = null

    /**
     * Runs once per emitted value, and the value may be null; branches that cast to a non-null
     * type or use !! throw on a null value, while the others ignore it or pass it on.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The loader decision below is read from the view model's delayLoaderShow flag and
                // loaderDelayMillis, and showZomatoLoader is a function value that is invoked to
                // show the loader.
                val vm = target as CrystalFragmentV2VMImpl
                val show = value as Boolean?
                val delayLoaderShow = vm.delayLoaderShow
                val showZomatoLoader = vm.showZomatoLoader
                // With a delay requested, the show callback is posted on the view model's loader
                // handler using the view model itself as the token, so it runs only after
                // loaderDelayMillis and can later be removed by that same token.
                if (delayLoaderShow) {
                    HandlerCompat.postDelayed(vm.getLoaderHandler(), {
                        showZomatoLoader()
                    }, vm, vm.loaderDelayMillis)
                } else {
                    // Removing every callback posted under the view-model token drops any delayed
                    // show still pending, so an older delayed post cannot fire again after this
                    // immediate show.
                    vm.getLoaderHandler().removeCallbacksAndMessages(vm)
                    showZomatoLoader()
                }
            }
            1 -> {
                val fragment = target as ZPayDiningStatusFragment
                val header = value as ZPayDiningStatusPageHeader?

                fragment.appBarLayout?.visibility = View.VISIBLE
                fragment.appBarLayout?.addOnOffsetChangedListener(fragment.appBarOffsetListener)
                // The back icon is built from the header's icon data with white as the icon
                // colour.
                val iconData = ZIconData.Companion.fromIconData(header?.iconData, iconColor = R.color.sushi_white)
                fragment.backIcon.applyZIconData(iconData)

                val expandedHeader = header?.expandedHeader
                // With no expanded header the bar is collapsed and locked in place: the collapsing
                // toolbar's scroll flags are cleared, the list stops driving the app bar through
                // nested scrolling, and the expanded container is hidden.
                if (expandedHeader == null) {
                    fragment.appBarLayout?.setExpanded(false)
                    // The layout params are edited and then assigned back, because the new scroll
                    // flags only reach the collapsing toolbar once the params are set on the view
                    // again.
                    val layoutParams = fragment.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams
                    layoutParams.scrollFlags = 0
                    fragment.collapsingToolbar?.layoutParams = layoutParams
                    fragment.recyclerView?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
                    fragment.expandedHeaderContainer?.visibility = View.GONE
                } else {
                    fragment.expandedHeaderContainer?.apply {
                        alpha = 1f
                    }
                    // This branch reverses the locked set-up from the other branch by giving the
                    // toolbar scroll flags again and re-enabling nested scrolling, so one fragment
                    // can switch between both layouts across emissions.
                    val barParams = fragment.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams
                    barParams.scrollFlags = 3
                    fragment.collapsingToolbar?.layoutParams = barParams

                    fragment.expandedHeaderContainer?.apply {
                        visibility = View.VISIBLE
                    }

                    fragment.recyclerView?.let { ViewCompat.setNestedScrollingEnabled(it, true) }
                    // The header background is changed only when a context exists and the expanded
                    // header's colour resolves in it; otherwise the background set earlier stays.
                    fragment.context?.let { context ->
                        context.resolveColor(expandedHeader.bgColor)?.let {
                            fragment.setHeaderBackgroundColor(expandedHeader.bgColor)
                        }
                    }

                    fragment.headerImageView?.apply {
                        // The header image view is shown only when the expanded header carries
                        // image data; otherwise the else branch at the end hides the whole view.
                        if (expandedHeader.imageData != null) {
                            fragment.headerImageView?.visibility = View.VISIBLE
                            // Width and height come from the image data converted with dpToPx,
                            // falling back to the fragment's defaultImageSize for whichever one is
                            // missing.
                            val width = expandedHeader.imageData?.width?.dpToPx() ?: fragment.defaultImageSize
                            val height = expandedHeader.imageData?.height?.dpToPx() ?: fragment.defaultImageSize
                            // The layout params are written only when the width or the height
                            // differs from the current value.
                            if (imageView.layoutParams.width != width || imageView.layoutParams.height != height) {
                                imageView.layoutParams.apply {
                                    this.width = width
                                    this.height = height
                                }
                            }
                            imageView.applyImageData(expandedHeader.imageData, null)
                            // The aspect ratio falls back to 1 when the image data gives none.
                            imageView.aspectRatio = expandedHeader.imageData?.aspectRatio ?: 1f
                            // With animation data present, a Lottie composition is loaded from its
                            // URL and played in the header's Lottie view; a blank URL hides that
                            // view instead of loading anything.
                            expandedHeader.imageData?.animationData?.let { animationData ->
                                lottieAnimationView.run {
                                    if (animationData.url.isNullOrBlank()) {
                                        visibility = View.GONE
                                        return@run
                                    }
                                    // fromUrl returns a task that can complete later, so the
                                    // composition is applied from listeners rather than at this
                                    // point.
                                    val compositionTask: LottieTask<LottieComposition> =
                                        LottieCompositionFactory.fromUrl(context, animationData.url)
                                    lateinit var compositionListener: LottieListener<LottieComposition>
                                    // Cancelling first stops any animation still playing from an
                                    // earlier emission before the new composition replaces it.
                                    cancelAnimation()
                                    // Once the composition arrives it is set on the view and
                                    // played from the start.
                                    compositionListener = LottieListener { composition ->
                                        setComposition(composition)
                                        playAnimation()
                                    }
                                    // A failed load hides the Lottie view, so no empty animation
                                    // area is left on screen.
                                    compositionTask.addFailureListener(LottieListener {
                                        visibility = View.GONE
                                    })
                                    compositionTask.addListener(compositionListener)
                                    addLottieOnCompositionLoadedListener {
                                        compositionTask.addListener(compositionListener)
                                    }
                                }

                            } ?: run {
                                // Reached when the image has no animation data, because the let
                                // above then yields null; the header view receives static image
                                // data built from the same image data.
                                setData(
                                    ZImageData.Companion.fromImageData(
                                        expandedHeader.imageData
                                    )
                                )
                            }
                            // Whatever size the image data asked for, both the Lottie view and the
                            // image end this step at the size_64 dimension in each direction.
                            this.lottieAnimationView.layoutParams?.apply {
                                this.height = ResourceUtils.getDimensionPixelSize(R.dimen.size_64)
                                this.width = ResourceUtils.getDimensionPixelSize(R.dimen.size_64)
                            }
                            imageView.layoutParams.apply {
                                this.height = ResourceUtils.getDimensionPixelSize(R.dimen.size_64)
                                this.width = ResourceUtils.getDimensionPixelSize(R.dimen.size_64)
                            }
                        } else {
                            // No image data, so the whole header image view is hidden.
                            visibility = View.GONE
                        }
                    }

                    // The background image is hidden through alpha rather than visibility: alpha
                    // becomes 0 when there is no background image and 1 when there is one.
                    fragment.headerBgImage?.applyImageData(expandedHeader.bgImage, null)
                    fragment.headerBgImage?.alpha = if (expandedHeader.bgImage == null) 0f else 1f

                    // All five header texts are drawn in white over the header background, each
                    // from its own part of the expanded header.
                    fragment.headerTitle.applyTextData(ZTextData.Companion.create(36, expandedHeader.titleData, color = R.color.color_white))
                    fragment.headerSubtitle.applyTextData(ZTextData.Companion.create(24, expandedHeader.subtitleData, color = R.color.color_white))
                    fragment.headerSubtitle2.applyTextData(ZTextData.Companion.create(29, expandedHeader.subtitle2Data, color = R.color.color_white))
                    fragment.headerSubtitle3.applyTextData(ZTextData.Companion.create(34, expandedHeader.subtitle3Data, color = R.color.color_white))
                    fragment.headerSubtitle4.applyTextData(ZTextData.Companion.create(29, expandedHeader.subtitle4Data, color = R.color.color_white))

                    fragment.headerTag?.setTagData(expandedHeader.tagData, txtColor = R.color.sushi_white, bgColor = R.color.sushi_green_500)
                    fragment.headerTag?.setZTagDataWithVisibility(ZTagData.Companion.fromTagData(expandedHeader.tagData, txtColor = R.color.sushi_white, bgColorResId = R.color.sushi_green_500, borderColorResId = 0))

                    // The static bottom container is used unless the animated one is requested; the
                    // fallback also runs when no context is available.
                    expandedHeader.bottomContainer?.takeIf { it.shouldUseAnimatedContainer != true }?.let { bottomContainerData ->
                        fragment.bottomContainerLayout?.apply {
                            // Alpha is set back to 1 before the view is shown, so the container is
                            // fully opaque whatever state earlier emissions left it in.
                            alpha = 1f
                        }?.run {
                            visibility = View.VISIBLE
                        }

                        // The card gets the same treatment as the layout above, full alpha and
                        // then visible.
                        fragment.bottomContainerCard?.apply {
                            alpha = 1f
                        }?.run {
                            visibility = View.VISIBLE
                        }

                        // The bottom container's title and subtitle use fixed colours, green and
                        // grey.
                        fragment.bottomContainerTitle.applyTextData(ZTextData.Companion.create(24, bottomContainerData.titleData, color = R.color.sushi_green_500))
                        fragment.bottomContainerSubtitle.applyTextData(ZTextData.Companion.create(22, bottomContainerData.subtitleData, color = R.color.sushi_grey_200))

                        fragment.bottomContainerImage.applyImageData(bottomContainerData.image, null)
                        fragment.bottomButtonImage.applyImageData(bottomContainerData.bottomButtonContainer?.image, null)

                        fragment.bottomContainerSeparator?.applySeparatorData(bottomContainerData.separator)

                        fragment.bottomButtonTitle?.applyTextData(ZTextData.Companion.create(23, bottomContainerData.bottomButtonContainer?.title,
                            color = R.color.sushi_grey_900))

                        // The bottom button appears when its container has an image or a title;
                        // either one alone is enough, and with neither the button is hidden.
                        if (bottomContainerData.bottomButtonContainer?.image != null || bottomContainerData.bottomButtonContainer?.title != null) {
                            fragment.bottomButton?.visibility = View.VISIBLE
                        } else {
                            fragment.bottomButton?.visibility = View.GONE
                        }
                        // Each click listener captures this emission's data, so a new header
                        // replaces the action a tap dispatches, and a missing click action makes
                        // the tap do nothing.
                        fragment.bottomButton?.setOnClickListener {
                            bottomContainerData.bottomButtonContainer?.clickAction?.let {
                                fragment.handleClickAction(it)
                            }
                        }

                        // A tap on the bottom image runs the container's own click action, which
                        // is separate from the button's action.
                        fragment.bottomContainerImage?.setOnClickListener {
                            bottomContainerData.clickAction?.let {
                                fragment.handleClickAction(it)
                            }
                        }

                        // The tag gets its data, then a solid or gradient background taken from
                        // the same tag, then fixed padding on all four sides.
                        fragment.bottomContainerTag?.setTagData(bottomContainerData.tag)
                        fragment.bottomContainerTag?.setBackgroundColorOrGradient(bottomContainerData.tag)
                        fragment.bottomContainerTag?.setPadding(
                            ResourceUtils.getDimensionPixelSize(
                                R.dimen.dimen_16
                            ),
                            ResourceUtils.getDimensionPixelSize(
                                R.dimen.size_8
                            ),
                            ResourceUtils.getDimensionPixelSize(
                                R.dimen.dimen_16
                            ),
                            ResourceUtils.getDimensionPixelSize(
                                R.dimen.size_8
                            )
                        )
                        // bgColorRatio falls back to 0.5 and is handed to
                        // GradientBackgroundDrawable together with two colours: the expanded
                        // header's bg colour, or green 500 if it does not resolve, and indigo 050.
                        val ratio = bottomContainerData.bgColorRatio ?: 0.5f
                        // Every colour below needs a context; without one, the card and the bottom
                        // layout keep the backgrounds they already had.
                        fragment.context?.let { context ->
                            fragment.bottomContainerCard?.let {
                                // The card becomes a rounded rectangle in the bottom container's
                                // colour, or white when that colour does not resolve.
                                val dividerColor =
                                    context.resolveColor(bottomContainerData.bgColor)?.toInt()
                                        ?: ResourceUtils.getColor(
                                            R.color.sushi_white
                                        )
                                setRoundedRectBackground(
                                    ResourceUtils.getDimension(
                                        R.dimen.sushi_spacing_page_side
                                    ), dividerColor, it
                                )
                            }
                            val backgroundColor = context.resolveColor(expandedHeader.bgColor)?.toInt()
                                ?: ResourceUtils.getColor(
                                    R.color.sushi_green_500
                                )
                            val defaultColor = ResourceUtils.getColor(R.color.sushi_indigo_050)

                            fragment.bottomContainerLayout?.background =
                                GradientBackgroundDrawable(
                                    context,
                                    intArrayOf(
                                        backgroundColor,
                                        defaultColor
                                    ),
                                    ratio
                                )
                        }
                    } ?: run {
                        // Both static views are hidden and the expanded header gets top and bottom
                        // padding; the animated case below takes the bottom padding away again.
                        fragment.bottomContainerLayout?.visibility = View.GONE
                        fragment.bottomContainerCard?.visibility = View.GONE

                        fragment.expandedHeaderContainer?.setPadding(0, ResourceUtils.getDimensionPixelSize(R.dimen.size_20), 0, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side))

                        // Only an explicit animated-container request shows the animated
                        // container; a header without any bottom container falls through to the
                        // run below, which hides it.
                        expandedHeader.bottomContainer?.takeIf { it.shouldUseAnimatedContainer == true }?.let { bottomContainer ->
                            fragment.animatedContainer?.visibility = View.VISIBLE
                            fragment.expandedHeaderContainer?.setPadding(0, ResourceUtils.getDimensionPixelSize(R.dimen.size_20), 0, 0)
                            fragment.animatedContainerTag?.setTagData(bottomContainer.tag)
                            fragment.animatedContainerTag?.setPadding(
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                            )
                            // The animated title, both subtitles and the button title are each
                            // built from the bottom container's data through the same
                            // ZTextData.create call.
                            fragment.animatedContainerTitle?.applyTextData(
                                ZTextData.Companion.create(
                                    25,
                                    bottomContainer.titleData
                                )
                            )
                            fragment.animatedContainerSubtitle?.applyTextData(
                                ZTextData.Companion.create(
                                    25,
                                    bottomContainer.subtitleData
                                )
                            )
                            fragment.animatedContainerSubtitle2?.applyTextData(
                                ZTextData.Companion.create(
                                    25,
                                    bottomContainer.subtitle2Data
                                )
                            )
                            fragment.animatedContainerButtonTitle?.applyTextData(
                                ZTextData.Companion.create(
                                    25,
                                    bottomContainer.bottomButtonContainer?.title
                                )
                            )
                            // The animated tag gets rounded corners of the dimen_20 size.
                            applyRoundedCorners(
                                ResourceUtils.getDimension(
                                    R.dimen.dimen_20
                                ),
                                0,
                                fragment.animatedContainerTag
                            )
                            // The fade plays only once per fragment: isAnimatedContainerShown is
                            // set just after it starts, so later emissions with shouldAnimate
                            // leave the subtitle and the tag as they are. The tag stays invisible
                            // until the fade ends, which is 1000 ms of start delay plus 500 ms of
                            // duration, 1500 ms after start.
                            if (bottomContainer.shouldAnimate == true && !fragment.isAnimatedContainerShown) {
                                fragment.animatedContainerTag?.visibility = View.INVISIBLE
                                fragment.animatedContainerSubtitle?.apply {
                                    animate()
                                        ?.alpha(0f)
                                        ?.setInterpolator(LinearInterpolator())
                                        ?.setDuration(500)
                                        ?.setStartDelay(1000)
                                        ?.withEndAction {
                                            // The tag is revealed only in the end action, once the
                                            // subtitle has fully faded.
                                            fragment.animatedContainerTag?.visibility = View.VISIBLE
                                        }
                                        ?.start()
                                }
                                // The flag is set as soon as the fade has started rather than when
                                // it ends, so a second emission arriving during the 1500 ms does
                                // not start the fade again.
                                fragment.isAnimatedContainerShown = true
                            }
                        } ?: run {
                            fragment.animatedContainer?.visibility = View.GONE
                        }
                    }

                }

                val collapsedHeader = header?.collapsedHeader
                // With no collapsed header the back icon falls back to the back glyph in black and
                // the bar is expanded. This runs after the expanded-header step, so when both
                // headers are absent, setExpanded(true) here overrides the setExpanded(false)
                // above.
                if (collapsedHeader == null) {
                    fragment.backIcon?.visibility = View.VISIBLE
                    fragment.backIcon?.text = fragment.resources.getString(R.string.icon_font_back)
                    fragment.backIcon?.setTextColor(Color.BLACK)
                    fragment.appBarLayout?.setExpanded(true)
                } else {
                    // The status bar scrim uses the collapsed header's colour, or white 500 when
                    // the header gives none; nothing is set if the colour does not resolve.
                    fragment.context?.let { context ->
                        val bgColor =
                            collapsedHeader.bgColor
                                ?: ColorData("white", "500")
                        (context.resolveColor(bgColor))?.let {
                            fragment.collapsingToolbar?.setStatusBarScrimColor(it)
                        }
                    }
                    // Collapsed titles are drawn in black, the opposite of the white expanded
                    // texts.
                    fragment.collapsedTitle.applyTextData(ZTextData.Companion.create(25, collapsedHeader.titleData, color = R.color.color_black))
                    fragment.collapsedSubtitle.applyTextData(ZTextData.Companion.create(23, collapsedHeader.subtitleData, color = R.color.color_black))

                    // Icons are rebuilt from scratch on every emission: the container is emptied
                    // first, so icons from an earlier header never pile up in it.
                    fragment.collapsedIconsContainer?.removeAllViews()
                    collapsedHeader.icons?.forEach { iconData ->
                        fragment.collapsedIconsContainer?.context?.let { context ->
                            val view = ZIconFontTextView(context).apply {
                                // Each icon view gets its own generated id.
                                id = View.generateViewId()
                            }
                            fragment.collapsedIconsContainer?.let { container ->
                                val pad =
                                    getDimenPixelSize(R.dimen.sushi_spacing_micro, context)
                                view.setPadding(pad, pad, pad, pad)
                                view.applyIconData(iconData)
                                // The icon colour falls back to white when the icon's colour does
                                // not resolve.
                                view.setTextColor(
                                    view.context?.resolveColor(iconData.color)?.toInt() ?: Color.WHITE
                                )
                                // A tap passes the icon's own click action to the fragment's
                                // handleClickAction.
                                view.setOnClickListener {
                                    fragment.handleClickAction(iconData.clickAction)
                                }
                                container.addView(view)
                            }
                            // Each created view is also added to the fragment's
                            // collapsedIconViews.
                            fragment.collapsedIconViews.add(view)
                        }
                    }
                }

                // The shimmer moves the shimmer view from minus size_120 to the screen width, or
                // to 0 when there is no context. On a 1080 px wide screen, each 1200 ms cycle
                // slides it from left of the start edge across to 1080 px.
                if (header?.shouldAnimate == true) {
                    fragment.shimmerView?.visibility = (View.VISIBLE)
                    val endValue: Number =
                        fragment.context?.getScreenWidth()
                            ?: 0f

                    // The colour stops run light, dark, dark, light from left to right, which
                    // gives a darker band in the middle of the moving strip.
                    val gradient = GradientDrawable().apply {
                        this.shape = GradientDrawable.RECTANGLE
                        this.colors = intArrayOf(
                            ResourceUtils.getColor(R.color.sushi_green_100),
                            ResourceUtils.getColor(R.color.sushi_green_200),
                            ResourceUtils.getColor(R.color.sushi_green_200),
                            ResourceUtils.getColor(R.color.sushi_green_100)
                        )
                        this.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    }
                    fragment.shimmerView?.background = gradient

                    // The animator from the previous emission is cancelled first, so only one
                    // shimmer per observer runs even when emissions repeat.
                    this.shimmerAnimator?.cancel()
                    val shimmerAnimator = ObjectAnimator.ofFloat(
                        fragment.shimmerView, "translationX", -ResourceUtils.getDimension(R.dimen.size_120), endValue.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 1200
                        // The shimmer repeats without end every 1200 ms until it is cancelled.
                        repeatCount = ValueAnimator.INFINITE
                    }
                    shimmerAnimator.start()
                    // The new animator is stored so that the next emission, or a request without
                    // animation, can cancel it.
                    this.shimmerAnimator = shimmerAnimator
                    // On detach, the listener cancels the local animator it captured, not the
                    // field, and then removes itself, so a shimmer view that leaves the window
                    // stops animating.
                    fragment.shimmerView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}
                        override fun onViewDetachedFromWindow(v: View) {
                            v.removeOnAttachStateChangeListener(this)
                            shimmerAnimator.cancel()
                        }
                    })
                } else {
                    // No animation requested, so any running shimmer is cancelled and forgotten,
                    // and the view is hidden.
                    shimmerAnimator?.cancel()
                    shimmerAnimator = null
                    fragment.shimmerView?.visibility = View.GONE
                }
            }
            2 -> {
                val fragment = target as ZomatoPayV3CartFragment
                val data = value as ActionItemData?
                if (data?.actionData is AlertData) {
                    // An alert is shown only when the fragment is added, its activity is neither
                    // finishing nor destroyed, and the alert has an overlay animation with a
                    // non-empty URL; an alert without one is dropped here.
                    val alertData = data.actionData as? AlertData
                    val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed && alertData != null) {
                            val overlayAnimation = alertData.overlayAnimation
                            if (overlayAnimation != null && !overlayAnimation.url.isNullOrEmpty()) {
                                // The popup is drawn into the fragment's overlayContainer, with
                                // the string passed as the first argument.
                                BaseAlertPopupUtils.showAlert(
                                    "DiningSdk",
                                    fragment.context,
                                    fragment.requireActivity(),
                                    alertData,
                                    fragment.binding.overlayContainer
                                )
                            }
                        }
                    }
                } else {
                    // Every other action, including null data, goes to the shared action handler
                    // together with the fragment's view model.
                    ZPayActionHandlerHolder.handleAction(fragment.getViewModel(), data)
                }
            }
            3 -> {
                val fragment = target as SaveAddressFragment
                // A null config throws at the !! below, so this kind expects every emission to
                // carry a config.
                val starterConfig: LocationSearchActivityStarterConfig? =
                    value as LocationSearchActivityStarterConfig?
                KeyboardUtils.hideKeyboard(fragment.activity)
                val communicator = fragment.communicator
                communicator.openLocationSearch(starterConfig!!)
            }
            4 -> {
                val activity = target as LocationSearchActivity
                val launchConfirmedLocationEvent = value as ConfirmLocationFragment.InitModel?
                if (launchConfirmedLocationEvent != null) {
                    activity.resetSearchState()
                    activity.openConfirmLocation(launchConfirmedLocationEvent)
                }
            }
            5 -> {
                val fragment = target as LocationSearchFragment
                val selectedLocation = value as ZomatoLocation?
                if (selectedLocation != null) {
                    val locationsManager = LocationsManager.instance
                    // The search source comes from the communicator held by the fragment, and
                    // becomes an empty query when that communicator is gone or gives none.
                    val query = (fragment.communicatorReference?.get() as LocationSearchCommunicator?)?.getSearchSource() ?: ""
                    // The selection is reported to the shared LocationsManager instance, with null
                    // and false passed as the second and fourth arguments.
                    locationsManager.onLocationSelected(selectedLocation, null, query, false)
                }
            }
            6 -> {
                val activity = target as MediaPreviewActivity
                val newPosition = value as Int?
                activity.binding.mediaRecyclerView.scrollToPosition(activity.viewModel.currentPosition.value!!)
            }
            7 -> {
                // The feedback pair is handed unchanged to the fragment's companion handler.
                FeedbackFragment.onFeedbackPairChanged(target as FeedbackFragment, value as Pair<*, *>?)
            }
            8 -> {
                val activity = target as BankOptionsActivity
                // The value is cast to a non-null type, so a null emission throws here.
                val selectionEvent = value as BankSelectedEvent
                val intent = Intent()
                val resultKey = selectionEvent.resultKey
                val bank = selectionEvent.bank
                // The bank is returned in the result intent under the key the event supplies,
                // tracked, and then the activity finishes with RESULT_OK.
                intent.putExtra(resultKey, bank)
                PaymentTracker.trackEvent("SDKBankOptionsBankSelected", bank.id.toString(), selectionEvent.resultKey)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            9 -> {
                val activity = target as CreditLineWalletSignUpActivity
                val creditLineWalletState = value as CreditLineWalletState?
                if (creditLineWalletState is CreditLineWalletState.Success) {
                    activity.containerView?.background = ColorDrawable(ResourceUtils.getColorFromAttr(R.attr.themeColor100))
                    activity.window.addFlags(Int.MIN_VALUE)
                    activity.window.statusBarColor = ResourceUtils.getColorFromAttr(R.attr.themeColor100)
                    activity.noContentView.visibility = View.GONE
                    val creditLimitAmountText = activity.creditLimitAmountText
                    // Each text is assigned first and then passed to setVisibilityByText.
                    creditLimitAmountText.text = creditLineWalletState.data.creditLimitAmount
                    PaymentsUiUtils.setVisibilityByText(creditLimitAmountText)
                    val gracePeriodMessageText = activity.gracePeriodMessageText
                    gracePeriodMessageText.text = creditLineWalletState.data.gracePeriodMessage
                    PaymentsUiUtils.setVisibilityByText(gracePeriodMessageText)
                } else if (creditLineWalletState == CreditLineWalletState.Error) {
                    activity.noContentView.setErrorState(activity)
                } else if (creditLineWalletState == CreditLineWalletState.Loading) {
                    activity.noContentView.setLoadingState()
                }
            }
            10 -> {
                val fragment = target as MultipleEligibleFragment
                val isLoading = value as Boolean?
                if (isLoading!!) {
                    fragment.noContentView.setLoadingState()
                } else {
                    val noContentView = fragment.noContentView
                    noContentView.setErrorState(noContentView.context)
                }
            }
            11 -> {
                val fragment = target as RetryFragment
                val title = value as String?
                PaymentsTextUtils.setText(fragment.rvTitle, title, null)
            }
            12 -> {
                val binding = target as TopUpWalletBinding
                val isLoading = value as Boolean?
                binding.payButton.showLoader(isLoading!!)
            }
            else -> {
                // Any kind not matched above ends here, so the target must be a
                // ZWalletCartFragment.
                val fragment = target as ZWalletCartFragment
                val data = value as NoCvvDetailsData?
                if (data != null) {
                    val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        // The fragment is added at most once: the lookup by tag skips the add when
                        // a NoCvvFragment is already in the manager, and also skips it when the
                        // host fragment is detached or its activity is finishing or destroyed.
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                            activity.supportFragmentManager.findFragmentByTag("NoCvvFragment") == null
                        ) {
                            fragment.noCvvContainer?.apply {
                                visibility = View.VISIBLE
                                val noCvvFragment: Fragment = NoCvvFragment.newInstance(data)

                                try {
                                    // The container's own id is used as the place the new fragment
                                    // is added into.
                                    activity.supportFragmentManager.beginTransaction()
                                        .add(id, noCvvFragment, "NoCvvFragment")
                                        .commit()
                                } catch (e: Exception) {
                                    // A failing commit is caught and, when a payments tracker is
                                    // configured, reported to it instead of escaping from
                                    // onChanged.
                                    PaymentConfig.paymentsTracker?.let { tracker ->
                                        PaymentsTrackerUtils.trackException(tracker, e, null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

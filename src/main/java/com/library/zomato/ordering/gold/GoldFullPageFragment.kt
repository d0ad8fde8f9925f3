/*
 * Shows a full-height bottom sheet built from a GoldFullPageInitModel, which newInstance stores in
 * the arguments under "initmodel" and onViewCreated reads back. onViewCreated looks up the views,
 * then either binds everything at once or reveals it in timed fades when shouldAnimate is true.
 * Both paths lead to startFullPageAnimation, which plays a Lottie animation if a URL is set and
 * then starts the subtitle shimmer. Button clicks reach handleClickAction: a "send_back_result"
 * action hands its nested ActionItemData to the ActionListener found in onAttach and closes the
 * sheet, and any other action goes to the shared click handler. onCreateView records the status
 * bar height, and onDismiss restores it along with any stored colour.
 */
package com.library.zomato.ordering.gold

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.login.ClickDispatcher
import com.application.zomato.red.screens.refundMembership.view.MembershipClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.SnippetActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.zomato.android.zcommons.utils.ContextThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerLayout
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.utils.ActivityUtils2

/**
 * The view fields stay null until onViewCreated looks them up, so code that can run earlier or
 * later reads them through null checks or safe calls.
 */
class GoldFullPageFragment : BaseBottomSheetProviderFragment() {
    /**
     * Filled in onAttach and stays null when neither the parent fragment nor the activity
     * implements ActionListener; a "send_back_result" click then still dismisses the sheet but
     * reports nothing.
     */
    var listener: GoldFullPageFragment.ActionListener? = null
    var rootLayout: ConstraintLayout? = null
    var centerLayout: LinearLayout? = null
    var topBgImage: ZRoundedImageView? = null
    var topRightImage: ZRoundedImageView? = null
    var centerImage: ZRoundedImageView? = null
    var centerTitle: StaticTextView? = null
    var centerSubtitle: StaticTextView? = null
    var centerSubtitleShimmer: ShimmerLayout? = null
    var bottomTitle: StaticTextView? = null
    var bottomButton1: ZButton? = null
    var bottomButton2: ZButton? = null
    var fullPageAnimation: ZLottieAnimationView? = null
    /**
     * Read from the activity in onCreateView; it stays null without an activity, and onDismiss
     * restores the status bar only when it is set.
     */
    var statusBarHeight: Int? = null
    /** The colour the host asked for while this page covered the status bar; applied on dismiss. */
    var statusBarColor: Int? = null

    /**
     * The listener is looked up here, before any view exists, so it is already in place when the
     * first click arrives.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // The parent fragment wins over the activity. If both implement ActionListener, only the
        // parent fragment receives onActionClick.
        this.listener = (if (parent is ActionListener) parent else null) ?: (activity as? ActionListener)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A style of 0 is DialogFragment.STYLE_NORMAL, so only the theme resource changes the
        // dialog's look.
        setStyle(0, R.style.TransparentBackgroundBottomSheetStyle)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Captured before inflation so that onDismiss has a value to hand back to
        // BottomButtonBinder.restoreStatusBar.
        this.statusBarHeight = activity?.let { AtomicViewUtils.getStatusBarHeight(it) }
        val themeWrapper = ContextThemeUtils.getThemedContext(R.style.AppTheme, getActivity())
        // The dialog window exists only while the fragment is shown as a dialog; without one, the
        // dim and animation settings are skipped.
        val window = dialog?.window
        if (window != null) {
            // The attributes are changed on a copy and then assigned back, because the window
            // applies new attributes only through that setter. A dim amount of 0 leaves the screen
            // behind the sheet undimmed.
            val attrs = window.attributes
            attrs.dimAmount = 0.0f
            attrs.windowAnimations = R.style.DialogAnimationCart
            window.attributes = attrs
        }
        // Inflating with the AppTheme wrapper lets theme attributes in the layout resolve,
        // whatever theme the dialog itself uses.
        return View.inflate(themeWrapper, R.layout.fragment_gold_full_page, container)
    }

    public override fun onDismiss(dialogInterface: DialogInterface) {
        // The status bar height is restored first and then the stored colour, both before
        // super.onDismiss tears the dialog down.
        this.statusBarHeight?.let { BottomButtonBinder.restoreStatusBar(getActivity(), it) }
        this.statusBarColor?.let { BottomButtonBinder.setStatusBarColor(getActivity(), it) }
        super.onDismiss(dialogInterface)
    }

    /**
     * Order matters here: views are looked up, the model is read, content is bound on one of two
     * paths, the event is tracked, the sheet is expanded, and finally a delayed runnable gets the
     * first gradient colour.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        this.rootLayout = view.findViewById(R.id.root_layout)
        this.centerLayout = view.findViewById(R.id.center_ll)
        this.topBgImage = view.findViewById(R.id.top_bg_image)
        this.topRightImage = view.findViewById(R.id.top_right_image)
        this.centerImage = view.findViewById(R.id.center_image)
        this.centerTitle = view.findViewById(R.id.center_title)
        this.centerSubtitle = view.findViewById(R.id.center_subtitle)
        this.centerSubtitleShimmer = view.findViewById(R.id.center_subtitle_shimmer)
        this.bottomTitle = view.findViewById(R.id.bottom_title)
        this.bottomButton1 = view.findViewById(R.id.bottom_button_1)
        this.bottomButton2 = view.findViewById(R.id.bottom_button_2)
        this.fullPageAnimation = view.findViewById(R.id.full_page_animation)
        // If the argument is missing or is not a GoldFullPageInitModel, the method returns right
        // after the view lookup. The layout stays unbound, no event is tracked and the sheet
        // behaviour is left at its defaults.
        val serializable = this.arguments?.getSerializable("initmodel")
        val goldFullPageInitModel = serializable as? GoldFullPageInitModel
        if (goldFullPageInitModel == null) {
            return
        }
        val bgGradientData = goldFullPageInitModel.bgGradient
        if (bgGradientData != null) {
            val constraintLayout = this.rootLayout
            if (constraintLayout != null) {
                AtomicViewUtils.setGradientBackground(constraintLayout, bgGradientData, 0, null, 0, null, 30)
            }
        }
        // The top background image is resized and loaded only when the model provides one;
        // otherwise the view keeps its layout size and stays empty.
        val imageData = goldFullPageInitModel.topBgImage
        if (imageData != null) {
            val zRoundedImageView = this.topBgImage
            // The height follows the image aspect ratio, width / ratio, with 1.0 as the default
            // ratio. For example, a width of 360 with a ratio of 1.5 gives a height of 240. It is
            // posted so that it runs after the first layout pass, once the width is measured.
            zRoundedImageView?.post {
                val layoutParams = zRoundedImageView.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = (zRoundedImageView.measuredWidth / (imageData.aspectRatio ?: 1.0f)).toInt()
                    zRoundedImageView.layoutParams = layoutParams
                }
            }
            val zRoundedImageView3 = this.topBgImage
            if (zRoundedImageView3 != null) {
                AtomicViewUtils.loadImage(zRoundedImageView3, imageData, null)
            }
        }
        val imageData2 = goldFullPageInitModel.topRightImage
        // All three top-right steps (size, image load and click) are skipped together when the
        // model has no top-right image.
        if (imageData2 != null) {
            val zRoundedImageView4 = this.topRightImage
            if (zRoundedImageView4 != null) {
                ActivityUtils2.setImageSize(zRoundedImageView4, imageData2, 1.0f, R.dimen.dimen_16)
            }
            val zRoundedImageView5 = this.topRightImage
            if (zRoundedImageView5 != null) {
                AtomicViewUtils.loadImage(zRoundedImageView5, imageData2, null)
            }
            val zRoundedImageView6 = this.topRightImage
            if (zRoundedImageView6 != null) {
                // The trailing lambda returns the image data that the tracking helper records with
                // each click on this image.
                AtomicViewUtils.setClickWithTracking(ClickDispatcher(4, this, imageData2), zRoundedImageView6) { imageData2 }
            }
        }
        // A null shouldAnimate counts as false, so models that omit the flag take the immediate
        // path.
        if (goldFullPageInitModel.shouldAnimate == true) {
            val linearLayout = this.centerLayout
            if (linearLayout != null) {
                // The centre block starts fully transparent so that the fade below reveals it.
                linearLayout.setAlpha(0.0f)
            }
            val zRoundedImageView7 = this.centerImage
            if (zRoundedImageView7 != null) {
                // The centre image is sized and loaded before the fade begins, so it is in place
                // by the time the block becomes visible.
                ActivityUtils2.setImageSize(zRoundedImageView7, goldFullPageInitModel.centerImage, 1.0f, R.dimen.size_120)
            }
            val zRoundedImageView8 = this.centerImage
            if (zRoundedImageView8 != null) {
                AtomicViewUtils.loadImage(zRoundedImageView8, goldFullPageInitModel.centerImage, null)
            }
            val linearLayout2 = this.centerLayout
            if (linearLayout2 != null) {
                // The centre block waits 1000 ms and then fades in over 500 ms, reaching full
                // opacity about 1500 ms after this call. Its end listener then starts the second
                // stage: five views each wait a further 1000 ms and fade in over 1000 ms, so that
                // stage finishes about 3500 ms after this call.
                val viewPropertyAnimator = linearLayout2.animate()
                if (viewPropertyAnimator != null) {
                    val viewPropertyAnimator2 = viewPropertyAnimator.alpha(1.0f)
                    if (viewPropertyAnimator2 != null) {
                        val viewPropertyAnimator3 = viewPropertyAnimator2.setStartDelay(1000L)
                        if (viewPropertyAnimator3 != null) {
                            val viewPropertyAnimator4 = viewPropertyAnimator3.setDuration(500L)
                            if (viewPropertyAnimator4 != null) {
                                val viewPropertyAnimator5 = viewPropertyAnimator4.setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animator: Animator) {
                                        super.onAnimationEnd(animator)
                                        val fragment = this@GoldFullPageFragment
                                        // The end callback can fire after the fragment has been
                                        // removed or the activity has started finishing. Returning
                                        // here skips the second stage, and with it the Lottie and
                                        // shimmer step.
                                        if (!fragment.isAdded) {
                                            return
                                        }
                                        val activity = fragment.getActivity()
                                        if (activity == null || activity.isFinishing || activity.isDestroyed || fragment.centerLayout == null) {
                                            return
                                        }
                                        // These five views are set transparent before their
                                        // delayed fades, so they stay hidden during the 1000 ms
                                        // wait instead of showing early.
                                        fragment.centerTitle?.alpha = 0.0f
                                        fragment.centerSubtitle?.alpha = 0.0f
                                        fragment.bottomTitle?.alpha = 0.0f
                                        fragment.bottomButton1?.alpha = 0.0f
                                        fragment.bottomButton2?.alpha = 0.0f
                                        // All five fades share the same delay and duration, so
                                        // they finish together. Only the title fade carries a
                                        // listener, so its end marks the end of the whole reveal.
                                        fragment.centerSubtitle?.animate()?.alpha(1.0f)?.setStartDelay(1000L)?.setDuration(1000L)?.start()
                                        fragment.bottomButton1?.animate()?.alpha(1.0f)?.setStartDelay(1000L)?.setDuration(1000L)?.start()
                                        fragment.bottomButton2?.animate()?.alpha(1.0f)?.setStartDelay(1000L)?.setDuration(1000L)?.start()
                                        fragment.bottomTitle?.animate()?.alpha(1.0f)?.setStartDelay(1000L)?.setDuration(1000L)?.start()
                                        fragment.centerTitle?.animate()?.alpha(1.0f)?.setStartDelay(1000L)?.setDuration(1000L)?.setListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationStart(animator: Animator) {
                                                super.onAnimationStart(animator)
                                                // Text and buttons are bound when the title fade
                                                // starts, while all five views are still
                                                // transparent, so they appear already filled in.
                                                if (fragment.isAdded) {
                                                    val activity2 = fragment.getActivity()
                                                    if (activity2 == null || activity2.isFinishing || activity2.isDestroyed) {
                                                        return
                                                    }
                                                    val linearLayout3 = fragment.centerLayout
                                                    // With a null transition, TransitionManager uses its
                                                    // default AutoTransition, so the size and position
                                                    // changes caused by the new text are animated inside
                                                    // the centre block.
                                                    TransitionManager.beginDelayedTransition(linearLayout3!!, null)
                                                    val staticTextView7 = fragment.centerTitle
                                                    if (staticTextView7 != null) {
                                                        StaticTextViewHelper.setTextData(staticTextView7, ZTextData.Companion.create(ZTextData.Companion, 48, goldFullPageInitModel.centerTitle, null, null, null, null, null, 0, R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604), 0, 0, false, false, 62)
                                                    }
                                                    val staticTextView8 = fragment.centerSubtitle
                                                    if (staticTextView8 != null) {
                                                        StaticTextViewHelper.setTextData(staticTextView8, ZTextData.Companion.create(ZTextData.Companion, 48, goldFullPageInitModel.centerSubtitle, null, null, null, null, null, 0, R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604), 0, 0, false, false, 62)
                                                    }
                                                    val staticTextView9 = fragment.bottomTitle
                                                    if (staticTextView9 != null) {
                                                        StaticTextViewHelper.setTextData(staticTextView9, ZTextData.Companion.create(ZTextData.Companion, 14, goldFullPageInitModel.bottomTitle, null, null, null, null, null, 0, R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604), 0, 0, false, false, 62)
                                                    }
                                                    val zButton7 = fragment.bottomButton1
                                                    if (zButton7 != null) {
                                                        zButton7.setButtonData(goldFullPageInitModel.bottomButton1, R.dimen.dimen_0)
                                                    }
                                                    val zButton8 = fragment.bottomButton1
                                                    if (zButton8 != null) {
                                                        // In this path, the button click passes the button's
                                                        // clickAction to handleClickAction. A missing button
                                                        // or action arrives as null and goes to the shared
                                                        // handler.
                                                        AtomicViewUtils.setClickWithTracking(View.OnClickListener {
                                                            fragment.handleClickAction(goldFullPageInitModel.bottomButton1?.clickAction)
                                                        }, zButton8) { goldFullPageInitModel.bottomButton1 }
                                                    }
                                                    val zButton9 = fragment.bottomButton2
                                                    if (zButton9 != null) {
                                                        zButton9.setButtonData(goldFullPageInitModel.bottomButton2, R.dimen.dimen_0)
                                                    }
                                                    val zButton10 = fragment.bottomButton2
                                                    if (zButton10 != null) {
                                                        AtomicViewUtils.setClickWithTracking(View.OnClickListener {
                                                            fragment.handleClickAction(goldFullPageInitModel.bottomButton2?.clickAction)
                                                        }, zButton10) { goldFullPageInitModel.bottomButton2 }
                                                    }
                                                }
                                            }

                                            // This runs whether or not the start callback bound
                                            // the content, and also when the fade is cancelled.
                                            // startFullPageAnimation repeats the lifecycle guard
                                            // before doing anything.
                                            override fun onAnimationEnd(animator: Animator) {
                                                super.onAnimationEnd(animator)
                                                fragment.startFullPageAnimation(goldFullPageInitModel)
                                            }
                                        })?.start()
                                    }
                                })
                                if (viewPropertyAnimator5 != null) {
                                    viewPropertyAnimator5.start()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // In the immediate path, the centre image is sized and loaded only when the model has
            // one, and the text and buttons are bound straight away with no fades.
            val imageData3 = goldFullPageInitModel.centerImage
            if (imageData3 != null) {
                val zRoundedImageView9 = this.centerImage
                if (zRoundedImageView9 != null) {
                    ActivityUtils2.setImageSize(zRoundedImageView9, imageData3, 1.0f, R.dimen.size_120)
                }
                val zRoundedImageView10 = this.centerImage
                if (zRoundedImageView10 != null) {
                    AtomicViewUtils.loadImage(zRoundedImageView10, imageData3, null)
                }
            }
            val staticTextView = this.centerTitle
            if (staticTextView != null) {
                StaticTextViewHelper.setTextData(staticTextView, ZTextData.Companion.create(ZTextData.Companion, 48, goldFullPageInitModel.centerTitle, null, null, null, null, null, 0, R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604), 0, 0, false, false, 62)
            }
            val staticTextView2 = this.centerSubtitle
            if (staticTextView2 != null) {
                StaticTextViewHelper.setTextData(staticTextView2, ZTextData.Companion.create(ZTextData.Companion, 48, goldFullPageInitModel.centerSubtitle, null, null, null, null, null, 0, R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604), 0, 0, false, false, 62)
            }
            val staticTextView3 = this.bottomTitle
            if (staticTextView3 != null) {
                StaticTextViewHelper.setTextData(staticTextView3, ZTextData.Companion.create(ZTextData.Companion, 14, goldFullPageInitModel.bottomTitle, null, null, null, null, null, 0, R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604), 0, 0, false, false, 62)
            }
            val zButton = this.bottomButton1
            if (zButton != null) {
                zButton.setButtonData(goldFullPageInitModel.bottomButton1, R.dimen.dimen_0)
            }
            val zButton2 = this.bottomButton1
            if (zButton2 != null) {
                // The trailing lambdas return the button data that the tracking helper records
                // with each click on these buttons.
                AtomicViewUtils.setClickWithTracking(MembershipClickListener(2, this, goldFullPageInitModel), zButton2) { goldFullPageInitModel.bottomButton1 }
            }
            val zButton3 = this.bottomButton2
            if (zButton3 != null) {
                zButton3.setButtonData(goldFullPageInitModel.bottomButton2, R.dimen.dimen_0)
            }
            val zButton4 = this.bottomButton2
            if (zButton4 != null) {
                AtomicViewUtils.setClickWithTracking(SnippetActionClickListener(1, this, goldFullPageInitModel), zButton4) { goldFullPageInitModel.bottomButton2 }
            }
            // With no reveal to wait for, the Lottie and shimmer step starts as soon as binding is
            // done.
            startFullPageAnimation(goldFullPageInitModel)
        }
        // The success event is sent on both paths, but not on the early return for a missing
        // model.
        UiKitTracker.trackEvent(goldFullPageInitModel, "page_success", null, null, null)
        // Setting the view height to the maximum sheet height and using that height as the peek
        // height makes the collapsed and expanded states the same size. BottomSheetBehavior.from
        // throws IllegalArgumentException if the parent's layout params carry no
        // BottomSheetBehavior.
        val heightToMaxParent = AtomicViewUtils.getMaxSheetHeight()
        view.getLayoutParams().height = heightToMaxParent
        val parent = view.getParent()
        val from = BottomSheetBehavior.from(parent as View)
        from.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet stays hideable, so it can still be dragged down and closed even though the
        // peek height fills the sheet.
        from.isHideable = true
        // Passing true animates the change of peek height instead of jumping to the new value.
        from.setPeekHeight(heightToMaxParent, true)
        from.skipCollapsed = false
        val activity = getActivity()
        if (activity != null) {
            // Only the first gradient colour is used. With no gradient, or a colour that does not
            // resolve, no runnable is posted.
            val colors = goldFullPageInitModel.bgGradient?.colors
            val colorData = if (colors != null) ListUtils2.getItemAt(0, colors) else null
            val color = AtomicViewUtils.resolveColor(activity, colorData)
            if (color != null) {
                // Posting on the view with a 500 ms delay puts the runnable on the view's message
                // queue. It receives this fragment, the resolved colour as an int, and 0.
                view.postDelayed(GoldFullPageRunnable(this, color.toInt(), 0), 500L)
            }
        }
    }

    /**
     * Called from both binding paths. If a Lottie URL is set, the shimmer waits for the animation
     * to end; otherwise the shimmer starts at once. Nothing runs when the fragment is detached or
     * the activity is finishing.
     */
    fun startFullPageAnimation(goldFullPageInitModel: GoldFullPageInitModel) {
        if (isAdded) {
            val activity = getActivity()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            // A null animation, a null URL and an empty URL all count as having no animation, so
            // the method goes straight to startShimmer.
            if (!goldFullPageInitModel.fullPageAnimation?.url.isNullOrEmpty()) {
                val zLottieAnimationView = this.fullPageAnimation
                if (zLottieAnimationView != null) {
                    // The listener is registered before the animation data is set, so the end of
                    // playback is not missed.
                    zLottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            super.onAnimationEnd(animator)
                            startShimmer(this@GoldFullPageFragment, goldFullPageInitModel.centerSubtitle?.animationData)
                        }
                    })
                }
                val zLottieAnimationView2 = this.fullPageAnimation
                if (zLottieAnimationView2 != null) {
                    ZLottieAnimationView.setAnimationData(zLottieAnimationView2, goldFullPageInitModel.fullPageAnimation, 4)
                    return
                }
                // When a URL is set but the Lottie view is missing, this returns without starting
                // either the animation or the shimmer.
                return
            }
            startShimmer(this, goldFullPageInitModel.centerSubtitle?.animationData)
        }
    }

    /**
     * For example, an action of type "send_back_result" whose actionData is an ActionItemData X
     * calls listener.onActionClick(X) and then dismisses the sheet. If the actionData is not an
     * ActionItemData, nothing happens at all. A null action, or any other type, goes to the shared
     * click handler.
     */
    fun handleClickAction(actionItemData: ActionItemData?) {
        if (actionItemData != null && actionItemData.actionType == "send_back_result") {
            val obj = actionItemData.actionData
            val actionItemData2 = if (obj is ActionItemData) obj else null
            if (actionItemData2 != null) {
                val actionListener = this.listener
                if (actionListener != null) {
                    // The listener is told about the action before the dismiss, so it receives the
                    // result while the sheet is still attached.
                    actionListener.onActionClick(actionItemData2)
                }
                if (isAdded) {
                    val activity = getActivity()
                    if (activity == null || activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    // dismissAllowingStateLoss avoids the IllegalStateException that a plain
                    // dismiss throws after the host has saved its state.
                    dismissAllowingStateLoss()
                    return
                }
                return
            }
            return
        }
        // A null actionItemData also reaches this call, together with the activity and the
        // context.
        BaseCommonsClickActionHandler.handleClick(ActionClickHelper.clickActionHandler, actionItemData, getActivity(), null, null, getContext(), null, null, null, null, null, 1004)
    }

    /**
     * Implemented by whichever host onAttach finds, either the parent fragment or the activity, to
     * receive the nested action of a "send_back_result" click.
     */
    interface ActionListener {
        fun onActionClick(actionItemData: ActionItemData)
    }

    companion object {
        /**
         * The model goes into the arguments as a Serializable under "initmodel", the same key
         * onViewCreated reads, so it survives the fragment being recreated.
         */
        fun newInstance(data: GoldFullPageInitModel): GoldFullPageFragment {
            val fragment = GoldFullPageFragment()
            val bundle = Bundle()
            bundle.putSerializable("initmodel", data)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun startShimmer(goldFullPageFragment: GoldFullPageFragment, animationData: AnimationData?) {
            if (goldFullPageFragment.isAdded) {
                val activity = goldFullPageFragment.getActivity()
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                if (animationData != null && animationData.type == "shimmer") {
                    val durationPerStep = animationData.durationPerStep
                    // durationPerStep goes through toLong and then toInt, so any fractional part
                    // is dropped. For example, 1200 reaches the shimmer layout as 1200. When it is
                    // null, the layout keeps its current duration.
                    if (durationPerStep != null) {
                        val longValue = durationPerStep.toLong()
                        val shimmerLayout = goldFullPageFragment.centerSubtitleShimmer
                        if (shimmerLayout != null) {
                            shimmerLayout.setShimmerAnimationDuration(longValue.toInt())
                        }
                    }
                    val repeatCount = animationData.repeatCount
                    // When repeatCount is null, the layout keeps its current repeat count.
                    if (repeatCount != null) {
                        val intValue = repeatCount.toInt()
                        val shimmerLayout2 = goldFullPageFragment.centerSubtitleShimmer
                        if (shimmerLayout2 != null) {
                            shimmerLayout2.setShimmerAnimationRepeatCount(intValue)
                        }
                    }
                    // The shimmer starts even when neither duration nor repeat count was given,
                    // using whatever values the layout already has.
                    val shimmerLayout3 = goldFullPageFragment.centerSubtitleShimmer
                    if (shimmerLayout3 != null) {
                        shimmerLayout3.startShimmerAnimation()
                    }
                }
            }
        }
    }
}

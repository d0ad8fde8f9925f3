/*
 * A Runnable that casts its receiver to the type its selector expects and performs one small UI or
 * state action on it. The actions are: refreshing an activity menu, advancing a promo image
 * rotation, hiding a frame off to the side, capping a dialog list's height, sliding map tag
 * titles, showing a view, marking an address load as loaded, hiding a shimmer, resetting a
 * gallery, and rounding an indicator's corners. Any selector without its own branch, including 1
 * to 3, treats the receiver as a no-argument function and calls it. If the receiver does not match
 * the selector, the cast throws ClassCastException.
 */
package androidx.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.commons.network.LoadState
import com.zomato.dining.maps.view.DiningMapsAnimatorListener
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtilsKt
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator

/**
 * Runnable that performs one of several posted actions on [receiver], chosen by [selector].
 */
class IdDispatchRunnable(val receiver: Any, val selector: Int) : Runnable {
    override fun run(): Unit {
        when (this.selector) {
            0 -> {
                val activity = this.receiver as ComponentActivity
                activity.invalidateMenu()
                return
            }
            4 -> {
                val holder = this.receiver as MenuPromoViewHolder
                val imageContainer = holder.promoData?.promo?.imageContainer
                if (imageContainer != null) {
                    // Adds one to the played-animation count, treating a missing count as 0. For
                    // example, a count of 2 becomes 3.
                    imageContainer.animationPlayedCurrentCount =
                        (holder.promoData?.promo?.imageContainer?.animationPlayedCurrentCount ?: 0) + 1
                }
                // The next index is the current image position plus one, so position 2 gives 3.
                // With no image container it is 0.
                val nextPosition = holder.promoData?.promo?.imageContainer?.let { it.animationCurrentImagePosition + 1 } ?: 0
                // This is Unit only when an image exists at nextPosition and was shown. It is null
                // when there is no container, no image list, or no item at that index.
                val shown = holder.promoData?.promo?.imageContainer?.images?.let { images ->
                    ListUtilsKt.getItemAt(nextPosition, images)?.let { image ->
                        holder.showImage(image, nextPosition)
                        Unit
                    }
                }
                // Past the last image (or no image there): start over from the first one
                if (shown == null) {
                    holder.showImage(holder.promoData?.promo?.imageContainer?.images?.let { ListUtilsKt.getItemAt(0, it) }, 0)
                }
                holder.scheduleNextImageChange()
                return
            }
            5 -> {
                val view = this.receiver as FrameLayout
                // Moves the frame one full width to the right, so a 400 px wide frame gets
                // translationX 400. It then makes the frame GONE (8) and fully transparent.
                view.setTranslationX(view.getWidth().toFloat())
                view.setVisibility(8)
                view.setAlpha(0.0f)
                return
            }
            6 -> {
                val fragment = this.receiver as MenuFragment
                // The view model call runs only while the fragment is added and its activity is
                // neither finishing nor destroyed.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.getActivity()
                    if (activity != null && (!activity.isFinishing() and !activity.isDestroyed())) {
                        fragment.viewModel?.checkForBxGyAutoAddition()
                    }
                }
                return
            }
            7 -> {
                val fragment = this.receiver as GenericSnippetDialogFragment
                var height = 0
                val view = fragment.getView()
                if (view != null) {
                    // Without a view the height stays 0. That never passes the check below, so the
                    // layout is left unchanged.
                    height = view.getHeight()
                }
                val screenHeight = AtomicViewUtils.getScreenHeight()
                // The threshold is the screen height times the dialog's ratio, or 0.5 if there is
                // none. On a 2000 px screen with no ratio, a 1200 px dialog passes the 1000 px
                // limit.
                if (height > (screenHeight * (fragment.dialogData?.dialogHeightRatio ?: 0.5f)).toInt()) {
                    val layoutParams = fragment.recyclerView.getLayoutParams()
                    if (layoutParams != null) {
                        // The fallback ratio here is 0.3, not 0.5. With no ratio, that same
                        // dialog's list is set to 600 px.
                        layoutParams.height = (AtomicViewUtils.getScreenHeight() * (fragment.dialogData?.dialogHeightRatio ?: 0.3f)).toInt()
                    }
                    // Re-applying the params makes the new height take effect. Scrolling is then
                    // enabled so content cut off by the smaller list can still be reached.
                    fragment.recyclerView.setLayoutParams(layoutParams)
                    fragment.recyclerView.setVerticalScrollBarEnabled(true)
                    // The footer is raised by the mini spacing dimension, or 0 when there is no
                    // context to resolve it.
                    fragment.footerContainer.setElevation(
                        fragment.getContext()?.let { AtomicViewUtils.getDimension(R.dimen.sushi_spacing_mini, it) } ?: 0.0f
                    )
                }
                return
            }
            8 -> {
                val fragment = this.receiver as DiningMapsFragment
                val activity = fragment.getActivity()
                if (activity != null && (!activity.isFinishing() and !activity.isDestroyed())) {
                    // Both tag titles slide 300 px along X together over 500 ms, but only while
                    // the activity is still alive. The listener receives the fragment.
                    val tag1Animator = ObjectAnimator.ofFloat(fragment.imageTag1Title, View.TRANSLATION_X, 300.0f)
                    val tag2Animator = ObjectAnimator.ofFloat(fragment.imageTag2Title, View.TRANSLATION_X, 300.0f)
                    val animatorSet = AnimatorSet()
                    animatorSet.setDuration(500L)
                    animatorSet.playTogether(tag1Animator, tag2Animator)
                    animatorSet.addListener(DiningMapsAnimatorListener(fragment))
                    animatorSet.start()
                }
                return
            }
            9 -> {
                val view = this.receiver as View
                // 0 is View.VISIBLE.
                view.setVisibility(0)
                return
            }
            10 -> {
                val repo = this.receiver as SaveAddressRepo
                repo.loadState.setValue(LoadState.LOADED)
                return
            }
            11 -> {
                val activity = this.receiver as ReviewActivity
                // If the layout has no view with this id, nothing is hidden.
                val shimmerView = activity.findViewById<ShimmerView>(R.id.res_shimmer_layout)
                if (shimmerView != null) {
                    shimmerView.setVisibility(8)
                }
                return
            }
            12 -> {
                CarouselGalleryView.reset(this.receiver as CarouselGalleryView)
                return
            }
            13 -> {
                val indicator = this.receiver as ViewPager2OverflowIndicator
                val dimension = indicator.getResources().getDimension(R.dimen.sushi_corner_radius_large)
                // Half the height gives a pill shape, so a 40 px indicator gets radius 20. Integer
                // division drops the remainder, so 41 px also gives 20.
                val halfHeight = (indicator.getHeight() / 2).toFloat()
                // Before layout the height is 0, so the large corner radius dimension is used
                // instead.
                AtomicViewUtils.setCornerRadius(if (halfHeight > 0.0f) halfHeight else dimension, indicator.backgroundShape, indicator)
                return
            }
            else -> {
                // This unchecked cast handles every selector not matched above. The receiver must
                // be a () -> Unit.
                val action = this.receiver as () -> Unit
                action.invoke()
                return
            }
        }
    }
}

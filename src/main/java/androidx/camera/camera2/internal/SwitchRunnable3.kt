/*
 * Handles several UI tasks posted as a Runnable, with the type number choosing which one runs.
 * Type 3 builds a green arrow-and-bubble tooltip and attaches it as a full-screen overlay on the
 * activity's decor view. Type 4 plays a confetti animation on a POCFragment. Type 5 sizes a
 * bottom-sheet filter dialog and reveals its list. Type 6 picks a tab mode from the anchor view's
 * right edge. The receiver and argument are untyped and each branch casts them, so the caller must
 * pair each type with matching objects or the cast throws ClassCastException.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterTooltip
import com.library.zomato.ordering.menucart.rv.viewholders.OverlayTouchListener
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipLayoutListener
import com.library.zomato.ordering.postordercart.view.ConfettiAnimatorListener
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.ArrowDrawable
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.type3.ZSearchTokenSnippetType3Fragment
import com.zomato.ui.lib.utils.ActivityUtils2

/** Runs one of several posted tasks, selected by [type], on [receiver] with [argument]. */
class SwitchRunnable3(val type: Int, val receiver: Any?, val argument: Any?) : Runnable {
      /**
       * Any type other than 3 to 6 falls to the else branch.
       */
      override fun run() {
            when (this.type) {
                  3 -> {
                        val view = receiver as View
                        val text = argument as String
                        val tooltip = MenuFilterTooltip(view, text)
                        val anchorView = tooltip.anchorView
                        val context = anchorView.getContext()
                        // The arrow and the bubble background both use sushi_green_500, so the two
                        // pieces read as one shape.
                        val arrowDrawable = ArrowDrawable(context.getResources().getColor(R.color.sushi_green_500), 1)
                        val zRoundedImageView = ZRoundedImageView(context)
                        // The arrow is sized from the dimen_14 by dimen_12 resources and shifted
                        // sideways by size_20, so it sits in from the bubble's left edge rather
                        // than on it.
                        zRoundedImageView.setLayoutParams(LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dimen_14), context.getResources().getDimensionPixelOffset(R.dimen.dimen_12)))
                        zRoundedImageView.setTranslationX(context.getResources().getDimension(R.dimen.size_20))
                        zRoundedImageView.setImageDrawable(arrowDrawable)
                        val inflate = View.inflate(context, R.layout.menu_filter_tooltip, null)
                        val color = context.getResources().getColor(R.color.sushi_green_500)
                        AtomicViewUtils.applyRoundedBackground(context.getResources().getDimension(R.dimen.sushi_spacing_mini), color, inflate)
                        val zTextView: TextView = inflate.findViewById<ZTextView>(R.id.message)
                        zTextView.setText(tooltip.message)
                        // The width cap scales with the device. For example, a 1080 px wide screen
                        // with a maxWidthRatio of 0.7 gives 756 px, and longer messages wrap.
                        zTextView.setMaxWidth((ViewUtils.getDeviceWidth() * tooltip.maxWidthRatio).toInt())
                        val linearLayout = LinearLayout(context)
                        // Orientation 1 is LinearLayout.VERTICAL, which stacks the arrow above the
                        // bubble.
                        linearLayout.setOrientation(1)
                        linearLayout.addView(zRoundedImageView)
                        // -2 is WRAP_CONTENT for both width and height.
                        linearLayout.addView(inflate, LinearLayout.LayoutParams(-2, -2))
                        val activity: Activity? = ActivityUtils2.findActivity(context)
                        // decorView stays null when no Activity is found or it has no window. The
                        // safe call below then skips adding the overlay.
                        var decorView: View? = null
                        val window = activity?.getWindow()
                        if (window != null) {
                              decorView = window.getDecorView()
                        }
                        val viewGroup = (decorView as? ViewGroup?)
                        val frameLayout = FrameLayout(context)
                        frameLayout.addView(linearLayout)
                        // 8 is View.GONE, so the overlay is attached hidden.
                        frameLayout.setVisibility(8)
                        // -1 is MATCH_PARENT, so the overlay frame covers the whole decor view and
                        // its touch listener can receive touches anywhere on screen.
                        viewGroup?.addView(frameLayout, ViewGroup.LayoutParams(-1, -1))
                        // The three listeners below all share this one layout listener instance.
                        // It is registered on the anchor's view tree observer last, after the
                        // overlay has been added.
                        val layoutListener = TooltipLayoutListener(tooltip, linearLayout, frameLayout)
                        frameLayout.setOnTouchListener(OverlayTouchListener(viewGroup, frameLayout, tooltip, layoutListener))
                        inflate.setOnClickListener(TooltipClickListener(viewGroup, frameLayout, tooltip, layoutListener))
                        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)
                  }
                  4 -> {
                        val pOCFragment = receiver as POCFragment
                        val animationData = argument as AnimationData
                        // 0 is View.VISIBLE. The view is shown before the animation is loaded from
                        // the URL and resumed.
                        pOCFragment.fullPageConfettiView.setVisibility(0)
                        pOCFragment.fullPageConfettiView.setAnimationFromUrl(animationData.url)
                        pOCFragment.fullPageConfettiView.resumeAnimation()
                        pOCFragment.fullPageConfettiView.addAnimatorListener(ConfettiAnimatorListener(pOCFragment))
                  }
                  5 -> {
                        val diningFilterFragment = receiver as DiningFilterFragment
                        val view2 = argument as View?
                        val dialogHeight = diningFilterFragment.dialogHeight
                        if (view2 != null) {
                              // BottomSheetBehavior.from needs the parent's layout params to carry
                              // a BottomSheetBehavior, otherwise it throws. Passing false sets the
                              // peek height without animating.
                              val behavior = BottomSheetBehavior.from(view2.getParent() as View)
                              behavior.setPeekHeight(dialogHeight, false)
                        }
                        com.zomato.android.zcommons.legacyViews.utils.ViewUtils.setHeight(view2, dialogHeight)
                        val recyclerView = diningFilterFragment.recyclerView
                        if (recyclerView != null) {
                              // 0 is View.VISIBLE. The list and its container are revealed only
                              // after the dialog height has been applied.
                              ActivityUtils2.setVisibility(recyclerView, 0)
                        }
                        val linearLayout2 = diningFilterFragment.containerLayout
                        if (linearLayout2 != null) {
                              ActivityUtils2.setVisibility(linearLayout2, 0)
                        }
                  }
                  6 -> {
                        val view3 = receiver as View
                        // Worked example: x = 900 and width = 300 give 1200, which exceeds a 1080
                        // px screen, so the mode is 0. With x = 100 the sum is 400, so the mode is
                        // 1.
                        val zTabSnippetType5 = argument as ZTabSnippetType5
                        // Tabs that run past the screen edge become scrollable (mode 0).
                        zTabSnippetType5.setTabMode(if (view3.getX() + view3.getWidth() > AtomicViewUtils.getScreenWidth(zTabSnippetType5.getContext())) 0 else 1)
                  }
                  else -> {
                        val zSearchTokenSnippetType3Fragment = receiver as ZSearchTokenSnippetType3Fragment
                  }
            }
      }
}

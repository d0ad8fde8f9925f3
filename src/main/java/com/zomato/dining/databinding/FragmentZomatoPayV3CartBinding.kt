/*
 * Binds the pay-at-restaurant cart layout's views once and exposes them under the names its
 * different users expect. bind looks up each view by id and passes them positionally to the
 * private constructor; inflate inflates the layout and hands it to bind. Several names are
 * aliases: some constructor fields share an id, and the getters further down return existing
 * fields, so two names reach one view object. Only v4BackgroundContainer is looked up afresh, on
 * every read.
 */
package com.zomato.dining.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3LoadingView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.snippets.GenericCartButton

/** Binding of fragment_zomato_pay_v3_cart, the pay-at-restaurant cart page. */
class FragmentZomatoPayV3CartBinding private constructor(
    private val rootView: View,
    val headerTitle: TextView,
    val headerSubtitle: TextView,
    val headerIconsLL: LinearLayout,
    val headerContainer: View,
    val headerBackground: View,
    val v4HeaderContainer: FrameLayout,
    val titleContainer: View,
    val collapsingToolbar: CollapsingToolbarLayout,
    val ribbonContainer: LinearLayout,
    val ribbonTitle: TextView,
    val ribbonImage: ImageView,
    val ribbonHeader: TextView,
    /** The ribbon header by the name some of the app's holders use. */
    val ribbonHeaderTitle: TextView,
    val ribbonHeaderBackground: View,
    val messageContainer: View,
    val titleText: TextView,
    val messageText: TextView,
    val contentContainer: View,
    val shimmerView: ShimmerView,
    val footerContainer: FrameLayout,
    val noCvvContainer: FrameLayout,
    val overlay: NitroOverlay<*>,
    val overlayView: View,
    val recyclerView: RecyclerView,
    val errorText: TextView,
    val loadingView: ZomatoPayV3LoadingView,
    val paymentFailedView: View,
    /** The payment failure view by the name the app's cart page uses. */
    val paymentFailureLayout: View,
    /** The payment failure view by the name the pay cart's failure observer uses. */
    val paymentFailureView: View,
    val paymentFailedTitle: TextView,
    val paymentFailedMessage: TextView,
    val retryContainer: View,
    val retryButton: TextView,
    val progressContainer: View,
    val progressTitle: TextView,
    val progressBar: ProgressBar,
    val progressCancel: TextView,
    val cartButton: GenericCartButton,
    val buttonWithLoader: ZButtonWithLoader,
    val offerContainer: LinearLayout,
    val offerText: ZTextView,
    val totalText: TextView,
    val inputSnippet: ZInputTextType4
) : ViewBinding {

    // The root is the view that was passed to bind, kept as a plain View with no layout type
    // assumed.
    override fun getRoot(): View = rootView

    /** The overlay view, where an alert's overlay animation plays. */
    val overlayContainer: View
        get() = overlayView

    // The two factories are the only way to build the binding, because the constructor is private.
    companion object {
        /**
         * Inflates fragment_zomato_pay_v3_cart with the given parent and attach flag, then binds
         * whatever the inflater returns.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentZomatoPayV3CartBinding =
            bind(inflater.inflate(R.layout.fragment_zomato_pay_v3_cart, parent, attachToParent))

        /**
         * Arguments are positional, and each lookup's type is inferred from the parameter in the
         * same place. A new view must be inserted at its matching position; swapping two lookups
         * of the same type would compile and bind the wrong views. zpay_ribbon_header fills two
         * fields, and zpay_payment_failed_view fills three, so those fields hold the same object.
         * For example, hiding paymentFailureView also hides paymentFailedView and
         * paymentFailureLayout.
         */
        @JvmStatic
        fun bind(view: View): FragmentZomatoPayV3CartBinding = FragmentZomatoPayV3CartBinding(
            view,
            view.findViewById(R.id.zpay_header_title),
            view.findViewById(R.id.zpay_header_subtitle),
            view.findViewById(R.id.zpay_header_icons),
            view.findViewById(R.id.zpay_header_container),
            view.findViewById(R.id.zpay_header_background),
            view.findViewById(R.id.zpay_v4_header_container),
            view.findViewById(R.id.zpay_title_container),
            view.findViewById(R.id.zpay_collapsing_toolbar),
            view.findViewById(R.id.zpay_ribbon),
            view.findViewById(R.id.zpay_ribbon_title),
            view.findViewById(R.id.zpay_ribbon_image),
            view.findViewById(R.id.zpay_ribbon_header),
            view.findViewById(R.id.zpay_ribbon_header),
            view.findViewById(R.id.zpay_ribbon_header_bg),
            view.findViewById(R.id.zpay_message_container),
            view.findViewById(R.id.zpay_title_text),
            view.findViewById(R.id.zpay_message_text),
            view.findViewById(R.id.zpay_content_container),
            view.findViewById(R.id.zpay_shimmer_view),
            view.findViewById(R.id.zpay_footer_container),
            view.findViewById(R.id.zpay_no_cvv_container),
            view.findViewById(R.id.zpay_overlay),
            view.findViewById(R.id.zpay_overlay_view),
            view.findViewById(R.id.zpay_recycler_view),
            view.findViewById(R.id.zpay_error),
            view.findViewById(R.id.zpay_loading_view),
            view.findViewById(R.id.zpay_payment_failed_view),
            view.findViewById(R.id.zpay_payment_failed_view),
            view.findViewById(R.id.zpay_payment_failed_view),
            view.findViewById(R.id.tv_fail_title),
            view.findViewById(R.id.tv_fail_subtitle),
            view.findViewById(R.id.zpay_retry_container),
            view.findViewById(R.id.btn_retry),
            view.findViewById(R.id.zpay_progress_container),
            view.findViewById(R.id.zpay_progress_title),
            view.findViewById(R.id.zpay_progress_bar),
            view.findViewById(R.id.zpay_progress_cancel),
            view.findViewById(R.id.zpay_cart_button),
            view.findViewById(R.id.zpay_button_with_loader),
            view.findViewById(R.id.zpay_offer_container),
            view.findViewById(R.id.zpay_offer_text),
            view.findViewById(R.id.zpay_total_text),
            view.findViewById(R.id.zpay_input_snippet)
        )
    }

    /** The header's title, subtitle and icons by the names the app's observers use. */
    val titleTextView: TextView
        get() = headerTitle

    val subtitleTextView: TextView
        get() = headerSubtitle

    val iconsContainer: LinearLayout
        get() = headerIconsLL

    /** The page's scrolling content. */
    val zomatoPayScrollView: View
        get() = contentContainer

    /** The shimmer, toolbar content and cart button by the names the pay cart's V4 switch uses. */
    val shimmerContainer: ShimmerView
        get() = shimmerView

    // Returns titleContainer itself, so changes made through either name act on one view.
    val toolbarContainer: View
        get() = titleContainer

    // Returns the cart button itself, not a wrapper around it, so hiding the bottom container
    // hides the cart button.
    val bottomContainer: View
        get() = cartButton

    /** The full-page background of the V4 look. */
    val v4BackgroundContainer: FrameLayout
        get() = rootView.findViewById(R.id.zpay_v4_background_container)

    /** The amount input by the name the pay cart's click handler uses. */
    val inputTextSnippet: ZInputTextType4
        get() = inputSnippet
}

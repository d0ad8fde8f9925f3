/*
 * Holds the generic cart page's views, each handed in ready-made. The constructor only stores its
 * arguments in final fields and does no inflation or lookup, so each field is exactly the object
 * the caller passed. getRoot hands back the top LinearLayout, which is the single root a
 * ViewBinding exposes. Three fields hold bindings of included layouts rather than views.
 */
package com.zomato.cartkit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.databinding.CartLocationSnippetBinding;
import com.zomato.android.zcommons.databinding.CloseButtonContainerBinding;
import com.zomato.android.zcommons.databinding.PayBillAnimContainerBinding;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZSwitch;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.snippets.GenericCartButton;

/**
 * View binding of v2_fragment_generic_cart, the generic cart page. The page looks its views up
 * itself and builds the binding with them.
 */
public final class V2FragmentGenericCartBinding implements ViewBinding {
    /**
     * This is the only private field; callers reach it solely through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View bgShadow;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout bottomInputContainer;
    @NonNull
    public final ZTextView bottomInputContainerTitle;
    @NonNull
    public final ZSwitch bottomInputContainerToggle;
    /**
     * This is a binding of an included layout, not a view, so its own root and children are
     * reached through it. closeButtonContainer and payBillAnimContainer work the same way.
     */
    @NonNull
    public final CartLocationSnippetBinding bottomStickySnippet;
    @NonNull
    public final CloseButtonContainerBinding closeButtonContainer;
    @NonNull
    public final ZButtonWithLoader customCartButton;
    @NonNull
    public final FrameLayout dataContainer;
    @NonNull
    public final FrameLayout genericButtonContainer;
    @NonNull
    public final GenericCartButton genericCartButton;
    /**
     * This is the androidx.appcompat Toolbar, not the platform one, so an AppCompat activity can
     * take it as its support action bar.
     */
    @NonNull
    public final Toolbar header;
    @NonNull
    public final LinearLayout llIcons;
    @NonNull
    public final ZLottieAnimationView lottieAnimationView;
    /**
     * The type argument is fixed to NitroOverlayData, so code using this field binds only that
     * data type without casting.
     */
    @NonNull
    public final BaseNitroOverlay<NitroOverlayData> nitroOverlay;
    @NonNull
    public final FrameLayout noCvvFlowContainer;
    @NonNull
    public final PayBillAnimContainerBinding payBillAnimContainer;
    /**
     * The field is declared as the touch-intercepting subclass, so callers use its API directly
     * rather than casting from RecyclerView.
     */
    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;
    @NonNull
    public final ShimmerView shimmerView;
    @NonNull
    public final ZIconFontTextView toolbarArrowBack;
    @NonNull
    public final ZTextView toolbarSubTitle;
    @NonNull
    public final ZTextView toolbarTitle;

    public V2FragmentGenericCartBinding(@NonNull LinearLayout rootView,
            @NonNull View bgShadow,
            @NonNull LinearLayout bottomContainer,
            @NonNull LinearLayout bottomInputContainer,
            @NonNull ZTextView bottomInputContainerTitle,
            @NonNull ZSwitch bottomInputContainerToggle,
            @NonNull CartLocationSnippetBinding bottomStickySnippet,
            @NonNull CloseButtonContainerBinding closeButtonContainer,
            @NonNull ZButtonWithLoader customCartButton,
            @NonNull FrameLayout dataContainer,
            @NonNull FrameLayout genericButtonContainer,
            @NonNull GenericCartButton genericCartButton,
            @NonNull Toolbar header,
            @NonNull LinearLayout llIcons,
            @NonNull ZLottieAnimationView lottieAnimationView,
            @NonNull BaseNitroOverlay<NitroOverlayData> nitroOverlay,
            @NonNull FrameLayout noCvvFlowContainer,
            @NonNull PayBillAnimContainerBinding payBillAnimContainer,
            @NonNull ZTouchInterceptRecyclerView recyclerView,
            @NonNull ShimmerView shimmerView,
            @NonNull ZIconFontTextView toolbarArrowBack,
            @NonNull ZTextView toolbarSubTitle,
            @NonNull ZTextView toolbarTitle) {
        this.rootView = rootView;
        this.bgShadow = bgShadow;
        this.bottomContainer = bottomContainer;
        this.bottomInputContainer = bottomInputContainer;
        this.bottomInputContainerTitle = bottomInputContainerTitle;
        this.bottomInputContainerToggle = bottomInputContainerToggle;
        this.bottomStickySnippet = bottomStickySnippet;
        this.closeButtonContainer = closeButtonContainer;
        this.customCartButton = customCartButton;
        this.dataContainer = dataContainer;
        this.genericButtonContainer = genericButtonContainer;
        this.genericCartButton = genericCartButton;
        this.header = header;
        this.llIcons = llIcons;
        this.lottieAnimationView = lottieAnimationView;
        this.nitroOverlay = nitroOverlay;
        this.noCvvFlowContainer = noCvvFlowContainer;
        this.payBillAnimContainer = payBillAnimContainer;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarSubTitle = toolbarSubTitle;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the first constructor argument. The narrowed LinearLayout return type spares
        // callers a cast from View.
        return rootView;
    }
}

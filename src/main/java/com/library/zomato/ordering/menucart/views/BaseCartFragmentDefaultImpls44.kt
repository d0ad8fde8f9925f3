package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls44(
    private val fragment: BaseCartFragment
) : Function1<Int?, Unit> {
    override fun invoke(overlayType: Int?) {
        // The overlay is re-laid out only when the type actually changes.
        if (overlayType != null && fragment.overlayView.overlayType != overlayType) {
            fragment.overlayView.overlayType = overlayType;
            val overlayView = fragment.overlayView;
            overlayView.post(BaseCartFragmentRunnable(fragment, 0));
        }
        // A null type, which has already skipped the branch above, is not passed on; the flag is true only
        // for type 0.
        if (overlayType != null) fragment.onOverlayTypeChanged(overlayType, overlayType.equals(0));
    }
}

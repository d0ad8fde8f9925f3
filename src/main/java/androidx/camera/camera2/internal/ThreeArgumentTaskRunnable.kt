/*
 * Runs one deferred action chosen by taskType, after casting the three untyped arguments to the
 * types that branch needs. Type 1 adds the saved-cart aerobar, updates saved-cart state in
 * preferences and then processes the cart, in that order. Every other value, including 0, 2, 3 and
 * 4, takes the snippet animation branch.
 */
package androidx.camera.camera2.internal

import android.animation.ObjectAnimator
import com.application.zomato.app.orderkit.SavedCartAerobarProviderImpl
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

public class ThreeArgumentTaskRunnable(
    public val primaryArg: Any?,
    public val taskType: Int, // 0: use case activation, 1: saved cart aerobar, 2: app settings load, 3: intent service, 4: config callback, otherwise: snippet animation
    public val secondaryArg: Any?,
    public val tertiaryArg: Any?
) : Runnable {

    public override fun run() {
        when (taskType) {
            1 -> {
                val aerobarImpl = primaryArg as SavedCartAerobarProviderImpl
                val aeroBarData = secondaryArg as AeroBarData
                val id = tertiaryArg as SavedCartIdentifier?

                aerobarImpl.getAeroBarHandler().addAeroBar(aeroBarData)
                PreferencesManager.updateSavedCartState()
                aerobarImpl.processSavedCart(id)
            }
            else -> {
                // A null or wrongly typed argument makes these casts throw before any animator is
                // touched.
                val brand = primaryArg as ZV2ImageTextSnippetType44
                val shakeAnimator = secondaryArg as ObjectAnimator
                val firstBounceAnimator = tertiaryArg as ObjectAnimator

                val endViewContainer = brand.endViewContainer
                // Both animators start only while the end view container exists and is attached to
                // a window. Otherwise run() does nothing, so a detached snippet stays still.
                if (endViewContainer != null && endViewContainer.isAttachedToWindow) {
                    shakeAnimator.start()
                    firstBounceAnimator.start()
                }
            }
        }
    }
}

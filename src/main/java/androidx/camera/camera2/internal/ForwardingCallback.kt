/*
 * Shows a showcase dialog once a bitmap has loaded. owner must be a GoldWebViewFragment and extra
 * a ShowcaseViewObject, otherwise the casts throw.
 */
package androidx.camera.camera2.internal

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.application.zomato.red.utils.BitmapLoadListener
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.ShowcaseDismissListener
import com.zomato.android.zcommons.dialogs.Showcase
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zdatakit.utils.Utils

/**
 * Shared callback; which of its interface methods is used depends on the [owner] and [extra] it was created with.
 */
class ForwardingCallback(val owner: Any?, val extra: Any?)
    : BitmapLoadListener  {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val fragment = owner as GoldWebViewFragment
        val extra = extra as ShowcaseViewObject
        // No dialog is built when the fragment's activity is invalid or its context is null.
        if (!Utils.isActivityInvalid(fragment.activity)) {
            fragment.context?.apply {
                // A loaded bitmap is wrapped in a BitmapDrawable using the app-level resources. A
                // null bitmap passes null, so the dialog is still created.
                val showcaseDialog = Showcase.createDialog(
                    this, if (bitmap != null) BitmapDrawable(
                        ResourceUtils.context.resources,
                        bitmap
                    )
                    else null, extra
                )
                showcaseDialog.show()
                // The dismiss listener is attached after show and receives the owning fragment.
                showcaseDialog.setOnDismissListener(ShowcaseDismissListener(fragment))
            }
        }
    }
}

package androidx.camera.camera2.internal

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.red.utils.BitmapLoadListener
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.ShowcaseDismissListener
import com.facebook.appevents.ml.ModelManager
import com.zomato.android.zcommons.dialogs.Showcase
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zdatakit.utils.Utils
import java.io.File

/**
 * Shared callback; which of its interface methods is used depends on the [owner] and [extra] it was created with.
 */
class ForwardingCallback(val owner: Any?, val extra: Any?)
    : CallbackToFutureAdapter.b_2,
        com.facebook.appevents.internal.g_2.a_2,
        com.google.android.exoplayer2.util.r.a_2,
        BitmapLoadListener  {
    /**
     * Adds the y0 wrapper around the completer to the capture config builder held in extra.
     */
    override fun e(
        completer: CallbackToFutureAdapter.a_2
    ): Any {
        (owner as r0.c_2).apply {
            (extra as CaptureConfig.Builder).b(y0(completer))
        }
        // The returned value from attaching a completer only labels the future for debugging.
        return "submitStillCapture"
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val fragment = owner as GoldWebViewFragment
        val extra = extra as ShowcaseViewObject
        // The dialog is shown only while the fragment's activity is valid. A null bitmap gives a
        // dialog with no image.
        if (!Utils.isActivityInvalid(fragment.activity)) {
            fragment.context?.apply {
                val showcaseDialog = Showcase.createDialog(
                    this, if (bitmap != null) BitmapDrawable(
                        ResourceUtils.context.resources,
                        bitmap
                    )
                    else null, extra
                )
                showcaseDialog.show()
                showcaseDialog.setOnDismissListener(ShowcaseDismissListener(fragment))
            }
        }
    }

    /**
     * g and f are set before h runs, so h sees both. Nothing runs when h is null.
     */
    override fun b(f: File) {
    (owner as ModelManager.a_2).apply {
        this.g = extra as com.facebook.appevents.ml.b_2?
        this.f = f
        h?.run()
        }
    }

    /**
     * Passes owner and extra, captured at construction, to each listener.
     */
    override fun invoke(listener: Any) {
        (listener as com.google.android.exoplayer2.analytics.b_2).f0(
            owner as com.google.android.exoplayer2.analytics.b_2.a_2,
            extra as com.google.android.exoplayer2.h1
        )
    }
}

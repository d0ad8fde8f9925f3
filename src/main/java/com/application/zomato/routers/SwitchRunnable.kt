/*
 * Dispatches on kind to unrelated tasks: opening an error-report screen from a deep link,
 * delivering Graph batch responses, colouring a leaderboard tag, padding a cart list, running a
 * map action, binding an image, posting a carousel task, or refreshing a character count. Each
 * branch casts extra and target without checks, so a mismatched pair throws ClassCastException.
 */
package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.camera.view.SheetPagerTaskRunnable
import com.application.zomato.R
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ReportErrorInitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.ReportError
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselSnippetView
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippetView
import java.util.HashMap

/**
 * Runnable whose job is chosen by [kind]; [extra] and [target] hold the
 * objects that job works on.
 */
class SwitchRunnable(val kind: Int, val extra: Any?, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Every query parameter of the URI becomes an entry in the report's init model; a null
            // URI launches nothing.
            0 -> {
                val router = extra as DeepLinkRouter
                val uri = target as Uri?
                if (uri != null) {
                    val map = HashMap<String, String?>()
                    uri.queryParameterNames?.takeIf { it.size > 0 }?.forEach {
                        map[it] = uri.getQueryParameter(it)
                    }
                    router.launchIntent(Intent(router, ReportError::class.java).apply {
                        putExtra("init_model", ReportErrorInitModel(map))
                        // A last path segment that is not an integer adds no res_id
                        // to the intent.
                        uri.lastPathSegment?.toIntOrNull()?.let { putExtra("res_id", it) }
                    })
                }
            }
            // Each request callback receives its own response first, and only then is every batch
            // callback told the batch finished.
            1 -> {
                val pairs = extra as ArrayList<Pair<GraphRequest.Callback, GraphResponse>>
                val batch = target as GraphRequestBatch
                for (pair in pairs) {
                    pair.first.onCompleted(pair.second)
                }
                batch.callbacks.forEach { it.onBatchCompleted(batch) }
            }
            // The tag colour comes from the data's top-left tag, falling back to themeColor500
            // without a context or colour. The radius is half the icon's height, so a 48-pixel
            // icon gets 24, and a missing view gives 0.
            6 -> {
                val fragment = extra as LeaderBoardFragment
                val data = target as LBBottomHeaderData?
                val ivUserTag = fragment.binding?.llUserInfo?.ivUserTag
                val context = fragment.context
                val bgColor = if (context != null) {
                    AtomicViewUtils.getColorFromData(context, data?.container2?.topLeftTag?.tagColorData)
                        ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                } else {
                    ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                }
                ViewUtils.setRoundedBackground((fragment.binding?.llUserInfo?.ivUserTag?.height ?: 0) / 2, bgColor, ivUserTag)
            }
            // Bottom padding is size100 plus bottomOffset, plus the footer height when the footer
            // is visible; with 100, 16 and a 40-pixel footer that gives 156, or 116 when it is
            // hidden.
            7 -> {
                val fragment = extra as GenericCartFragment
                val footer = target as ZTextView
                fragment.binding?.let { b ->
                    b.recyclerView?.let { rv ->
                        rv.setPadding(
                            rv.paddingStart,
                            rv.paddingTop,
                            rv.paddingEnd,
                            (if (footer.visibility == View.VISIBLE) fragment.size100 + footer.height else fragment.size100) + fragment.bottomOffset
                        )
                    }
                }
            }
            8 -> {
                val fragment = extra as CrystalMapFragment
                val runnable = target as Runnable
                val act = fragment.activity
                // The action runs only while the activity is alive, after which the map's camera
                // idle listener is removed.
                if (act != null && !act.isFinishing && !act.isDestroyed) {
                    runnable.run()
                    fragment.googleMap.setOnCameraIdleListener(null)
                }
            }
            9 -> {
                // A view that is not an ImageView is passed on as null.
                val view = extra as View?
                AtomicViewUtils.setImageData(view as? ImageView, target as ImageData?, null)
            }
            10 -> {
                val carousel = extra as MultiCarouselSnippetView
                val list = target as List<*>
                // The carousel work is posted to the carousel view's queue rather than run
                // immediately.
                carousel.carouselView.post(SheetPagerTaskRunnable(13, carousel, list))
            }
            else -> {
                val holder = extra as TextFieldSnippetView
                val data = target as TextFieldData
                // A missing input field counts as zero characters.
                holder.updateCharCount(holder.charCountView, holder.inputField?.editText?.length() ?: 0, data.maxTextLength)
            }
        }
    }
}

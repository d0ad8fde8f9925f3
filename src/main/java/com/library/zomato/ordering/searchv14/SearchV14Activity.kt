/*
 * The activity reads an InitModel from its intent and puts a SearchV14Fragment for it over the
 * whole content area.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** The search page on its own: a [SearchV14Fragment] for the [InitModel] it is started with. */
class SearchV14Activity : BaseAppCompactActivity() {

    /** What a search page shows and how it loads it. */
    data class InitModel(
        val searchResultType: SearchResultType? = null,
        val queryParams: String? = null,
        val extraPostBodyParams: String? = null,
        val apiInitData: ApiCallActionData? = null,
        val useVertical: Boolean = true,
        val useImmersiveNavbar: Boolean = false,
        val analyticsId: String? = null,
        val pageType: String? = null
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a second fragment.
        if (savedInstanceState == null) {
            // A missing extra, or one of another type, falls back to a default InitModel:
            // vertical, no immersive navbar and no data to fetch.
            val model = intent.getSerializableExtra(KEY_INIT_MODEL) as? InitModel ?: InitModel()
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SearchV14Fragment.newInstance(model))
                .commit()
        }
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        /**
         * A null initModel is stored as a null extra, so onCreate uses the default model.
         */
        @JvmStatic
        fun createIntent(context: Context, initModel: InitModel?): Intent =
            Intent(context, SearchV14Activity::class.java).putExtra(KEY_INIT_MODEL, initModel)
    }
}

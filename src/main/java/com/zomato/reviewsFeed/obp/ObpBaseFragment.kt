package com.zomato.reviewsFeed.obp

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Base of the restaurant page's embedded pages (reviews...): a list with a loader over it and a
 * no-content view for errors. The page's parameters come in the bundle the restaurant page passes
 * under [BUNDLE_EXTRA_KEY].
 */
open class ObpBaseFragment : BaseFragment() {

    var fragmentContext: Context? = null
        private set

    val handler = Handler(Looper.getMainLooper())

    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null
    var loadingView: View? = null
    var noContentView: NoContentView? = null

    /** The restaurant page's bundle, or the arguments themselves when they came without one. */
    val bundle: Bundle?
        get() = arguments?.getBundle(BUNDLE_EXTRA_KEY) ?: arguments

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ObpBaseFragment.adapter
        }
        loadingView = ProgressBar(context)
        noContentView = NoContentView(context).apply { visibility = View.GONE }
        root.addView(recyclerView)
        root.addView(loadingView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        root.addView(noContentView)
        return root
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        fragmentContext = null
        super.onDetach()
    }

    companion object {
        /** The extra (and argument) the restaurant page passes its bundle in. */
        const val BUNDLE_EXTRA_KEY = ReviewActivity.BUNDLE_EXTRA_KEY

        /** The page's parameters in [BUNDLE_EXTRA_KEY]'s bundle, sent on with the page's requests. */
        const val KEY_OBP_PARAMS = "obp_params"
    }
}

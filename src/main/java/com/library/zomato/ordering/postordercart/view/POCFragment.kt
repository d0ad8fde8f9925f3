/*
 * Hosts the post-order cart page: it binds the toolbar, overlay, list, footer and confetti views,
 * and runs each click action its view model posts. onCreate observes POCViewModel.clickAction for
 * the fragment's lifetime. When the fragment is recreated, it skips the value that LiveData hands
 * back on that first observe. The back arrow and the window insets are wired to listeners that
 * receive this fragment.
 */
package com.library.zomato.ordering.postordercart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ViewClickListener
import com.library.zomato.ordering.menucart.views.InsetsListener
import com.library.zomato.ordering.postordercart.viewmodel.POCViewModel
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/**
 * The post-order cart page; the click actions its view model hands on run from here. Its toolbar
 * (back arrow) and overlay are kept below the status bar by [InsetsListener].
 */
class POCFragment : Fragment() {

    /**
     * Created lazily on first access, in onCreate, and scoped to this fragment, so the same
     * instance and its clickAction value survive recreation.
     */
    private val viewModel: POCViewModel by lazy { ViewModelProvider(this)[POCViewModel::class.java] }

    fun viewModel(): POCViewModel = viewModel

    companion object POCFragmentCompanion

    /**
     * These views are assigned in onViewCreated; reading one earlier, such as from
     * ConfettiAnimatorListener, throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: View
    lateinit var overlay: View
    lateinit var recyclerView: RecyclerView
    lateinit var footerContainer: View
    lateinit var fullPageConfettiView: ZLottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData hands its current value to a new observer. Without this capture, an action
        // posted before a rotation would run again afterwards.
        var replayed = if (savedInstanceState != null) viewModel.clickAction.value else null
        viewModel.clickAction.observe(this) { action ->
            val isReplay = replayed != null && action === replayed
            replayed = null
            if (!isReplay) ActionClickHelper.handleActionItem(action, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_poc, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.poc_toolbar)
        overlay = view.findViewById(R.id.poc_overlay)
        recyclerView = view.findViewById(R.id.poc_recycler_view)
        footerContainer = view.findViewById(R.id.poc_footer_container)
        fullPageConfettiView = view.findViewById(R.id.poc_full_page_confetti)
        view.findViewById<View>(R.id.poc_toolbar_arrow_back).setOnClickListener(ViewClickListener(this, 13))
        view.setOnApplyWindowInsetsListener(InsetsListener(this, 1))
    }
}

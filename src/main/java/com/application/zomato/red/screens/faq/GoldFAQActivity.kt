/*
 * Hosts the FAQ fragment and wires a GoldFaqViewModel to it. onCreate adds the fragment once,
 * registers itself as its listener, and observes the view model's items, title and button through
 * observers built around the fragment. onTextReceived sets the toolbar title, and onButtonClicked
 * shows and binds the bottom button.
 */
package com.application.zomato.red.screens.faq

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher5
import com.application.zomato.collections.v14.views.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.CartEventObserver
import com.application.zomato.notification.ViewClickHandler
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Hosts the membership FAQ page ([GoldFaqFragment]): the questions the server gives, the page's
 * title in the toolbar, and its bottom button, whose tap runs the button's action.
 */
class GoldFAQActivity : ZToolBarActivity(), GoldFaqFragment.InteractionListener, GoldFaqFragment.Listener {

    var button: ZButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_faq)
        setUpToolBar("", true, 1, null)
        button = findViewById(R.id.button)
        // Only a fresh start adds the fragment, since after recreation the fragment manager
        // restores it under the same tag. commitNow makes it findable on the next line.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, GoldFaqFragment(), "GoldFaqFragment")
                .commitNow()
        }
        // listener is a plain field, so it is set again on every creation, including after
        // recreation.
        val fragment = supportFragmentManager.findFragmentByTag("GoldFaqFragment") as GoldFaqFragment
        fragment.listener = this
        val viewModel = ViewModelProvider(this)[GoldFaqViewModel::class.java]
        viewModel.itemsLD.observe(this, CartEventObserver(fragment, 4))
        viewModel.titleLD.observe(this, ObserverDispatcher5(fragment, 3))
        viewModel.buttonLD.observe(this, DispatchingObserver(fragment, 6))
        // Loads on a fresh start, or when a restored view model has no items yet.
        if (savedInstanceState == null || viewModel.itemsLD.value == null) viewModel.load()
    }

    override fun onButtonClicked(buttonData: ButtonData) {
        button?.apply {
            setButtonData(buttonData)
            visibility = View.VISIBLE
            setOnClickListener(ViewClickHandler(1, buttonData, this@GoldFAQActivity))
        }
    }

    override fun onTextReceived(text: String?) {
        setToolbarTitle(text)
    }
}

package com.library.zomato.ordering.postordercart.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.postordercart.viewmodel.POCViewModel
import com.library.zomato.ordering.utils.ActionClickHelper

/** The post-order cart page; the click actions its view model hands on run from here. */
class POCFragment : Fragment() {

    private val viewModel: POCViewModel by lazy { ViewModelProvider(this)[POCViewModel::class.java] }

    fun viewModel(): POCViewModel = viewModel

    companion object POCFragmentCompanion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.clickAction.observe(this) { action -> ActionClickHelper.handleActionItem(action, this) }
    }
}

package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

/**
 * A fragment driven by a data-binding [ViewModel]: the one [createViewModel] makes when the
 * fragment is created, told when the fragment is destroyed.
 */
abstract class ViewModelFragment<VM : ViewModel> : Fragment() {

    lateinit var viewModel: VM

    abstract fun createViewModel(): ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewModel = createViewModel() as VM
    }

    override fun onDestroy() {
        if (this::viewModel.isInitialized) viewModel.onDestroy()
        super.onDestroy()
    }
}

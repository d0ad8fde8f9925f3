/*
 * Fragment base that inflates a ViewBinding from a subclass-supplied factory, optionally under a
 * theme, and releases it when the view is destroyed. It also decides when the page first counts as
 * visible. Fragments whose argumentKey argument is not true call onFirstVisible and
 * trackScreenAuto from onViewCreated. Fragments where it is true wait for the first onResume, and
 * isFirstResume lets that path run only once per instance.
 */
package com.calvizo.calvizoCommonsKit.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingConfigExtProvider
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    @JvmField
    var binding: VB? = null
    /**
     * When this argument is true, first visibility moves from onViewCreated to the first onResume.
     */
    @JvmField
    val argumentKey: String = "view_pager_fragment"
    @JvmField
    var isFirstResume: Boolean = true


    open fun getThemeResId(): Int? = null

    /**
     * Usable only between onCreateView and onDestroyView; outside that span binding is null.
     */
    val B: VB
        get() = binding as VB

    fun createSpacingConfigProvider(adapter: UniversalAdapter) = SpacingConfigExtProvider(
            adapter,
            createSpacingHelper(adapter)
    )

    open fun createSpacingHelper(adapter: UniversalAdapter): SpacingHelper {
        return SpacingHelper()
    }

    /**
     * True while the host activity exists and isn't finishing, the fragment isn't detached, and
     * its lifecycle is at least CREATED; isResumedAndAttached applies the same checks with
     * RESUMED.
     */
    fun isCreatedAndAttached(): Boolean {
        return (activity != null
                && activity?.isFinishing != true
                && !this.isDetached
                && lifecycle.currentState.isAtLeast(
            Lifecycle.State.CREATED
        ))
    }

    fun isResumedAndAttached(): Boolean {
        return (activity != null
                && activity?.isFinishing != true
                && !this.isDetached
                && lifecycle.currentState.isAtLeast(
            Lifecycle.State.RESUMED
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a theme id, a clone of the inflater is used, wrapped in that theme over the
        // activity; otherwise the given inflater is used.
        val themedInflater: LayoutInflater? = getThemeResId()?.let {
            inflater.cloneInContext(ContextThemeWrapper(requireActivity(), it))
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = getBindingInflater().invoke(themedInflater ?: inflater, container, false)
        return requireNotNull(binding).root
    }

    abstract fun onFirstVisible()

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it drops the view hierarchy reference after the view is gone, while the
        // fragment instance itself may live on in the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            // Only a Boolean true matches here. A null or false value is handled in onViewCreated,
            // and any other value triggers neither path.
            if (arguments?.get(argumentKey) == true) {
                onFirstVisible()
                trackScreenAuto()
            }
            // Cleared after the first resume whatever the argument, so later resumes skip this
            // block.
            isFirstResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argumentValue = arguments?.get(argumentKey)
        // onViewCreated runs again whenever the view is recreated, so onFirstVisible repeats then.
        // trackScreenAuto still sends only once because its manager's flag persists.
        if (argumentValue == null || argumentValue == false) {
            onFirstVisible()
            trackScreenAuto()
        }
    }
}

/*
 * Reacts only to an animator being cancelled. It hides the search header of the given
 * TabsFragment, then hands any curtain hide-success action to the fragment's handleClickAction.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator

class CurtainCancelAnimatorListener(
    val fragment: TabsFragment
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(a: Animator) = Unit
    
    override fun onAnimationEnd(a: Animator) = Unit
    
    override fun onAnimationCancel(a: Animator) {
        fragment.hideSearchHeader()
        fragment.searchHeaderData?.curtainData?.onHideSuccessAction?.let { 
            fragment.handleClickAction(it)
        }
    }
    
    override fun onAnimationStart(a: Animator) = Unit
}

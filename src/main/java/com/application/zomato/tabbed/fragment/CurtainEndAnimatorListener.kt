/*
 * Reacts only to an animator ending normally. It hides the fragment's search header first, then
 * passes any curtain hide-success action to handleClickAction.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator

class CurtainEndAnimatorListener(
    val fragment: TabsFragment
) : Animator.AnimatorListener {
    override fun onAnimationEnd(a: Animator) {
        fragment.hideSearchHeader()
        // If searchHeaderData, curtainData or onHideSuccessAction is null, the header is still
        // hidden and no action runs.
        fragment.searchHeaderData?.curtainData?.onHideSuccessAction?.let { 
            fragment.handleClickAction(it)
        }
    }
    
    override fun onAnimationStart(a: Animator) = Unit
    
    override fun onAnimationCancel(a: Animator) = Unit
    
    override fun onAnimationRepeat(a: Animator) = Unit
}

/*
 * A full-screen animation page. animationData reads its content from the launching intent, and
 * dismiss actions go to the app's communicator.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData

/** A full-page animation ([animationData], extra "animation_data"), whose dismiss actions run through the app's handler. */
class FullPageAnimationActivity : AppCompatActivity() {

    /**
     * Read from the intent on each access; null when the extra is missing or is not AnimationData.
     */
    val animationData: AnimationData?
        get() = intent?.getSerializableExtra("animation_data") as? AnimationData

    fun handleDismissAction(actionItemData: ActionItemData) {
        ZCommonsInit.communicatorOrNull()?.handleClickAction(actionItemData, this)
    }

    fun finishAnimation() {
        if (!isFinishing) finish()
    }
}

/*
 * Streams a view's on-screen visible rectangle into a coroutine producer each time layout changes
 * its bounds, skipping layout passes that leave the bounds unchanged.
 */
package androidx.activity

import android.graphics.Rect
import android.view.View

/**
 * Sends the view's visible rect to [channel] whenever its bounds change.
 */
class VisibleRectLayoutListener(@JvmField val channel: kotlinx.coroutines.channels.ProducerScope<Rect>) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
            oldRight: Int, oldBottom: Int) {
        // A pass that leaves all four edges the same sends nothing.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            // A new Rect is made per change so sent values are never shared; trySend does not
            // suspend and its result is ignored.
            channel.trySend(rect)
        }
    }
}

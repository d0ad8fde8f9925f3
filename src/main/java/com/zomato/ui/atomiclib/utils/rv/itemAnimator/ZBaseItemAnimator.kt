/*
 * Runs a list's item animations in the same phases as RecyclerView's DefaultItemAnimator. The
 * animate* calls from RecyclerView only reset the holder, set its starting look and queue it in a
 * pending list. runPendingAnimations then starts removals at once and holds moves and changes for
 * removeDuration. Additions wait for the removals plus the longer of moves and changes, and each
 * phase runs as a batch that can still be cut short while it waits. A running holder stays in one
 * of the *Animations lists until its listener finishes it, and dispatchFinishedWhenDone reports
 * the end once nothing is queued, batched or running.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.camera.camera2.internal.DispatchRunnable3
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * The item animator the list animators build on, working as RecyclerView's DefaultItemAnimator:
 * removals fade out first, then moves and changes (cross-fades) run, then additions fade in. The
 * pending batches and running animations are open to subclasses, which change how a single add,
 * move or change is animated by overriding its Impl method.
 */
open class ZBaseItemAnimator : SimpleItemAnimator() {

    /**
     * Where a moved row was drawn before layout (fromX/fromY, counting any translation it still
     * had) and where it sits after.
     */
    class MoveInfo(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    /**
     * One change: each side's holder is set to null once that side is finished, and the info is
     * dropped when both are null.
     */
    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int,
    )

    /**
     * Filled by the animate* calls between two runs; runPendingAnimations drains them.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAddList = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingChangeList = ArrayList<ChangeInfo>()

    /** Batches waiting for the removals to end. */
    val pendingAdditions = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    /**
     * Move batches posted to run after the removals; a batch finished early by endAnimation or
     * endAnimations leaves this list, and its runnable then finds it gone and does nothing.
     */
    val movesList = ArrayList<ArrayList<MoveInfo>>()
    /**
     * Change batches waiting for their changer; endAnimation empties and drops them as their
     * holders finish.
     */
    val pendingChanges = ArrayList<ArrayList<ChangeInfo>>()

    /** Holders whose animation is running. */
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    /**
     * These stay non-empty while any animation runs, which keeps isRunning true.
     */
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()

    /**
     * Each phase copies its pending list into a batch and clears it, so animate* calls made while
     * the batch waits are queued for the next run.
     */
    override fun runPendingAnimations() {
        val removals = pendingRemovals.isNotEmpty()
        val moves = pendingMoves.isNotEmpty()
        val changes = pendingChangeList.isNotEmpty()
        val additions = pendingAddList.isNotEmpty()
        if (!removals && !moves && !additions && !changes) return
        /**
         * Removals are never batched or delayed.
         */
        pendingRemovals.forEach { animateRemoveImpl(it) }
        pendingRemovals.clear()
        if (moves) {
            val batch = ArrayList(pendingMoves)
            movesList.add(batch)
            pendingMoves.clear()
            val mover = Runnable {
                // The batch is animated only if it is still in movesList; endAnimation or
                // endAnimations may have finished and removed it during the delay.
                if (movesList.remove(batch)) {
                    batch.forEach { animateMoveImpl(it) }
                    batch.clear()
                }
            }
            // Moves wait removeDuration only when something was removed, so rows slide after the
            // removed ones have faded; the runnable is posted on the first moved view, which
            // exists because moves is true.
            if (removals) batch[0].holder.itemView.postOnAnimationDelayed(mover, removeDuration) else mover.run()
        }
        if (changes) {
            val batch = ArrayList(pendingChangeList)
            pendingChanges.add(batch)
            pendingChangeList.clear()
            // Changes run alongside moves, not after them. They are delayed by removeDuration only
            // when there were removals and the first change has an old holder to post on.
            val changer = DispatchRunnable3(10, this, batch)
            val holder = batch[0].oldHolder
            if (removals && holder != null) holder.itemView.postOnAnimationDelayed(changer, removeDuration) else changer.run()
        }
        if (additions) {
            val batch = ArrayList(pendingAddList)
            pendingAdditions.add(batch)
            pendingAddList.clear()
            val adder = adderFor(batch)
            if (removals || moves || changes) {
                // Example with the default durations (remove 120, move 250, change 250 ms):
                // removals plus moves give 120 + max(250, 0) = 370 ms; moves alone give 250 ms;
                // removals alone give 120 ms.
                val delay = (if (removals) removeDuration else 0) +
                    maxOf(if (moves) moveDuration else 0, if (changes) changeDuration else 0)
                batch[0].itemView.postOnAnimationDelayed(adder, delay)
            } else {
                adder.run()
            }
        }
    }

    /** Starts the add animations of [batch], a batch of [pendingAdditions], and drops it from there. */
    open fun adderFor(batch: ArrayList<RecyclerView.ViewHolder>): Runnable = Runnable {
        // Skipped when endAnimation or endAnimations has already finished and dropped this batch
        // during the delay.
        if (pendingAdditions.remove(batch)) {
            batch.forEach { animateAddImpl(it) }
            batch.clear()
        }
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // Any animation the holder still has is ended first, so the fade starts from the view's
        // final state.
        resetAnimation(holder)
        pendingRemovals.add(holder)
        // Returning true asks RecyclerView for a later runPendingAnimations call.
        return true
    }

    open fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        removeAnimations.add(holder)
        animation.setDuration(removeDuration).alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) = dispatchRemoveStarting(holder)

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                // Alpha goes back to 1 because a recycled view can be bound to another row. A
                // cancel also ends up here, since Animator calls onAnimationEnd after
                // onAnimationCancel.
                view.alpha = 1f
                dispatchRemoveFinished(holder)
                removeAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        // The row stays invisible until its batch starts, so it does not show at full opacity
        // during the delay.
        holder.itemView.alpha = 0f
        pendingAddList.add(holder)
        return true
    }

    /** Fades [holder] in; subclasses may animate the view differently. */
    open fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        addAnimations.add(holder)
        animation.alpha(1f).setDuration(addDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) = dispatchAddStarting(holder)

            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 1f
            }

            // This also runs after a cancel, so the holder leaves addAnimations either way.
            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                dispatchAddFinished(holder)
                addAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The view's remaining translation is counted, so an interrupted move continues from where
        // the row is drawn. Example: fromX 0, translationX -30 and toX 100 give startX -30 and
        // deltaX 130; the view, laid out at 100, is shifted by -130 and so stays drawn at -30.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        // resetAnimation comes after the translation is read, because ending the earlier move
        // clears it.
        resetAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // With no distance the move is finished at once, and false tells RecyclerView this holder
        // needs no run.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    /** Slides [moveInfo]'s holder from its old place to its new one. */
    open fun animateMoveImpl(moveInfo: MoveInfo) {
        val holder = moveInfo.holder
        val view = holder.itemView
        val deltaX = moveInfo.toX - moveInfo.fromX
        val deltaY = moveInfo.toY - moveInfo.fromY
        // View.animate() returns the view's single ViewPropertyAnimator, so these targets, and the
        // duration and listener set below, belong to one animation; only the axes that moved are
        // animated.
        if (deltaX != 0) view.animate().translationX(0f)
        if (deltaY != 0) view.animate().translationY(0f)
        val animation = view.animate()
        moveAnimations.add(holder)
        // Applied only when a subclass gives an interpolator; resetAnimation restores the default
        // before the holder's next animation.
        moveInterpolator()?.let { animation.interpolator = it }
        animation.setDuration(getMoveDuration(holder)).setListener(MoveAnimationListener(this, holder, deltaX, deltaY, animation)).start()
    }

    /** The interpolator of moves; null keeps the view's default. */
    protected open fun moveInterpolator(): TimeInterpolator? = null

    /** How long [holder] takes to move. */
    open fun getMoveDuration(holder: RecyclerView.ViewHolder): Long = moveDuration

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int,
    ): Boolean {
        // When both sides are the same holder (as with payloads, see canReuseUpdatedViewHolder),
        // the change is animated as a move.
        if (oldHolder === newHolder) return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop)
        // Translation and alpha are saved because resetAnimation, by ending running animations,
        // sets them to final values; restoring them lets the old view fade out from where it is
        // drawn.
        val prevTranslationX = oldHolder.itemView.translationX
        val prevTranslationY = oldHolder.itemView.translationY
        val prevAlpha = oldHolder.itemView.alpha
        resetAnimation(oldHolder)
        // Example: fromLeft 0, toLeft 50 and an old translationX of 10 give deltaX 40; the new
        // view, laid out at 50, is shifted by -40 and starts drawn at 10, over the old one.
        val deltaX = (toLeft - fromLeft - prevTranslationX).toInt()
        val deltaY = (toTop - fromTop - prevTranslationY).toInt()
        oldHolder.itemView.translationX = prevTranslationX
        oldHolder.itemView.translationY = prevTranslationY
        oldHolder.itemView.alpha = prevAlpha
        if (newHolder != null) {
            resetAnimation(newHolder)
            newHolder.itemView.translationX = -deltaX.toFloat()
            newHolder.itemView.translationY = -deltaY.toFloat()
            // The new view starts invisible and fades in over the old one.
            newHolder.itemView.alpha = 0f
        }
        pendingChangeList.add(ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop))
        return true
    }

    /** Cross-fades the old holder of [changeInfo] out and the new one in. */
    open fun animateChangeImpl(changeInfo: ChangeInfo) {
        val oldView = changeInfo.oldHolder?.itemView
        val newView = changeInfo.newHolder?.itemView
        if (oldView != null) {
            val oldAnimation = oldView.animate().setDuration(changeDuration)
            changeInfo.oldHolder?.let { changeAnimations.add(it) }
            // The old view slides the full layout distance while it fades out.
            oldAnimation.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
            oldAnimation.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
            oldAnimation.alpha(0f).setListener(OldHolderAnimatorListener(this, changeInfo, oldAnimation, oldView)).start()
        }
        if (newView != null) {
            val newAnimation = newView.animate()
            changeInfo.newHolder?.let { changeAnimations.add(it) }
            // The new view slides from its offset to its laid-out place while it fades in; both
            // sides last changeDuration.
            newAnimation.translationX(0f).translationY(0f).setDuration(changeDuration).alpha(1f)
                .setListener(NewHolderAnimatorListener(this, changeInfo, newAnimation, newView)).start()
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // Cancelling the view's animation fires its listener's end callback, which finishes a
        // running add, move, remove or change.
        view.animate().cancel()
        // Lists are walked from the end so that removing by index skips no entry; each match snaps
        // the view to its final state and dispatches its finish.
        for (i in pendingMoves.indices.reversed()) {
            if (pendingMoves[i].holder === item) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                pendingMoves.removeAt(i)
            }
        }
        endChangeAnimation(pendingChangeList, item)
        if (pendingRemovals.remove(item)) {
            view.alpha = 1f
            dispatchRemoveFinished(item)
        }
        if (pendingAddList.remove(item)) {
            view.alpha = 1f
            dispatchAddFinished(item)
        }
        // A change batch is dropped once every change in it has finished both sides.
        for (i in pendingChanges.indices.reversed()) {
            val changes = pendingChanges[i]
            endChangeAnimation(changes, item)
            if (changes.isEmpty()) pendingChanges.removeAt(i)
        }
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                if (moves[j].holder === item) {
                    view.translationY = 0f
                    view.translationX = 0f
                    dispatchMoveFinished(item)
                    moves.removeAt(j)
                    if (moves.isEmpty()) movesList.removeAt(i)
                    break
                }
            }
        }
        for (i in pendingAdditions.indices.reversed()) {
            val additions = pendingAdditions[i]
            if (additions.remove(item)) {
                view.alpha = 1f
                dispatchAddFinished(item)
                if (additions.isEmpty()) pendingAdditions.removeAt(i)
            }
        }
        // If this was the last animation, the end of all animations is reported.
        dispatchFinishedWhenDone()
    }

    private fun resetAnimation(holder: RecyclerView.ViewHolder) {
        // Restoring ValueAnimator's default interpolator keeps a move interpolator, such as an
        // overshoot, from carrying over to this holder's next animation.
        holder.itemView.animate().interpolator = ValueAnimator().interpolator
        endAnimation(holder)
    }

    private fun endChangeAnimation(infoList: MutableList<ChangeInfo>, item: RecyclerView.ViewHolder) {
        for (i in infoList.indices.reversed()) {
            val changeInfo = infoList[i]
            // An info leaves the list only when both of its holders are finished; a change whose
            // other side is still running stays.
            if (endChangeAnimationIfNecessary(changeInfo, item) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                infoList.remove(changeInfo)
            }
        }
    }

    private fun endChangeAnimationIfNecessary(changeInfo: ChangeInfo) {
        changeInfo.oldHolder?.let { endChangeAnimationIfNecessary(changeInfo, it) }
        changeInfo.newHolder?.let { endChangeAnimationIfNecessary(changeInfo, it) }
    }

    /**
     * Finishes one side of a change when item belongs to it. The new holder is checked first, the
     * matching field is set to null, the view is made whole, and dispatchChangeFinished is told
     * the side (true for old). It returns false, changing nothing, when item is on neither side.
     */
    private fun endChangeAnimationIfNecessary(changeInfo: ChangeInfo, item: RecyclerView.ViewHolder): Boolean {
        val oldItem = when {
            changeInfo.newHolder === item -> {
                changeInfo.newHolder = null
                false
            }
            changeInfo.oldHolder === item -> {
                changeInfo.oldHolder = null
                true
            }
            else -> return false
        }
        item.itemView.alpha = 1f
        item.itemView.translationX = 0f
        item.itemView.translationY = 0f
        dispatchChangeFinished(item, oldItem)
        return true
    }

    /**
     * True while anything is queued, waiting in a batch or running.
     */
    override fun isRunning(): Boolean =
        pendingAddList.isNotEmpty() || pendingChangeList.isNotEmpty() || pendingMoves.isNotEmpty() ||
            pendingRemovals.isNotEmpty() || moveAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            addAnimations.isNotEmpty() || changeAnimations.isNotEmpty() || movesList.isNotEmpty() ||
            pendingAdditions.isNotEmpty() || pendingChanges.isNotEmpty()

    /** Tells the RecyclerView the animations are over once none runs or waits. */
    fun dispatchFinishedWhenDone() {
        // It is called after each single animation ends, so the last one to end triggers the
        // report.
        if (!isRunning) dispatchAnimationsFinished()
    }

    /**
     * Finishes everything: first the queued holders that never started, then the posted batches,
     * then the running animations.
     */
    override fun endAnimations() {
        for (i in pendingMoves.indices.reversed()) {
            val item = pendingMoves[i]
            item.holder.itemView.translationY = 0f
            item.holder.itemView.translationX = 0f
            dispatchMoveFinished(item.holder)
            pendingMoves.removeAt(i)
        }
        for (i in pendingRemovals.indices.reversed()) {
            dispatchRemoveFinished(pendingRemovals[i])
            pendingRemovals.removeAt(i)
        }
        for (i in pendingAddList.indices.reversed()) {
            val item = pendingAddList[i]
            item.itemView.alpha = 1f
            dispatchAddFinished(item)
            pendingAddList.removeAt(i)
        }
        for (i in pendingChangeList.indices.reversed()) endChangeAnimationIfNecessary(pendingChangeList[i])
        pendingChangeList.clear()
        // When clearing the pending lists leaves nothing batched or running, there is nothing more
        // to end.
        if (!isRunning) return
        // Emptying movesList, and below pendingAdditions, makes the posted move and add runnables
        // find their batches gone.
        for (moves in movesList.reversed()) {
            for (moveInfo in moves.reversed()) {
                moveInfo.holder.itemView.translationY = 0f
                moveInfo.holder.itemView.translationX = 0f
                dispatchMoveFinished(moveInfo.holder)
            }
            moves.clear()
        }
        movesList.clear()
        for (additions in pendingAdditions.reversed()) {
            for (item in additions.reversed()) {
                item.itemView.alpha = 1f
                dispatchAddFinished(item)
            }
            additions.clear()
        }
        pendingAdditions.clear()
        for (changes in pendingChanges.reversed()) {
            for (changeInfo in changes.reversed()) endChangeAnimationIfNecessary(changeInfo)
            changes.clear()
        }
        pendingChanges.clear()
        // Cancelling fires each running animation's end callback, which removes its holder from
        // these lists.
        cancelAll(removeAnimations)
        cancelAll(moveAnimations)
        cancelAll(addAnimations)
        cancelAll(changeAnimations)
        dispatchAnimationsFinished()
    }

    private fun cancelAll(viewHolders: List<RecyclerView.ViewHolder>) {
        // reversed() iterates a copy, so listeners that remove holders from the list during the
        // cancel do not disturb the loop.
        for (holder in viewHolders.reversed()) holder.itemView.animate().cancel()
    }

    /**
     * With payloads the bound holder is kept, so animateChange receives the same holder twice and
     * animates a move.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean =
        payloads.isNotEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads)

    /** Ends the move of a holder: the view is back in place and the animator is told. */
    internal fun onMoveEnded(holder: RecyclerView.ViewHolder, view: View, animation: ViewPropertyAnimator, canceled: Boolean, deltaX: Int, deltaY: Int) {
        // A cancel only undoes the translation; Animator follows it with an end callback, which
        // comes here with canceled false and finishes the move.
        if (canceled) {
            if (deltaX != 0) view.translationX = 0f
            if (deltaY != 0) view.translationY = 0f
            return
        }
        animation.setListener(null)
        dispatchMoveFinished(holder)
        moveAnimations.remove(holder)
        dispatchFinishedWhenDone()
    }

    /**
     * The holder is read from the ChangeInfo when the animation ends and may already be null after
     * endAnimation; the view is still reset and the finish still dispatched.
     */
    internal fun onChangeEnded(holder: RecyclerView.ViewHolder?, view: View, animation: ViewPropertyAnimator, oldItem: Boolean) {
        animation.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        dispatchChangeFinished(holder, oldItem)
        holder?.let { changeAnimations.remove(it) }
        dispatchFinishedWhenDone()
    }
}

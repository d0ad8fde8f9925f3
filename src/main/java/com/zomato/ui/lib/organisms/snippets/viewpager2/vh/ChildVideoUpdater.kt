/*
 * Walks the laid-out children of a RecyclerView and either resumes or pauses and releases each
 * VideoSnippetView that has an adapter position. A child resumes only when it sits at
 * currentPosition, the owner's lifecycleState is RESUMED and playSelected is true. Progress lives
 * in owner.playbackInfos under owner.keyForPosition: it is saved when the current page stops and
 * restored when that page plays. The pages next to currentPosition get onAttachToWindow, and
 * farther ones get onDetachFromWindow.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.vh

import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.videoSnippets.PlaybackVideoView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetView

/**
 * Plays the video of the selected page and pauses the videos of all other pages.
 */
internal class ChildVideoUpdater(
    private val owner: BillBoardType1VH,
    private val playSelected: Boolean,
    private val currentPosition: Int?,
) : (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        it.children.forEachIndexed { _, childView ->
            val viewHolderPosition = it.getChildAdapterPosition(childView)
            // Children being removed or not yet bound report a negative position, so they are
            // skipped.
            if (viewHolderPosition >= 0) {
                (childView as? VideoSnippetView)?.let { videoSnippetView ->
                    val isSelectedView = (viewHolderPosition == currentPosition &&
                        owner.lifecycleState == Lifecycle.State.RESUMED && playSelected)

                    val playbackInfos = owner.playbackInfos

                    if (!isSelectedView) {
                        // This is the current page, but the lifecycle or playSelected blocks
                        // playback, so its progress is stored before release.
                        if (currentPosition != null && viewHolderPosition == currentPosition) {
                            // Remember where the current page stopped playing
                            playbackInfos[owner.keyForPosition(viewHolderPosition)] =
                                (childView as? PlaybackVideoView)?.playbackInfo ?: PlaybackInfo()
                        } else if (currentPosition != null && (currentPosition == viewHolderPosition - 1 || currentPosition == viewHolderPosition + 1)) {
                            (childView as? AttachAwareView)?.onAttachToWindow()
                        } else {
                            (childView as? AttachAwareView)?.onDetachFromWindow()
                        }
                        // Every page that is not selected is paused and released, neighbours
                        // included, after its attach state is updated.
                        videoSnippetView.pause()
                        (childView as? PlaybackVideoView)?.release()
                    } else {
                        val savedPlaybackInfo =
                            playbackInfos[owner.keyForPosition(viewHolderPosition)] ?: PlaybackInfo()
                        val currentPlaybackInfo = (childView as? PlaybackVideoView)?.playbackInfo ?: PlaybackInfo()
                        // The saved state is restored only if it is not behind the player. Saved
                        // time 5 against current 3 restores; saved 2 against current 3 keeps 3.
                        if (savedPlaybackInfo.time >= currentPlaybackInfo.time) {
                            (childView as? PlaybackVideoView)?.restorePlaybackInfo(savedPlaybackInfo)
                        }
                        videoSnippetView.play()
                        (childView as? PlaybackVideoView)
                            ?.setResetPlaybackInfoListener(ResetPlaybackInfoListener(owner, viewHolderPosition))
                    }
                }
            }
        }
    }
}

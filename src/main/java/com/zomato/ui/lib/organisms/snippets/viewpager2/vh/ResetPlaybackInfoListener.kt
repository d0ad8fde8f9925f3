package com.zomato.ui.lib.organisms.snippets.viewpager2.vh

/**
 * Handed to the playing page's video view by [ChildVideoUpdater]: when the view resets its
 * playback, the position saved for page [position] of [owner] is forgotten, so the page starts
 * from the beginning next time it is selected.
 */
internal class ResetPlaybackInfoListener(
    private val owner: BillBoardType1VH,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        owner.playbackInfos.remove(owner.keyForPosition(position))
    }
}

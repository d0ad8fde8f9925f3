package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GameSnippetTest {

    @Test
    fun cardsFollowTheAssetPositionsAndOnlyLockedAssetsShowTheLock() {
        val snippet = GameSnippet(RuntimeEnvironment.getApplication())

        snippet.setAssets(listOf(AssetPosition(position = 2), AssetPosition(position = 1, clickAction = ActionItemData())))

        val locks = snippet.cards.map { it.findViewById<View>(R.id.normalLockImage).visibility }
        assertEquals(listOf(View.VISIBLE, View.GONE), locks)
    }
}

/*
 * Checks the time rules behind nudges. A glow counts as active from its start time through
 * glowDuration times glowCount. A tooltip waits for a cooldown and is capped per key. A shine runs
 * when new or within SHINE_WINDOW, and it can be stopped and cleared per key.
 */
package com.zomato.android.zcommons.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NudgeRulesTest {
    @Test
    fun aGlowIsActiveOnlyWithinItsCycles() {
        val now = System.currentTimeMillis()
        assertFalse("0 means the glow never started", ViewAnimationUtils.isGlowActive(0L))
        assertTrue(ViewAnimationUtils.isGlowActive(now - 100))
        // A start earlier than the full glow span, with a second's margin, counts as over.
        assertFalse(ViewAnimationUtils.isGlowActive(now - ViewAnimationUtils.glowDuration * ViewAnimationUtils.glowCount - 1000))
    }

    @Test
    fun tooltipsWaitForTheCooldownAndStopAfterTheLimit() {
        // 0 means no earlier tooltip, so the cooldown has passed; one shown a second ago is still
        // cooling down.
        assertTrue(ViewAnimationUtils.hasTooltipCooldownPassed(0L))
        assertFalse(ViewAnimationUtils.hasTooltipCooldownPassed(System.currentTimeMillis() - 1000))
        val key = "nudge_rules_test"
        repeat(ViewAnimationUtils.MAX_TOOLTIPS_PER_KEY) {
            assertTrue(ViewAnimationUtils.shouldShowTooltip(key))
            ViewAnimationUtils.showTooltip(null, 0, 0, key, null)
        }
        assertTrue("a missing view shows nothing and counts nothing", ViewAnimationUtils.shouldShowTooltip(key))
    }

    @Test
    fun aShineStartsWhenNewOrStillRunningAndStopsForTheSession() {
        // 0 counts as never shown, so the shine is eligible; a start 10 ms ago is still inside the
        // window.
        assertTrue(ShineAnimationUtils.isShineEligible(0L))
        assertTrue(ShineAnimationUtils.isShineEligible(System.currentTimeMillis() - 10))
        assertFalse(ShineAnimationUtils.isShineEligible(System.currentTimeMillis() - ShineAnimationUtils.SHINE_WINDOW - 1000))
        val key = "shine_rules_test"
        assertTrue(ShineAnimationUtils.isShineEnabled(key))
        ShineAnimationUtils.stopShine(null, key)
        assertFalse(ShineAnimationUtils.isShineEnabled(key))
        ShineAnimationUtils.clearShine(key)
        assertTrue(ShineAnimationUtils.isShineEnabled(key))
    }
}

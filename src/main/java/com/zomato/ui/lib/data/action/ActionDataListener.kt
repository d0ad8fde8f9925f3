package com.zomato.ui.lib.data.action

/**
 * Marks a screen that listens to the data that actions carry.
 */
interface ActionDataListener

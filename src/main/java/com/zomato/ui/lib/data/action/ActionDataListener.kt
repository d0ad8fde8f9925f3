package com.zomato.ui.lib.data.action

/**
 * Marks a screen that listens to the data that actions carry. No caller invokes a member through this type, so it declares none.
 */
interface ActionDataListener

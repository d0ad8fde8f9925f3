/*
 * Empty marker type under which Jumbo stores its initialized host.
 */
package com.library.zomato.jumbo2

interface JumboHost

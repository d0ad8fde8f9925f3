/*
 * A second name for CustomAlertUtils; both names reach the same alert methods.
 */
package com.library.zomato.ordering.utils

typealias AlertDialogUtils = CustomAlertUtils

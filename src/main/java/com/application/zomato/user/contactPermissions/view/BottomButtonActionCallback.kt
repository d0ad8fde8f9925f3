package com.application.zomato.user.contactPermissions.view

/** Given with a tab's bottom-button action, so the page handling it knows which [fragment] it came from. */
class BottomButtonActionCallback(val fragment: ContactPermissionsTabFragment)

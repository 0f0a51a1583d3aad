/*
 * Shared keys and navigation menu positions; no MENU_ constant names position 6, whose entry in
 * Utils.iconNavigation is 0.
 */
package de.norroria.utils

object Constant {
    const val SHARED_PREFERENCE_COUNTDOWN_PICTURE = "SHARED_PREFERENCE_COUNTDOWN_PICTURE"
    const val MENU_ABOUT_US = 0
    const val MENU_CATALOGUE = 1
    const val MENU_CONTACT = 2
    const val MENU_VIDEO = 3
    const val MENU_VIDEO_2 = 4
    const val MENU_COUNTDOWN = 5
    const val MENU_IMPRINT = 7
    const val MENU_PRIVACY = 8
    const val HOME = android.R.id.home
    const val PICK_PHOTO_COUNTDOWN = 156
    const val APP_PROPERTY_PATH = "Properties.prop"
    const val preferencesDeliveryDate = "deliverydate"
    const val preferencesHouseType = "housetype"
}

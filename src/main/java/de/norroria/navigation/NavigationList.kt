/*
 * Builds one navigation row per entry of the nav_menu_items string array, pairing each title with
 * the icon at the same position in Utils.iconNavigation.
 */
package de.norroria.navigation

import android.content.Context
import android.util.SparseIntArray

import de.norroria.R
import de.norroria.adapter.NavigationItemAdapter
import de.norroria.utils.Utils

object NavigationList {
    fun getNavigationAdapter(
        context: Context,
        listItemHeader: List<Int>?,
        counters: SparseIntArray?,
        listItemsHide: List<Int>?
    ): List<NavigationItemAdapter> {
        val navigationList: MutableList<NavigationItemAdapter> = ArrayList()
        val menuEntries =
            context.resources.getStringArray(R.array.nav_menu_items)
        var index = 0
        for (title in menuEntries) {
            val position = index
            index++
            val counter = counters?.get(position, -1) ?: -1
            val isHeader = listItemHeader?.contains(position) ?: false
            val isHide = listItemsHide?.contains(position) ?: false
            // A row is visible unless its position is in listItemsHide; iconNavigation must be at
            // least as long as the menu array.
            navigationList.add(NavigationItemAdapter(title, Utils.iconNavigation[position], isHeader, counter, !isHide))
        }
        return navigationList
    }
}

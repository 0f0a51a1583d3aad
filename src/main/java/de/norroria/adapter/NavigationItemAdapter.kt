package de.norroria.adapter

/**
 * One drawer row: its title and icon, whether it is a section header, its counter (-1 shows none),
 * whether it is shown at all, and whether it is the checked row.
 */
class NavigationItemAdapter(
    val title: String,
    val icon: Int,
    val isHeader: Boolean,
    val counter: Int,
    val isVisible: Boolean
) {
    var isChecked = false
}

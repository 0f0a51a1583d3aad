/*
 * Feeds the navigation drawer's ListView from a fixed list of entries, inflating a header layout
 * or an item layout per entry and filling it from that entry's fields. Callers move the highlight
 * with resetCheck and setChecked; both change the entries in place and then redraw every row.
 */
package de.norroria.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import de.norroria.R

/**
 * The drawer's list: a header row (navigation_header_title) or an item row with icon, title and
 * counter (navigation_item_counter) per entry. Headers cannot be tapped; the checked row is
 * highlighted.
 */
class NavigationAdapter(
    private val context: Context,
    private val items: List<NavigationItemAdapter>
) : BaseAdapter() {

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getViewTypeCount() = 2

    /**
     * Two view types keep recycled rows apart: the ListView only passes getView a convertView
     * inflated for the same type, so it can be reused without checking its layout.
     */
    override fun getItemViewType(position: Int) = if (items[position].isHeader) 1 else 0

    override fun isEnabled(position: Int) = !items[position].isHeader

    fun resetCheck() {
        items.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    /**
     * Only this one entry changes, so call resetCheck first to keep a single highlighted row.
     */
    fun setChecked(position: Int, checked: Boolean) {
        items[position].isChecked = checked
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val view = convertView ?: LayoutInflater.from(context).inflate(
            if (item.isHeader) R.layout.navigation_header_title else R.layout.navigation_item_counter,
            parent, false)
        view.visibility = if (item.isVisible) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.title).text = item.title
        if (!item.isHeader) {
            view.findViewById<ImageView>(R.id.icon).setImageResource(item.icon)
            val counter = view.findViewById<TextView>(R.id.counter)
            // A negative counter hides the badge, while zero still shows 0.
            counter.visibility = if (item.counter >= 0) View.VISIBLE else View.GONE
            counter.text = item.counter.toString()
            view.setBackgroundResource(if (item.isChecked) R.color.gray_pressed else R.color.transparent)
        }
        return view
    }
}

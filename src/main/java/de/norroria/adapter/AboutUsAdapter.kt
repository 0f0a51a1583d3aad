/*
 * Binds a fixed list of AboutUs entries to RecyclerView rows, one row per entry, each inflated
 * from about_us_row. The view holder looks up the year and text views once, when it is created.
 * onBindViewHolder then fills those views from the entry at the given position.
 */
package de.norroria.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.norroria.R
import de.norroria.data.objects.AboutUs

class AboutUsAdapter(private val dataSet: List<AboutUs>) :
    RecyclerView.Adapter<AboutUsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val year: TextView = view.findViewById(R.id.aboutUsYear)
        val text: TextView = view.findViewById(R.id.aboutUsText)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.about_us_row, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.year.text = dataSet[position].year.toString()
        viewHolder.text.text = dataSet[position].description
    }

    /**
     * The row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount() = dataSet.size

}

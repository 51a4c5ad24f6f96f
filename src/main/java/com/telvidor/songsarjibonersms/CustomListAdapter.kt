package com.telvidor.songsarjibonersms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

/** Shows each Card in the given layout: its title, and the drawable that its "drawable://<id>" names. */
class CustomListAdapter(context: Context, private val resource: Int, cards: ArrayList<Card>) :
    ArrayAdapter<Card>(context, resource, cards) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // attachToRoot is false because the ListView adds the returned row to itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val card = getItem(position)
        view.findViewById<TextView>(R.id.cardTitle).text = card.title
        // toInt throws NumberFormatException if the text after the prefix is not a decimal
        // integer.
        view.findViewById<ImageView>(R.id.cardImage).setImageResource(card.imgURL.removePrefix("drawable://").toInt())
        return view
    }
}

/*
 * Adapts a fixed list of Policy items for a RecyclerView, with one row per item inflated from
 * rules_and_regulation_item_view. onBindViewHolder passes the item at each position to the holder.
 * The holder writes the title and a plain-text form of the description into two TextViews. The
 * list is set at construction and never changes, and getItemCount reports its size.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.Policy

class RulesListAdapter(val policyList: List<Policy>) :
    RecyclerView.Adapter<RulesListAdapter.ViewHolder>() {



    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(p: Policy) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The description is parsed as HTML twice. The first pass turns escaped entities
                // into markup text, and the second strips that markup, so "&lt;b&gt;x&lt;/b&gt;"
                // ends up as "x".
                var html = Html.fromHtml(p.description, Html.FROM_HTML_MODE_LEGACY).toString()
                itemView.findViewById<TextView>(R.id.tvRuleDesc).text =
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                // Below API 24 the overload without flags is used, with the same two-pass parsing.
                var html = Html.fromHtml(p.description).toString()
                itemView.findViewById<TextView>(R.id.tvRuleDesc).text = Html.fromHtml(html).toString()
            }
            itemView.findViewById<TextView>(R.id.tvRuleNum).text = p.title.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RulesListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rules_and_regulation_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return policyList.size
    }

    override fun onBindViewHolder(holder: RulesListAdapter.ViewHolder, position: Int) {
        holder.bind(policyList[position])
    }
}

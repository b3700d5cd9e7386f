/*
 * Binds question-and-answer responses to row_question_and_answer rows in a RecyclerView. The
 * status string passed in decides how many items getItemCount reports. Each ViewHolder fills its
 * row from one QAndAResponse, turning creation timestamps into relative text through TimeUtils.
 * The answer block is shown only when the response's answerId is non-zero; otherwise a no-answer
 * label is shown.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.QAndAResponse
import com.jalroza.maymayshopbuyer.util.TimeUtils
import java.text.SimpleDateFormat

class QueAndAnsListAdapter(
    private val qandaList: List<QAndAResponse>,
    private val status: String
) : RecyclerView.Adapter<QueAndAnsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_question_and_answer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position is always below getItemCount, which never exceeds the list size, so the index
        // stays in range.
        holder.bind(qandaList[position])
    }

    // "showLess" limits the list to its first two entries
    override fun getItemCount(): Int {
        // For example, five items give 2 with "showLess" and 5 with any other status, such as
        // "showMore". One item gives 1 either way, and two items give 2 either way.
        return if(qandaList.size < 2){
            qandaList.size
        }else{
            if(status == "showLess"){
                2
            }else{
                qandaList.size
            }
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context = itemView.context

        /**
         * No zone is given, so times are read in the device's default time zone. parse throws
         * ParseException when the start of the string does not match this layout.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        fun bind(data: QAndAResponse) {
            itemView.apply {
                findViewById<TextView>(R.id.tvQuestion).text = data.text.toString()
                findViewById<TextView>(R.id.tvQueMasterName).text = data.name.toString()

                // The parsed epoch millis and the raw string both go to TimeUtils, whose timeAgo
                // builds the relative label shown in the row.
                val date = dateFormat.parse(data.createdDateTime)!!.time
                val dateStr = TimeUtils(data.createdDateTime, context).timeAgo(date)
                findViewById<TextView>(R.id.tvQuestionDate).text = dateStr.toString()


                // An answerId of 0 marks an unanswered question. Both visibilities are set in each
                // branch because a recycled row keeps the state of the item it showed before.
                if(data.anserResponse.answerId == 0){
                    findViewById<TextView>(R.id.tvNoAnswer).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.layoutAnswer).visibility = View.GONE
                }else{
                    findViewById<TextView>(R.id.tvNoAnswer).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.layoutAnswer).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvAnswer).text = data.anserResponse.text.toString()

                    val dateAns = dateFormat.parse(data.anserResponse.createdDateTime)!!.time
                    val dateAnsStr = TimeUtils(data.anserResponse.createdDateTime, context).timeAgo(dateAns)
                    findViewById<TextView>(R.id.tvAnsDate).text = dateAnsStr.toString()
                }
            }
        }
    }
}

/*
 * Binds a list of NotificationResponse items to notification rows in a RecyclerView.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands each item to
 * ViewHolder.bind. That method picks an icon from the body text, chooses the body by language
 * code, and sets up a three-line collapse with a See More/See Less toggle. It also shows a
 * relative time built from the notification date. Row taps go to ItemClickListener with the
 * holder's adapter position, and list is a public var read by getItemCount and onBindViewHolder.
 */
package com.jalroza.maymayshopbuyer.ui.notification

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.RecyclerItemNotificationsBinding
import com.jalroza.maymayshopbuyer.model.response.NotificationResponse
import com.jalroza.maymayshopbuyer.util.TimeUtils
import java.text.SimpleDateFormat

/**
 * language only changes the body text chosen in bind: 1 prefers bodyEng, and any other value shows
 * body.
 */
class NotificationsAdapter(var list: List<NotificationResponse>, private val itemClickListener: ItemClickListener, private val language: Int) :
    RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: RecyclerItemNotificationsBinding) : RecyclerView.ViewHolder(binding.root) {
        private val imageView = binding.notificationProductImageView
        val resources: Resources = itemView.resources
        /**
         * Holds the description's line count as measured after layout; it stays 3 until the posted
         * callback updates it, and it is the maxLines used when the row is expanded.
         */
        private var lineCc = 3

        fun bind(data: NotificationResponse){
            // The icon is chosen from the last word of the notification body
            val lastWord = data.body.split(" ").last()
            // Five fixed body endings each get their own icon. Every branch also sets padding, so
            // a recycled row does not keep the padding of a previous item.
            when(lastWord){

                "\u1015\u101a\u103a\u1016\u103b\u1000\u103a\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u101e\u100a\u103a"->{
                    imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_noti_cancel, null))
                    binding.notificationProductImageView.setPadding(35, 35, 35, 35)
                }
                "\u1015\u102d\u102f\u1037\u1006\u1031\u102c\u1004\u103a\u101b\u1014\u103a\u100a\u103d\u103e\u1014\u103a\u1000\u103c\u102c\u1038\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u101e\u100a\u103a"->{
                    imageView.setImageDrawable(itemView.resources.getDrawable(R.drawable.ic_noti_order_delivery, null))
                    imageView.setPadding(35, 35, 35, 35)
                }
                "\u1015\u102d\u102f\u1037\u1006\u1031\u102c\u1004\u103a\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u101e\u100a\u103a"->{
                    imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_noti_successful_delivery, null))
                    binding.notificationProductImageView.setPadding(35, 35, 35, 35)
                }
                "\u1021\u1031\u102c\u103a\u1012\u102b\u1019\u103e\u102c\u101a\u1030\u1001\u1032\u1037\u101e\u100a\u103a"->{
                    // For this ending the image comes from the item's url through Glide, with
                    // smaller padding; a null or empty url starts no load.
                    if(!data.url.isNullOrEmpty()){
                        Glide.with(itemView).load(data.url).centerCrop().into(imageView)
                    }
                    imageView.setPadding(5, 5, 5, 5)
                }
                "\u1016\u103c\u1005\u103a\u101e\u100a\u103a"->{
                    imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_noti_successful_package, null))
                    imageView.setPadding(35, 35, 35, 35)
                }

                else -> {
                    // For any other ending, titles containing "Order" or "PaymentStauts" get the
                    // payment icon and all others get the link icon.
                    if(data.title.contains("Order") || data.title.contains("PaymentStauts"))
                        imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_noti_payment, null))
                    else
                        imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_noti_link_to, null))
                    imageView.setPadding(35, 35, 35, 35)
                }
            }

            val deviceWidth = itemView.context.resources.displayMetrics.widthPixels

            // The same title test hides the title row for order and payment notifications and
            // shows the title text otherwise.
            if(data.title.contains("Order") || data.title.contains("PaymentStauts")){
                binding.notificationTitleTextView.visibility = View.GONE
            }
            else{
                binding.notificationTitleTextView.visibility = View.VISIBLE
                binding.notificationTitleTextView.text = data.title
            }
            // Language 1 shows bodyEng, falling back to body when bodyEng is null or empty; 3 and
            // every other code show body.
            binding.notificationDespTextView.text = when(language){

                1->{
                   if(data.bodyEng.isNullOrEmpty()) data.body else data.bodyEng
                }
                3->{ data.body }
                else -> { data.body }
            }

            // Measures the text at no more than the screen width with unbounded height, so
            // lineCount is known before the row is laid out. For example, a body that wraps to 5
            // lines shows the toggle, while one of 3 lines hides it.
            binding.notificationDespTextView.measure(
                    View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if(binding.notificationDespTextView.lineCount <=3){
                binding.txtSeeMoreLess.visibility = View.GONE
            }
            else
                binding.txtSeeMoreLess.visibility = View.VISIBLE


            // Once the view has been laid out at its real width, the line count is read again and
            // stored in lineCc for the expand action; an end ellipsis is added when there are more
            // than 3 lines.
            binding.notificationDespTextView.post {

                lineCc = binding.notificationDespTextView.lineCount
                if( lineCc > 3){
                    binding.notificationDespTextView.ellipsize = TextUtils.TruncateAt.END
                }

            }

            binding.txtSeeMoreLess.setOnClickListener {
                // The toggle's state lives in the button's own text. See More expands to lineCc
                // lines with no ellipsis, and anything else collapses back to 3 lines with an end
                // ellipsis.
                if (binding.txtSeeMoreLess.text.toString().contains("See More")) {
                    binding.txtSeeMoreLess.text = "See Less"
                    binding.notificationDespTextView.maxLines = lineCc
                    binding.notificationDespTextView.ellipsize = null

                } else {
                    binding.txtSeeMoreLess.text = "See More"
                    binding.notificationDespTextView.maxLines = 3
                    binding.notificationDespTextView.ellipsize = TextUtils.TruncateAt.END
                }

            }
            // notificationDate is parsed with this pattern, which has no time zone field, so it is
            // read in the device's default zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val date = dateFormat.parse(data.notificationDate)
            val timeInMillis = date.time
            // The parsed milliseconds are passed to TimeUtils.timeAgo, and its result becomes the
            // time label.
            val time = TimeUtils(data.notificationDate, itemView.context).timeAgo(timeInMillis)
            binding.notificationTimeTextView.text = time
            // The row's selected state mirrors isSeen, so the layout can style seen and unseen
            // rows differently.
            binding.notificationLayout.isSelected = data.isSeen
            // adapterPosition is read when the tap happens, not when the row is bound, so the
            // reported position follows the row if it later moves.
            itemView.setOnClickListener { itemClickListener.onNotificationItemClick(adapterPosition) }
        }
    }

    interface ItemClickListener{
        fun onNotificationItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder (
            RecyclerItemNotificationsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(list.isNotEmpty()){
            holder.bind(list[position])
        }
    }

    override fun getItemCount() = list.size

}

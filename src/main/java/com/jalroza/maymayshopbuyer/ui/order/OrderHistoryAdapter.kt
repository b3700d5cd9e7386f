/*
 * Fills the rows of a RecyclerView list of past orders, one OrderHistoryItem per row.
 * onBindViewHolder takes the item at the position and passes it to the holder's bind. bind shows
 * the voucher, price, relative order time, item count, an order status icon and label, a payment
 * status label with its color, and the product and payment images. It also forwards taps as the
 * item's order id. Before filling a row, bind reads the language choice from preferences into
 * adapter fields that every holder shares.
 */
package com.jalroza.maymayshopbuyer.ui.order

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.OrderHistoryItem
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.TimeUtils
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.getImage
import java.text.SimpleDateFormat
import java.util.Date

class OrderHistoryAdapter(
    private var orderHistoryList: ArrayList<OrderHistoryItem>,
    private val itemClickListener: OrderHistoryItemClickListener,
): RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryViewHolder>() {
    /**
     * The three flags are overwritten on every bind. Labels are chosen by checking English first,
     * then Unicode, then Zawgyi. When none of the flags is true, bind assigns no status label
     * text.
     */
    private var isEnglish = false
    private var isZawgyi = false
    private var isUnicode = false
    /**
     * Assigned at the start of each bind and read only after that, so it is never touched before
     * it is initialized.
     */
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Receives the orderId of the row the user tapped.
     */
    interface OrderHistoryItemClickListener {
        fun onOrderHistoryItemClick(orderID: Int)
    }
    /**
     * Declared inner so bind can write the adapter's language flags and reach itemClickListener.
     */
    inner class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(orderItem: OrderHistoryItem) {
            val context = itemView.context
            // A new LanguageSharedPreference is built from the row's context on each bind.
            langSharedPref = LanguageSharedPreference(context)

            // Each key defaults to false when it is absent.
            isUnicode = langSharedPref.getValueBoolean("unicode", false)
            isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
            isEnglish = langSharedPref.getValueBoolean("english", false)

            itemView.findViewById<TextView>(R.id.tvVoucherNumber).text = "Order ${orderItem.voucherNo}"
            itemView.findViewById<TextView>(R.id.tvPrice).text = "${decimalSeparator(orderItem.price)} Ks"
            val createdDate: String = orderItem.createdDate
            // The pattern has no zone or fraction part, so parsing uses the device's default time
            // zone. parse throws ParseException if the start of the string does not match. Any
            // text after the seconds is ignored.
            val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val formattedDate: Date = dateFormat.parse(createdDate)
            // The raw string, the context and the parsed epoch milliseconds all go to TimeUtils.
            // The result becomes the row's date text.
            val timeAgo: String = TimeUtils(createdDate, itemView.context).timeAgo(formattedDate.time)
            itemView.findViewById<TextView>(R.id.tvOrderedDate).text = timeAgo
            // Only counts above one get the plural word. For example, qty 3 gives "3 Items,
            // Total", while qty 1 or 0 gives "1 Item, Total" or "0 Item, Total".
            if(orderItem.qty > 1) {
                itemView.findViewById<TextView>(R.id.tvItemCount).text = "${orderItem.qty} Items, Total"
            }
            else {
                itemView.findViewById<TextView>(R.id.tvItemCount).text = "${orderItem.qty} Item, Total"
            }
            // Status ids 1 to 5 each set their own icon and label. The cancel layout is shown only
            // for id 5 and hidden for ids 1 to 4. Any other id leaves the icon, the cancel layout
            // and the label unchanged.
            when(orderItem.orderStatusId) {
                1 -> {
                    itemView.findViewById<ImageView>(R.id.imageOrder).setImageResource(R.drawable.ic_order_bag_pink)
                    itemView.findViewById<LinearLayout>(R.id.layoutCancelOrder).visibility = View.GONE
                    if(isEnglish)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.ordered_eng)
                    else if(isUnicode)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.ordered_uni)
                    else if(isZawgyi)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.ordered_zg)
                }

                2 -> {
                    itemView.findViewById<ImageView>(R.id.imageOrder).setImageResource(R.drawable.ic_order_pack_blue)
                    itemView.findViewById<LinearLayout>(R.id.layoutCancelOrder).visibility = View.GONE
                    if(isEnglish)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.packaged_eng)
                    else if(isUnicode)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.packaged_uni)
                    else if(isZawgyi)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.packaged_zg)
                }

                3 -> {
                    itemView.findViewById<ImageView>(R.id.imageOrder).setImageResource(R.drawable.ic_order_truck_blue)
                    itemView.findViewById<LinearLayout>(R.id.layoutCancelOrder).visibility = View.GONE
                    if(isEnglish)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.sending_eng)
                    else if(isUnicode)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.sending_uni)
                    else if(isZawgyi)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.sending_zg)
                }

                4 -> {
                    itemView.findViewById<ImageView>(R.id.imageOrder).setImageResource(R.drawable.ic_order_mark_green)
                    itemView.findViewById<LinearLayout>(R.id.layoutCancelOrder).visibility = View.GONE
                    if(isEnglish)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.sent_eng)
                    else if(isUnicode)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.sent_uni)
                    else if(isZawgyi)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.sent_zg)
                }

                5 -> {
                    itemView.findViewById<ImageView>(R.id.imageOrder).setImageResource(R.drawable.ic_order_deleted)
                    itemView.findViewById<LinearLayout>(R.id.layoutCancelOrder).visibility = View.VISIBLE
                    if(isEnglish)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.canceled_eng)
                    else if(isUnicode)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.canceled_uni)
                    else if(isZawgyi)
                        itemView.findViewById<TextView>(R.id.tvOrder).text = context.getString(R.string.canceled_zg)
                }
            }
            // Cleared first so that a row with an empty payment status name, or an id other than 1
            // to 3, shows blank payment text.
            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = ""
            // The name only decides whether a payment status appears at all. The displayed text
            // comes from the localized string picked by paymentStatusId.
            if(!orderItem.paymentStatusName.isNullOrEmpty()) {
                when(orderItem.paymentStatusId) {
                    1 -> {
                        if (isEnglish)
                            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text =
                                context.getString(R.string.statusChecking_eng)
                        else if (isUnicode)
                            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text =
                                context.getString(R.string.statusChecking_uni)
                        else if (isZawgyi)
                            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text =
                                context.getString(R.string.statusChecking_zg)
                        // Each payment status id sets its own text color along with its label.
                        itemView.findViewById<TextView>(R.id.tvPaymentStatus).setTextColor(
                            Color.parseColor(
                                "#000000"
                            )
                        )
                    }

                    2 -> {
                        if (isEnglish)
                            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text =
                                context.getString(R.string.statusSuccess_eng)
                        else if (isUnicode)
                            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text =
                                context.getString(R.string.statusSuccess_uni)
                        else if (isZawgyi)
                            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text =
                                context.getString(R.string.statusSuccess_zg)
                        itemView.findViewById<TextView>(R.id.tvPaymentStatus).setTextColor(
                            Color.parseColor(
                                "#F3B421"
                            )
                        )
                    }

                    3 -> {
                        if (isEnglish)
                            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text =
                                context.getString(R.string.statusFail_eng)
                        else if (isUnicode)
                            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text =
                                context.getString(R.string.statusFail_uni)
                        else if (isZawgyi)
                            itemView.findViewById<TextView>(R.id.tvPaymentStatus).text =
                                context.getString(R.string.statusFail_zg)
                        itemView.findViewById<TextView>(R.id.tvPaymentStatus).setTextColor(
                            Color.parseColor(
                                "#777777"
                            )
                        )
                        // Only payment status id 3 changes the dollar-sign image.
                        itemView.findViewById<ImageView>(R.id.imageDollarSign)
                            .setImageResource(R.drawable.ic_gray_dollar_sign)
                    }
                }
            }
            // A non-empty product URL is loaded by Glide, with the loading animation shown until
            // it arrives. A null or empty URL loads whatever getImage resolves for the named
            // drawable instead.
            if(!orderItem.productUrl.isNullOrEmpty()) {
                Glide.with(context)
                    .load(orderItem.productUrl)
                    .placeholder(R.drawable.loading_animation)
                    .into(itemView.findViewById(R.id.imageProduct))
            }
            else {
                Glide.with(context)
                    .load(getImage("ic_landing_item_background", context))
                    .into(itemView.findViewById(R.id.imageProduct))
            }

            // Follows the same rule as the product image, with the payment service image path as
            // the source.
            if(!orderItem.paymentServiceImgPath.isNullOrEmpty()) {
                Glide.with(context)
                    .load(orderItem.paymentServiceImgPath)
                    .placeholder(R.drawable.loading_animation)
                    .into(itemView.findViewById(R.id.imagePayment))
            }
            else {
                Glide.with(context)
                    .load(getImage("ic_landing_item_background", context))
                    .into(itemView.findViewById(R.id.imagePayment))
            }

            // Set on every bind, so it replaces the listener from any earlier item this view
            // showed. It captures the current item's orderId.
            itemView.setOnClickListener {
                itemClickListener.onOrderHistoryItemClick(orderItem.orderId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        // The parent is passed only for layout params. attachToRoot is false because RecyclerView
        // attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_order_history_list, parent, false)
        return OrderHistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count always follows the current size of orderHistoryList.
        return orderHistoryList.size
    }

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        // The list is indexed directly by position, which RecyclerView keeps below getItemCount().
        val orderItem = orderHistoryList[position]
        holder.bind(orderItem)
    }
}

/*
 * Binds a list of PaymentInfo records into RecyclerView rows showing each payment's service or
 * bank, phone, date, status, slip image and remarks. onBindViewHolder passes each record, the
 * shared OrderDetailViewModel and the isPainAgain flag to ViewHolder.bind, which fills the
 * collapsed row. The rowExpand checkbox then toggles showMore and showLess to reveal or hide the
 * detail sections. Binding also edits the view model's newPaymentService list and flags, and feeds
 * that list to a nested PayAgainPaymentAdapter. Pay-again taps leave the row through the
 * ClickListener callbacks, and a slip-image tap stores the image path in the view model before
 * navigating.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.request.ApprovalImage
import com.jalroza.maymayshopbuyer.model.request.PayAgainRequestData
import com.jalroza.maymayshopbuyer.model.response.PaymentInfo
import com.jalroza.maymayshopbuyer.model.viewmodels.OrderDetailViewModel
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.convertDate

class PaymentInfoListAdapter(
    private val paymentInfoList: List<PaymentInfo>,
    private val odViewModel: OrderDetailViewModel,
    private val isPainAgain: Boolean,
    private val itemClickListener: ClickListener,
    ) : RecyclerView.Adapter<PaymentInfoListAdapter.ViewHolder>() {

    /**
     * These language flags live on the adapter, not on each holder, so every bind rereads the
     * preferences and overwrites them for all rows.
     */
    private var isEnglish: Boolean = false
    private var isUnicode: Boolean = false
    private var isChinese: Boolean = false
    private lateinit var langSharedPref : LanguageSharedPreference
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_payment_info_item_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return paymentInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(paymentInfoList[position], odViewModel, isPainAgain)
    }

    /**
     * Each holder registers itself once, in init, as the pay-again button's click handler, so
     * onClick works on whichever record the holder was last bound to.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        val context: Context = this.itemView.context
        
        init {
            view.findViewById<Button>(R.id.btnPayAgain).setOnClickListener(this)
            // The record is looked up through adapterPosition when the box is toggled rather than
            // captured here, so a recycled holder expands with the record it currently shows.
            view.findViewById<CheckBox>(R.id.rowExpand).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) showMore(paymentInfoList[adapterPosition])
                else showLess()
            }
        }
        
        /**
         * In the collapsed state the service and status rows stay visible, while phone, date, both
         * remark fields, the seller status label and the slip image are hidden.
         */
        private fun showLess() {
            itemView.findViewById<LinearLayout>(R.id.layoutPaymentService).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.layoutPaymentStatus).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.layoutPhNum).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.layoutPaymentDate).visibility = View.GONE
            itemView.findViewById<EditText>(R.id.tvRemark).visibility = View.GONE
            itemView.findViewById<EditText>(R.id.tvRemarkPaymentNote).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.layoutPaymentStatusLabel).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.imgPhoto).visibility = View.GONE
        }
        
        private fun showMore(paymentInfo: PaymentInfo) {
            itemView.findViewById<LinearLayout>(R.id.layoutPaymentService).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.layoutPaymentStatus).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.layoutPhNum).visibility = if (paymentInfo.paymentService.name == "KBZPay") View.GONE
            else View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.layoutPaymentDate).visibility = View.VISIBLE
            // The remark fields are only ever shown here, never hidden; an empty remark keeps
            // whatever visibility showLess or the layout gave them.
            if (paymentInfo.remark.isNullOrEmpty().not()) {
                itemView.findViewById<EditText>(R.id.tvRemark).visibility = View.VISIBLE
                itemView.findViewById<EditText>(R.id.tvRemark).setText(paymentInfo.remark, TextView.BufferType.EDITABLE)
            }
            if (paymentInfo.sellerRemark.isNullOrEmpty().not()) {
                itemView.findViewById<EditText>(R.id.tvRemarkPaymentNote).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.layoutPaymentStatusLabel).visibility = View.VISIBLE
                // Only status ids 2 and 3 set a label and colour; any other id leaves the label
                // text and colour as they were.
                when (paymentInfo.paymentStatus.id) {
                    2 -> {
                        itemView.findViewById<TextView>(R.id.tvPaymentNoteStatus).text = "Approved"
                        // The literal text "null" is treated as missing. For example, approvedBy
                        // "A" yields "by A", while null, empty or "null" all yield "by Seller".
                        itemView.findViewById<TextView>(R.id.tvSellerName).text = if (paymentInfo.approvedBy.isNullOrEmpty().not() && paymentInfo.approvedBy!= "null") "by "+paymentInfo.approvedBy else "by Seller"
                        itemView.findViewById<TextView>(R.id.tvPaymentNoteStatus).setTextColor(ContextCompat.getColor(context, R.color.darkYellowColor))
                    }
                    3 -> {
                        itemView.findViewById<TextView>(R.id.tvPaymentNoteStatus).text = "Rejected"
                        itemView.findViewById<TextView>(R.id.tvSellerName).text = if (paymentInfo.rejectedBy.isNullOrEmpty().not() && paymentInfo.rejectedBy != "null") "by "+paymentInfo.rejectedBy else "by Seller"
                        itemView.findViewById<TextView>(R.id.tvPaymentNoteStatus).setTextColor(ContextCompat.getColor(context, R.color.red))
                    }
                }
                itemView.findViewById<EditText>(R.id.tvRemarkPaymentNote).setText(paymentInfo.sellerRemark, TextView.BufferType.EDITABLE)
            }
            
            // Slip visibility here depends only on approveImg, so expanding the row reshows the
            // image whenever a path exists, whatever bind did.
            itemView.findViewById<ImageView>(R.id.imgPhoto).visibility = if (paymentInfo.approveImg.isNotEmpty()) View.VISIBLE else View.GONE
        }
        
        fun bind(info: PaymentInfo, odViewModel: OrderDetailViewModel, isPaidAgain : Boolean) {
            // Preferences are read on every bind. If none of the three keys is true, the status
            // switch below leaves the plain status name in place.
            langSharedPref = LanguageSharedPreference(context)
            isUnicode = langSharedPref.getValueBoolean("unicode", false)
            isChinese = langSharedPref.getValueBoolean("zawgyi", false)
            isEnglish = langSharedPref.getValueBoolean("english", false)
            // The remark fields stay enabled but cannot take focus by touch. They display text,
            // while touches go to the listeners attached next.
            itemView.findViewById<EditText>(R.id.tvRemark).isEnabled = true
            itemView.findViewById<EditText>(R.id.tvRemark).setFocusableInTouchMode(false)
            itemView.findViewById<EditText>(R.id.tvRemark).clearFocus()
            itemView.findViewById<EditText>(R.id.tvRemarkPaymentNote).isEnabled = true
            itemView.findViewById<EditText>(R.id.tvRemarkPaymentNote).setFocusableInTouchMode(false)
            itemView.findViewById<EditText>(R.id.tvRemarkPaymentNote).clearFocus()

            itemView.findViewById<EditText>(R.id.tvRemark).setOnTouchListener(RemarkTouchListener(this))

            itemView.findViewById<EditText>(R.id.tvRemarkPaymentNote).setOnTouchListener(PaymentNoteTouchListener(this))

            // The service name is compared against a fixed literal; only a match changes the
            // phone-number title.
            if (info.paymentService.name == "\u1018\u100f\u103a\u1019\u103e\u101c\u103d\u103e\u1032\u101b\u1014\u103a")
                itemView.findViewById<TextView>(R.id.tvPhNoTitle).text = "အကောင့်နံပါတ်"

            // On a match, this row shows tvPaidWithCashOnDeli, hides layoutPaymentHistory and
            // skips all of the else branch, including the pay-again list and the status text.
            if (info.paymentService.name == "အိမ်အရောက်")
                {
                    itemView.findViewById<TextView>(R.id.tvPaidWithCashOnDeli).visibility = View.VISIBLE
                    itemView.findViewById<RelativeLayout>(R.id.layoutPaymentHistory).visibility = View.GONE


            }
            else {
                // A non-zero bankId shows info.bankName and the bank logo. " Bank" is appended
                // only when paymentService.bankName lacks that word; for example, bankName "X"
                // with a service bank name of "X" gives ": X Bank".
                if (info.bankId!=0) {
                    itemView.findViewById<TextView>(R.id.tvPaymentName).text = if (info.paymentService.bankName.toString().contains("Bank"))
                        ": " + info.bankName
                    else ": " + info.bankName + " Bank"
                    Glide.with(context).load(info.bankLogo)
                    .placeholder(R.drawable.loading_animation).into(itemView.findViewById<ImageView>(R.id.iconPaymentBy))
                }
                else {
                    itemView.findViewById<TextView>(R.id.tvPaymentName).text = ": " + info.paymentService.name
                    Glide.with(context).load(info.paymentService.imgPath).placeholder(R.drawable.loading_animation).into(itemView.findViewById<ImageView>(R.id.iconPaymentBy))
                }
                itemView.findViewById<TextView>(R.id.tvPaymentPhoneNo).text = ": " + info.phoneNo

                // The click handler is set only when an image exists. It stores the path in the
                // view model first, so the destination fragment can read it after navigation.
                if (info.approveImg.isNotEmpty()) {
                    Glide.with(context).load(info.approveImg).placeholder(R.drawable.loading_animation).into(itemView.findViewById<ImageView>(R.id.imgPhoto))
                    itemView.findViewById<ImageView>(R.id.imgPhoto).setOnClickListener {
                        odViewModel.paymentApprovedImage = info.approveImg
                        itemView.findNavController().navigate(R.id.slipImageViewFragment)
                    }
                }
                else itemView.findViewById<ImageView>(R.id.imgPhoto).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.tvTransactionDate).text = ": " + info.transactionDate.convertDate()
                itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = ": " + info.paymentStatus.name

                // Take the cash on delivery service (id 7) out of the pay-again options
                run loop@{
                    // repeat fixes the count when it starts, so returning right after the first
                    // removal keeps every index inside the shrunken list. Because the list lives
                    // in the view model, only the first bind that finds id 7 removes it and sets
                    // isActiveCODforPayAgain; later binds find nothing and leave the flag
                    // unchanged.
                    repeat(odViewModel.odData.newPaymentService.size) {
                        if (odViewModel.odData.newPaymentService[it].id == 7) {
                            odViewModel.odData.newPaymentService.removeAt(it)
                            odViewModel.isActiveCODforPayAgain = true
                            return@loop
                        }
                    }
                }

                // A new nested adapter is built on every bind over the same shared list, so every
                // row shows the list after the removal above.
                val adapter = PayAgainPaymentAdapter(odViewModel.odData.newPaymentService, odViewModel)
                itemView.findViewById<RecyclerView>(R.id.rvPaymentTypePayAgain).adapter = adapter
                // Ids 1, 2 and 3 replace the plain name with a localized string and set a colour.
                // The language is tried in order: English, then unicode, then the zawgyi key. Any
                // other id keeps ": " plus the status name.
                when (info.paymentStatus.id) {
                    //check
                    1 -> {
                        when{
                            isEnglish ->itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = context.getString(R.string.statusChecking_eng)
                            isUnicode ->itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = context.getString(R.string.statusChecking_uni)
                            isChinese ->itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = context.getString(R.string.statusChecking_zg)
                        }
                        itemView.findViewById<TextView>(R.id.tvPaymentStatus).setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
                    }

                    //success
                    2 -> {
                        when{
                            isEnglish ->itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = context.getString(R.string.statusSuccess_eng)
                            isUnicode ->itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = context.getString(R.string.statusSuccess_uni)
                            isChinese ->itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = context.getString(R.string.statusSuccess_zg)
                        }
                        itemView.findViewById<TextView>(R.id.tvPaymentStatus).setTextColor(ContextCompat.getColor(context, R.color.darkYellowColor))
                    }

                    //fail
                    3 -> {
                        when{
                            isEnglish ->itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = context.getString(R.string.statusFail_eng)
                            isUnicode ->itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = context.getString(R.string.statusFail_uni)
                            isChinese ->itemView.findViewById<TextView>(R.id.tvPaymentStatus).text = context.getString(R.string.statusFail_zg)
                        }
                        itemView.findViewById<TextView>(R.id.tvPaymentStatus).setTextColor(ContextCompat.getColor(context, R.color.payment_fail_color))
                        // The pay-again button appears only on a failed payment in the last row,
                        // when isPaidAgain is false and the order is not deleted. With three
                        // payments, only position 2 qualifies.
                        if (!isPaidAgain && adapterPosition == paymentInfoList.size - 1 && !odViewModel.odData.isDeleted)
                             itemView.findViewById<Button>(R.id.btnPayAgain).visibility = View.VISIBLE
                    }
                }

            }
        }

        /**
         * The branch taken depends on this row's rd_cod radio button at the moment of the tap.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnPayAgain -> {
                    // Without cash on delivery selected, the row opens the pay-again section,
                    // delegates to payAgainClick, and hides both the button and the COD layout.
                    if (!itemView.findViewById<RadioButton>(R.id.rd_cod).isChecked) {
                        itemView.findViewById<LinearLayout>(R.id.layoutPaymentAgain).visibility = View.VISIBLE
                        itemClickListener.payAgainClick()
                        itemView.findViewById<Button>(R.id.btnPayAgain).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.layoutCOD).visibility = View.GONE
                    } else {
                        // For cash on delivery, the request is built here with an empty
                        // ApprovalImage, the current orderID and service id 7, the same id removed
                        // from the pay-again list in bind, and handed to the listener.
                        val requestData = PayAgainRequestData(ApprovalImage("",""), 0, odViewModel.orderID, 7, "", "")
                        itemClickListener.loadCashOnDeliPaymentAgain(requestData)
                        itemView.findViewById<Button>(R.id.btnPayAgain).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * These are callbacks the adapter's owner supplies; the adapter calls them only from onClick
     * and uses no return value.
     */
    interface ClickListener {
        fun payAgainClick()
        fun loadCashOnDeliPaymentAgain(requestData: PayAgainRequestData)
    }
}

/*
 * Lists payment services as image rows. A tap writes the chosen service and gateway into the
 * shared OrderDetailViewModel before any navigation. A service with exactly two gateways opens a
 * dialog showing both gateway images, and the tapped image picks the gateway. With any other
 * count, the first gateway is taken directly. The destination depends on the service id and the
 * gateway's isPaymentGateWay flag: bank, KPay, a generic pay-again screen, or a "coming soon"
 * toast.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.CartResponseData.NewPaymentService
import com.jalroza.maymayshopbuyer.model.viewmodels.OrderDetailViewModel
import com.jalroza.maymayshopbuyer.util.showToast

/**
 * The same view model instance is handed to every bind call, so all rows write into shared state.
 */
class PayAgainPaymentAdapter(
    private var itemList: List<NewPaymentService>,
    val odViewModel: OrderDetailViewModel
) : RecyclerView.Adapter<PayAgainPaymentAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val context = itemView.context

        fun bind(service: NewPaymentService, odViewModel: OrderDetailViewModel) {

            Glide.with(context)
                .load(service.url)
                .placeholder(R.drawable.img1)
                .into(itemView.findViewById(R.id.ivPaymentType))

            // The listener is replaced on every bind, so a recycled holder always acts on its
            // current service.
            itemView.setOnClickListener {
                val payId = service

                // The service is stored before the gateway count is checked. It therefore stays
                // set even if the dialog is closed without a choice.
                odViewModel.payAgainService = payId

                // Only a count of exactly two opens the chooser. Any other count, including more
                // than two, uses index 0 alone.
                if (payId.paymentServiceGateWay.size == 2) {
                    showPServiceDialog(payId, context, odViewModel, itemView)

                } else {
                    //One payment Gateway //manual

                    odViewModel.payAgainServiceGateWay = payId.paymentServiceGateWay[0]


                    // With a single gateway, service id 5 goes to the bank screen and every other
                    // id goes to payAgainFragment.
                    if (service.id == 5) {
                        it.findNavController().navigate(R.id.payAgainWithBankFragment)
                    } else {

                        it.findNavController().navigate(R.id.payAgainFragment)

                    }
                }


            }

        }


        /**
         * Builds the two-gateway chooser. Each image's click stores its own gateway and then
         * routes the same way, by the isPaymentGateWay flag and the service id.
         */
        private fun showPServiceDialog(newPaymentService: NewPaymentService,
                                       context: Context,
                                       odViewModel: OrderDetailViewModel,
                                       itemView: View
        ) {
            // The view is inflated without a parent because it becomes the dialog's content view.
            val addViewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_for_payment_service, null)

            Glide.with(context)
                .load(newPaymentService.paymentServiceGateWay[0].url)
                .into(addViewDialog.findViewById(R.id.ivPayManualOrGateway1))
            Glide.with(context)
                .load(newPaymentService.paymentServiceGateWay[1].url)
                .into(addViewDialog.findViewById(R.id.ivPayManualOrGateway2))

            val dialog =
                AlertDialog.Builder(context).setView(addViewDialog).create()
            val lp = WindowManager.LayoutParams()
            // Copying the window's current attributes keeps everything except the size set below.
            // 800 by 300 are pixel values for the window layout parameters.
            lp.copyFrom(dialog.window?.attributes)
            lp.width = 800
            lp.height = 300
            dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
            dialog.window?.attributes = lp
            // The dialog is shown before the click listeners are attached. Its view already
            // exists, so the order does not matter.
            dialog.show()
            addViewDialog.findViewById<ImageView>(R.id.ivPayManualOrGateway1).setOnClickListener {
                odViewModel.payAgainServiceGateWay = newPaymentService.paymentServiceGateWay[0]

                // Dismissing first means the dialog closes even when no navigation follows.
                dialog.dismiss()
                // For a real gateway, id 1 only toasts and id 2 opens KPay. Any other id does
                // nothing after the dismiss.
                if (newPaymentService.paymentServiceGateWay[0].isPaymentGateWay) {
                    when (newPaymentService.id) {
                        1 -> {

                            showToast(context,"coming soon")
                        }
                        2 -> {
                            itemView.findNavController().navigate(R.id.payAgainWithKpay)
                        }
                    }
                } else {
                    // A manual gateway always goes to payAgainFragment, whatever the service id.
                    itemView.findNavController().navigate(R.id.payAgainFragment)
                }

            }

            // Mirrors the first image's handler but uses gateway index 1.
            addViewDialog.findViewById<ImageView>(R.id.ivPayManualOrGateway2).setOnClickListener {
                odViewModel.payAgainServiceGateWay = newPaymentService.paymentServiceGateWay[1]
                dialog.dismiss()

                if (newPaymentService.paymentServiceGateWay[1].isPaymentGateWay) {
                    when (newPaymentService.id) {
                        1 -> {
                            showToast(context,"coming soon")
                        }
                        2 -> {
                            itemView.findNavController().navigate(R.id.payAgainWithKpay)

                        }
                    }
                } else {
                    itemView.findNavController().navigate(R.id.payAgainFragment)

                }
            }


        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches each payment row itself.
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cart_payment, parent, false)
        )
    }


    override fun getItemCount(): Int {
        return itemList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter's view model is passed on each bind so the click handlers can write the
        // chosen payment.
        holder.bind(itemList[position], odViewModel)

    }


}

/*
 * Shows order-history cards in a RecyclerView, backed by a mutable list of OrderModel that the
 * adapter edits in place and then signals to the RecyclerView. Each card shows the order number
 * and date, the total minus the discount, and the status text in a colour picked from that text.
 * It also shows up to two product previews and a count of any further products. Tapping the detail
 * area asks the host activity to open the order detail screen. For orders awaiting payment, a pay
 * button gets an OrderPaymentListener filled from the order. mContext must be a MainV2Activity,
 * because binding and clicks cast it to that type.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.OrderModel;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.OrderPaymentListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderV2Adapter extends RecyclerView.Adapter<OrderV2Adapter.OrderViewHolder>{

    /**
     * The caller's list is held directly, so changes made here show in the caller's list too.
     * clearData and appendItems need it non-null and modifiable.
     */
    private List<OrderModel> mList;
    private Context mContext;

    private final boolean mDebugMode = false;
    public OrderV2Adapter(Context ctx, List<OrderModel> list) {
        mContext = ctx;
        mList = list;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_order_v2_, parent, false);


        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderViewHolder holder, final int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return (mList != null ? mList.size() : 0);
    }

    /**
     * Removes from index 0 once per original item, then sends one range notification for the whole
     * block; for example, 5 items give notifyItemRangeRemoved(0, 5). Unlike clear(), this lets the
     * RecyclerView animate the removal instead of rebinding everything.
     */
    public void clearData() {
        int size = mList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mList.remove(0);
            }

            notifyItemRangeRemoved(0, size);
        }
    }


    /**
     * start is the size before appending, so new rows are announced from there; for example, 10
     * existing items plus 4 new ones give notifyItemRangeInserted(10, 4).
     */
    public void appendItems(List<OrderModel> items) {
        int start = mList.size();
        mList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Signals a full data change rather than a single insert, so every visible row is rebound.
     */
    public void addItem(OrderModel item){
        mList.add(item);
        notifyDataSetChanged();
    }

    public void clear(){
        mList.clear();
        notifyDataSetChanged();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvOrderCode;
        private final TextView tvOrderDate;
        private final TextView tvOrderTotal;
        private final TextView tvOrderStatus;
        private final LinearLayout divDetail;
        private final LinearLayout divBayar;

        private final ImageView ivImg1;
        private final ImageView ivImg2;

        private final TextView tvNama1;
        private final TextView tvNama2;

        private final TextView tvHarga1;
        private final TextView tvHarga2;

        private final TextView tvDosis1;
        private final TextView tvDosis2;

        private final TextView tvQtyXPrice1;
        private final TextView tvQtyXPrice2;

        private final LinearLayout divOrderItem1;
        private final LinearLayout divOrderItem2;

        private final TextView tvProdukLainnya;
        private final CardView cvItem;

        public OrderViewHolder(View view) {
            super(view);

            tvOrderCode = (TextView)view.findViewById(R.id.tvOrderCode);
            tvOrderDate = (TextView)view.findViewById(R.id.tvOrderDate);
            tvOrderTotal = (TextView)view.findViewById(R.id.tvOrderTotal);
            tvOrderStatus = (TextView)view.findViewById(R.id.tvOrderStatus);
            divDetail = (LinearLayout)view.findViewById(R.id.divDetail);
            divBayar = (LinearLayout)view.findViewById(R.id.divBayar);

            ivImg1 = (ImageView)view.findViewById(R.id.ivImg1);
            ivImg2 = (ImageView)view.findViewById(R.id.ivImg2);

            tvNama1 = (TextView)view.findViewById(R.id.tvNama1);
            tvNama2 = (TextView)view.findViewById(R.id.tvNama2);

            tvHarga1 = (TextView)view.findViewById(R.id.tvHarga1);
            tvHarga2 = (TextView)view.findViewById(R.id.tvHarga2);

            tvDosis1 = (TextView)view.findViewById(R.id.tvDosis1);
            tvDosis2 = (TextView)view.findViewById(R.id.tvDosis2);

            tvQtyXPrice1 = (TextView)view.findViewById(R.id.tvQtyXPrice1);
            tvQtyXPrice2 = (TextView)view.findViewById(R.id.tvQtyXPrice2);

            divOrderItem1 = (LinearLayout)view.findViewById(R.id.divOrderItem1);
            divOrderItem2 = (LinearLayout)view.findViewById(R.id.divOrderItem2);

            tvProdukLainnya = (TextView)view.findViewById(R.id.tvProdukLainnya);
            cvItem = view.findViewById(R.id.cvItem);

        }

        /**
         * Every view's visibility is set on each bind, so a recycled card never keeps the previous
         * order's preview rows, extra-product label or pay button.
         */
        public void bind(final OrderModel item){

            tvOrderCode.setText(""+item.getOrderNo());
            tvOrderDate.setText(item.getCreatedAtDisplay());

            // The shown amount is the total price less the discount; for example, 150000 - 20000
            // gives "Rp. " followed by 130000 formatted by Config's decimal formatter.
            int total = item.getTotalPrice() - item.getDiscountValue();
            tvOrderTotal.setText("Rp. " + Config.getDecimalFormatter().format(total));

            tvOrderStatus.setText(item.getStatus());

            // Status checks ignore case and need getStatus() to be non-null: cancelled orders are
            // red, orders awaiting payment are orange, and any other status is blue.
            if (item.getStatus().equalsIgnoreCase("DIBATALKAN")){
                tvOrderStatus.setTextColor(Color.parseColor("#EE2337"));
            }else if (item.getStatus().equalsIgnoreCase("MENUNGGU PEMBAYARAN")){
                tvOrderStatus.setTextColor(Color.parseColor("#E55629"));
            }else{
                tvOrderStatus.setTextColor(Color.parseColor("#527BA9"));
            }

            // A preview slot appears only when its quantity is positive, and its image loads
            // through Picasso from the URL that Config.resolveImageUrl resolves.
            if (item.getProductPreviewQty1()>0) {
                divOrderItem1.setVisibility(View.VISIBLE);

                tvNama1.setText("" + item.getProductPreviewName1());
                tvHarga1.setText("Rp. " + item.getProductPreviewPriceTotalFormatted1());
                tvDosis1.setText("Ukuran " + item.getProductPreviewDosage1());
                tvQtyXPrice1.setText( item.getProductPreviewQty1()+" x " +item.getProductPreviewPriceFormatted1());
                Picasso.with(mContext).load(Config.resolveImageUrl(item.getProductPreviewImage1())).into(ivImg1);

            }else{
                divOrderItem1.setVisibility(View.GONE);
            }


            if (item.getProductPreviewQty2() > 0) {
                divOrderItem2.setVisibility(View.VISIBLE);

                tvNama2.setText("" + item.getProductPreviewName2());
                tvHarga2.setText("Rp. " + item.getProductPreviewPriceTotalFormatted2());
                tvDosis2.setText("Ukuran " + item.getProductPreviewDosage2());
                tvQtyXPrice2.setText( item.getProductPreviewQty2() + " x " +item.getProductPreviewPriceFormatted2());
                Picasso.with(mContext).load(Config.resolveImageUrl(item.getProductPreviewImage2())).into(ivImg2);

            }else{
                divOrderItem2.setVisibility(View.GONE);
            }


            // Two products can appear as previews, so the label counts the rest; for example, a
            // productCount of 5 shows "+3 produk lainnya".
            if (item.getProductCount() > 2){
                tvProdukLainnya.setText("+"+(item.getProductCount() - 2)+" produk lainnya");
                tvProdukLainnya.setVisibility(View.VISIBLE);
            }else{
                tvProdukLainnya.setVisibility(View.GONE);
            }

            // A new listener is attached on each bind, capturing this item so a recycled card
            // opens the order it currently shows.
            divDetail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The detail screen is opened by the name "ORDER_HISTORY_DETAIL", with the
                    // order number and id passed as int arguments in the Bundle.
                    Bundle b = new Bundle();
                    b.putInt("ORDER_NO", item.getOrderNo());
                    b.putInt("ORDER_ID", item.getId());

                    ((MainV2Activity)mContext).goToFragment("ORDER_HISTORY_DETAIL", b);

                }
            });

            if (item.getStatus().equalsIgnoreCase("MENUNGGU PEMBAYARAN")){
                divBayar.setVisibility(View.VISIBLE);
            }else{
                divBayar.setVisibility(View.GONE);
            }


            // This reads the visibility set just above, so a payment listener is attached only to
            // orders awaiting payment.
            if (divBayar.getVisibility() == View.VISIBLE) {

                // The listener is built from the host activity and gets the order's id, number,
                // status, token and amounts before being attached as the click handler.
                OrderPaymentListener listener = new OrderPaymentListener((MainV2Activity)mContext);
                listener.setOrderId(item.getId());
                listener.setOrderNo(item.getOrderNo());
                listener.setOrderStatus(item.getStatus());
                listener.setOrderRandomToken(item.getRandomToken());
                listener.setTotal(item.getTotalPrice());
                listener.setShippingCost(item.getShippingPrice());
                // The grand total is given the same total price as setTotal, while shipping and
                // discount are passed as separate values.
                listener.setGrandTotal(item.getTotalPrice());
                listener.setDiscount(item.getDiscountValue());


                divBayar.setOnClickListener(listener );
            }



        }

    }


}

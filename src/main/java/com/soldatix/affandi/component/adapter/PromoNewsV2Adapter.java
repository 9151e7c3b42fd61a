/*
 * Lists PromoNewsModel items as RecyclerView rows with an image, a title and the item's update
 * time. The constructor keeps the caller's list and Listener. onBindViewHolder hands each item and
 * its position to PromoHolder.bind. bind fills the texts, wires the more button to
 * Listener.onPromoNewsClick, and starts a Picasso load of the image resolved through
 * Config.resolveImageUrl.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.PromoNewsModel;
import com.soldatix.affandi.helper.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromoNewsV2Adapter extends RecyclerView.Adapter <PromoNewsV2Adapter.PromoHolder>{

    /**
     * Receives the tapped news item and the position passed to bind for that row.
     */
    public interface Listener {
        void onPromoNewsClick(PromoNewsModel model, int position);
    }

    private Context mContext;
    private List<PromoNewsModel> mList;
    private Listener mListener;
    private boolean mDebugMode = false;
    private boolean mBusy = false;

    public PromoNewsV2Adapter(Context context, List<PromoNewsModel> list, Listener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public PromoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_row_promo_v2, parent, false);
        return new PromoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromoHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Looks up the row views once at creation; bind only sets their content.
     */
    public class PromoHolder extends RecyclerView.ViewHolder{

        private LinearLayout divBtnMore;
        private ImageView ivPromo;
        private TextView tvPeriodeStart;
        private TextView tvPeriodeEnd;
        private TextView tvTitle;
        private TextView tvTanggal;

        public PromoHolder(@NonNull View itemView) {
            super(itemView);

            ivPromo = itemView.findViewById(R.id.ivPromo);
            divBtnMore = itemView.findViewById(R.id.divBtnMore);
            tvTanggal = itemView.findViewById(R.id.tvTanggal);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPeriodeStart = itemView.findViewById(R.id.tvPeriodeStart);
            tvPeriodeEnd = itemView.findViewById(R.id.tvPeriodeEnd);
        }

        public void bind(final PromoNewsModel model, final int position) {

            // The updated-at value fills both tvPeriodeStart and tvTanggal.
            tvPeriodeStart.setText(model.getUpdatedAt());
            tvTitle.setText(model.getTitle());
            tvTanggal.setText(model.getUpdatedAt());

            // Set on each bind so a recycled row forwards its newest model and position.
            divBtnMore.setOnClickListener(v -> {
                mListener.onPromoNewsClick(model, position);
            });

            // Picasso loads asynchronously into ivPromo, so the texts set above show before the
            // image arrives.
            Picasso.with(mContext)
                    .load(Config.resolveImageUrl(model.getImage()))
                    .into(ivPromo);
        }
    }


}

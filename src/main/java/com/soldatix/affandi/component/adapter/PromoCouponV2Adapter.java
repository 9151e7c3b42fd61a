/*
 * Lists PromoCouponModel items as RecyclerView rows showing a validity period, a name and a
 * shortened description. The constructor keeps the caller's list and Listener. onBindViewHolder
 * passes each item with its adapter position to PromoHolder.bind, which fills the row and wires
 * the more button to Listener.onPromoCouponClick with that same item and position.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.PromoCouponModel;

import java.util.List;

public class PromoCouponV2Adapter extends RecyclerView.Adapter <PromoCouponV2Adapter.PromoHolder>{

    /**
     * Receives the tapped coupon and the position it had when its row was last bound.
     */
    public interface Listener {
        void onPromoCouponClick(PromoCouponModel model, int position);
    }

    private Context mContext;
    private List<PromoCouponModel> mList;
    private Listener mListener;
    private boolean mDebugMode = false;
    private boolean mBusy = false;

    public PromoCouponV2Adapter(Context context, List<PromoCouponModel> list, Listener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public PromoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_row_coupon_v2, parent, false);
        return new PromoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromoHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so mList.get is never reached in that case.
        return mList != null ? mList.size() : 0;
    }

    public class PromoHolder extends RecyclerView.ViewHolder{

        private TextView tvPeriodeStart;
        private TextView tvPeriodeEnd;
        private TextView tvTitle;
        private TextView tvContent;
        private LinearLayout divBtnMore;

        public PromoHolder(@NonNull View itemView) {
            super(itemView);

            divBtnMore = itemView.findViewById(R.id.divBtnMore);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvPeriodeStart = itemView.findViewById(R.id.tvPeriodeStart);
            tvPeriodeEnd = itemView.findViewById(R.id.tvPeriodeEnd);
        }

        public void bind(final PromoCouponModel model, final int position) {

            tvPeriodeStart.setText(model.getStartAt());
            // The end text carries its own " - " separator so the two period views read as a
            // range, e.g. start "X" and end "Y" appear side by side as "X - Y".
            tvPeriodeEnd.setText(" - " + model.getEndAt());
            tvTitle.setText(model.getName());

            // Descriptions longer than 100 characters are cut to their first 100 and get "..."
            // appended, so a 250-character text shows as 103 characters; a text of exactly 100
            // characters is left whole.
            if (model.getDescription().length() > 100) {
                tvContent.setText(model.getDescription().substring(0, 100) + "...");
            }
            else {
                tvContent.setText(model.getDescription());
            }

            // The captured position comes from this bind and stays fixed until the row is bound
            // again.
            divBtnMore.setOnClickListener(v -> {
                mListener.onPromoCouponClick(model, position);
            });
        }
    }
}

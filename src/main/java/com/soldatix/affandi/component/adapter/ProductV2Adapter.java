/*
 * Shows ProductModel items as rows of a RecyclerView and reports taps back to the caller. The
 * constructor keeps the given list and Listener. RecyclerView then calls onCreateViewHolder to
 * inflate a row, onBindViewHolder to fill it through VH.bind, and getItemCount to size the list.
 * Each row's image, recommended badge, title and price range come from its model, and two areas of
 * the row pass the same model to Listener.onClick.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.ProductModel;
import com.soldatix.affandi.helper.Config;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductV2Adapter extends RecyclerView.Adapter <ProductV2Adapter.VH>{

    /**
     * Callback that receives the tapped row's model; both the buy area and the row body invoke it.
     */
    public interface Listener {
        void onClick(ProductModel model);
    }

    private final String CLASS_TAG = "[ProductV2Adapter] ";

    private ArrayList<ProductModel> mList = new ArrayList<>();
    private Context mContext;
    private Listener mListener;
    private final boolean mDebugMode = false;

    /**
     * The list is kept by reference, so later changes to it appear only after the owner calls a
     * notify method.
     */
    public ProductV2Adapter(Context context, ArrayList<ProductModel> list, Listener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_row_product_list_v2, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for an index.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds the views of one row; findViewById runs once per inflated row, and bind reuses those
     * lookups on every rebind.
     */
    public class VH extends RecyclerView.ViewHolder{

        private ImageView ivGambar;
        private ConstraintLayout divProduk;
        private TextView tvRecomended;
        private TextView tvTitle;
        private TextView tvHarga;
        private LinearLayout divBtnBeli;

        public VH(@NonNull View itemView) {
            super(itemView);

            ivGambar = itemView.findViewById(R.id.ivGambar);
            tvRecomended = itemView.findViewById(R.id.tvRecomended);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvHarga = itemView.findViewById(R.id.tvHarga);
            divBtnBeli = itemView.findViewById(R.id.divBtnBeli);
            divProduk  = itemView.findViewById(R.id.divProduk);
        }

        public void bind(ProductModel model) {

            // Both branches set visibility explicitly because a recycled row may still show the
            // badge from an earlier item; only the value 1 shows it.
            if (model.getIsRecommended() == 1) {
                tvRecomended.setVisibility(View.VISIBLE);
            }
            else {
                tvRecomended.setVisibility(View.GONE);
            }

            Picasso.with(mContext)
                    .load(Config.resolveImageUrl(model.getImage()))
                    .into(ivGambar);

            tvTitle.setText(model.getTitle());
            // Builds the range text from two prices, e.g. 150000 and 200000 give "150000 -
            // 200000".
            tvHarga.setText(model.getPrices1Price() + " - " + model.getPrices2Price());

            // Listeners are reassigned on each bind, so a recycled row reports its current model
            // rather than the one it first showed.
            divBtnBeli.setOnClickListener(v -> {
                mListener.onClick(model);
            });

            divProduk.setOnClickListener(v -> {
                mListener.onClick(model);
            });
        }
    }
}

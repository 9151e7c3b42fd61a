/*
 * Lists ServiceModel items as RecyclerView rows with a title, an HTML-rendered description, an
 * image and a details button. The constructor keeps the caller's list and Listener. bind fills one
 * row and routes button taps to Listener.onClickDetail with that row's model. Glide loads each
 * image either from the stored value as is or from a fixed upload address with the stored value
 * appended.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.ServiceModel;

import java.util.ArrayList;

public class ServiceEstetikaV2Adapter extends RecyclerView.Adapter <ServiceEstetikaV2Adapter.VH>{

    /**
     * Receives the model of the row whose details button was tapped.
     */
    public interface Listener {
        void onClickDetail(ServiceModel model);
    }

    private Context mContext;
    private ArrayList<ServiceModel> mModels;
    private Listener mListener;

    public ServiceEstetikaV2Adapter(Context context, ArrayList<ServiceModel> models, Listener listener) {
        mContext = context;
        mModels = models;
        mListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_row_estetika_solution, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(mModels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null model list counts as zero rows.
        return mModels != null ? mModels.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder{

        private TextView tvTitleEstetika;
        private TextView tvDescEstetika;
        private ImageView ivEstetikaSolution;
        private Button btnModeDetail;

        public VH(@NonNull View itemView) {
            super(itemView);

            tvDescEstetika = itemView.findViewById(R.id.tvDescEstetika);
            tvTitleEstetika = itemView.findViewById(R.id.tvTitleEstetika);
            ivEstetikaSolution = itemView.findViewById(R.id.ivEstetikaSolution);
            // The btnModeDetail field is bound to the btnMoreDetails view.
            btnModeDetail = itemView.findViewById(R.id.btnMoreDetails);
        }

        public void bind(ServiceModel model) {

            tvTitleEstetika.setText(model.getTitle());
            // Html.fromHtml turns the description's markup into styled text, so tags are not shown
            // as raw characters.
            tvDescEstetika.setText(Html.fromHtml(model.getDescription()));

            // Any value containing "http" is treated as a full address and loaded unchanged;
            // anything else, such as "a.jpg", is taken as a file name under the fixed upload base.
            if (model.getImage().contains("http")) {
                Glide.with(mContext).load(model.getImage()).into(ivEstetikaSolution);
            }
            else {
                String url = "https://images.example/uploads/" + model.getImage();
                Glide.with(mContext).load(url).into(ivEstetikaSolution);
            }

            // Reassigned on every bind so a recycled row passes its current model.
            btnModeDetail.setOnClickListener( v-> {
                mListener.onClickDetail(model);
            });

        }
    }
}

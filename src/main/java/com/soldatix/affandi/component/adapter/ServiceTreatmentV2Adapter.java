/*
 * Lists ServiceModel items as RecyclerView rows with an image, a title and a button. The
 * constructor keeps the caller's list and Listener. bind loads the image with Glide, sets the
 * title, and routes button taps to Listener.onDetailClicked with that row's model.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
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

public class ServiceTreatmentV2Adapter extends RecyclerView.Adapter <ServiceTreatmentV2Adapter.VH>{

    /**
     * Receives the model of the row whose button was tapped.
     */
    public interface Listener{
        void onDetailClicked(ServiceModel item);
    }

    private Context mContext;
    private ArrayList<ServiceModel> mModels;
    private Listener mListener;

    public ServiceTreatmentV2Adapter(Context context, ArrayList<ServiceModel> models, Listener listener) {
        mContext = context;
        mModels = models;
        mListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_row_service_treatment, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(mModels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called.
        return mModels != null ? mModels.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder{

        private TextView tvTreatment;
        private ImageView ivTreatment;
        private Button btnTreatment;

        public VH(@NonNull View itemView) {
            super(itemView);

            tvTreatment = itemView.findViewById(R.id.tvTreatment);
            ivTreatment = itemView.findViewById(R.id.ivTreatment);
            btnTreatment = itemView.findViewById(R.id.btnTreatment);
        }

        public void bind(ServiceModel model) {

            // A value containing "http" is loaded as given; any other value, e.g. "b.png", is
            // appended to the fixed upload base before Glide loads it.
            if (model.getImage().contains("http")) {
                Glide.with(mContext).load(model.getImage()).into(ivTreatment);
            }
            else {
                String urlImg = "https://images.example/uploads/" + model.getImage();
                Glide.with(mContext).load(urlImg).into(ivTreatment);
            }

            // The title is set after the image load starts; Glide fills ivTreatment later, on its
            // own schedule.
            tvTreatment.setText(model.getTitle());

            // Set on each bind so a recycled row reports the model it currently shows.
            btnTreatment.setOnClickListener(v -> {
                mListener.onDetailClicked(model);
            });
        }
    }
}

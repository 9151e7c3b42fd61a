/*
 * Lists ServiceModel items as RecyclerView rows and, on a tap, opens a detail screen inside
 * MainV2Activity. The adapter works on the list it was given and offers methods that change that
 * list and notify RecyclerView of the change. bind fills the title, image and HTML description and
 * shades rows by odd or even position. On a tap, it posts a reset event on the default EventBus,
 * then asks the activity to show the detail screen with a Bundle of the item's fields. The stored
 * Context must be a MainV2Activity, since the tap handler casts it.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.ServiceModel;
import com.soldatix.affandi.helper.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceV2Adapter extends RecyclerView.Adapter <ServiceV2Adapter.ServiceHolder> {

    private Context mContext;
    private List<ServiceModel> mList;
    private final boolean mDebugMode = false;

    /**
     * The list is kept by reference, so the mutating methods below change the caller's list too.
     */
    public ServiceV2Adapter(Context ctx, List<ServiceModel> list) {
        mContext = ctx;
        mList = list;
    }


    // Inflate the view holder
    @NonNull
    @Override
    public ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        try {
            // Inflates with the parent's Context, while the Toast in the catch block uses the
            // stored one.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_service_v2, parent, false);
            return new ServiceHolder(view);
        }
        catch (java.lang.OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Error : " + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceHolder holder, final int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    // Custom methods
    public void clearData() {
        // Removes items one at a time from the front, then sends one range removal; with 3 items
        // it removes index 0 three times and notifies positions 0 to 2. An empty list sends no
        // notification.
        int size = this.mList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.mList.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    public void appendItems(List<ServiceModel> items) {
        // The old size is the first new index: with 5 items and 2 appended, RecyclerView is told
        // of inserts starting at position 5 with a count of 2.
        int start = mList.size();
        mList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Appends one item but refreshes the whole list rather than the single new position.
     */
    public void addItem(ServiceModel item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws everything; unlike clearData, it notifies even when the list
     * was already empty.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    // View Holder Class
    class ServiceHolder extends RecyclerView.ViewHolder {

        private TextView tvServiceDesc;
        private TextView tvServiceTitle;
        private ImageView ivServiceImg;
        private LinearLayout divItem;

        public ServiceHolder(View view) {
            super(view);

            ivServiceImg = view.findViewById(R.id.ivServiceImg);
            tvServiceTitle = view.findViewById(R.id.tvServiceTitle);
            tvServiceDesc = view.findViewById(R.id.tvServiceDesc);
            divItem = view.findViewById(R.id.divItem);
        }

        public void bind(final ServiceModel item, int position) {

            // getting the title
            tvServiceTitle.setText(item.getTitle());

            // getting image
            Picasso.with(mContext)
                    .load(Config.resolveImageUrl(item.getImage()))
                    .into(ivServiceImg);

            tvServiceDesc.setText(Html.fromHtml(item.getDescription()));

            divItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Bundle carries id, title, image, name and updated_at under those keys
                    // for the detail screen to read.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    bundle.putString("title", item.getTitle());
                    bundle.putString("image", item.getImage());
                    bundle.putString("name", item.getName());
                    bundle.putString("updated_at", item.getUpdatedAt());
                    EventBus.getDefault().post(new EventBusMessageEvent("EVENT_RESET_VARS", 0));
                    ((MainV2Activity) mContext).goToFragment("SERVICE_DETAIL", bundle);
                }

                private void doNothing() {

                }
            });

            // Alternates row backgrounds by position: position 0 gets "#ffffff", position 1 gets
            // "#f1f6fb", and position 2 gets "#ffffff" again. Because the colour is set on every
            // bind, a recycled row never keeps the shade of its earlier position.
            if (position % 2 != 0) {
                // jika ganjil
                divItem.setBackgroundColor(Color.parseColor("#f1f6fb"));
            } else {
                // jika genap
                divItem.setBackgroundColor(Color.parseColor("#ffffff"));
            }

        }
    }

}

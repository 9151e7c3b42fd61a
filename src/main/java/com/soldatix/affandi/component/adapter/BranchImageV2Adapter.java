/*
 * Displays branch images in a RecyclerView: each row loads, with Glide, the URL from
 * Config.resolveImageUrl and reports taps by adapter position to OnImageClickListener. It also
 * implements BranchDetailV2Fragment.OnClickListener, whose onBackClick and onNextClick both return
 * the image URL at a given index.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.branch.BranchDetailV2Fragment;
import com.soldatix.affandi.component.model.ImageModel;
import com.soldatix.affandi.helper.Config;

import java.util.ArrayList;

public class BranchImageV2Adapter extends RecyclerView.Adapter<BranchImageV2Adapter.VH> implements BranchDetailV2Fragment.OnClickListener {


    public class VH extends RecyclerView.ViewHolder {
        ImageView ivBranch;
        public VH(@NonNull View itemView) {
            super(itemView);
            ivBranch = itemView.findViewById(R.id.ivBranch);
        }
    }

    public OnImageClickListener mListener;

    private ArrayList<ImageModel> models;
    private Context context;

    /**
     * The listener is used on every tap without a null check, so it must not be null.
     */
    public BranchImageV2Adapter(Context context, ArrayList<ImageModel> models, OnImageClickListener listener) {
        this.context = context;
        this.models = models;
        mListener = listener;
    }

    public interface OnImageClickListener{
        void onClick(int pos);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_row_branch_image, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The position is captured when the row is bound, so a tap reports the index the row held
        // at that bind.
        holder.ivBranch.setOnClickListener(view -> mListener.onClick(position));

        String src = models.get(position).getUrl();

        Glide
                .with(context)
                .load(Config.resolveImageUrl(src))
                .into(holder.ivBranch);

        Log.d("HBB", "onBindViewHolder: " + src);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return models != null ? models.size() : 0;
    }

    /**
     * Returns the URL at pos, or an empty string when models is null; an index outside the list
     * makes ArrayList.get throw IndexOutOfBoundsException.
     */
    @Override
    public String onBackClick(int pos) {
        return models != null ? models.get(pos).getUrl() : "";
    }

    /**
     * Same lookup as onBackClick; the direction does not change which index is read.
     */
    @Override
    public String onNextClick(int pos) {
        return models != null ? models.get(pos).getUrl() : "";
    }

}

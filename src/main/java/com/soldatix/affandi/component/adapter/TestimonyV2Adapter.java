/*
 * Shows testimonies one per row, binding each item's message, name, profession and photo, and
 * placing previous and next arrows according to the row's position in the list. The adapter keeps
 * the context, list and listener it was given. On each bind, the holder reads the size of that
 * shared list to decide which arrows appear. When there is more than one item, it routes arrow
 * taps to the listener with the bound item and position. clearData empties the same list object in
 * place, so the caller's reference sees it emptied too.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.TestimonyModel;
import com.soldatix.affandi.helper.Config;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TestimonyV2Adapter extends RecyclerView.Adapter<TestimonyV2Adapter.TestimonyViewHolder> {

    /**
     * Row callbacks. bind wires the arrow taps to onPrevClick and onNextClick.
     */
    public interface CustomItemClickListener {
        void onPrevClick(final TestimonyModel item, final int position);
        void onNextClick(final TestimonyModel item, final int position);
        void onClick(final TestimonyModel item, final int position);
    }

    private CustomItemClickListener mListener;
    private final Context mContext;
    private List<TestimonyModel> mList;

    public TestimonyV2Adapter(Context mContext, List<TestimonyModel> mList, CustomItemClickListener mListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = mListener;
    }

    @Override
    public TestimonyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_testimony, parent, false);
        return new TestimonyV2Adapter.TestimonyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TestimonyViewHolder holder, final int position) {
        TestimonyModel item = mList.get(position);
        holder.bind(mContext, item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The holder is an inner, non-static class, so bind can read the adapter's mList and mListener
     * directly.
     */
    public class TestimonyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTesti;
        private TextView tvNama;
        private TextView tvPekerjaan;
        private CircleImageView imgFoto;
        private ImageView imgPrev;
        private ImageView imgNext;

        public TestimonyViewHolder(View itemView) {
            super(itemView);
            tvTesti = (TextView) itemView.findViewById(R.id.tvTesti);
            tvNama = (TextView) itemView.findViewById(R.id.tvNama);
            tvPekerjaan = (TextView) itemView.findViewById(R.id.tvPekerjaan);
            imgFoto = (CircleImageView) itemView.findViewById(R.id.imgFoto);
            imgPrev = (ImageView) itemView.findViewById(R.id.imgPrev);
            imgNext = (ImageView) itemView.findViewById(R.id.imgNext);
        }

        public void bind(final Context ctx, final TestimonyModel item, final int position) {
            tvTesti.setText(item.getMessage());
            tvNama.setText(item.getName());
            tvPekerjaan.setText(item.getProfession());

            // The photo value passes through Config.resolveImageUrl before Glide loads it into the
            // circular image view.
            Glide.with(ctx)
                    .load(Config.resolveImageUrl(item.getPhoto()))
                    .into(imgFoto);

            // Arrow rule, traced for three items: position 0 shows only next, position 2 (size -
            // 1) shows only prev, and position 1 shows both. A single item hides both arrows and
            // gets no arrow listeners.
            if (mList.size() == 1) {
                imgPrev.setVisibility(View.GONE);
                imgNext.setVisibility(View.GONE);
            } else if (mList.size() > 1) {
                // TOMBOL PREV
                if (position <= 0) {
                    imgPrev.setVisibility(View.GONE);
                    imgNext.setVisibility(View.VISIBLE);
                } else if (position == mList.size() - 1) {
                    imgPrev.setVisibility(View.VISIBLE);
                    imgNext.setVisibility(View.GONE);
                } else {
                    imgPrev.setVisibility(View.VISIBLE);
                    imgNext.setVisibility(View.VISIBLE);
                }

                // The listeners capture item and position from this bind. Rebinding a holder
                // replaces them, so a tap reports the row the holder currently shows.
                imgPrev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener!=null){
                            mListener.onPrevClick(item, position);
                        }
                    }
                });
                imgNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener!=null){
                            mListener.onNextClick(item, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Removing index 0 size times empties the list in place. notifyDataSetChanged runs even when
     * the list was already empty.
     */
    public void clearData() {
        int size = mList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mList.remove(0);
            }
        }
        this.notifyDataSetChanged();
    }
}

/*
 * Lists TestimonyModel items as RecyclerView rows with a message, name, profession and round
 * photo. The adapter keeps the caller's list and fills rows through AllTestimonyHolder.bind. It
 * offers two ways to empty the list, and both redraw the whole RecyclerView. The previous and next
 * arrows in each row are hidden on every bind.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.TestimonyModel;
import com.soldatix.affandi.helper.Config;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TestimonyAllAdapter extends RecyclerView.Adapter <TestimonyAllAdapter.AllTestimonyHolder> {

    private List<TestimonyModel> mList;
    private final Context mContext;

    /**
     * The list is kept by reference, so clearData and clear empty the caller's list as well.
     */
    public TestimonyAllAdapter(Context ctx, List<TestimonyModel> data) {
        this.mContext = ctx;
        this.mList = data;
    }

    @NonNull
    @Override
    public AllTestimonyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_testimony, parent, false);
        return new AllTestimonyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AllTestimonyHolder holder, final int i) {

        // Passes the adapter's stored Context to bind, which uses it for the Glide load.
        holder.bind(mContext, mList.get(i), i);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mList != null) ? mList.size() : 0;
    }

    // custom methods
    public void clearData() {
        // Removes items from the front one at a time, so a list of 4 loses index 0 four times;
        // notifyDataSetChanged runs even when the list was already empty.
        final int size = mList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mList.remove(0);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Reaches the same end state as clearData in a single call.
        mList.clear();
        notifyDataSetChanged();
    }

    class AllTestimonyHolder extends RecyclerView.ViewHolder {
        private TextView tvTesti;
        private TextView tvNama;
        private TextView tvPekerjaan;
        private CircleImageView imgFoto;
        private ImageView imgPrev;
        private ImageView imgNext;

        public AllTestimonyHolder(View view) {
            super(view);
            tvTesti = view.findViewById(R.id.tvTesti);
            tvNama = view.findViewById(R.id.tvNama);
            tvPekerjaan = view.findViewById(R.id.tvPekerjaan);
            imgFoto = view.findViewById(R.id.imgFoto);
            imgPrev = view.findViewById(R.id.imgPrev);
            imgNext = view.findViewById(R.id.imgNext);
        }

        public void bind(final Context context, final TestimonyModel item, final int position) {
            tvTesti.setText(item.getMessage());
            tvNama.setText(item.getName());
            tvPekerjaan.setText(item.getProfession());

            // load the image
            Glide.with(context)
                    .load(Config.resolveImageUrl(item.getPhoto()))
                    .into(imgFoto);

            // Both arrows are hidden on every bind, so no row shows them, whatever state a
            // recycled view had.
            imgPrev.setVisibility(View.GONE);
            imgNext.setVisibility(View.GONE);
        }
    }
}

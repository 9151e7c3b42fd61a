/*
 * Lists token journal entries, one row per item showing the date, amount and info text. The
 * adapter works directly on the list passed in and keeps no copy. Each mutating method changes
 * that list and then tells RecyclerView what changed. Clearing and appending send range
 * notifications, while single adds and clear refresh every row.
 */
package com.soldatix.affandi.component.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.TokenJournalModel;

import java.util.List;

public class TokenJournalV2Adapter extends RecyclerView.Adapter<TokenJournalV2Adapter.TokenJournalHolder> {

    private boolean mDebugMode = false;
    private boolean mBusy = false;
    private Context mContext;
    private List<TokenJournalModel> mList;

    private ProgressDialog mProgressDialog;
    RequestQueue mRequestQueue;

    public TokenJournalV2Adapter(Context ctx, List<TokenJournalModel> list) {
        mContext = ctx;
        mList = list;
    }

    @Override
    public TokenJournalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_token, parent, false);
        return new TokenJournalHolder(view);
    }

    @Override
    public void onBindViewHolder(final TokenJournalHolder holder, final int position) {
        TokenJournalModel item = mList.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Removing index 0 size times empties the list. The removed range 0 to size-1 is reported only
     * when there was something to remove.
     */
    public void clearData() {
        int size = mList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mList.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Inserted rows start at the old size. For example, 5 existing items plus 3 new ones reports
     * positions 5 to 7.
     */
    public void appendItems(List<TokenJournalModel> newItems) {
        int start = mList.size();
        mList.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void addItem(TokenJournalModel item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    /**
     * Unlike clearData, this empties the list with List.clear and refreshes every row rather than
     * a range.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    class TokenJournalHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private TextView tvAmount;
        private TextView tvInfo;

        public TokenJournalHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
            tvInfo = (TextView) itemView.findViewById(R.id.tvInfo);
        }

        public void bind(final TokenJournalModel item) {
            tvDate.setText(item.getTJ_DATE());
            // Concatenating with an empty string turns the amount into a String for setText.
            tvAmount.setText("" + item.getTJ_AMOUNT());
            tvInfo.setText(item.getTJ_INFO());
        }
    }


}

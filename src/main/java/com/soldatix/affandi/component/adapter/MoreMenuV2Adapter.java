/*
 * Builds a clickable menu list in a RecyclerView from three parallel arrays: icon resources,
 * labels and fragment names, all read by row position. The row count comes from the label array
 * alone, so the icon and fragment-name arrays must be at least as long as it. Binding a row sets
 * its label and icon and attaches the same Listener callback to both the row container and the
 * right-hand arrow, passing that row's fragment name and index.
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

public class MoreMenuV2Adapter extends RecyclerView.Adapter<MoreMenuV2Adapter.VH> {

    private Context mContext;
    /**
     * Parallel arrays: index i of each describes row i, and they are used as given rather than
     * copied.
     */
    private int[] mListIcon;
    private String[] mListText;
    private String[] mListFragmentName;
    private Listener listener;

    public MoreMenuV2Adapter(Context ctx, int[] listIcon, String[] listText, String[] listFragmentName, Listener listener) {
        mContext = ctx;
        mListIcon = listIcon;
        mListText = listText;
        mListFragmentName = listFragmentName;
        this.listener = listener;
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_row_menu_more, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null label array gives an empty list; the other two arrays are not consulted for the
        // count.
        return (mListText != null ? mListText.length:0);
    }

    public class VH extends RecyclerView.ViewHolder{

        private TextView tvText;
        private ImageView ivIcon;
        private ImageView ivRight;
        private LinearLayout divList;

        public VH(@NonNull View view) {
            super(view);

            tvText = (TextView)view.findViewById(R.id.tvText);
            ivIcon = (ImageView)view.findViewById(R.id.ivIcon);
            ivRight = (ImageView)view.findViewById(R.id.ivRight);
            divList = (LinearLayout)view.findViewById(R.id.divList);
        }

        /**
         * Both click targets capture the position passed at bind time and report the same fragment
         * name and index.
         */
        public void bind(final int position){
            tvText.setText(mListText[position]);
            ivIcon.setImageResource(mListIcon[position]);

            divList.setOnClickListener(view ->{
                listener.onClick(mListFragmentName[position], position);
            });
            ivRight.setOnClickListener(view -> {
                listener.onClick(mListFragmentName[position], position);
            });
        }

    }

    /**
     * Receives the fragment name taken from mListFragmentName at the clicked row, plus that row's
     * index.
     */
    public interface Listener{
        void onClick(String fragmentName, int index);
    }
}

/*
 * Shows the home menu grid from two parallel lists of icons and titles, and reports a tap through
 * HomeListener together with the screen key for that position. It starts with six entries. set3Row
 * cuts it to the first three and unset3Row appends the last three back, so the shown lists always
 * keep the same order as the fixed arrays. That order is what lets a position index mListFragment
 * directly.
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

import com.soldatix.affandi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HomeMenuV2Adapter extends RecyclerView.Adapter<HomeMenuV2Adapter.VH> {
    private Context mContext;
    private HomeListener mHomeMenuListener;

    /**
     * Fixed source arrays in matching order. Index i of the icon, title and fragment arrays all
     * describe the same menu entry.
     */
    private final int[] mListIcon = {
            R.drawable.ic_consultation_photo_v2,
            R.drawable.ic_consultation_video_v2,
            R.drawable.ic_consultation_chat_v2,
            R.drawable.ic_elp,
            R.drawable.ic_product_v2_01,
            R.drawable.ic_appointment_v2
    };

    private final String[] mListTitle = {
            "Photo\nConsultation",
            "Live Video\nConsultation",
            "Live Chat\nConsultation",
            "Estetika\nLoyalty Program",
            "All Products",
            "Appointment\n(Coming Soon)"
    };

    private final String[] mListFragment = {
            "PHOTO_CONSULTATION",
            "VIDEO_CONSULTATION",
            "CHAT_CONSULTATION",
            "VOUCHER",
            "PRODUCTS",
            "APPOINTMENT"
    };

    /**
     * The lists actually shown, and the only ones that change. getItemCount reads the icon list's
     * size.
     */
    private List<Integer> mCurrentIcon = new ArrayList<>(Arrays.asList(
            R.drawable.ic_consultation_photo_v2,
            R.drawable.ic_consultation_video_v2,
            R.drawable.ic_consultation_chat_v2,
            R.drawable.ic_elp,
            R.drawable.ic_product_v2_01,
            R.drawable.ic_appointment_v2
    ));

    private List<String> mCurrentTitle = new LinkedList<>(Arrays.asList(
            "Photo\nConsultation",
            "Live Video\nConsultation",
            "Live Chat\nConsultation",
            "Estetika\nLoyalty Program",
            "All Products",
            "Appointment\n(Coming Soon)"
    ));

    public HomeMenuV2Adapter(Context context, HomeListener listener) {
        mContext = context;
        mHomeMenuListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_row_home_menu, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mCurrentIcon.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private ImageView ivMenu;
        private TextView tvMenu;

        public VH(@NonNull View v) {
            super(v);

            ivMenu = (ImageView) v.findViewById(R.id.ivMenu);
            tvMenu = (TextView) v.findViewById(R.id.tvMenu);
        }

        public void bind(final int position) {
            tvMenu.setText(mCurrentTitle.get(position));
            ivMenu.setImageResource(mCurrentIcon.get(position));
            // The flag is false only for the "All Products" entry (any case) and true for every
            // other entry, and it is passed as updateProductsFragment.
            boolean allProductContentTypeSet = !mCurrentTitle.get(position).equalsIgnoreCase("All Products");
            // The position indexes the fixed mListFragment array, which matches the shown lists
            // because they always hold a prefix of it in order.
            ivMenu.setOnClickListener(v -> mHomeMenuListener.onClick(mListFragment[position], position, allProductContentTypeSet));
        }
    }

    public interface HomeListener {
        void onClick(String contentType, int position, boolean updateProductsFragment);
    }

    /**
     * Removes indices 5, 4, then 3, highest first, so no removal shifts the ones still to come. A
     * literal int selects remove(int index) on the Integer list. It needs all six entries present,
     * or an index is out of range.
     */
    public void set3Row() {
        mCurrentIcon.remove(5);
        mCurrentTitle.remove(5);
        mCurrentIcon.remove(4);
        mCurrentTitle.remove(4);
        mCurrentIcon.remove(3);
        mCurrentTitle.remove(3);
        notifyDataSetChanged();
    }

    /**
     * Appends entries 3, 4 and 5 in order. After set3Row this restores the full six-entry menu.
     * Each call adds three entries whatever the current size.
     */
    public void unset3Row() {
        mCurrentIcon.add(mListIcon[3]);
        mCurrentTitle.add(mListTitle[3]);
        mCurrentIcon.add(mListIcon[4]);
        mCurrentTitle.add(mListTitle[4]);
        mCurrentIcon.add(mListIcon[5]);
        mCurrentTitle.add(mListTitle[5]);
        notifyDataSetChanged();
    }
}

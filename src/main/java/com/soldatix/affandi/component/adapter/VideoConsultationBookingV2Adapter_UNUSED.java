/*
 * Shows a list of dated rows, and builds each row's time-slot views inside it on bind, with a
 * booking button or check mark depending on each slot's state. Tapping a row header toggles it as
 * the single selected row. The adapter-wide mSelectedItem holds that row's position, the
 * previously selected holder is found through the RecyclerView and deselected, and the header icon
 * switches between the add and minus drawables. The user is read once in the constructor. When
 * there is no user or no token, bind shows a login toast and does not touch the row's views.
 * clearData empties the shared list in place and notifies the removed range.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.UserModel;
import com.soldatix.affandi.component.model.VideoConsultationBookingHeaderModel;
import com.soldatix.affandi.component.model.VideoConsultationModel;

import java.util.List;

public class VideoConsultationBookingV2Adapter_UNUSED extends RecyclerView.Adapter<VideoConsultationBookingV2Adapter_UNUSED.ConsultationBookingViewHolder> {

    /**
     * Marks that no row is selected; -1 can never be a position that bind stores.
     */
    private static final int UNSELECTED = -1;
    private static final String CLASS_TAG = "[VideoConsultationBookingV2Adapter_UNUSED] ";
    private final boolean mDebugMode;
    private final RecyclerView mRecyclerView;
    private final Context mContext;
    private List<VideoConsultationBookingHeaderModel> mList;
    /**
     * One value shared by every holder, so at most one row header is shown selected at a time.
     */
    private int mSelectedItem = UNSELECTED;
    private AlertDialog mShowAfterConsultationDialog;
    private AlertDialog.Builder mAfterConsultationDialog;
    private UserModel mUser;
    private ActionListener mListener;


    /**
     * An inner (non-static) class, so each holder reads the adapter's mUser, mContext,
     * mSelectedItem and mRecyclerView directly.
     */
    class ConsultationBookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The position from the last bind that got past the login check. onClick compares it with
         * mSelectedItem, so a holder that has never been bound that way keeps 0.
         */
        private int position;
        private LinearLayout divSchedule;
        private ImageView ivSchedule;
        private TextView tvSchedule;
        private LinearLayout divContainer;

        public ConsultationBookingViewHolder(View itemView) {
            super(itemView);
            divSchedule = (LinearLayout) itemView.findViewById(R.id.divSchedule);
            // Only the header strip selects the row; the slot views added to divContainer get
            // their own listeners in bind.
            divSchedule.setOnClickListener(this);
            ivSchedule = (ImageView) itemView.findViewById(R.id.ivSchedule);
            tvSchedule = (TextView) itemView.findViewById(R.id.tvSchedule);
            divContainer = (LinearLayout) itemView.findViewById(R.id.divContainer);
        }

        /**
         * Slot views in divContainer are cleared and rebuilt on every bind, so a recycled holder
         * shows only the slots of the row it is bound to.
         */
        public void bind(final int position, VideoConsultationBookingHeaderModel item) {

            // With no user or an empty token, bind only shows the toast and returns. position, the
            // header text and the slot list all keep whatever this holder showed before.
            if (
                    mUser == null ||
                            mUser.getLoginToken().equalsIgnoreCase("") ||
                            TextUtils.isEmpty(mUser.getLoginToken())
            )
            {
                Toast.makeText(
                        mContext,
                        "Untuk mengakses fitur ini, Anda harus login dahulu",
                        Toast.LENGTH_SHORT
                ).show();
            }
            else {

                this.position = position;
                // The header starts unselected on every bind, so a selected state left by the row
                // this holder showed before does not carry over.
                divSchedule.setSelected(false);
                tvSchedule.setText(item.getBookingDate());

                divContainer.removeAllViews();
                for (int i = 0; i < item.getListData().size(); i++) {
                    final VideoConsultationModel aRow = item.getListData().get(i);

                    // Inflating with a null parent means the root layout_ attributes of the slot
                    // layout are not applied. divContainer gives each slot its generated default
                    // params when it is added.
                    LayoutInflater factoryDynamicLayout = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = factoryDynamicLayout.inflate(R.layout.list_row_consultation_video_booking_content, null);

                    // This local shadows the holder's tvSchedule field and is the slot's own
                    // label. For example, a start of 09:00 and an end of 10:00 give "09:00 -
                    // 10:00".
                    TextView tvSchedule = (TextView) view.findViewById(R.id.tvSchedule);
                    tvSchedule.setText(aRow.getStartsAtHour() + " - " + aRow.getEndsAtHour());

                    // All three indicators are hidden first, and the branch below reveals at most
                    // one of them.
                    final ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);
                    pb.setVisibility(View.GONE);
                    final ImageView ivCheck = (ImageView) view.findViewById(R.id.ivCheck);
                    ivCheck.setVisibility(View.GONE);
                    final LinearLayout divBooking = (LinearLayout) view.findViewById(R.id.divBooking);
                    divBooking.setVisibility(View.GONE);

                    // There are three outcomes. A slot booked by this user shows the check mark. A
                    // slot with an empty userId and a non-zero isAvailable shows the booking
                    // button. Any other slot shows nothing, for example one with isAvailable 0 or
                    // with another userId set.
                    if (!aRow.isBookedByUser()) {
                        ivCheck.setVisibility(View.GONE);

                        if (aRow.getUserId().equalsIgnoreCase("") && aRow.getIsAvailable() != 0) {
                            divBooking.setVisibility(View.VISIBLE);
                            // A tap swaps the button for the spinner. The spinner stays until the
                            // row is bound again and the slot views are rebuilt.
                            divBooking.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pb.setVisibility(View.VISIBLE);
                                    divBooking.setVisibility(View.GONE);
                                }

                                private void doNothing() {
                                }
                            });
                        } else {
                            divBooking.setVisibility(View.GONE);
                        }
                    } else {
                        ivCheck.setVisibility(View.VISIBLE);
                        divBooking.setVisibility(View.GONE);
                    }
                    // Slots are appended in the order of item.getListData(), so the list order is
                    // the on-screen order.
                    divContainer.addView(view);
                }
            }
        }

        /**
         * The previously selected header is cleared first, if its holder is on screen, and then
         * this row toggles. For example, with row 2 selected, tapping row 5 clears row 2, sets
         * mSelectedItem to 5 and shows the minus icon. Tapping row 5 again clears it, sets
         * mSelectedItem to UNSELECTED and shows the add icon.
         */
        @Override
        public void onClick(View view) {
            ConsultationBookingViewHolder holder = (ConsultationBookingViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectedItem);
            if (holder != null) {
                holder.divSchedule.setSelected(false);
            }

            if (position == mSelectedItem) {
                mSelectedItem = UNSELECTED;
                ivSchedule.setImageResource(R.drawable.ic_add);
            } else {
                divSchedule.setSelected(true);
                mSelectedItem = position;
                ivSchedule.setImageResource(R.drawable.ic_minus);
            }
        }
    }

    public interface ActionListener {
        void onErrorBooking(final int position);
        void onSuccessBooking(final int position);
    }

    /**
     * The user is read as JSON from the "SoldaTix" preferences under "USER"; with no stored
     * value the string is empty, and the parsed user is expected to be null, which bind treats as
     * not logged in.
     */
    public VideoConsultationBookingV2Adapter_UNUSED(
            RecyclerView rv,
            Context ctx,
            List<VideoConsultationBookingHeaderModel> itemList,
            ActionListener listener) {
        this.mDebugMode = false;
        this.mRecyclerView = rv;
        this.mContext = ctx;
        // The caller's list is kept by reference, not copied, so clearData empties the caller's
        // list as well.
        this.mList = itemList;

        SharedPreferences prefs = ctx.getSharedPreferences("SoldaTix", Context.MODE_PRIVATE);
        String user = prefs.getString("USER","");
        Gson gson = new Gson();
        this.mUser = gson.fromJson(user, UserModel.class);
        this.mListener = listener;
    }

    @Override
    public ConsultationBookingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false applies the RecyclerView's layout params;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_consultation_video_booking, parent, false);
        return new ConsultationBookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ConsultationBookingViewHolder holder, int position) {
        // The position indexes mList directly, so any change to the list needs a matching notify
        // call before the next bind.
        holder.bind(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Removing index 0 size times empties the list. One range notification then covers every row;
     * for example, a size of 3 gives notifyItemRangeRemoved(0, 3). An empty list sends no
     * notification.
     */
    public void clearData(){
        int size = mList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mList.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }
}

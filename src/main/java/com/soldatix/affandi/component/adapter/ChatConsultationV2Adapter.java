/*
 * Lists past consultations in a RecyclerView, showing each one's prescription status with a color
 * and icon. Each row offers detail and buy-prescription actions, plus a new-consultation choice
 * when the prescription has expired. Detail and buy taps go to the Listener, while the expired
 * branch opens a dialog whose choices navigate through MainV2Activity.goToFragment. appendItems,
 * addItem and clearData change the caller's list in place and notify the RecyclerView.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.ChatConsultationModel;

import java.util.ArrayList;
import java.util.List;

public class ChatConsultationV2Adapter extends RecyclerView.Adapter<ChatConsultationV2Adapter.VH> {
    private final boolean mDebugMode = false;
    private boolean mBusy = false;
    private final Context mContext;
    private ArrayList<ChatConsultationModel> mList;
    private Listener mListener;
    /**
     * Holds the last consultation-choice dialog opened from any row, so that dialog's buttons can
     * dismiss it.
     */
    private AlertDialog mShowConfirmDialog;
    public interface Listener {
        void onDetailClicked(ChatConsultationModel item);
        void onBeliObatClicked(ChatConsultationModel item);
    }

    public ChatConsultationV2Adapter(Context context, ArrayList<ChatConsultationModel> arrayList, Listener listener) {
        this.mContext = context;
        this.mList = arrayList;
        this.mListener = listener;
    }

    @Override
    public ChatConsultationV2Adapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_row_consultation_chat_v2, parent, false);
        return new ChatConsultationV2Adapter.VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatConsultationV2Adapter.VH holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * The insert range starts at the count before adding, e.g. 5 items plus 3 new notifies an
     * insert of 3 at position 5.
     */
    public void appendItems(List<ChatConsultationModel> newItems) {
        int start = getItemCount();
        mList.addAll( newItems );
        notifyItemRangeInserted( start, newItems.size() );
    }

    /**
     * Appends at the end but sends a full refresh instead of a single-item insert.
     */
    public void addItem(ChatConsultationModel newItem) {
        mList.add(newItem);
        notifyDataSetChanged();
    }

    /**
     * Removes the head element size times and then sends one removal notice for the whole range,
     * e.g. 4 items give a removal of 4 from position 0; an empty list sends nothing.
     */
    public void clearData() {
        int size = mList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mList.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        LinearLayout divBeliResep;
        LinearLayout divDetail;
        LinearLayout divKonsultasiUlang;
        TextView tvStatusResep;
        TextView tvConsultationDate;
        ImageView ivStatusResep;
        TextView tvAlreadyInCart;

        public VH(@NonNull View itemView) {
            super(itemView);
            divBeliResep = itemView.findViewById(R.id.divBeliResep);
            divDetail = itemView.findViewById(R.id.divDetail);
            divKonsultasiUlang = itemView.findViewById(R.id.divKonsultasiUlang);
            tvStatusResep = itemView.findViewById(R.id.tvStatusResep);
            tvConsultationDate = itemView.findViewById(R.id.tvConsultationDate);
            ivStatusResep = itemView.findViewById(R.id.ivStatusResep);
            tvAlreadyInCart = itemView.findViewById(R.id.tvAlreadyInCart);
        }

        /**
         * The reconsult control and in-cart label are reset to hidden first, because a recycled
         * holder may still show them from an earlier row.
         */
        public void bind(final ChatConsultationModel item) {
            divKonsultasiUlang.setVisibility(View.GONE);
            tvAlreadyInCart.setVisibility(View.GONE);
            // The status is upper-cased and passed through Html.fromHtml, then turned into plain
            // text by the string concatenation.
            tvStatusResep.setText("" + Html.fromHtml(item.getStatusInfo().toUpperCase()));
            tvConsultationDate.setText(item.getC_DATE());
            // Four statuses are matched without regard to case; any other status leaves the text
            // color and icon untouched in this method.
            if(item.getStatusInfo().equalsIgnoreCase("menunggu resep")) {
                tvStatusResep.setTextColor(Color.parseColor("#CE8107"));
                ivStatusResep.setImageResource(R.drawable.ic_resep_menunggu_v2);
            } else if(item.getStatusInfo().equalsIgnoreCase("resep tersedia")) {
                tvStatusResep.setTextColor(Color.parseColor("#15CF74"));
                ivStatusResep.setImageResource(R.drawable.ic_resep_tersedia_v2);
            } else if(item.getStatusInfo().equalsIgnoreCase("konsultasi ditolak")) {
                tvStatusResep.setTextColor(Color.parseColor("#F42819"));
                ivStatusResep.setImageResource(R.drawable.ic_konsultasi_ditolak_v2);
            } else if(item.getStatusInfo().equalsIgnoreCase("resep expired")) {
                tvStatusResep.setTextColor(Color.parseColor("#E55629"));
                ivStatusResep.setImageResource(R.drawable.ic_konsultasi_ditolak_v2);
            }

            // Set on every bind so the callbacks get the item currently shown in this row.
            divDetail.setOnClickListener(view -> mListener.onDetailClicked(item));
            divBeliResep.setOnClickListener(view -> mListener.onBeliObatClicked(item));

            // An expired prescription hides the buy control and clears its listener, so the only
            // action left besides detail is starting a new consultation.
            if(item.getStatusInfo().equalsIgnoreCase("resep expired")) {
                divBeliResep.setVisibility(View.GONE);
                divBeliResep.setOnClickListener(null);
                divKonsultasiUlang.setVisibility(View.VISIBLE);
                divKonsultasiUlang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inflated without a parent because the view becomes the dialog's content.
                        View viewMenu = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_consultation, null);
                        LinearLayout close = viewMenu.findViewById(R.id.divClose);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mShowConfirmDialog.dismiss();
                            }
                        });
                        LinearLayout consultPhoto = viewMenu.findViewById(R.id.divPhotoConsult);
                        consultPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mShowConfirmDialog.dismiss();
                                ((MainV2Activity)mContext).goToFragment("PHOTO_CONSULTATION", null);
                            }
                        });
                        LinearLayout consultVideo = viewMenu.findViewById(R.id.divVideoConsult);
                        consultVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mShowConfirmDialog.dismiss();
                                ((MainV2Activity)mContext).goToFragment("VIDEO_CONSULTATION", null);
                            }
                        });
                        LinearLayout consultChat = viewMenu.findViewById(R.id.divChatConsult);
                        consultChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mShowConfirmDialog.dismiss();
                                ((MainV2Activity)mContext).goToFragment("CHAT_CONSULTATION", null);
                            }
                        });
                        // builder.show() returns the created dialog, which is stored for the
                        // button handlers; touching outside it does not close it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setView(viewMenu);
                        mShowConfirmDialog = builder.show();
                        mShowConfirmDialog.setCanceledOnTouchOutside(false);
                    }
                });
            } else {
                // A prescription id of "0" or empty hides the buy control. Otherwise it is shown,
                // and the in-cart label appears unless the cart add time is empty or "-".
                if(item.getCR_PRESCRIPTION_ID().equalsIgnoreCase("0") ||
                        item.getCR_PRESCRIPTION_ID().equalsIgnoreCase("")) {
                    divBeliResep.setVisibility(View.GONE);
                } else {
                    divBeliResep.setVisibility(View.VISIBLE);
                    if(item.getCartAddTime().equalsIgnoreCase("") || item.getCartAddTime().equalsIgnoreCase("-")) {
                        tvAlreadyInCart.setVisibility(View.GONE);
                    } else {
                        tvAlreadyInCart.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}

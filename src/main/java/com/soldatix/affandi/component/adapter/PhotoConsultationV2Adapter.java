/*
 * Shows a user's photo consultations as RecyclerView rows and lets each row start a follow-up
 * action on the server or in the host activity. The adapter holds the list and the login token and
 * cart session, which the constructor turns from null into empty strings. Each
 * PhotoConsultationHolder fills its row from one PhotoConsultationModel and picks one of three
 * actions from the status text and prescription id: a dialog to choose a new consultation, a buy
 * button that sends a Volley GET request, or nothing. Row clicks cast mContext to MainV2Activity
 * and call goToFragment, so the adapter must be built with that activity as its context.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.PhotoConsultationModel;
import com.soldatix.affandi.component.ui.SquareImageView;
import com.soldatix.affandi.helper.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoConsultationV2Adapter extends RecyclerView.Adapter<PhotoConsultationV2Adapter.PhotoConsultationHolder> {

    private final String CLASS_TAG = "[PhotoConsultationV2Adapter] ";
    private final Context mContext;
    private final boolean mDebugMode = false;
    private boolean mBusy = false;
    private String mLoginToken = "";
    private String mActiveCartSession = "";
    private List<PhotoConsultationModel> mList;
    /**
     * Holds the last dialog opened by any row; the option buttons dismiss the dialog through this
     * field rather than through a local reference.
     */
    private AlertDialog mShowConfirmDialog;

    /**
     * The list is stored by reference, so appendItems, addItem and the clear methods also change
     * the caller's list.
     */
    public PhotoConsultationV2Adapter(Context context, List<PhotoConsultationModel> list, String loginToken, String cartSession) {
        mContext = context;
        mList = list;
        mLoginToken = loginToken;
        if (mLoginToken == null) mLoginToken = "";
        mActiveCartSession = cartSession;
        if (mActiveCartSession == null) mActiveCartSession = "";
    }

    @NonNull
    @Override
    public PhotoConsultationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_consultation_photo_v2, parent, false);
        return new PhotoConsultationHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoConsultationHolder holder, final int listPosition) {
        // Only models whose type equals "photo", ignoring case, are bound; any other row keeps the
        // views as inflated or as last bound.
        final PhotoConsultationModel model = mList.get(listPosition);
        if (model.getType().equalsIgnoreCase("photo")) {
            holder.bind(model);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mList != null) ? mList.size() : 0;
    }

    /**
     * Removes index 0 once per original element and then sends a single range notification, e.g. 3
     * items give three removals and notifyItemRangeRemoved(0, 3); an empty list sends no
     * notification.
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

    public void appendItems(List<PhotoConsultationModel> data) {
        // The start index is read before addAll so the inserted range begins at the old end, e.g.
        // 5 existing plus 3 new gives notifyItemRangeInserted(5, 3).
        int start = this.getItemCount();
        mList.addAll(data);
        this.notifyItemRangeInserted(start, data.size());
    }

    public void addItem(PhotoConsultationModel data) {
        mList.add(data);
        this.notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        this.notifyDataSetChanged();
    }


    /**
     * Caches the row's views once per holder; the spinner and the in-cart label start hidden and
     * bind or konversiResep show them later.
     */
    class PhotoConsultationHolder extends RecyclerView.ViewHolder {
        private LinearLayout divDetail;
        private LinearLayout divKonsultasiUlang;
        private TextView tvStatusResep;
        private ImageView ivStatusResep;
        private TextView tvConsultationDate;
        private TextView tvConsultationStatus;
        private SquareImageView ivConsultationPhotoFront;
        private SquareImageView ivConsultationPhotoLeft;
        private SquareImageView ivConsultationPhotoRight;
        private LinearLayout divBeliResep;
        private ProgressBar pb;
        private TextView tvAlreadyInCart;
        private ImageView ivConsultationType;
        private TextView tvConsultationType;

        public PhotoConsultationHolder(View itemView) {
            super(itemView);
            ivConsultationType = itemView.findViewById(R.id.ivConsultationType);
            tvConsultationDate = itemView.findViewById(R.id.tvConsultationDate);
            tvConsultationStatus = itemView.findViewById(R.id.tvConsultationStatus);
            tvConsultationType = itemView.findViewById(R.id.tvConsultationType);
            ivConsultationPhotoFront = itemView.findViewById(R.id.ivConsultationPhotoFront);
            ivConsultationPhotoLeft = itemView.findViewById(R.id.ivConsultationPhotoLeft);
            ivConsultationPhotoRight = itemView.findViewById(R.id.ivConsultationPhotoRight);
            divBeliResep = itemView.findViewById(R.id.divBeliResep);
            divDetail = itemView.findViewById(R.id.divDetail);
            pb = itemView.findViewById(R.id.pb);
            pb.setVisibility(View.GONE);
            tvAlreadyInCart = itemView.findViewById(R.id.tvAlreadyInCart);
            tvAlreadyInCart.setVisibility(View.GONE);
            ivStatusResep = itemView.findViewById(R.id.ivStatusResep);
            tvStatusResep = itemView.findViewById(R.id.tvStatusResep);
            divKonsultasiUlang = itemView.findViewById(R.id.divKonsultasiUlang);
        }

        /**
         * Because holders are recycled, bind first hides the follow-up area and later sets every
         * visibility and listener it uses. The status text is upper-cased and passed through
         * Html.fromHtml, then joined to an empty string, which keeps only the plain text.
         */
        public void bind(final PhotoConsultationModel item) {
            divKonsultasiUlang.setVisibility(View.GONE);
            tvConsultationDate.setText(item.getUpdatedAtDisplay());
            tvConsultationStatus.setText("" + Html.fromHtml(item.getStatusInfo().toUpperCase()));

            tvStatusResep.setText("" + Html.fromHtml(item.getStatusInfo().toUpperCase()));
            // Only these four status strings set a text color and icon; any other status leaves
            // the color and icon from the row's previous binding. The expired and rejected
            // statuses use the same icon with different colors.
            if (item.getStatusInfo().equalsIgnoreCase("menunggu resep")) {
                tvStatusResep.setTextColor(Color.parseColor("#CE8107"));
                ivStatusResep.setImageResource(R.drawable.ic_resep_menunggu_v2);
            }
            else if (item.getStatusInfo().equalsIgnoreCase("resep tersedia")) {
                tvStatusResep.setTextColor(Color.parseColor("#15CF74"));
                ivStatusResep.setImageResource(R.drawable.ic_resep_tersedia_v2);
            }
            else if (item.getStatusInfo().equalsIgnoreCase("konsultasi ditolak")) {
                tvStatusResep.setTextColor(Color.parseColor("#F42819"));
                ivStatusResep.setImageResource(R.drawable.ic_konsultasi_ditolak_v2);
            }
            else if (item.getStatusInfo().equalsIgnoreCase("resep expired")) {
                tvStatusResep.setTextColor(Color.parseColor("#E55629"));
                ivStatusResep.setImageResource(R.drawable.ic_konsultasi_ditolak_v2);
            }
            // Expired status wins over a prescription id: the buy button and in-cart label are
            // hidden and their listener removed, and the follow-up area is shown instead.
            if (item.getStatusInfo().equalsIgnoreCase("resep expired")) {
                tvAlreadyInCart.setVisibility(View.GONE);
                divBeliResep.setVisibility(View.GONE);
                divBeliResep.setOnClickListener(null);

                divKonsultasiUlang.setVisibility(View.VISIBLE);
                divKonsultasiUlang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog view is inflated on each tap, with a null parent because
                        // the AlertDialog supplies the container.
                        LayoutInflater mInflater = LayoutInflater.from(mContext);
                        View mView = mInflater.inflate(R.layout.dialog_choose_consultation, null);
                        final LinearLayout divClose = (LinearLayout) mView.findViewById(R.id.divClose);
                        divClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mShowConfirmDialog.dismiss();
                            }
                        });
                        final LinearLayout divPhotoConsult = (LinearLayout) mView.findViewById(R.id.divPhotoConsult);
                        divPhotoConsult.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before navigating, and the cast needs
                                // mContext to be a MainV2Activity.
                                mShowConfirmDialog.dismiss();
                                ((MainV2Activity) mContext).goToFragment("PHOTO_CONSULTATION", null);
                            }
                        });
                        final LinearLayout divVideoConsult = (LinearLayout) mView.findViewById(R.id.divVideoConsult);
                        divVideoConsult.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mShowConfirmDialog.dismiss();
                                ((MainV2Activity) mContext).goToFragment("VIDEO_CONSULTATION", null);
                            }
                        });
                        final LinearLayout divChatConsult = (LinearLayout) mView.findViewById(R.id.divChatConsult);
                        divChatConsult.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mShowConfirmDialog.dismiss();
                                ((MainV2Activity) mContext).goToFragment("CHAT_CONSULTATION", null);
                            }
                        });
                        AlertDialog.Builder mDialog = new AlertDialog.Builder(mContext);
                        mDialog.setView(mView);
                        // show() returns the dialog and it is stored before any option inside it
                        // can be tapped, so the option handlers always find it set.
                        mShowConfirmDialog = mDialog.show();
                        // Touching outside the dialog does not close it, which leaves divClose or
                        // one of the three options as the way out.
                        mShowConfirmDialog.setCanceledOnTouchOutside(false);
                    }
                });
            }
            else if (item.getPrescriptionId() > 0) {
                tvAlreadyInCart.setVisibility((item.getCartItems() > 0) ? View.VISIBLE : View.GONE);
                divBeliResep.setVisibility(View.VISIBLE);
                divBeliResep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        konversiResep(item);
                    }
                });
            }
            else {
                // With no prescription and no expiry, both purchase views are hidden and the
                // listener cleared, so a recycled row cannot start a purchase for the wrong item.
                tvAlreadyInCart.setVisibility(View.GONE);
                divBeliResep.setVisibility(View.GONE);
                divBeliResep.setOnClickListener(null);
            }
            // Each photo loads only when its path is non-null and non-empty; otherwise the image
            // view is not touched and keeps whatever it last showed.
            if (item.getImageFront() != null && !item.getImageFront().equalsIgnoreCase("")) {
                Picasso.with(mContext).load(Config.resolveImageUrl(item.getImageFront())).into(ivConsultationPhotoFront);
            }
            if (item.getImageLeft() != null && !item.getImageLeft().equalsIgnoreCase("")) {
                Picasso.with(mContext).load(Config.resolveImageUrl(item.getImageLeft())).into(ivConsultationPhotoLeft);
            }
            if (item.getImageRight() != null && !item.getImageRight().equalsIgnoreCase("")) {
                Picasso.with(mContext).load(Config.resolveImageUrl(item.getImageRight())).into(ivConsultationPhotoRight);
            }
            divDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the model's fields into a Bundle under fixed string keys for the
                    // detail screen, using the detail image paths rather than the thumbnails shown
                    // in the row.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    bundle.putString("skin_type", item.getSkinType());
                    bundle.putString("skin_type_display", item.getSkinTypeDisplay());
                    bundle.putInt("has_acne", item.getHasAcne());
                    bundle.putInt("has_black_spots", item.getHasBlackSpots());
                    bundle.putInt("is_gastritis", item.getIsGastritis());
                    bundle.putInt("is_topical_drug_allergy", item.getIsTopicalDrugAllergy());
                    bundle.putInt("is_oral_drug_allergy", item.getIsOralDrugAllergy());
                    bundle.putString("menstrual_cycle", item.getMenstrualCycle());
                    bundle.putString("pregnant_status", item.getPregnantStatus());
                    bundle.putString("complaint", item.getComplaint());
                    bundle.putString("imageFront", item.getImageFrontDetail());
                    bundle.putString("imageLeft", item.getImageLeftDetail());
                    bundle.putString("imageRight", item.getImageRightDetail());
                    bundle.putString("imageOther", item.getImageOtherDetail());
                    bundle.putString("statusInfo", item.getStatusInfo());
                    bundle.putInt("status", item.getStatus());
                    bundle.putString("created_at", item.getCreatedAt());
                    bundle.putString("created_at_display", item.getCreatedAtDisplay());
                    bundle.putString("updated_at", item.getUpdatedAt());
                    bundle.putString("updated_at_display", item.getUpdatedAtDisplay());
                    bundle.putInt("prescription_id", item.getPrescriptionId());
                    ((MainV2Activity) mContext).goToFragment("PHOTO_CONSULTATION_DETAIL", bundle);
                }
            });
        }

        /**
         * Sends a prescription purchase request for this consultation and updates the row's
         * spinner and buy button around it. Without both a login token and an active cart session
         * it shows a toast and sends nothing.
         */
        private void konversiResep(final PhotoConsultationModel item) {
            if (mLoginToken.equalsIgnoreCase("") || TextUtils.isEmpty(mLoginToken) || mActiveCartSession.equalsIgnoreCase("") || TextUtils.isEmpty(mActiveCartSession)) {
                Toast.makeText(mContext, "Tidak ada sesi keranjang aktif. Harap logout dahulu.\nProses dibatalkan", Toast.LENGTH_LONG).show();
                return;
            }
            // The spinner is shown and the buy button hidden until a response or error arrives, so
            // a second tap can't send a duplicate request.
            pb.setVisibility(View.VISIBLE);
            divBeliResep.setVisibility(View.GONE);
            // The request path is built from the token, cart session, consultation id and the
            // literal segment "photo", with the values inserted as they are.
            final String url = "https://clinic.example/api/v2/estetika/consultations/prescription/buy/" + mLoginToken + "/" + mActiveCartSession + "/" + item.getId() + "/photo";
            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The response must be JSON with STATUS and MESSAGE; if either is missing,
                    // getString throws, the exception is printed, and the buy button stays hidden.
                    pb.setVisibility(View.GONE);
                    mBusy = false;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        final String vStatus = jsonObject.getString("STATUS");
                        final String vMessage = jsonObject.getString("MESSAGE");
                        Toast.makeText(mContext, vMessage, Toast.LENGTH_LONG).show();
                        // On SUCCESS, ignoring case and surrounding spaces, the button stays
                        // hidden and an "UPDATE_CART_1" event goes to the default EventBus so
                        // subscribers can refresh the cart. Any other status shows the button
                        // again so the user can retry.
                        if (vStatus.trim().equalsIgnoreCase("SUCCESS")) {
                            JSONObject jsonObjectData = jsonObject.optJSONObject("PAYLOAD");
                            Toast.makeText(mContext, vMessage, Toast.LENGTH_SHORT).show();
                            divBeliResep.setVisibility(View.GONE);
                            EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_CART_1"));
                        }
                        else {
                            divBeliResep.setVisibility(View.VISIBLE);
                        }
                    }
                    catch (JSONException jE) {
                        jE.printStackTrace();
                    }
                }
            };
            // On a network or HTTP error the spinner is hidden and the buy button comes back.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pb.setVisibility(View.GONE);
                    divBeliResep.setVisibility(View.VISIBLE);
                    mBusy = false;
                }
            };
            StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
            // Sets a 30000 ms timeout and keeps Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // A new Volley queue is created for every purchase tap; Volley delivers the listener
            // callbacks on the main thread, which is why they can change views directly.
            RequestQueue rQueue = Volley.newRequestQueue(mContext);
            rQueue.add(request);
        }
    }

}

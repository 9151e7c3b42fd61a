/*
 * Binds a list of video consultation sessions into RecyclerView rows. For each row it works out a
 * status label and which action buttons to show from the model's status, finished flag and timing
 * checks. Each button gets a listener object that sends a Volley GET request. One request checks
 * the session with the backend before starting the call activity. One cancels the session after a
 * confirmation and removes it from the shared list. One adds the prescription to the cart and
 * posts a cart-update EventBus event. The user is read once in the constructor, and its login
 * token goes into every request URL.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.application.consultation.video.VideoConsultationCallV2Activity;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.UserModel;
import com.soldatix.affandi.component.model.VideoConsultationModel;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every navigation path in this adapter casts mContext to MainV2Activity, so the adapter must be
 * built with that activity as its context.
 */
public class VideoConsultationV2Adapter extends RecyclerView.Adapter< VideoConsultationV2Adapter.VideoConsultationHolder > {

    /**
     * Prefix prepended to the debug log line written when a cancel request fails.
     */
    private static final String CLASS_TAG = "[VideoConsultationV2Adapter] ";
    private final boolean mDebugMode = false;
    private final Context mContext;
    /**
     * Holds the caller's list by reference, so clearData, appendItems, addItem, clear and a
     * successful cancel all change the caller's own list.
     */
    private List< VideoConsultationModel > mList;
    /**
     * Parsed with Gson from the "USER" string in the "SoldaTix" preferences, with an empty string
     * as the default when nothing is stored. The buy listener checks it for null before use, while
     * the call and cancel listeners read its login token directly.
     */
    private UserModel mUser;
    private ActionListener mListener;
    /**
     * Receives the consultation id after a cancel request finishes. Every call is null-guarded, so
     * a listener is optional.
     */
    public interface ActionListener {
        void onSuccessCancel(final int consultationId);
        void onErrorCancel(final int consultationId);
    }


    /**
     * Keeps the dialog from the most recent re-consultation tap so that its close and option
     * handlers can dismiss it. It is shared by all rows, and each tap replaces it.
     */
    private AlertDialog mShowConfirmDialog;


    /**
     * Without a listener, cancel results are shown only as toasts and button visibility changes.
     */
    public VideoConsultationV2Adapter(final Context context, final List< VideoConsultationModel > list ) {
        this.mContext = context;
        this.mList = list;
        this.mUser = new Gson().fromJson( this.mContext.getSharedPreferences( "SoldaTix", Context.MODE_PRIVATE ).getString( "USER", "" ), UserModel.class );
    }


    /**
     * Same setup as the other constructor, plus the callback that is told about cancel outcomes.
     */
    public VideoConsultationV2Adapter(final Context context, final List< VideoConsultationModel > list, final ActionListener listener ) {
        this.mContext = context;
        this.mList = list;
        this.mUser = new Gson().fromJson( this.mContext.getSharedPreferences( "SoldaTix", Context.MODE_PRIVATE ).getString( "USER", "" ), UserModel.class );
        this.mListener = listener;
    }


    @NonNull
    @Override
    public VideoConsultationHolder onCreateViewHolder( @NonNull final ViewGroup parent, final int viewType ) {

        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // parent is still passed so the layout params resolve.
        final View view = LayoutInflater.from ( parent.getContext() )
                .inflate ( R.layout.list_row_consultation_video_v2, parent,false );

        return new VideoConsultationHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoConsultationHolder holder, final int position) {
        final VideoConsultationModel item = this.mList.get( position );

        // Only items whose type equals "video" (ignoring case) are bound. Any other row keeps the
        // recycled holder's previous content or the defaults set in the holder constructor. The
        // type must not be null, since equalsIgnoreCase is called on it.
        if ( item.getType().equalsIgnoreCase("video") ) {
            holder.bind( item, position );
        }

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return ( this.mList != null ) ? this.mList.size() : 0;
    }


    /**
     * Created lazily by the video call listener on its first request and reused for later session
     * checks. The cancel and buy listeners each create a fresh queue per request instead.
     */
    RequestQueue mRequestQueue;


    /**
     * Non-static inner class, so the holder and its listeners read the adapter's context, user,
     * list and callback directly.
     */
    class VideoConsultationHolder extends RecyclerView.ViewHolder {

        private TextView tvConsultationDate;
        private TextView tvConsultationHour;
        private TextView tvConsultationStatus;
        private LinearLayout divDetail;
        private LinearLayout divButtons;
        private LinearLayout divVideoCall;
        private LinearLayout divCancel;
        private TextView tvAlreadyInCart;
        private LinearLayout divStatusResep;
        private ImageView ivStatusResep;
        private TextView tvStatusResep;
        private LinearLayout divBeliResep;
        private LinearLayout divWaiting;
        private LinearLayout divKonsultasiUlang;

        private ProgressBar pb;

        public VideoConsultationHolder(@NonNull final View itemView ) {
            super(itemView);

            tvConsultationDate = itemView.findViewById( R.id.tvConsultationDate );
            tvConsultationHour = itemView.findViewById( R.id.tvConsultationHour );
            tvConsultationStatus = itemView.findViewById( R.id.tvConsultationStatus );

            pb = itemView.findViewById( R.id.pb );
            // Progress and the action sections start hidden. bind decides what becomes visible for
            // each item.
            pb.setVisibility( View.GONE );

            divVideoCall = itemView.findViewById( R.id.divVideoCall );
            divVideoCall.setVisibility( View.GONE );

            divCancel = itemView.findViewById( R.id.divCancel );
            divCancel.setVisibility( View.GONE );

            tvAlreadyInCart = itemView.findViewById( R.id.tvAlreadyInCart );
            tvAlreadyInCart.setVisibility( View.GONE );

            divBeliResep = itemView.findViewById( R.id.divBeliResep );
            divBeliResep.setVisibility( View.GONE );

            divWaiting = itemView.findViewById( R.id.divWaiting );
            divWaiting.setVisibility( View.GONE );

            tvStatusResep = itemView.findViewById( R.id.tvStatusResep );
            ivStatusResep = itemView.findViewById( R.id.ivStatusResep );

            divStatusResep = itemView.findViewById( R.id.divStatusResep );
            divStatusResep.setVisibility( View.GONE );

            // Not hidden here, because bind hides it again at the start of every call.
            divKonsultasiUlang = itemView.findViewById( R.id.divKonsultasiUlang );

            divDetail = itemView.findViewById( R.id.divDetail );
            divButtons = itemView.findViewById( R.id.divButtons );

        }

        /**
         * Holders are recycled, so the call, cancel and re-consultation buttons are hidden first.
         * Without this, a row showing a new item could keep buttons from the item it showed
         * before. The status decision checks the server's finished state, then server "active",
         * then the model's own timing flags.
         */
        public void bind( final VideoConsultationModel item, final int position ) {

            divKonsultasiUlang.setVisibility( View.GONE );
            divVideoCall.setVisibility( View.GONE );
            divCancel.setVisibility( View.GONE );

            tvConsultationDate.setText( item.getStartsAtDisplay() );
            // Shown as the start hour and end hour joined by " - ".
            tvConsultationHour.setText( item.getStartsAtHour() + " - " + item.getEndsAtHour()  );

            // Stays empty when no branch matches. For example, a status that is neither finished
            // nor active, with isBeforeStart true and isBeforeEnd false, leaves a blank label and
            // no buttons.
            String tvConsultationStatusText = "";

            boolean showButtonVideoCall = false;
            boolean showButtonCancel = false;
            boolean showButtonResep = false;

            // A finished status or isFinished equal to 1 overrides every timing check and leads
            // only to the prescription section.
            if ( item.getStatus().equalsIgnoreCase("finished") || ( item.getIsFinished() == 1 ) ) {

                tvConsultationStatusText = "Sesi Selesai";
                showButtonResep = true;

            } else {
                // A server status of "active" shows the call and cancel buttons whatever the local
                // timing flags say.
                if ( item.getStatus().equalsIgnoreCase("active") ) {

                    tvConsultationStatusText = "Sesi dalam Proses";
                    showButtonVideoCall = true;
                    showButtonCancel = true;

                } else {
                    // The session has not started yet. A minutes difference above 1 (for example
                    // 5) gives "Menunggu Sesi" with only the cancel button. A value of 1 or less,
                    // including 0 or a negative value, gives "Sesi Segera Dimulai" and adds the
                    // call button.
                    if ( item.isBeforeStart() && item.isBeforeEnd() ) {

                        // kondisi khusus, untuk sesi SEGERA MULAI tampilkan tombol video call
                        if ( item.getMinutesDifference() > 1 ) {

                            tvConsultationStatusText = "Menunggu Sesi";
                            showButtonCancel = true;

                        } else {

                            tvConsultationStatusText = "Sesi Segera Dimulai";
                            showButtonVideoCall = true;
                            showButtonCancel = true;

                        }

                    } else {
                        // Start has passed but end has not, so the session is treated as running
                        // even without an "active" status.
                        if ( !item.isBeforeStart() && item.isBeforeEnd() ) {

                            tvConsultationStatusText = "Sesi dalam Proses";
                            showButtonVideoCall = true;
                            showButtonCancel = true;

                        } else {
                            // Both start and end have passed, so the row is treated as finished
                            // and offers the prescription section.
                            if (  !item.isBeforeStart() && !item.isBeforeEnd() ) {

                                tvConsultationStatusText = "Sesi Selesai";
                                showButtonResep = true;

                            }
                        }
                    }
                }
            }

            // The call and cancel buttons take precedence over the prescription section, which is
            // why each of these blocks clears showButtonResep.
            if ( showButtonVideoCall ) {
                divVideoCall.setVisibility( View.VISIBLE );
                // A new listener is set on every bind, which replaces the previous one and
                // captures this item's id.
                divVideoCall.setOnClickListener( new VideoCallActionListener( item.getId() ) );
                showButtonResep = false;
            }

            if ( showButtonCancel ) {
                divCancel.setVisibility( View.VISIBLE );
                // The list position is captured at bind time. The cancel success handler removes
                // the item with this row's id.
                divCancel.setOnClickListener( new CancelSessionActionListener( item.getId(), position ) );
                showButtonResep = false;
            }

            if ( showButtonResep ) {
                // Status info must not be null. An expired prescription hides the buy button and
                // its listener, shows the expired status, and shows the re-consultation button
                // instead.
                if ( item.getStatusInfo().equalsIgnoreCase("resep expired") ) {
                    // reset dahulu
                    tvAlreadyInCart.setVisibility( View.GONE );
                    divBeliResep.setVisibility( View.GONE );
                    divBeliResep.setOnClickListener( null );
                    divStatusResep.setVisibility(View.VISIBLE);
                    tvStatusResep.setText("RESEP EXPIRED");
                    tvStatusResep.setTextColor(Color.parseColor("#F42819"));
                    ivStatusResep.setImageResource(R.drawable.ic_konsultasi_ditolak_v2);
                    divKonsultasiUlang.setVisibility(View.VISIBLE);

                    // Opens a chooser with three consultation types. Each option dismisses the
                    // dialog and navigates through MainV2Activity.goToFragment using its own
                    // fragment key.
                    divKonsultasiUlang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LayoutInflater inflater = LayoutInflater.from( mContext );
                            // Inflated with no parent because the view becomes the dialog's
                            // content through builder.setView.
                            View view = inflater.inflate( R.layout.dialog_choose_consultation, null );


                            LinearLayout divClose = (LinearLayout)  view.findViewById( R.id.divClose );
                            divClose.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick( View v ) {
                                    mShowConfirmDialog.dismiss();
                                }

                                private void doNothing() {

                                }
                            } );


                            LinearLayout divPhotoConsult = (LinearLayout)  view.findViewById( R.id.divPhotoConsult );
                            divPhotoConsult.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick( View v ) {
                                    mShowConfirmDialog.dismiss();
                                    ((MainV2Activity) mContext)
                                            .goToFragment("PHOTO_CONSULTATION", null );
                                }
                            });


                            LinearLayout divVideoConsult = (LinearLayout)  view.findViewById( R.id.divVideoConsult );
                            divVideoConsult.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick( View v ) {
                                    mShowConfirmDialog.dismiss();
                                    ((MainV2Activity) mContext)
                                            .goToFragment("VIDEO_CONSULTATION", null );
                                }
                            });

                            LinearLayout divChatConsult = (LinearLayout)  view.findViewById( R.id.divChatConsult );
                            divChatConsult.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick( View v ) {
                                    mShowConfirmDialog.dismiss();
                                    ((MainV2Activity) mContext)
                                            .goToFragment("CHAT_CONSULTATION", null );
                                }
                            });


                            // builder.show creates and displays the dialog. The result is stored
                            // before any option can be tapped, so every handler dismisses this
                            // dialog. Touches outside it do not close it.
                            AlertDialog.Builder builder = new AlertDialog.Builder( mContext );
                            builder.setView(view);
                            mShowConfirmDialog = builder.show();
                            mShowConfirmDialog.setCanceledOnTouchOutside(false);
                        }



                    });

                }
                else if ( item.getPrescriptionId() > 0 ) {
                    // reset item + listener
                    tvAlreadyInCart.setVisibility( View.GONE );
                    // A positive prescription id shows the buy button. Its listener is keyed by
                    // the consultation id, not the prescription id, and the buy URL uses that
                    // consultation id.
                    divBeliResep.setVisibility( View.VISIBLE );
                    divBeliResep.setOnClickListener( new BeliResepActionListener( item.getId() ) );
                    divStatusResep.setVisibility(View.VISIBLE);
                    tvStatusResep.setText("RESEP TERSEDIA");
                    tvStatusResep.setTextColor(Color.parseColor("#15CF74"));
                    ivStatusResep.setImageResource(R.drawable.ic_resep_tersedia_v2);
                } else {


                    // reset dahulu
                    tvAlreadyInCart.setVisibility( View.GONE );
                    // A finished session with no prescription and no expired status shows only the
                    // waiting status, with the buy button and its listener cleared.
                    divBeliResep.setVisibility( View.GONE );
                    divBeliResep.setOnClickListener( null );
                    divStatusResep.setVisibility(View.VISIBLE);
                    tvStatusResep.setText("MENUNGGU RESEP");
                    tvStatusResep.setTextColor(Color.parseColor("#CE8107"));
                    ivStatusResep.setImageResource(R.drawable.ic_resep_menunggu_v2);


                }

            } else {
                // reset semua - tombol buy dan tombol view item in cart
                divStatusResep.setVisibility( View.GONE );
                // Sessions that are not finished hide the whole prescription area, so recycled
                // rows do not keep a previous item's buy button.
                tvAlreadyInCart.setVisibility( View.GONE );
                divBeliResep.setVisibility( View.GONE );
                divBeliResep.setOnClickListener( null );
            }

            tvConsultationStatus.setText( tvConsultationStatusText );

            // di akhir semua baru tampilkan TOMBOL detail text
            divButtons.setVisibility( View.VISIBLE );
            // The detail tap bundles every model field plus the current button visibilities and
            // opens the "VIDEO_CONSULTATION_DETAIL" fragment. Values are read when tapped, not
            // when bound.
            divDetail.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    extras.putInt("id", item.getId() );
                    extras.putString("updated_at", item.getUpdatedAt() );
                    extras.putString("status", item.getStatus() );
                    extras.putString("type", item.getType() );
                    extras.putString("booked_at", item.getBookedAt() );
                    extras.putString("doctor_id", item.getDoctorId() );
                    extras.putString("starts_at", item.getStartsAt() );
                    extras.putString("starts_at_display", item.getStartsAtDisplay() );
                    extras.putString("starts_at_date_display", item.getStartsAtDateDisplay() );
                    extras.putString("starts_at_hour", item.getStartsAtHour() );
                    extras.putString("ends_at", item.getEndsAt() );
                    extras.putString("ends_at_display", item.getEndsAtDisplay() );
                    extras.putString("ends_at_date_display", item.getEndsAtDateDisplay() );
                    extras.putString("ends_at_hour", item.getEndsAtHour() );
                    extras.putString("user_id", item.getUserId() );
                    extras.putInt("prescription_id", item.getPrescriptionId() );
                    extras.putString("opentok_token", item.getOpenTokToken() );
                    extras.putInt("is_finished", item.getIsFinished() );
                    extras.putInt("is_available", item.getIsAvailable() );
                    extras.putInt("cart_items", item.getCartItems() );

                    // The timing flags and differences are taken from the model's getters at the
                    // moment of the tap.
                    extras.putBoolean("is_before_start", item.isBeforeStart() );
                    extras.putBoolean("is_before_end", item.isBeforeEnd() );
                    extras.putInt("diff_minutes", item.getMinutesDifference() );
                    extras.putInt("diff_days", item.getDaysDifference() );
                    extras.putString("status_info", item.getStatusInfo() );

                    extras.putString("flag_prescription_expired", item.getFlagPrescriptionExpired() );

                    // These are View visibility constants such as VISIBLE or GONE. divWaiting is
                    // set to GONE in the holder constructor and not changed anywhere else in this
                    // class.
                    extras.putInt("divWaiting", divWaiting.getVisibility() );
                    extras.putInt("divVideoCall", divVideoCall.getVisibility() );
                    extras.putInt("divCancel", divCancel.getVisibility() );

                    ((MainV2Activity) mContext)
                            .goToFragment("VIDEO_CONSULTATION_DETAIL", extras );

                }


            } );

        }


        /**
         * Fetches the session from the backend and starts the call activity only if every check on
         * the returned data passes.
         */
        class VideoCallActionListener implements View.OnClickListener {

            private int id;

            public VideoCallActionListener(final int consultationId) {
                this.id = consultationId;
            }

            @Override
            public void onClick( View v ) {

                // The session id goes in the path, and the user's login token is passed as
                // mobileSession, so mUser must not be null here.
                String url = "https://api.backend.example/api/v1/app/video-consultation/sessions/" + this.id + "?token=" +
                        "YOUR_API_TOKEN" + "&mobileSession=" + mUser.getLoginToken();

                Response.Listener successListener = new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // The progress bar is hidden before any result is checked, so it ends
                        // hidden on every outcome of this handler.
                        pb.setVisibility( View.GONE );

                        // An empty response body is ignored with no message.
                        if ( !TextUtils.isEmpty( response ) ) {

                            try {
                                JSONObject json = new JSONObject( response );

                                // The checks run in order: matching id, not finished, available,
                                // video type, opentok_token present, session_token present. The
                                // first failure shows its toast, pops MainV2Activity's back stack
                                // and stops. A response without a "data" object returns silently.
                                JSONObject dataJson = json.optJSONObject("data");
                                if ( dataJson == null ) {
                                    return;
                                }

                                // konfirmasi ID sesi konsultasi yang dikirim oleh API harus sama
                                // dengan yang dikirim oleh class ini
                                if ( id != dataJson.optInt("id") ) {

                                    // Runs when the id returned by the server differs from the id
                                    // this listener was built with.
                                    String errorMessage = "Parameter ID konsultasi tidak sesuai";
                                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                    ((MainV2Activity) mContext).getSupportFragmentManager().popBackStack();

                                    return;

                                }

                                // The server's finished flag or a "finished" status blocks the
                                // call even when the row was bound as joinable.
                                if ( dataJson.optInt("is_finished") == 1 ||
                                        dataJson.optString("status").equalsIgnoreCase("finished") ) {

                                    String errorMessage = "Maaf, sesi sudah selesai";
                                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                    ((MainV2Activity) mContext).getSupportFragmentManager().popBackStack();

                                    return;
                                }

                                // sesi dengan is_available selain 1 tidak boleh digunakan
                                if ( dataJson.optInt("is_available") != 1 ) {

                                    String errorMessage = "Maaf, sesi tidak tersedia/masih terkunci";
                                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                    ((MainV2Activity) mContext).getSupportFragmentManager().popBackStack();

                                    return;

                                }

                                // konfirmasi data dari API bahwa sesi adalah video session
                                if ( !dataJson.optString( "type" ).equalsIgnoreCase("video") ) {

                                    String errorMessage = "Terjadi kesalahan internal :\nSesi non-video";
                                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                    ((MainV2Activity) mContext).getSupportFragmentManager().popBackStack();

                                    return;

                                }

                                // optString returns an empty string for a missing key, so both an
                                // absent token and an empty token fail this check.
                                if ( dataJson.optString("opentok_token").equalsIgnoreCase("") ||
                                        TextUtils.isEmpty( dataJson.optString("opentok_token") ) ) {

                                    String errorMessage = "Terjadi kesalahan internal :\nSession ID provider video call tidak ditemukan";
                                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                    ((MainV2Activity) mContext).getSupportFragmentManager().popBackStack();

                                    return;

                                }

                                if ( dataJson.optString("session_token").equalsIgnoreCase("") ||
                                        TextUtils.isEmpty( dataJson.optString("session_token") ) ) {

                                    String errorMessage = "Terjadi kesalahan internal :\nToken dari provider video call tidak ditemukan";
                                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                    ((MainV2Activity) mContext).getSupportFragmentManager().popBackStack();

                                    return;

                                }

                                // Reached only after all six checks pass. The call activity
                                // receives just the consultation id, not the tokens checked here.
                                goToVideoCall();

                            } catch ( JSONException e ) {
                                // A malformed body is only logged, with no toast and no
                                // navigation.
                                e.printStackTrace();
                            }

                        }

                    }

                };


                // TimeoutError and NoConnectionError are checked first because Volley's
                // NoConnectionError is a subclass of NetworkError and would otherwise match the
                // later branch. Any other error type shows no toast.
                Response.ErrorListener errorListener = new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        pb.setVisibility( View.GONE );

                        if ( ( error instanceof TimeoutError ) || ( error instanceof NoConnectionError ) ) {
                            Toast.makeText( mContext, "TimeoutError || NoConnectionError",
                                    Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError ) {
                            Toast.makeText( mContext, "AuthFailureError",
                                    Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError ) {
                            Toast.makeText( mContext, "ServerError",
                                    Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError ) {
                            Toast.makeText( mContext, "NetworkError",
                                    Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError ) {
                            Toast.makeText( mContext, "ParseError",
                                    Toast.LENGTH_LONG).show();
                        }

                    }

                };


                StringRequest stringRequest = new StringRequest( Request.Method.GET, url, successListener, errorListener ) {

                };

                // 20-second timeout with one retry. With Volley's default multiplier of 1.0, the
                // retry's timeout grows from 20000 ms to 40000 ms.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy( 20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                if (mRequestQueue == null) {
                    mRequestQueue = Volley.newRequestQueue(mContext);
                }

                mRequestQueue.add( stringRequest );

            }


            /**
             * Only the consultation id is passed in the intent.
             */
            private void goToVideoCall() {
                Intent intent = new Intent( mContext, VideoConsultationCallV2Activity.class );
                intent.putExtra( "consultation_id", this.id );
                mContext.startActivity( intent );
            }

        }


        /**
         * Membatalkan sesi konsultasi dengan ID tertentu
         */
        class CancelSessionActionListener implements View.OnClickListener {

            /**
             * The request path uses this id, and the success handler searches the list for it.
             */
            private int id;
            private int itemIndex;

            public CancelSessionActionListener(final int consultationId, final int index ) {
                this.id = consultationId;
                this.itemIndex = index;
            }

            @Override
            public void onClick(View v) {


                // Config.isContextValid chooses between the app's CustomDialog and a plain
                // AlertDialog. In both, only the positive action calls cancelSession.
                if ( Config.isContextValid( mContext ) ) {
                    final CustomDialog customDialog = new CustomDialog( mContext, "Batalkan sesi konsultasi video call?", "Konfirmasi Pembatalan", "Ya", "Batal", new CustomDialog.ActionListener() {
                        @Override
                        public void onPositiveAction() {
                            cancelSession();
                        }
                        @Override
                        public void onNegativeAction() {}
                        @Override
                        public void onClose() {}
                    } );
                    customDialog.showDialog();
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder( mContext );
                    builder.setMessage("Batalkan sesi konsultasi video call ?");
                    builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            cancelSession();
                        }
                    } );
                    builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    } );
                    builder.create().show();

                }


            }

            /**
             * Hides the cancel button and shows progress while the request is pending, which
             * prevents a second submission. The error paths show the button again.
             */
            private void cancelSession() {
                pb.setVisibility( View.VISIBLE );
                divCancel.setVisibility( View.GONE );

                pb.setVisibility( ProgressBar.VISIBLE );
                // Uses the v2 cancel endpoint with the session id in the path and the login token
                // as mobileSession.
                String url = "https://api.backend.example/api/v2/app/video-consultation/cancel-session/"
                        + this.id
                        + "?token=" + "YOUR_API_TOKEN" + "&mobileSession=" + mUser.getLoginToken();

                Response.Listener<String> successListener = new Response.Listener<String>() {

                    @Override
                    public void onResponse( String response ) {

                        pb.setVisibility( ProgressBar.GONE );

                        try {
                            JSONObject json = new JSONObject( response );
                            // optString gives an empty string for missing keys, so a response
                            // without STATUS goes to the failure branch, and the toast may be
                            // blank.
                            String message = json.optString("MESSAGE");
                            String status = json.optString("STATUS");

                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            if ( status.equalsIgnoreCase("SUCCESS") ) {
                                // hilangkan dari list
                                for ( int i = 0; i < mList.size(); i++ ) {
                                    if ( mList.get( i ).getId() == id ) {
                                        mList.remove( i );
                                        break;
                                    }
                                }
                                notifyDataSetChanged();

                                // panggil listener
                                if ( mListener != null ) {
                                    mListener.onSuccessCancel( id );
                                }
                            } else {
                                // panggil listener
                                divCancel.setVisibility( View.VISIBLE );
                                // A non-success status shows the cancel button again so the user
                                // can retry, then notifies the callback.
                                if ( mListener != null ) {
                                    mListener.onErrorCancel( id );
                                }
                            }

                        } catch ( JSONException e ) {
                            e.printStackTrace();
                        }

                    }

                };

                Response.ErrorListener errorListener = new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse( VolleyError error ) {

                        pb.setVisibility(ProgressBar.GONE);
                        Toast.makeText( mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
                        // Logged under the "HBB" tag with the class prefix and Volley's error
                        // message.
                        Log.d("HBB", CLASS_TAG + "cancelSession onError : " + error.getMessage() );

                        // panggil listener
                        if ( mListener != null ) {
                            mListener.onErrorCancel( id );
                        }

                        divCancel.setVisibility( View.VISIBLE );

                    }

                };

                StringRequest stringRequest = new StringRequest( Request.Method.GET, url, successListener, errorListener );

                // 30-second timeout with one retry and a multiplier of 1.0, so the retry waits up
                // to 60000 ms.
                stringRequest.setRetryPolicy( new DefaultRetryPolicy( 30000, 1, 1.0f ) );

                // A new queue is created for each cancel request instead of reusing mRequestQueue.
                RequestQueue requestQueue = Volley.newRequestQueue( mContext );
                requestQueue.add( stringRequest );

            }

        }


        /**
         * Memproses pembelian resep dari konsultasi dengan ID tertentu
         */
        class BeliResepActionListener implements View.OnClickListener {
            /**
             * Consultation id placed in the buy URL path.
             */
            private int id;

            public BeliResepActionListener( final int consultationId ) {
                this.id = consultationId;
            }

            @Override
            public void onClick(View v) {

                // Hides the buy button and removes its listener before anything else, so repeated
                // taps cannot send duplicate purchase requests.
                pb.setVisibility(ProgressBar.VISIBLE);
                divBeliResep.setVisibility(View.GONE);
                divBeliResep.setOnClickListener(null);

                // A null user short-circuits before getLoginToken is called. An empty login token
                // is treated the same as no user.
                if ( mUser == null || mUser.getLoginToken().equalsIgnoreCase("") || TextUtils.isEmpty( mUser.getLoginToken() ) ) {

                    Toast.makeText(mContext, "Untuk mengakses fitur ini, Anda harus login dahulu", Toast.LENGTH_SHORT).show();

                } else {

                    // The path carries the login token, the active cart session, the consultation
                    // id and the literal "video" segment.
                    String url = "https://api.backend.example/api/v2/app/consultations/prescription/buy/"
                            + mUser.getLoginToken() + "/" + mUser.getActiveCartSession() + "/"
                            + id + "/video";

                    Response.Listener<String> successListener = new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            pb.setVisibility(ProgressBar.GONE);

                            try {
                                JSONObject json = new JSONObject(response);
                                // getString throws JSONException when STATUS is missing, which
                                // leads to the catch block that shows the buy button again.
                                String status = json.getString("STATUS");

                                if (status.trim().equalsIgnoreCase("SUCCESS")) {
                                    JSONObject payload = json.optJSONObject("PAYLOAD");

                                    Toast.makeText(mContext, json.getString("MESSAGE"), Toast.LENGTH_SHORT).show();
                                    divBeliResep.setVisibility(View.GONE);
                                    divBeliResep.setOnClickListener(null);

                                    // Posts an "UPDATE_CART_1" event so EventBus subscribers can
                                    // refresh the cart.
                                    EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_CART_1"));

                                } else {

                                    // The server's message is shown with the longer toast
                                    // duration, and the buy button becomes visible again.
                                    Toast.makeText(mContext, json.getString("MESSAGE"), Toast.LENGTH_LONG).show();
                                    divBeliResep.setVisibility(View.VISIBLE);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                divBeliResep.setVisibility(View.VISIBLE);
                            }

                        }

                    };


                    Response.ErrorListener errorListener = new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            pb.setVisibility(ProgressBar.GONE);
                            divBeliResep.setVisibility(View.VISIBLE);
                            Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
                            Log.e("VideoConsul", "onError: " + error.getLocalizedMessage());

                        }

                    };

                    StringRequest stringRequest = new StringRequest( Request.Method.GET, url, successListener, errorListener );

                    // 30-second timeout with Volley's default retry count and backoff multiplier.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy( 30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    RequestQueue requestQueue = Volley.newRequestQueue( mContext );
                    requestQueue.add( stringRequest );


                }

            }

        }

    }


    /**
     * Records the size before the loop because each removal at index 0 shrinks the list. For
     * example, with size 3 it removes index 0 three times, then sends one
     * notifyItemRangeRemoved(0, 3).
     */
    public void clearData() {
        int size = this.mList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.mList.remove(0);
            }

            this.notifyItemRangeRemoved(0, size);
        }
    }

    public void appendItems( final List< VideoConsultationModel > list  ) {
        // Inserted rows start at the old count. With 5 rows and 3 new items, this notifies
        // positions 5 to 7. mList must not be null here, even though getItemCount tolerates null.
        int positionStart = this.getItemCount();
        this.mList.addAll( list );
        notifyItemRangeInserted( positionStart, list.size() );

    }


    /**
     * Append single item to the list
     *
     * @param item VideoConsultationModel
     */
    public void addItem( final VideoConsultationModel item ) {
        // Uses a full refresh instead of a single-item insertion notice, so every visible row is
        // rebound.
        mList.add( item );
        notifyDataSetChanged();
    }

    public void clear() {
        // Same result as clearData, but with a full refresh instead of a ranged removal notice.
        mList.clear();
        notifyDataSetChanged();
    }

}

/*
 * Lists video consultation slots in one of two modes fixed at construction. Header mode shows days
 * with their available session count, and detail mode shows one day's time ranges with a booking
 * control. Each bind first checks the user read in the constructor and only shows a toast when
 * there is no login token. Tapping a day hands its booking date and label to the listener. Tapping
 * a free slot sends a GET booking request. On success, the app animates a check mark, posts a
 * token update, schedules a reminder, shows a dialog and reports the slot id. On failure, it
 * restores the booking control and reports an error.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.UserModel;
import com.soldatix.affandi.component.model.VideoConsultationBookingHeaderModel;
import com.soldatix.affandi.component.model.VideoConsultationModel;
import com.soldatix.affandi.component.receiver.AlarmReceiver;
import com.soldatix.affandi.helper.VideoConsultNotificationScheduler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoConsultationBookingV2Adapter extends RecyclerView.Adapter<VideoConsultationBookingV2Adapter.ConsultationBookingViewHolder> {
    private static final String CLASS_TAG = "[VideoConsultationBookingV2Adapter] ";
    private static final int UNSELECTED = -1;

    private int mSelectedItem = UNSELECTED;
    private final boolean mDebugMode = false;
    private final Context mContext;
    /**
     * Fixed at construction. It decides which of the two lists is used for binding, counting and
     * clearing.
     */
    private boolean isHeader;
    /**
     * Only the list matching isHeader is stored and the other stays null, so every list access
     * goes through an isHeader check.
     */
    private List<VideoConsultationBookingHeaderModel> mListHeader;
    private List<VideoConsultationModel> mListDetail;
    private final RecyclerView mRecyclerView;

    private AlertDialog.Builder mAfterConsultationDialog;
    /**
     * Kept as fields so the close listener, created before the dialog exists, can reach the shown
     * dialog when tapped.
     */
    private AlertDialog mShowAfterConsultationDialog;

    private UserModel mUser;
    private ActionListener mListener;

    /**
     * listHeader is kept only when isHeader is true, and listDetail only when it is false. The
     * other argument is ignored.
     */
    public VideoConsultationBookingV2Adapter(RecyclerView recyclerView, Context ctx, List<VideoConsultationBookingHeaderModel> listHeader, List<VideoConsultationModel> listDetail, boolean isHeader, ActionListener listener) {
        this.mListHeader = null;
        this.mRecyclerView = recyclerView;
        this.mContext = ctx;
        this.isHeader = isHeader;
        if (isHeader) {
            this.mListHeader = listHeader;
        } else {
            this.mListDetail = listDetail;
        }

        // The logged-in user is read once here, from the "USER" JSON in the "SoldaTix"
        // preferences. If the value is missing, Gson gets an empty string and returns null, which
        // bind then treats as logged out.
        SharedPreferences sp = ctx.getSharedPreferences("SoldaTix", 0);
        Gson gson = new Gson();
        String user = sp.getString("USER", "");
        mUser = gson.fromJson(user, UserModel.class);

        this.mListener = listener;
    }

    @Override
    public ConsultationBookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_consultation_video_schedule, parent, false);
        return new VideoConsultationBookingV2Adapter.ConsultationBookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConsultationBookingViewHolder holder, int position) {
        // Exactly one of the two items is non-null, matching the mode, and bind reads only that
        // one.
        VideoConsultationBookingHeaderModel itemHeader = isHeader ? mListHeader.get(position) : null;
        VideoConsultationModel itemDetail = !isHeader ? mListDetail.get(position) : null;
        holder.bind(position, itemHeader, itemDetail);
    }

    @Override
    public int getItemCount() {
        // Counts only the current mode's list, since the other one is null.
        return isHeader ? mListHeader.size() : mListDetail.size();
    }

    /**
     * onDayClick gets a header's booking date and day label. onSuccessBooking and onErrorBooking
     * get the slot id after a booking request settles.
     */
    public interface ActionListener {
        void onDayClick(final String bookingDate, String day);
        void onSuccessBooking(final int id);
        void onErrorBooking(final int id);
    }

    class ConsultationBookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set only when bind passes the login check.
         */
        private int position;

        private LinearLayout divSchedule;
        private ImageView ivSchedule;
        private TextView tvSchedule, tvCount;

        private LinearLayout divAction;
        private ProgressBar pb;
        private ImageView ivCheck;

        private LinearLayout divBooking;
        private LinearLayout divContainer;

        public ConsultationBookingViewHolder(View itemView) {
            super(itemView);
            divSchedule = (LinearLayout) itemView.findViewById(R.id.divSchedule);
            // The holder is divSchedule's first click handler, and its onClick does nothing.
            // Header rows replace it in bind, while detail rows keep the empty handler.
            divSchedule.setOnClickListener(this);
            ivSchedule = (ImageView) itemView.findViewById(R.id.ivSchedule);
            tvSchedule = (TextView) itemView.findViewById(R.id.tvSchedule);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);

            divContainer = itemView.findViewById(R.id.divContainer);
            divAction = (LinearLayout) itemView.findViewById(R.id.divAction);
            pb = (ProgressBar) itemView.findViewById(R.id.pb);
            ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
            divBooking = (LinearLayout) itemView.findViewById(R.id.divBooking);
        }

        @Override
        public void onClick(View v) {

        }

        public void bind(final int position, final VideoConsultationBookingHeaderModel itemHeader, final VideoConsultationModel itemDetail) {
            // An empty or missing token also counts as logged out. In that case the row's views
            // are left exactly as they were and no listener is attached.
            if (mUser == null || TextUtils.isEmpty(mUser.getLoginToken()) || mUser.getLoginToken().equalsIgnoreCase("")) {
                Toast.makeText(mContext, "Untuk mengakses fitur ini, Anda harus login dahulu", Toast.LENGTH_SHORT).show();
            } else {
                this.position = position;
                if (isHeader) {
                    tvSchedule.setText("" + itemHeader.getDay());
                    tvCount.setText(itemHeader.getSession_available() + " sesi tersedia");
                    ivSchedule.setImageResource(R.drawable.ic_calendar);
                    // Header rows never show the progress bar, check mark or booking area.
                    divAction.setVisibility(View.GONE);

                    // A fresh listener is set on each bind, so a recycled holder reports the day
                    // it now shows.
                    divSchedule.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onDayClick(itemHeader.getBookingDate(), itemHeader.getDay());
                        }
                    });
                } else {
                    tvSchedule.setText(itemDetail.getStartsAtHour() + " - " + itemDetail.getEndsAtHour());
                    // Detail rows show only the time range. The session count line is hidden.
                    tvCount.setVisibility(View.GONE);

                    // Any progress bar left over from a previous bind is hidden before the booking
                    // state is chosen.
                    pb.setVisibility(View.GONE);
                    // There are three cases. A slot booked by this user shows only the check. A
                    // free slot, with an empty user id and a nonzero availability, shows the
                    // booking control. Anything else, such as a slot taken by another user, hides
                    // both.
                    if (!itemDetail.isBookedByUser()) {
                        ivCheck.setVisibility(View.GONE);
                        if (itemDetail.getUserId().equalsIgnoreCase("") && itemDetail.getIsAvailable() != 0) {
                            divBooking.setVisibility(View.VISIBLE);
                            divBooking.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Swapping the control for the spinner removes the tap target
                                    // while the request runs, until a response handler shows it
                                    // again.
                                    pb.setVisibility(View.VISIBLE);
                                    divBooking.setVisibility(View.GONE);

                                    // The slot id and the user's login token form the path, and
                                    // the request is a GET with no body.
                                    String url = "https://api.example/api/v2/estetika/video-consultation/book-session/" + itemDetail.getId() + "/" + mUser.getLoginToken();
                                    url += "?token=YOUR_API_TOKEN";

                                    Response.Listener<String> successListener = new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // The spinner is hidden on every response, before
                                            // parsing.
                                            pb.setVisibility(View.GONE);
                                            try {
                                                JSONObject jsonResponse = new JSONObject(response);

                                                // optString returns an empty string for a missing
                                                // key, so a response without STATUS falls into the
                                                // failure branch.
                                                String jOutputStatus = jsonResponse.optString("STATUS");
                                                String jOutputMessage = jsonResponse.optString("MESSAGE");

                                                if (jOutputStatus.equalsIgnoreCase("SUCCESS")) {
                                                    // ANIMATION
                                                    Animation bounceAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                                                    // On success, the check is animated in and a token
                                                    // update is posted on the default EventBus. A
                                                    // reminder is then scheduled for the slot id. The
                                                    // month passed is one less than the stored value (a
                                                    // stored 7 becomes 6), and hour and minute are
                                                    // parsed from strings.
                                                    ivCheck.setVisibility(View.VISIBLE);
                                                    ivCheck.startAnimation(bounceAnim);

                                                    // UPDATE TOKEN
                                                    EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_TOKEN", 0));

                                                    // SCHEDULING ALARM REMINDER
                                                    VideoConsultNotificationScheduler.setReminder(
                                                            mContext,
                                                            AlarmReceiver.class,
                                                            itemDetail.getId(),
                                                            itemDetail.getStartsAtAlarmYear(),
                                                            itemDetail.getStartsAtAlarmMonth() - 1,
                                                            itemDetail.getStartsAtAlarmDate(),
                                                            Integer.parseInt(itemDetail.getStartsAtAlarmHour()),
                                                            Integer.parseInt(itemDetail.getStartsAtAlarmMinute())
                                                    );

                                                    // ++++ SHOW: AFTER CONSULTATION ++++ \\

                                                    final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_after_consultation, null);

                                                    // The first close view dismisses the dialog through
                                                    // the adapter field. That field already holds the
                                                    // shown dialog by the time any tap arrives, because
                                                    // show() runs below within this same handler.
                                                    final LinearLayout divClose1 = (LinearLayout) view.findViewById(R.id.divClose1);
                                                    divClose1.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            mShowAfterConsultationDialog.dismiss();
                                                        }
                                                    });

                                                    LinearLayout divClose2 = (LinearLayout) view.findViewById(R.id.divClose2);
                                                    divClose2.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The second close view reuses the first one's
                                                            // handler through performClick.
                                                            divClose1.performClick();
                                                        }
                                                    });

                                                    TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
                                                    tvInfo.setText(Html.fromHtml("Booking sesi berhasil. Silahkan tunggu sesi Video Konsultasi sesuai jam yang telah Anda booking."));

                                                    // A new builder and dialog are made on each
                                                    // successful booking. Cancelling is switched off on
                                                    // both builder and dialog, so back presses and
                                                    // outside taps do nothing and only the two close
                                                    // views dismiss it.
                                                    mAfterConsultationDialog = new AlertDialog.Builder(mContext);
                                                    mAfterConsultationDialog.setView(view);
                                                    mAfterConsultationDialog.setCancelable(false);
                                                    mShowAfterConsultationDialog = mAfterConsultationDialog.show();
                                                    mShowAfterConsultationDialog.setCancelable(false);
                                                    mShowAfterConsultationDialog.setCanceledOnTouchOutside(false);

                                                    // ++++ SHOW: AFTER CONSULTATION ++++ \\

                                                    if (mListener != null) {
                                                        // The listener hears of success only after the
                                                        // dialog has been shown.
                                                        mListener.onSuccessBooking(itemDetail.getId());
                                                    }
                                                } else {
                                                    // On a server refusal, the booking control comes
                                                    // back, the server's MESSAGE is toasted and the
                                                    // listener gets the slot id.
                                                    divBooking.setVisibility(View.VISIBLE);
                                                    Toast.makeText(mContext, jOutputMessage, Toast.LENGTH_SHORT).show();

                                                    if (mListener != null) {
                                                        mListener.onErrorBooking(itemDetail.getId());
                                                    }
                                                }
                                            } catch (JSONException je) {
                                                // A body that is not valid JSON only gets a toast.
                                                // The booking control stays hidden and no listener
                                                // callback is made.
                                                je.printStackTrace();
                                                Toast.makeText(mContext, "Respon tidak sesuai", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    };

                                    Response.ErrorListener errorListener = new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Network or HTTP errors restore the booking control
                                            // so the slot can be tried again, and report the slot
                                            // id.
                                            pb.setVisibility(View.GONE);
                                            divBooking.setVisibility(View.VISIBLE);

                                            if (mListener != null) {
                                                mListener.onErrorBooking(itemDetail.getId());
                                            }
                                        }
                                    };

                                    StringRequest request = new StringRequest(Request.Method.GET, url, successListener, errorListener);
                                    // Uses a 30-second timeout with Volley's default retry count
                                    // and backoff multiplier.
                                    request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                    // A new request queue is created on each booking tap.
                                    RequestQueue queue = Volley.newRequestQueue(mContext);
                                    queue.add(request);
                                }
                            });
                        } else {
                            divBooking.setVisibility(View.GONE);
                        }
                    } else {
                        ivCheck.setVisibility(View.VISIBLE);
                        divBooking.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Clears only the current mode's list by removing index 0 once per original element, then
     * reports rows 0 to size-1 as removed. An empty list sends no notification.
     */
    public void clearData() {
        if (isHeader) {
            int size = mListHeader.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    mListHeader.remove(0);
                }
                this.notifyItemRangeRemoved(0, size);
            }
        } else {
            int size = mListDetail.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    mListDetail.remove(0);
                }
                this.notifyItemRangeRemoved(0, size);
            }
        }
    }
}

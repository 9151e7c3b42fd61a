/*
 * Loads the summary of a finished chat consultation and fills the date, time, doctor, code and
 * token labels; pull to refresh repeats the load. The request path carries Config.md5 of the chat
 * request id together with the user's login token. Both the close and the filter control simply
 * finish the screen.
 */
package com.soldatix.affandi.application.consultation.chat;

import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.databinding.ActivityChatV2FinishedBinding;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.LoginAwareAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

/**
 * Summary of a finished chat consultation (extra CHAT_REQUEST_ID): date, times, doctor, code and
 * the tokens paid.
 */
public class ChatFinishedV2Activity extends LoginAwareAppCompatActivity {
    private ActivityChatV2FinishedBinding binding;
    private String mChatRequestId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatV2FinishedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.divClose.setOnClickListener(v -> finish());
        binding.divFilter.setOnClickListener(v -> finish());
        // Without a signed-in user the base class is already closing this screen.
        if (isFinishing()) {
            return;
        }

        String chatRequestId = getIntent().getStringExtra("CHAT_REQUEST_ID");
        // A missing extra becomes the empty string, so the single check below covers null and
        // empty.
        mChatRequestId = chatRequestId == null ? "" : chatRequestId;
        if (mChatRequestId.isEmpty()) {
            Toast.makeText(this, "Parameter tidak lengkap", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The refresh listener is only wired once a usable id exists.
        binding.swipeRefresh.setOnRefreshListener(this::getChatSummary);
        getChatSummary();
    }

    private void getChatSummary() {
        // The spinner is turned on by hand so the first load, not started by a pull, also shows
        // it.
        binding.swipeRefresh.setRefreshing(true);
        String url = "https://clinic-app.example/api/v2/clinic/chat/summary/" + Config.md5(mChatRequestId) + "/" + mUser.getLoginToken();

        Response.Listener<String> listener = response -> {
            binding.swipeRefresh.setRefreshing(false);
            try {
                JSONObject result = new JSONObject(response);
                JSONObject payload = result.optJSONObject("PAYLOAD");
                // Labels are filled only when STATUS is SUCCESS and PAYLOAD is an object;
                // otherwise the server's MESSAGE is toasted.
                if (result.optString("STATUS").equalsIgnoreCase("SUCCESS") && payload != null) {
                    binding.tvChatDate.setText(payload.optString("chat_date"));
                    binding.tvChatStart.setText(payload.optString("chat_start"));
                    binding.tvChatEnd.setText(payload.optString("chat_end"));
                    binding.tvDokter.setText(payload.optString("doctor"));
                    binding.tvKodeKonsultasi.setText(payload.optString("code"));
                    binding.tvJmlhToken.setText(payload.optString("token_count"));
                    binding.tvTokenDibayar.setText(payload.optString("token_paid"));
                    // grand_total is shown as sent, only prefixed with "Rp. ", without local
                    // number formatting.
                    binding.tvGrandTotal.setText("Rp. " + payload.optString("grand_total"));
                } else {
                    Toast.makeText(this, result.optString("MESSAGE"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // The spinner was already stopped above, so a parse failure leaves only this
                // toast.
                Toaster.toast("Respon tidak sesuai");
            }
        };
        Response.ErrorListener errorListener = error -> {
            binding.swipeRefresh.setRefreshing(false);
            Toast.makeText(this, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
        };

        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
        // 30 s timeout with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }
}

/*
 * Shows the shopping cart rows in a RecyclerView and lets the user raise, lower or delete each
 * item, syncing every change with the server through Volley POST requests. The adapter holds the
 * shared CartItemModel list and the user read from SharedPreferences at construction, and each VH
 * binds one model and wires its plus, minus and delete controls. Plus and minus change the model's
 * qty first and then call updateCart, which puts the old qty back unless the server answers
 * SUCCESS; minus at qty 1 and a confirmed delete go to removeCartItem instead. Confirmed changes
 * are posted on EventBus as UPDATE_CART_2 with the server grand total, and removals also as
 * UPDATE_CART_3 with the summed qty of the remaining items.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.CartItemModel;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.UserModel;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CartItemV2Adapter extends RecyclerView.Adapter<CartItemV2Adapter.VH> {
    private final String CLASS_TAG = "[" + CartItemV2Adapter.class.getSimpleName() +"] ";
    private final boolean mDebugMode = false;
    public interface Listener {
        void onChangeQty(CartItemModel cartItem, String status, final int position);
    }
    private Listener mListener;
    private Context mContext;
    /**
     * Kept by reference as passed in, so the removals in removeCartItem and the replacements in
     * setItemsOnList change the caller's list too.
     */
    private ArrayList<CartItemModel> mModels;
    private UserModel mUser;

    public CartItemV2Adapter(Listener listener, Context context, ArrayList<CartItemModel> models) {
        mListener = listener;
        mContext = context;
        mModels = models;
        // Mode 0 is Context.MODE_PRIVATE; the user JSON under USER is read once here, so a later
        // login or logout is not seen by an adapter that already exists.
        SharedPreferences pref = mContext.getSharedPreferences("SoldaTix", 0);
        Gson gson = new Gson();
        String json = pref.getString("USER", "");
        // If the stored USER string is empty, Gson returns null, so mUser can be null. updateCart
        // and removeCartItem both check for this before sending.
        mUser = gson.fromJson(json, UserModel.class);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_row_cart_v2, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(mModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never asks onBindViewHolder for a row.
        return mModels != null ? mModels.size() : 0;
    }

    /**
     * Replaces, in place, every entry whose id equals cartItem's id, keeping list order; e.g. ids
     * [4, 7, 9] and cartItem id 7 remove index 1 and insert cartItem at index 1. With no match the
     * list stays as it was, but a full refresh is still sent.
     */
    public void setItemsOnList(CartItemModel cartItem) {
        for(int i = 0; i < mModels.size(); i++) {
            if(mModels.get(i).getId() == cartItem.getId()) {
                mModels.remove(i);
                mModels.add(i, cartItem);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Sums price times qty over all items into an int, e.g. (15000 x 2) + (5000 x 1) = 35000; an
     * empty list gives 0.
     */
    public int getTotalPrice() {
        int total = 0;
        for(CartItemModel item : mModels) {
            total += (item.getPrice() * item.getQty());
        }
        return total;
    }

    /**
     * Each holder owns its row views and its own request queue, which updateCart and
     * removeCartItem of that holder share.
     */
    public class VH extends RecyclerView.ViewHolder {
        private ImageView ivProduk;
        private ImageView ivProdukMin;
        private ImageView ivProdukPlus;
        private TextView tvProdukName;
        private TextView tvProdukDosis;
        private TextView tvProdukQty;
        private TextView tvProdukTotal;
        private ProgressBar pbChangeValue;
        private LinearLayout divDelete;
        /**
         * Created on the first request this holder sends and then reused for later ones.
         */
        private RequestQueue mRequestQueue;

        public VH(@NonNull View itemView) {
            super(itemView);
            ivProduk = itemView.findViewById(R.id.ivProduk);
            ivProdukMin = itemView.findViewById(R.id.ivProdukMin);
            ivProdukPlus = itemView.findViewById(R.id.ivProdukPlus);
            tvProdukName = itemView.findViewById(R.id.tvProdukName);
            tvProdukDosis = itemView.findViewById(R.id.tvProdukDosis);
            tvProdukQty = itemView.findViewById(R.id.tvProdukQty);
            tvProdukTotal = itemView.findViewById(R.id.tvProdukTotal);
            pbChangeValue = itemView.findViewById(R.id.pbChangeValue);
            divDelete = itemView.findViewById(R.id.divDelete);
        }

        /**
         * The listeners set here capture this model and position, so every later tap acts on the
         * values from this bind.
         */
        public void bind(final CartItemModel model, final int position) {
            tvProdukName.setText(model.getTitle());
            // Size 1 with isOtc 1 hides the dose label, size 1 with isOtc 0 shows the one-dose
            // text, and any other size shows the half-dose text.
            if(model.getProductSizeId() == 1) {
                if(model.getIsOtc() == 1) {
                    tvProdukDosis.setVisibility(View.GONE);
                } else {
                    tvProdukDosis.setText("Ukuran 1 dosis");
                }
            } else {
                tvProdukDosis.setText("Ukuran 1/2 dosis");
            }
            tvProdukQty.setText("" + model.getQty());
            tvProdukTotal.setText(model.getPriceFormatted());
            Glide.with(mContext).load(Config.resolveImageUrl(model.getImage())).into(ivProduk);
            // Hiding the progress bar on every bind also clears the busy state that updateCart
            // reads for this row.
            pbChangeValue.setVisibility(View.GONE);
            // EVENT PLUS QTY
            ivProdukPlus.setOnClickListener(view -> {
                int qtyNow = model.getQty();
                // Items with isOtc 0 are capped at 2: at qty 2 the tap only shows a toast.
                // Otherwise, e.g. qty 1 becomes 2 in the model and updateCart(model, 1) is called
                // with the old value for rollback.
                if(model.getIsOtc() == 0 && qtyNow == 2)
                    Toast.makeText(mContext, "Pembelian obat resep maksimal 2 pcs", Toast.LENGTH_SHORT).show();
                else
                {
                    model.setQty(qtyNow + 1);
                    updateCart(model, qtyNow);
                }
            });
            // EVENT MINUS QTY
            ivProdukMin.setOnClickListener(view -> {
                int qtyNow = model.getQty();
                // At qty 1 or below the item is removed straight away, without the confirmation
                // dialog used by the delete control; otherwise e.g. qty 3 becomes 2 and
                // updateCart(model, 3) runs.
                if(qtyNow <= 1) {
                    removeCartItem(model, position);
                } else {
                    model.setQty(qtyNow - 1);
                    updateCart(model, qtyNow);
                }
            });
            // EVENT DELETE ITEM
            divDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String messageToShow = "Hapus barang ini?\n\n" + model.getTitle();
                    // The extra warning paragraph is added only for items with isOtc 0.
                    if(model.getIsOtc() == 0)
                        messageToShow += "\n\nPengobatan Anda tidak akan optimal jika ada obat resep yang dihapus.";
                    // When Config.isContextValid is false, a plain AlertDialog is shown instead;
                    // its text always carries the warning paragraph, whatever the item's isOtc
                    // value.
                    if(Config.isContextValid(mContext)) {
                        CustomDialog dialog = new CustomDialog(mContext, messageToShow, "Konfirmasi Tindakan", "Hapus", "Batal", new CustomDialog.ActionListener() {
                            @Override
                            public void onPositiveAction() {
                                removeCartItem(model, position);
                            }
                            @Override
                            public void onNegativeAction() { }
                            @Override
                            public void onClose() { }
                        });
                        dialog.showDialog();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("Hapus barang ini ?\n\n" + model.getTitle() + "\n\nPengobatan Anda tidak akan optimal jika ada obat resep yang dihapus.");
                        builder.setPositiveButton("Hapus", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                removeCartItem(model, position);
                            }
                        });
                        builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            });
        }
        /**
         * Expects the model to already hold the requested qty, with oldQty as the value to
         * restore; the label is only changed on a confirmed SUCCESS.
         */
        private void updateCart(final CartItemModel model, final int oldQty) {
            // The visible progress bar doubles as the in-flight flag for this row, so a second tap
            // is refused while a request is pending. The caller has already changed the model qty
            // by then; it is rolled back whenever the change is not confirmed.
            if(pbChangeValue.getVisibility() == View.VISIBLE) {
                model.setQty(oldQty);
                Toast.makeText(mContext, "Harap tunggu proses sebelumnya selesai", Toast.LENGTH_SHORT).show();
                return;
            }
            Response.Listener<String> stringListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Progress and label visibility are restored before parsing, so the row leaves
                    // the busy state whatever the reply holds.
                    pbChangeValue.setVisibility(View.GONE);
                    tvProdukQty.setVisibility(View.VISIBLE);
                    try {
                        JSONObject json = new JSONObject(response);
                        if(json.getString("STATUS").trim().equalsIgnoreCase("SUCCESS")) {
                            JSONObject payload = json.optJSONObject("PAYLOAD");
                            tvProdukQty.setText("" + model.getQty());
                            // The label takes the new qty only here, after the server confirms it;
                            // before that the label stays hidden behind the progress bar.
                            tvProdukQty.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bounce));
                            // RE-CALCULATE PRICE
                            EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_CART_2", payload.optInt("grand_total")));
                        } else {
                            Toast.makeText(mContext, json.getString("MESSAGE"), Toast.LENGTH_LONG).show();
                            // The label and the model go back to the last confirmed qty.
                            tvProdukQty.setText("" + oldQty);
                            model.setQty(oldQty);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // On a network error the label still shows the old qty; the model goes back to it.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The model is restored first, so a retap starts again from the last confirmed
                    // qty.
                    model.setQty(oldQty);
                    tvProdukQty.setVisibility(View.VISIBLE);
                    pbChangeValue.setVisibility(View.GONE);
                    // NoConnectionError extends NetworkError in Volley, so it must be tested
                    // before the NetworkError branch to get its own message; any other VolleyError
                    // subtype shows no toast.
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        Toast.makeText(mContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                    } else if (error instanceof AuthFailureError) {
                        Toast.makeText(mContext, "AuthFailureError", Toast.LENGTH_LONG).show();
                    } else if (error instanceof ServerError) {
                        Toast.makeText(mContext, "ServerError", Toast.LENGTH_LONG).show();
                    } else if (error instanceof NetworkError) {
                        Toast.makeText(mContext, "NetworkError", Toast.LENGTH_LONG).show();
                    } else if (error instanceof ParseError) {
                        Toast.makeText(mContext, "ParseError", Toast.LENGTH_LONG).show();
                    }
                }
            };
            // Needs a stored user with a non-empty login token; otherwise the model qty is
            // restored, a login prompt is shown, and the row never enters the busy state.
            if (mUser != null && !mUser.getLoginToken().equalsIgnoreCase("") && !TextUtils.isEmpty(mUser.getLoginToken())) {
                // Volley calls getParams when it builds the body, so qty is read from the model at
                // that moment, which is the new value the caller set.
                StringRequest request = new StringRequest(Request.Method.POST, "https://clinic.example/api/v2/store/product/cart/edit/qty", stringListener, errorListener) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("session", mUser.getActiveCartSession());
                        params.put("mobile_session", mUser.getLoginToken());
                        params.put("id", String.valueOf(model.getId()));
                        params.put("qty", String.valueOf(model.getQty()));
                        // Also sends the device's Settings.Secure.ANDROID_ID.
                        params.put("device_id", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
                        return params;
                    }
                };
                // 20000 ms first timeout, with DefaultRetryPolicy's default retry count and
                // backoff multiplier.
                int socketTimeout = 20000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                request.setRetryPolicy(policy);
                // The busy state is set only once a request is about to be queued, so the early
                // return at the top fires only while one is actually in flight.
                tvProdukQty.setVisibility(View.GONE);
                pbChangeValue.setVisibility(View.VISIBLE);
                if (mRequestQueue == null)
                    mRequestQueue = Volley.newRequestQueue(mContext);
                mRequestQueue.add(request);
            } else {
                model.setQty(oldQty);
                Toast.makeText(mContext, "Untuk mengakses fitur ini, Anda harus login dahulu", Toast.LENGTH_SHORT).show();
            }
        }
        /**
         * Checks only that a user is stored, not the token. mContext must be a MainV2Activity,
         * because the overlay is shown and hidden through a cast to it.
         */
        private void removeCartItem(final CartItemModel model, final int position) {
            if (mUser == null) {
                Toast.makeText(mContext, "Untuk mengakses fitur ini, Anda harus login dahulu", Toast.LENGTH_SHORT).show();
                return;
            }
            ((MainV2Activity)mContext).setOverlayVisibility(true);
            Response.Listener<String> stringListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ((MainV2Activity)mContext).setOverlayVisibility(false);
                    try {
                        JSONObject json = new JSONObject(response);
                        if(json.getString("STATUS").trim().equalsIgnoreCase("SUCCESS")) {
                            JSONObject payload = json.optJSONObject("PAYLOAD");
                            // Only on SUCCESS is the model taken out of the shared list at its
                            // bound position and the whole list refreshed; on a non-SUCCESS reply
                            // the list is untouched and the server MESSAGE is shown.
                            mModels.remove(position);
                            notifyDataSetChanged();
                            // Counted after the removal, e.g. remaining items with qty 2 and 1
                            // post 3 as UPDATE_CART_3.
                            int totalQty = 0;
                            for(int i = 0; i < mModels.size(); i++) {
                                totalQty += mModels.get(i).getQty();
                            }
                            EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_CART_2", payload.optInt("grand_total")));
                            EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_CART_3", totalQty));
                        } else {
                            Toast.makeText(mContext, json.getString("MESSAGE"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Hides the overlay and shows the same error messages as updateCart; the list is not
            // changed.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ((MainV2Activity)mContext).setOverlayVisibility(false);
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        Toast.makeText(mContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                    } else if (error instanceof AuthFailureError) {
                        Toast.makeText(mContext, "AuthFailureError", Toast.LENGTH_LONG).show();
                    } else if (error instanceof ServerError) {
                        Toast.makeText(mContext, "ServerError", Toast.LENGTH_LONG).show();
                    } else if (error instanceof NetworkError) {
                        Toast.makeText(mContext, "NetworkError", Toast.LENGTH_LONG).show();
                    } else if (error instanceof ParseError) {
                        Toast.makeText(mContext, "ParseError", Toast.LENGTH_LONG).show();
                    }
                }
            };
            // Sends the cart session, login token and item id only; unlike the qty edit, no qty or
            // device id is sent.
            StringRequest request = new StringRequest(Request.Method.POST, "https://clinic.example/api/v2/store/product/cart/delete/item", stringListener, errorListener) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("session", mUser.getActiveCartSession());
                    params.put("mobile_session", mUser.getLoginToken());
                    params.put("id", String.valueOf(model.getId()));
                    return params;
                }
            };
            // Same timeout and retry settings as updateCart, on the same per-holder queue.
            int socketTimeout = 20000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            if (mRequestQueue == null)
                mRequestQueue = Volley.newRequestQueue(mContext);
            mRequestQueue.add(request);
        }
    }
}

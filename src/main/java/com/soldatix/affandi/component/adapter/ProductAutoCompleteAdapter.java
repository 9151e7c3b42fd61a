/*
 * Feeds an autocomplete field with products found by a remote keyword search. When the user types,
 * the Filter's performFiltering runs on a worker thread and calls JsonItemParse, which sends the
 * URL-encoded keyword, reads the JSON reply and maps PAYLOAD.DATA_CONTENT entries to ProductModel
 * objects. publishResults then runs on the UI thread, replaces mResultList when there are hits,
 * notifies the view and hides the keyboard. getView shows each product's title and name in a
 * reused row layout.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.ProductModel;
import com.soldatix.affandi.helper.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private static final int MAX_RESULTS = 10;
    private AppCompatActivity mContext;
    private List<ProductModel> mResultList = new ArrayList<ProductModel>();
    private boolean mDebugMode = false;

    public ProductAutoCompleteAdapter(AppCompatActivity context) { mContext = context; }

    @Override public int getCount() { return mResultList.size(); }

    @Override public ProductModel getItem(int index) { return mResultList.get(index); }

    @Override public long getItemId(int position) { return position; }

    /**
     * Inflates a row only when there is no recycled view, then puts the title in text1 and the
     * name in text2, and hides text3.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_row_search_result, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position).getTitle());
        ((TextView) convertView.findViewById(R.id.text2)).setText(getItem(position).getName());
        ((TextView) convertView.findViewById(R.id.text3)).setVisibility(View.GONE);
        return convertView;
    }

    @Override public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                JsonItemParse jsonItemParse = new JsonItemParse();
                // A null constraint sends no request and returns empty results with a count of
                // zero.
                if (constraint != null) {
                    List<ProductModel> items = jsonItemParse.getParseJsonWCF(constraint.toString());
                    if (items != null) {
                        filterResults.values = items;
                        filterResults.count = items.size();
                    }
                }
                return filterResults;
            }
            @Override protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no hits the old list is kept but the view is told it is invalidated; the
                // keyboard is hidden in both cases.
                if (results != null && results.count > 0) {
                    mResultList = (List<ProductModel>) results.values;
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
                Config.hideKeyboard(mContext);
            }
        };
    }


    class JsonItemParse {
        public JsonItemParse() {   }

        public List<ProductModel> getParseJsonWCF (String sName)
        {
            List<ProductModel> listData = new ArrayList<ProductModel>();
            URLConnection http = null;
            BufferedReader buffer = null;
            try {
                // URLEncoder turns spaces into "+", which is replaced by "%20" for the query
                // string, e.g. "face wash" becomes "face%20wash".
                sName = URLEncoder.encode(sName, "UTF-8").replace("+", "%20");
                URL serverAddress = new URL("https://clinic.example/api/v2/estetika/products/search?searchKeyword=" + sName);
                http = serverAddress.openConnection();
                buffer = new BufferedReader(new InputStreamReader(http.getInputStream()));
                // Only the first line of the body is parsed, so the whole JSON reply has to arrive
                // on one line.
                String jsonString = buffer.readLine();
                JSONObject json = new JSONObject(jsonString);
                JSONObject jsonObjectData = json.optJSONObject("PAYLOAD");
                JSONArray tempArray = jsonObjectData.optJSONArray("DATA_CONTENT");
                for (int i = 0; i < tempArray.length(); i++) {
                    JSONObject json_data = tempArray.optJSONObject(i);
                    ProductModel item = new ProductModel();
                    item.setId(json_data.optInt("id"));
                    item.setTitle(json_data.optString("title"));
                    item.setName(json_data.optString("name"));
                    item.setImageThumbnail(json_data.optString("image_thumbnail"));
                    item.setImage(json_data.optString("image"));
                    item.setIsOTC(json_data.optInt("is_otc"));
                    item.setCategoryId(json_data.optInt("category_id"));
                    item.setIsRecommended(json_data.optInt("is_recommended"));
                    item.setIsHighlighted(json_data.optInt("is_highlighted"));
                    listData.add(item);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            finally {
                if (buffer != null) {
                    try { buffer.close(); } catch (IOException e) { e.printStackTrace(); }
                }
                if (http instanceof HttpURLConnection) {
                    ((HttpURLConnection) http).disconnect();
                }
            }
            return listData;
        }
    }
}

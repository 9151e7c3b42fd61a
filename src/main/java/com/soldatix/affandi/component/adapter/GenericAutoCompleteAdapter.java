/*
 * Supplies suggestions to an auto-complete field by querying a remote search endpoint with the
 * typed text and an optional filter string. The Filter's performFiltering runs on a background
 * thread and fetches results through JsonItemParse. publishResults then swaps the adapter's list
 * and redraws. getView draws each result as a title, a content type and an optional summary line.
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
import com.soldatix.affandi.component.model.GenericSearchResultModel;
import com.soldatix.affandi.helper.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GenericAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Used only as a threshold: publishResults hides the keyboard once more than MAX_RESULTS - 3 =
     * 7 results arrive.
     */
    private static final int MAX_RESULTS = 10;
    private final String CLASS_TAG = "GenericAutoCompleteAdapter";

    /**
     * Appended to the query string unencoded, and empty when the one-argument constructor is used.
     */
    private String mFilter = "";
    /**
     * Replaced as a whole by publishResults, and only when a search returns at least one item.
     */
    private List<GenericSearchResultModel> mResultList = new ArrayList<>();
    private final AppCompatActivity mContext;

    public GenericAutoCompleteAdapter(AppCompatActivity context) {
        mContext = context;
    }

    public GenericAutoCompleteAdapter(AppCompatActivity context, String filter) {
        mContext = context;
        mFilter = filter;
    }

    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public GenericSearchResultModel getItem(int index) {
        return mResultList.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a fresh row is inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_row_search_result, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.text1)).setText(getItem(position).getTitle());
        ((TextView) convertView.findViewById(R.id.text2)).setText(getItem(position).getContentType());
        // The summary line is shown only when it is longer than 5 characters. A 5-character
        // summary such as "Serum" is hidden.
        if (getItem(position).getContentSummary().length() > 5) {
            ((TextView) convertView.findViewById(R.id.text3)).setText(getItem(position).getContentSummary());
            ((TextView) convertView.findViewById(R.id.text3)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) convertView.findViewById(R.id.text3)).setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                JsonItemParse jsonItemParse = new JsonItemParse();

                if (constraint != null) {
                    List<GenericSearchResultModel> list = jsonItemParse.getParseJsonWCF(constraint.toString());
                    if (list != null) {
                        filterResults.values = list;
                        filterResults.count = list.size();
                    }
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no results, the old list stays in place and the view is only invalidated.
                // With 8 results, 8 > 7, so the keyboard is hidden to make room for the list.
                if (results != null && results.count > 0) {
                    mResultList = (List<GenericSearchResultModel>) results.values;
                    notifyDataSetChanged();
                    if (results.count > (MAX_RESULTS - 3)) Config.hideKeyboard(mContext);
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    class JsonItemParse {
        public JsonItemParse() { }

        /**
         * Always returns a list, never null. Any exception during the request or parsing,
         * including a reply without PAYLOAD or DATA_CONTENT, is printed and ends the loop, so the
         * caller gets whatever items were parsed before it.
         */
        public List<GenericSearchResultModel> getParseJsonWCF(String sName) {
            List<GenericSearchResultModel> ret = new ArrayList<GenericSearchResultModel>();

            try {
                // URLEncoder encodes a space as "+", so the replace turns "hair loss" into
                // "hair%20loss". A typed "+" is already "%2B" and is left unchanged.
                String keyword = URLEncoder.encode(sName, "UTF-8").replace("+", "%20");
                String url = "https://clinic.example/api/v2/estetika/search?searchKeyword="+keyword+"&filter="+mFilter;

                URL u = new URL(url);
                URLConnection urlConnection = u.openConnection();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                // Only the first line of the reply is read, so the JSON must arrive on a single
                // line to parse.
                String jsonString = bufferedReader.readLine();

                JSONObject jObj = new JSONObject(jsonString);

                JSONObject payload = jObj.optJSONObject("PAYLOAD");
                JSONArray dataContent = payload.optJSONArray("DATA_CONTENT");
                for (int i = 0; i < dataContent.length(); i++) {
                    JSONObject childJSONObject = dataContent.optJSONObject(i);
                    GenericSearchResultModel item = new GenericSearchResultModel();
                    // The opt getters return 0 or an empty string for missing fields, so getView
                    // can call length() on contentSummary without a null check.
                    item.setId(childJSONObject.optInt("id"));
                    item.setTitle(childJSONObject.optString("title"));
                    item.setName(childJSONObject.optString("name"));
                    item.setContentType(childJSONObject.optString("contentType"));
                    item.setContentSummary(childJSONObject.optString("contentSummary"));
                    item.setImage(childJSONObject.optString("image", ""));
                    item.setContent(childJSONObject.optString("content", ""));
                    item.setUpdatedAt(childJSONObject.optString("updated_at", ""));
                    ret.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return ret;
        }
    }
}

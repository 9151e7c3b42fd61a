package com.soldatix.affandi.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Shows the place on a map, marked with the label. Without coordinates (NaN) the label is
 * searched instead. A device without a maps app gets the web map.
 */
public class GoogleMapsActionListener implements View.OnClickListener {

    private final Context mContext;
    private final double mLatitude;
    private final double mLongitude;
    private final String mLabel;

    public GoogleMapsActionListener(Context context, double latitude, double longitude, String label) {
        mContext = context;
        mLatitude = latitude;
        mLongitude = longitude;
        mLabel = label;
    }

    @Override
    public void onClick(View view) {
        // NaN in either coordinate means there is no position, and the label is searched instead.
        boolean hasPosition = !Double.isNaN(mLatitude) && !Double.isNaN(mLongitude);
        String label = mLabel == null ? "" : mLabel;
        // For latitude -7.8, longitude 110.4 and label "A", this gives "-7.8,110.4(A)": a pin at
        // the position, named A.
        String query = hasPosition ? mLatitude + "," + mLongitude + "(" + label + ")" : label;
        // The web link takes only the coordinates; the label in parentheses is left out.
        String webQuery = hasPosition ? mLatitude + "," + mLongitude : label;
        try {
            // With q given, the place comes from q and 0,0 is only the required center. Uri.encode
            // escapes the comma, parentheses and spaces.
            start(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query))));
        } catch (ActivityNotFoundException e) {
            try {
                start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(webQuery))));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(mContext, "Aplikasi peta tidak tersedia", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void start(Intent intent) {
        // Starting an activity from a non-Activity context needs a new task.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}

/*
 * Lists FAQ entries as rows whose answer is collapsed under the title until the arrow is tapped.
 * Each holder keeps its own expanded state and resets it to collapsed on every bind, so recycled
 * rows never carry another entry's state.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.FAQModel;

import java.util.ArrayList;

import org.jsoup.Jsoup;

public class FAQV2Adapter extends RecyclerView.Adapter<FAQV2Adapter.VH> {
    private Context context;
    private ArrayList<FAQModel> models;

    public FAQV2Adapter(Context context, ArrayList<FAQModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_row_faq, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(models.get(position));
    }

    @Override
    public int getItemCount() {
        return (models != null) ? models.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {
        private TextView tvJawaban, tvJudul;
        private ImageView ivTombol;
        private LinearLayout divJawaban;

        /**
         * 0 means collapsed (arrow at 90°), 1 means expanded (arrow at 270°). It is per holder,
         * not per entry, so an expanded entry shows collapsed again once scrolled away and
         * rebound.
         */
        private int status = 0;

        public VH(@NonNull View v) {
            super(v);

            tvJawaban = (TextView) v.findViewById(R.id.tvJawaban);
            tvJudul = (TextView) v.findViewById(R.id.tvJudul);
            ivTombol = (ImageView) v.findViewById(R.id.ivTombol);
            divJawaban = (LinearLayout) v.findViewById(R.id.divJawaban);
        }

        public void bind(final FAQModel model) {
            // Every bind starts collapsed, with status and the arrow reset to match.
            divJawaban.setVisibility(View.GONE);
            ivTombol.setRotation(90f);
            status = 0;
            tvJudul.setText((model.getTitle() == null) ? "-" : model.getTitle());
            // The body is parsed as HTML with Jsoup and only its text is kept, so "<p>Yes</p>"
            // shows as "Yes". A null body shows "-".
            tvJawaban.setText((model.getBody() != null) ? Jsoup.parse(model.getBody()).text() : "-");
            // Each tap flips status and keeps the arrow rotation and answer visibility in step
            // with it.
            ivTombol.setOnClickListener(v -> {
                if (status == 0) {
                    ivTombol.setRotation(270f);
                    divJawaban.setVisibility(View.VISIBLE);
                    status = 1;
                } else {
                    ivTombol.setRotation(90f);
                    divJawaban.setVisibility(View.GONE);
                    status = 0;
                }
            });
        }
    }
}

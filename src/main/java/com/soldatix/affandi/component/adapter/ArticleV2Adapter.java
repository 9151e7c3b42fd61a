/*
 * Binds article records or drawable resource ids to RecyclerView rows. getItemViewType picks a row
 * layout for each position, and onCreateViewHolder receives that same layout id as the view type
 * and inflates it directly. An article with a positive id becomes a plain list row or a slider row
 * with arrows, depending on whether a CustomItemClickListener was given; any other id becomes a
 * loading row. Binding the last row fires OnLoadMoreListener once, and fires it again only after
 * notifyDataChanged clears mIsLoading. Article taps post a reset event on the default EventBus and
 * then ask the hosting MainV2Activity to open the detail screen with the article's fields in a
 * Bundle.
 */
package com.soldatix.affandi.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.model.ArticleModel;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.helper.Config;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One adapter for three uses: a plain article list, an article slider with prev/next arrows, or a
 * slider of drawable resource ids. The constructor used fixes which list (mList or mIconList) backs
 * it, and every method branches on imageOnly to pick that list.
 */
public class ArticleV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean mDebugMode = false;
    /**
     * Set to true by both listener constructors; in article mode it makes positive-id articles use
     * list_row_news_article_v2 instead of list_row_article_v2.
     */
    private boolean withListener = false;
    /**
     * The load-more gate: onLoadMore fires only while this is true and mIsLoading is false; the
     * caller turns it off through setMoreDataAvailable.
     */
    private boolean mIsMoreDataAvailable = true;
    private boolean mIsLoading = false;
    private List<ArticleModel> mList;
    private List<Integer> mIconList;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private CustomItemClickListener mListener;
    private IconClickListener mIconListener;

    /**
     * Set only by the icon constructor; it decides whether every method reads mIconList or mList,
     * and the list not chosen stays null.
     */
    private boolean imageOnly = false;

    public interface CustomItemClickListener {
        void onClick(final ArticleModel item, final int pos);
        void onPrevClick(final ArticleModel item, final int pos);
        void onNextClick(final ArticleModel item, final int pos);
    }

    public interface IconClickListener {
        void onPrevClick(final int icon, final int pos);
        void onNextClick(final int icon, final int pos);
    }

    /**
     * Plain article list: withListener stays false, so rows bind without prev/next arrows and no
     * CustomItemClickListener is involved.
     */
    public ArticleV2Adapter(Context ctx, List<ArticleModel> list) {
        super();
        mContext = ctx;
        mList = list;
    }

    /**
     * Article slider: withListener becomes true, so every positive-id article binds as a
     * PostViewHolder whose arrows report to listener.
     */
    public ArticleV2Adapter(Context ctx, List<ArticleModel> list, CustomItemClickListener listener) {
        super();
        mContext = ctx;
        mList = list;
        mListener = listener;
        withListener = true;
    }

    // Constructor for a slider of drawable resource ids (int icon)
    public ArticleV2Adapter(Context ctx, List<Integer> icons, IconClickListener listener) {
        super();
        mContext = ctx;
        mIconList = icons;
        mIconListener = listener;
        withListener = true;
        imageOnly = true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id from getItemViewType, so it can be inflated as is;
        // list_row_load, and any layout not tested below, gets the empty LoadHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.list_row_article_v2) {
            return new ArticleViewHolder(view);
        } else if (viewType == R.layout.list_row_news_article_v2) {
            return new PostViewHolder(view);
        } else if (viewType == R.layout.list_row_image_slider) {
            return new SliderViewHolder(view);
        } else {
            return new LoadHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position >= getItemCount() - 1 is true only for the last row; with 10 items, binding
        // position 9 calls onLoadMore. mIsLoading is set before the call, so rebinding that row
        // does not request again until notifyDataChanged.
        if (position >= getItemCount() - 1 && mIsMoreDataAvailable && !mIsLoading
                && mLoadMoreListener != null) {
            mIsLoading = true;
            mLoadMoreListener.onLoadMore();
        }

        // The view type is recomputed for each branch, and at most one branch matches; a loading
        // row matches none and binds nothing.
        if (getItemViewType(position) == R.layout.list_row_news_article_v2) {
            ArticleModel article = mList.get(position);
            ((ArticleV2Adapter.PostViewHolder) holder).bind(article, position);
        }

        if (getItemViewType(position) == R.layout.list_row_article_v2) {
            ArticleModel article = mList.get(position);
            ((ArticleV2Adapter.ArticleViewHolder) holder).bind(article, position);
        }

        if (getItemViewType(position) == R.layout.list_row_image_slider) {
            // Reached only in imageOnly mode, where mIconList backs the adapter.
            int icon = mIconList.get(position);
            ((ArticleV2Adapter.SliderViewHolder) holder).bind(icon, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null backing list counts as zero rows rather than throwing.
        if (imageOnly) {
            return mIconList == null ? 0 : mIconList.size();
        } else {
            return mList == null ? 0 : mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (imageOnly) {
            return R.layout.list_row_image_slider;
        } else {
            // A positive id marks real content, and any other id marks the loading placeholder;
            // for example, an ArticleModel with id 0 appended to the list shows as list_row_load.
            // mList must be non-null here.
            return (mList.get(position).getId() > 0)
                    ? (withListener == true) ? R.layout.list_row_news_article_v2
                    : R.layout.list_row_article_v2
                    : R.layout.list_row_load;
        }
    }

    /**
     * Removes index 0 size times and then sends one range-removed notification, so rows animate
     * out; clear() empties the list and redraws everything instead. The backing list must be
     * non-null and mutable.
     */
    public void clearData() {
        if (imageOnly) {
            int size = mIconList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    mIconList.remove(0);
                }
                notifyItemRangeRemoved(0, size);
            }
        } else {
            int size = mList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    mList.remove(0);
                }

                notifyItemRangeRemoved(0, size);
            }
        }
    }

    /**
     * start is read before addAll so that the inserted range begins at the old size; with 10
     * existing items and 5 new ones this notifies (10, 5).
     */
    public void appendItems(List<ArticleModel> items) {
        int start = getItemCount();
        mList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * A single append with a full refresh rather than a ranged insert.
     */
    public void addItem(ArticleModel item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        if (imageOnly) {
            mIconList.clear();
        } else {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The load-more caller must call this once its data has arrived; resetting mIsLoading is what
     * allows the next bind of the last row to request again.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        mIsLoading = false;
    }

    public void setItemClickListener(final OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setLoadMoreListener(final OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * Passing false stops all further onLoadMore calls, whatever mIsLoading holds.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        mIsMoreDataAvailable = moreDataAvailable;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(final ArticleModel item);
    }

    /**
     * Holds list_row_load or any other unmatched layout and has nothing to bind.
     */
    private class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row for the plain article list (list_row_article_v2); the whole divItem area is the tap
     * target.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvArticleDate, tvArticleTitle, tvArticleType, tvArticleContent;
        private ImageView ivArticleImg;
        private LinearLayout divItem;

        public ArticleViewHolder(View view) {
            super(view);
            ivArticleImg = view.findViewById(R.id.ivArticleImg);
            tvArticleDate = view.findViewById(R.id.tvArticleDate);
            tvArticleTitle = view.findViewById(R.id.tvArticleTitle);
            tvArticleType = view.findViewById(R.id.tvArticleType);
            tvArticleContent = view.findViewById(R.id.tvArticleContent);
            divItem = view.findViewById(R.id.divItem);
        }

        /**
         * The image URL goes through Config.resolveImageUrl before Picasso loads it, and the
         * content is rendered as HTML through Html.fromHtml.
         */
        public void bind(final ArticleModel item, final int pos){
            tvArticleDate.setText(item.getUpdatedAt());
            tvArticleTitle.setText(item.getTitle());
            Picasso.with(mContext)
                    .load(Config.resolveImageUrl(item.getImage()))
                    .into(ivArticleImg);
            tvArticleType.setText(item.getName());
            tvArticleContent.setText(Html.fromHtml(item.getContent()));

            divItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives the raw fields under the keys id, title, image,
                    // name, content and updated_at.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    bundle.putString("title", item.getTitle());
                    bundle.putString("image", item.getImage());
                    bundle.putString("name", item.getName());
                    bundle.putString("content", item.getContent());
                    bundle.putString("updated_at", item.getUpdatedAt());

                    // The reset event is posted before navigating; mContext must be a
                    // MainV2Activity, or the cast below throws ClassCastException.
                    EventBus.getDefault().post(new EventBusMessageEvent("EVENT_RESET_VARS", 0));

                    ((MainV2Activity) mContext).goToFragment("ARTICLE_DETAIL", bundle);
                }

                private void doNothing() {}
            });

            if (pos % 2 == 0) {
                divItem.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                divItem.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * Slider row showing one drawable resource, with prev/next arrows that report to
     * mIconListener.
     */
    class SliderViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPrev, imgNext;
        private ImageView ivPost;

        public SliderViewHolder(View view) {
            super(view);
            ivPost = view.findViewById(R.id.ivPost);
            imgPrev = view.findViewById(R.id.imgPrev);
            imgNext = view.findViewById(R.id.imgNext);
        }

        public void bind(final int icon, final int pos){
            ivPost.setImageResource(icon);
            // With one icon both arrows are hidden; with more, the first row hides prev and the
            // last hides next. For size 3: position 0 shows next only, 1 shows both, 2 shows prev
            // only. Click listeners are attached only when size > 1.
            if (mIconList.size() == 1) {
                imgPrev.setVisibility(View.GONE);
                imgNext.setVisibility(View.GONE);
            } else if (mIconList.size() > 1) {
                if (pos <= 0) {
                    imgPrev.setVisibility(View.GONE);
                    imgNext.setVisibility(View.VISIBLE);
                } else if (pos == mIconList.size() - 1) {
                    imgPrev.setVisibility(View.VISIBLE);
                    imgNext.setVisibility(View.GONE);
                } else {
                    imgPrev.setVisibility(View.VISIBLE);
                    imgNext.setVisibility(View.VISIBLE);
                }

                imgPrev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the icon and the position captured at bind time; with no
                        // listener the tap does nothing.
                        if (mIconListener != null) {
                            mIconListener.onPrevClick(icon, pos);
                        }
                    }

                    private void doNothing() {}
                });

                imgNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mIconListener != null) {
                            mIconListener.onNextClick(icon, pos);
                        }
                    }

                    private void doNothing() {}
                });
            }
        }
    }

    /**
     * Slider row for articles, used when a CustomItemClickListener was passed; it has arrows and a
     * read-more area.
     */
    class PostViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTanggal, tvJudul, tvKategori;
        private ImageView ivPost, imgPrev, imgNext;
        private LinearLayout divReadMore;

        public PostViewHolder(View view) {
            super(view);
            tvTanggal = view.findViewById(R.id.tvTanggal);
            tvJudul = view.findViewById(R.id.tvJudul);
            tvKategori = view.findViewById(R.id.tvKategori);
            ivPost = view.findViewById(R.id.ivPost);
            imgPrev = view.findViewById(R.id.imgPrev);
            imgNext = view.findViewById(R.id.imgNext);
            divReadMore = view.findViewById(R.id.divReadMore);
        }

        public void bind(final ArticleModel model, final int pos){
            // The row shows getUpdatedAtDisplay, while the Bundle below carries the raw
            // getUpdatedAt value.
            tvTanggal.setText(model.getUpdatedAtDisplay());
            tvJudul.setText(model.getTitle());
            tvKategori.setText(model.getName());

            // Loaded with Glide here, whereas ArticleViewHolder uses Picasso; both resolve the URL
            // through Config first.
            Glide
                    .with(mContext)
                    .load(Config.resolveImageUrl(model.getImage()))
                    .into(ivPost);

            // Same arrow visibility rule as SliderViewHolder, counted against mList.
            if (mList.size() == 1) {
                imgPrev.setVisibility(View.GONE);
                imgNext.setVisibility(View.GONE);
            } else if (mList.size() > 1) {
                if (pos <= 0) {
                    imgPrev.setVisibility(View.GONE);
                    imgNext.setVisibility(View.VISIBLE);
                } else if (pos == mList.size() - 1) {
                    imgPrev.setVisibility(View.VISIBLE);
                    imgNext.setVisibility(View.GONE);
                } else {
                    imgPrev.setVisibility(View.VISIBLE);
                    imgNext.setVisibility(View.VISIBLE);
                }

                imgPrev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the bound model and its position to mListener; with no listener
                        // the tap does nothing.
                        if (mListener != null) {
                            mListener.onPrevClick(model, pos);
                        }
                    }

                    private void doNothing() {}
                });

                imgNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onNextClick(model, pos);
                        }
                    }

                    private void doNothing() {}
                });
            }

            // Restores the toolbar and bottom navigation for when the user comes back, then builds
            // the same Bundle and event as the plain list row before navigating.
            divReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainV2Activity) mContext).setToolbarVisibilityOnBack(true);
                    ((MainV2Activity) mContext).setBottomNavigationVisibilityOnBack(true);

                    Bundle bundle = new Bundle();
                    bundle.putInt("id", model.getId());
                    bundle.putString("title", model.getTitle());
                    bundle.putString("image", model.getImage());
                    bundle.putString("name", model.getName());
                    bundle.putString("content", model.getContent());
                    bundle.putString("updated_at", model.getUpdatedAt());

                    EventBus.getDefault().post(new EventBusMessageEvent("EVENT_RESET_VARS", 0));

                    ((MainV2Activity) mContext).goToFragment("ARTICLE_DETAIL", bundle);
                }

                private void doNothing() {}
            });
        }
    }
}

/*
 * Shows a chat conversation in a RecyclerView, with each message drawn as a bubble holding text,
 * time, an optional image and an optional file or video attachment. getItemViewType returns a
 * layout resource id, and onCreateViewHolder inflates that id directly, so the view type and the
 * layout are the same value. Each holder's bind fills the bubble and resets the attachment views
 * first, because rows are recycled. prepareForDownloadOrOpenFile then makes the attachment row
 * either open a local copy under the SoldaTixChat folder or start a download. The list passed to
 * the constructor is shared: appendItems, addItem, clear and clearData change it in place.
 */
package com.soldatix.affandi.component.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.ChatModel;
import com.soldatix.affandi.component.model.UserModel;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.FileUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;

import xdroid.toaster.Toaster;

public class ChatV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    private final boolean mDebugMode = false;
    /**
     * Holds the caller's list itself, not a copy, so edits made here show in the caller's list and
     * the other way round.
     */
    private List<ChatModel> mList;
    /**
     * May be null, which makes getItemViewType fall back to the FROM_PATIENT flag to decide a
     * message's side.
     */
    private UserModel mUser;

    public ChatV2Adapter(Activity activity, List<ChatModel> list) {
        mActivity = activity;
        mList = list;
        // The signed-in user is read once here from the "USER" entry of the app's "SoldaTix"
        // preferences as JSON; an empty or missing entry yields a null mUser, which
        // getItemViewType treats as "no user id".
        mUser = new Gson().fromJson(mActivity.getSharedPreferences("SoldaTix", Context.MODE_PRIVATE).getString("USER", ""), UserModel.class);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType holds a layout id from getItemViewType, so it can be inflated as is.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // The holder class is chosen by comparing the inflated layout to a single layout id; every
        // other id gets a SentMessageViewHolder.
        if (viewType == R.layout.item_message_received_v2) {
            return new ReceivedMessageViewHolder(v);
        }

        return new SentMessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatModel chat = mList.get(position);

        // The holder is dispatched by its runtime class, not by viewType, so each row binds with
        // whichever holder onCreateViewHolder built.
        if (holder instanceof SentMessageViewHolder) {
            SentMessageViewHolder h = (SentMessageViewHolder) holder;
            h.bind(chat);
        }

        if (holder instanceof ReceivedMessageViewHolder) {
            ReceivedMessageViewHolder h = (ReceivedMessageViewHolder) holder;
            h.bind(chat);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ChatModel chat = mList.get(position);

        // With a signed-in user id, a message goes on the sent side when its sender id matches,
        // ignoring case: sender "U12" and user "u12" give the sent layout. With no user or an
        // empty id, a FROM_PATIENT value of "Y" (any case) picks the sent side instead.
        if (mUser != null && !mUser.getUserId().equalsIgnoreCase("")) {
            if (chat.getC_SENDER_U_ID().equalsIgnoreCase(mUser.getUserId())) {
                return R.layout.item_message_sent_alt;
            } else {
                return R.layout.item_message_received_alt;
            }
        } else {
            return (chat.getFROM_PATIENT().equalsIgnoreCase("Y")) ? R.layout.item_message_sent_alt : R.layout.item_message_received_alt;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but the other list methods call mList directly and need
        // it non-null.
        return (mList != null) ? mList.size() : 0;
    }

    /**
     * Removes the head element initialSize times, so the list ends up empty in place. Unlike
     * clear(), it sends no change notification itself.
     */
    public void clearData() {
        int initialSize = mList.size();

        if (initialSize > 0) {
            for (int i = 0; i < initialSize; i++) {
                mList.remove(0);
            }
        }
    }

    /**
     * Appending 3 items to a list of 5 notifies an insertion of 3 rows starting at position 5,
     * which lets the RecyclerView animate only the new rows.
     */
    public void appendItems(List<ChatModel> dataset) {
        int start = mList.size();
        mList.addAll(dataset);
        notifyItemRangeInserted(start, dataset.size());
    }

    /**
     * Appends at the end, then redraws every row rather than just the new one.
     */
    public void addItem(ChatModel model) {
        mList.add(model);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * True only when file resolves, after canonicalisation, to a path under dir; the trailing
     * separator keeps a sibling such as ".../SoldaTixChat2" from matching. Any IOException
     * counts as outside.
     */
    private static boolean isInsideFolder(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Binds a bubble that also shows the sender's profile picture, loaded through Glide from the
     * address Config.resolveImageUrl builds out of the message's picture value.
     */
    private class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMsgBody, tvMsgTime, tvFileName;
        private final ImageView ivMsgProfile, ivMsg, ivDownload;
        private final RelativeLayout divFilePreview, divImgDownload;
        private final ProgressBar pbDownload;
        private final CardView cvMsg;

        private ReceivedMessageViewHolder(View v) {
            super(v);

            tvMsgBody = (TextView) v.findViewById(R.id.tvMsgBody);
            tvMsgTime = (TextView) v.findViewById(R.id.tvMsgTime);
            ivMsgProfile = (ImageView) v.findViewById(R.id.ivMsgProfile);
            ivMsg = (ImageView) v.findViewById(R.id.ivMsg);
            tvFileName = (TextView) v.findViewById(R.id.tvFileName);
            ivDownload = (ImageView) v.findViewById(R.id.ivDownload);
            pbDownload = (ProgressBar) v.findViewById(R.id.pbDownload);
            divFilePreview = (RelativeLayout) v.findViewById(R.id.divFilePreview);
            cvMsg = (CardView) v.findViewById(R.id.cvMsg);
            divImgDownload = (RelativeLayout) v.findViewById(R.id.divImgDownload);
        }

        private void bind(final ChatModel item) {
            Glide.with(mActivity).load(Config.resolveImageUrl(item.getPicture())).into(ivMsgProfile);

            tvMsgBody.setText(item.getC_MESSAGE());
            tvMsgTime.setText(item.getC_DATE());

            // A null, empty or "-" image path means the message has no image, and the image card
            // is hidden. Otherwise the image is loaded from the uploads address with the path
            // appended.
            if (item.getC_IMG_PATH() != null
                    && !item.getC_IMG_PATH().equalsIgnoreCase("-")
                    && !item.getC_IMG_PATH().equalsIgnoreCase("")) {
                cvMsg.setVisibility(View.VISIBLE);
                divImgDownload.setVisibility(View.VISIBLE);
                Picasso.with(mActivity).load("https://clinic.example/uploads/" + item.getC_IMG_PATH()).into(ivMsg);
                divImgDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "https://clinic.example/uploads/" + item.getC_IMG_PATH();
                        long id = Config.downloadFileUsingDownloadManager(mActivity, Uri.parse(url), item.getC_IMG_PATH());
                        // A download id of 0 counts as failure, so the user sees the failure toast
                        // rather than the progress toast.
                        if (id != 0L) {
                            Toaster.toast("Proses download...");
                        } else {
                            Toaster.toast("File sumber tidak tersedia");
                        }
                    }
                });
            } else {
                cvMsg.setVisibility(View.GONE);
                divImgDownload.setVisibility(View.GONE);
            }

            // The attachment row, its click listener and the progress bar are reset on every bind.
            // A recycled row would otherwise keep the previous message's attachment and listener.
            divFilePreview.setVisibility(View.GONE);
            divFilePreview.setOnClickListener(null);
            pbDownload.setVisibility(View.GONE);

            if (item.getC_FILE_PATH() != null
                    && !item.getC_FILE_PATH().equals("-")
                    && !item.getC_FILE_PATH().equalsIgnoreCase("")) {
                prepareForDownloadOrOpenFile(item.getC_FILE_PATH());
            }

            // Runs after the file check and uses the same views. If a message has both a file and
            // a video path, the video's name and click action replace the file's.
            if (item.getC_VIDEO_PATH() != null
                    && !item.getC_VIDEO_PATH().equals("-")
                    && !item.getC_VIDEO_PATH().equalsIgnoreCase("")) {
                prepareForDownloadOrOpenFile(item.getC_VIDEO_PATH());
            }
        }

        /**
         * Shows the attachment name and sets what a click does. If the file exists at
         * SoldaTixChat/<url> and resolves inside that folder, a click opens it through FileUtils.
         * Otherwise a click downloads it from the uploads address.
         */
        private void prepareForDownloadOrOpenFile(final String url) {
            divFilePreview.setVisibility(View.VISIBLE);
            tvFileName.setText(url);
            // The folder sits under the external storage root and is created, with any missing
            // parents, before the lookup.
            String folderPath = Environment.getExternalStorageDirectory()+"/SoldaTixChat";
            File dir = new File(folderPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(folderPath+"/"+url);
            // The containment check runs before exists(), so a url with ".." segments that leads
            // outside the folder is handled as not present and goes to the download branch.
            if (isInsideFolder(dir, file) && file.exists()) {
                ivDownload.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_file_24));
                divFilePreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileUtils fileUtils = new FileUtils(mActivity);
                        fileUtils.openFile(file);
                    }
                });
            } else {
                divFilePreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress bar stays visible after the click; only the next bind hides
                        // it.
                        pbDownload.setVisibility(View.VISIBLE);
                        //Download file
                        long id = Config.downloadFileUsingDownloadManager(mActivity, Uri.parse("https://clinic.example/uploads/" + url), "Lampiran " + Config.randomString(8));
                        // The download is saved under "Lampiran " plus 8 characters from
                        // Config.randomString, not under url. A 0 id gives the failure toast.
                        if (id != 0L) {
                            Toaster.toast("Proses download...");
                        } else {
                            Toaster.toast("File sumber tidak tersedia");
                        }
                    }
                });
            }
        }
    }

    /**
     * Same layout logic as the received holder, except that it has no profile picture view.
     */
    private class SentMessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMsgBody, tvMsgTime, tvFileName;
        private final ImageView ivMsg, ivDownload;
        private final RelativeLayout divFilePreview, divImgDownload;
        private final ProgressBar pbDownload;
        private final CardView cvMsg;

        private SentMessageViewHolder(View v) {
            super(v);

            tvMsgBody = (TextView) v.findViewById(R.id.tvMsgBody);
            tvMsgTime = (TextView) v.findViewById(R.id.tvMsgTime);
            ivMsg = (ImageView) v.findViewById(R.id.ivMsg);
            ivDownload = (ImageView) v.findViewById(R.id.ivDownload);
            pbDownload = (ProgressBar) v.findViewById(R.id.pbDownload);
            tvFileName = (TextView) v.findViewById(R.id.tvFileName);
            divFilePreview = (RelativeLayout) v.findViewById(R.id.divFilePreview);
            cvMsg = (CardView) v.findViewById(R.id.cvMsg);
            divImgDownload = (RelativeLayout) v.findViewById(R.id.divImgDownload);
        }

        /**
         * Text, time and image are bound as in the received holder, and the same rules apply to
         * null, empty and "-" paths.
         */
        private void bind(final ChatModel item) {
            tvMsgBody.setText(item.getC_MESSAGE());
            tvMsgTime.setText(item.getC_DATE());

            if (item.getC_IMG_PATH() != null
                    && !item.getC_IMG_PATH().equalsIgnoreCase("-")
                    && !item.getC_IMG_PATH().equalsIgnoreCase("")) {
                cvMsg.setVisibility(View.VISIBLE);
                divImgDownload.setVisibility(View.VISIBLE);
                Picasso.with(mActivity).load("https://clinic.example/uploads/" + item.getC_IMG_PATH()).into(ivMsg);
                divImgDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "https://clinic.example/uploads/" + item.getC_IMG_PATH();
                        long id = Config.downloadFileUsingDownloadManager(mActivity, Uri.parse(url), item.getC_IMG_PATH());
                        if (id != 0L) {
                            Toaster.toast("Proses download...");
                        } else {
                            Toaster.toast("File sumber tidak tersedia");
                        }
                    }
                });
            }  else {
                cvMsg.setVisibility(View.GONE);
                divImgDownload.setVisibility(View.GONE);
            }

            // The attachment views are reset before the file and video checks for the same
            // recycling reason. Video is checked last, so it wins when both paths are set.
            divFilePreview.setVisibility(View.GONE);
            divFilePreview.setOnClickListener(null);
            pbDownload.setVisibility(View.GONE);

            if (item.getC_FILE_PATH() != null
                    && !item.getC_FILE_PATH().equals("-")
                    && !item.getC_FILE_PATH().equalsIgnoreCase("")) {
                prepareForDownloadOrOpenFile(item.getC_FILE_PATH());
            }

            if (item.getC_VIDEO_PATH() != null
                    && !item.getC_VIDEO_PATH().equals("-")
                    && !item.getC_VIDEO_PATH().equalsIgnoreCase("")) {
                prepareForDownloadOrOpenFile(item.getC_VIDEO_PATH());
            }
        }

        /**
         * Same lookup as the received holder: a present file under SoldaTixChat opens on click,
         * and anything else downloads from the uploads address under a random "Lampiran" name.
         */
        private void prepareForDownloadOrOpenFile(final String url) {
            divFilePreview.setVisibility(View.VISIBLE);
            tvFileName.setText(url);
            String folderPath = Environment.getExternalStorageDirectory()+"/SoldaTixChat";
            File dir = new File(folderPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(folderPath+"/"+url);
            if (isInsideFolder(dir, file) && file.exists()) {
                ivDownload.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_file_24));
                divFilePreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileUtils fileUtils = new FileUtils(mActivity);
                        fileUtils.openFile(file);
                    }
                });
            } else {
                divFilePreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pbDownload.setVisibility(View.VISIBLE);
                        //Download file
                        long id = Config.downloadFileUsingDownloadManager(mActivity, Uri.parse("https://clinic.example/uploads/" + url), "Lampiran " + Config.randomString(8));
                        if (id != 0L) {
                            Toaster.toast("Proses download...");
                        } else {
                            Toaster.toast("File sumber tidak tersedia");
                        }
                    }
                });
            }
        }
    }
}

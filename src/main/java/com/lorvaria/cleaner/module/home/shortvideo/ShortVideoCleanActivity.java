/*
 * Observes the shared WeChatCleaner: a video-complete message fills itemList, and a
 * delete-complete message drops the checked items. Deletion runs on the cleaner's workerHandler,
 * and list changes are applied only on the UI thread.
 */
package com.lorvaria.cleaner.module.home.shortvideo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.RippleButtonView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import unnamed.CleanListItem;
import unnamed.FileSizeFormatter;
import unnamed.ShortVideoItem;
import unnamed.ShortVideoSelectAllListener;
import unnamed.WeChatCleaner;

/** Lists the chat videos that WeChatCleaner finds and deletes the selected ones. */
public class ShortVideoCleanActivity extends Activity implements Observer {
    public ImageView selectAllView;
    /**
     * Holds ShortVideoItem instances only, which the casts below rely on; it is read and changed
     * on the UI thread.
     */
    public final List<CleanListItem> itemList = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public long selectedSize;
    public RippleButtonView cleanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_clean);
        selectAllView = findViewById(R.id.select_all);
        selectAllView.setOnClickListener(new ShortVideoSelectAllListener(this));
        adapter = new VideoAdapter();
        RecyclerView videoList = findViewById(R.id.video_list);
        videoList.setAdapter(adapter);
        cleanButton = findViewById(R.id.clean_button);
        cleanButton.setOnClickListener(view -> cleanSelected());
        // Runs after cleanButton is found, because it writes the button's label; the label starts
        // at the formatted zero size.
        clearSelection();
        // The observer is added before the scan starts, so a completion message that arrives
        // quickly is not missed.
        WeChatCleaner.getInstance().addObserver(this);
        WeChatCleaner.getInstance().startCleanProcess();
    }

    @Override
    protected void onDestroy() {
        // The cleaner is a shared instance, so without this it would keep calling, and keep
        // holding, a destroyed activity.
        WeChatCleaner.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Posts the checked paths as one message; with nothing checked the list is empty. Items leave
     * the screen only when the delete-complete message arrives.
     */
    private void cleanSelected() {
        ArrayList<String> paths = new ArrayList<>();
        for (CleanListItem item : itemList) {
            if (((ShortVideoItem) item).isSelected()) {
                paths.add(((ShortVideoItem) item).getPath());
            }
        }
        WeChatCleaner.getInstance().workerHandler
                .obtainMessage(WeChatCleaner.MSG_CLEAN_SINGLE_FILE_DELETE_START, paths).sendToTarget();
    }

    private void clearSelection() {
        selectedSize = 0;
        selectAllView.setSelected(false);
        cleanButton.getTvBtn().setText(getString(R.string.short_video_all_clean_size, FileSizeFormatter.formatSize(0)));
    }

    /**
     * Observable calls observers on the notifying thread, so the new list is built here and
     * swapped in through runOnUiThread. Each map entry is a path and its size in bytes; other
     * message codes are ignored.
     */
    @Override
    public void update(Observable observable, Object arg) {
        Message msg = (Message) arg;
        if (msg.what == WeChatCleaner.MSG_CHAT_VIDEO_COMPLETE) {
            List<CleanListItem> videos = new ArrayList<>();
            for (Map.Entry<String, Long> entry : ((Map<String, Long>) msg.obj).entrySet()) {
                videos.add(new ShortVideoItem(entry.getKey(), entry.getValue()));
            }
            runOnUiThread(() -> {
                itemList.clear();
                itemList.addAll(videos);
                adapter.notifyDataSetChanged();
            });
        } else if (msg.what == WeChatCleaner.MSG_CLEAN_SINGLE_FILE_DELETE_COMPLETE) {
            runOnUiThread(() -> {
                // Drops every item that is still checked, then zeroes the selection and the label.
                itemList.removeIf(item -> ((ShortVideoItem) item).isSelected());
                clearSelection();
                adapter.notifyDataSetChanged();
            });
        }
    }

    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are bare CheckBoxes that ignore taps; their checked state only mirrors the
            // item's selected flag when the row is bound.
            CheckBox row = new CheckBox(parent.getContext());
            row.setClickable(false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShortVideoItem item = (ShortVideoItem) itemList.get(position);
            CheckBox row = (CheckBox) holder.itemView;
            // For example, a path ending in v.mp4 with size 2048 reads as v.mp4, two spaces, then
            // 2.0 KB.
            row.setText(new File(item.getPath()).getName() + "  " + FileSizeFormatter.formatSize(item.getSize()));
            row.setChecked(item.isSelected());
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }
}

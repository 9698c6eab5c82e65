/*
 * Handles taps on the select-all control of the short-video clean screen. It flips the control's
 * selected state and copies that state to each ShortVideoItem of item type 22 in the activity's
 * list, summing their sizes when selecting. It then refreshes the whole adapter, stores the sum in
 * activity.selectedSize and shows it, formatted, in the clean button's text. The click is reported
 * to SensorsDataAutoTrackHelper in every case.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity;
import com.lorvaria.cleaner.view.RippleButtonView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/** 切换全选状态，同步所有短视频项的选中状态并刷新待清理大小 */
public final class ShortVideoSelectAllListener implements View.OnClickListener {

    public final ShortVideoCleanActivity activity;

    @Override
    public final void onClick(View view) {
        ImageView imageView = activity.selectAllView;
        // Without the select-all image nothing changes, but the click is still tracked below.
        if (imageView != null) {
            boolean selected = !imageView.isSelected();
            imageView.setSelected(selected);
            // Deselecting leaves the total at 0, so selectedSize and the button text show zero;
            // selecting two items of 10 and 30 bytes gives 40.
            long totalSize = 0;
            for (CleanListItem item : activity.itemList) {
                if (item.getItemType() == 22 && (item instanceof ShortVideoItem)) {
                    ShortVideoItem videoItem = (ShortVideoItem) item;
                    videoItem.setSelected(selected);
                    if (selected) {
                        totalSize += videoItem.getSize();
                    }
                }
            }
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            activity.selectedSize = totalSize;
            RippleButtonView rippleButtonView = activity.cleanButton;
            TextView tvBtn = rippleButtonView == null ? null : rippleButtonView.getTvBtn();
            if (tvBtn != null) {
                tvBtn.setText(activity.getString(R.string.short_video_all_clean_size, FileSizeFormatter.formatSize(totalSize)));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ShortVideoSelectAllListener(ShortVideoCleanActivity activity) {
        this.activity = activity;
    }
}

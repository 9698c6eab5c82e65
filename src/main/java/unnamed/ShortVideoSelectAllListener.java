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
        ShortVideoCleanActivity shortVideoCleanActivity = this.activity;
        int initMarker = ShortVideoCleanActivity.initMarker;
        ParamCheck.checkNotNullParameter(shortVideoCleanActivity, "this$0");
        ImageView imageView = shortVideoCleanActivity.selectAllView;
        if (imageView != null) {
            boolean selected = !imageView.isSelected();
            imageView.setSelected(selected);
            long totalSize = 0;
            int index = 0;
            for (Object obj : shortVideoCleanActivity.itemList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionHelper.throwIndexOverflow();
                    throw null;
                }
                CleanListItem item = (CleanListItem) obj;
                if (item.getItemType() == 22 && (item instanceof ShortVideoItem)) {
                    ShortVideoItem videoItem = (ShortVideoItem) item;
                    videoItem.setSelected(selected);
                    if (selected) {
                        totalSize += videoItem.getSize();
                    }
                }
                index = nextIndex;
            }
            RecyclerView.Adapter adapter = shortVideoCleanActivity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            shortVideoCleanActivity.selectedSize = totalSize;
            RippleButtonView rippleButtonView = shortVideoCleanActivity.cleanButton;
            TextView tvBtn = rippleButtonView == null ? null : rippleButtonView.getTvBtn();
            if (tvBtn != null) {
                tvBtn.setText(shortVideoCleanActivity.getString(R.string.short_video_all_clean_size, FileSizeFormatter.formatSize(totalSize)));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ShortVideoSelectAllListener(ShortVideoCleanActivity activity) {
        this.activity = activity;
    }
}

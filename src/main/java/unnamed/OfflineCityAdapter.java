/*
 * Feeds an AdapterView with one row per offline map city, showing its name, its size in megabytes
 * and a status derived from the city's download state. Rows are recycled through a ViewHolder kept
 * in each row's tag. Each bind attaches a click listener to the row's button, which starts a
 * download by city name through the OfflineMapManager and updates the row's text. setCities
 * replaces the whole city list.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.navi.R;

import java.util.ArrayList;
import java.util.List;

public final class OfflineCityAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Starts empty, so getCount is 0 before setCities. setCities keeps the caller's list reference
     * itself, and a null list would make getCount throw.
     */
    public List<OfflineMapCity> cities = new ArrayList<>();
    public OfflineMapManager mapManager;

    public OfflineCityAdapter(OfflineMapManager offlineMapManager, OfflineMapActivity offlineMapActivity) {
        this.mapManager = offlineMapManager;
        this.activity = offlineMapActivity;
    }

    /**
     * Static accessor the click listener uses to reach mapManager.
     */
    public static OfflineMapManager getMapManager(OfflineCityAdapter adapter) {
        return adapter.mapManager;
    }

    public final void setCities(List<OfflineMapCity> list) {
        this.cities = list;
    }

    @Override
    public final int getCount() {
        return cities.size();
    }

    @Override
    public final Object getItem(int i) {
        return cities.get(i);
    }

    public final class ViewHolder {
        public TextView nameText;
        public TextView sizeText;
        public TextView statusText;
        public ImageView downloadButton;
    }

    @Override
    public final long getItemId(int i) {
        // Item ids are positions, so they do not follow a city across setCities.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Any exception while binding is printed and swallowed. The method still returns the view
        // it holds at that point, which is the passed-in one if the failure comes before
        // inflation.
        try {
            final OfflineMapCity offlineMapCity = cities.get(i);
            final ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = ResourceInflater.inflate(activity, R.layout.amap_navi_api_hudlayout);
                viewHolder.nameText = (TextView) view.findViewById(R.dimen.amap_navi_guide_filling);
                viewHolder.sizeText = (TextView) view.findViewById(R.dimen.amap_navi_guide_child_icon_size);
                viewHolder.statusText = (TextView) view.findViewById(R.dimen.amap_navi_guide_detail_text_size);
                viewHolder.downloadButton = (ImageView) view.findViewById(R.dimen.amap_navi_guide_group_icon_size);
                view.setTag(viewHolder);
            } else {
                // A recycled row carries the ViewHolder set when it was inflated; its fields are
                // rebound below.
                viewHolder = (ViewHolder) view.getTag();
            }
            // A new listener replaces the old one on every bind, so a recycled row downloads its
            // current city. A click hides the button and shows the downloading text before the
            // call. An AMapException switches to the failure text and shows the button again.
            viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    viewHolder.downloadButton.setVisibility(8);
                    viewHolder.statusText.setVisibility(0);
                    viewHolder.statusText.setText("下载中");
                    try {
                        getMapManager(OfflineCityAdapter.this).downloadByCityName(offlineMapCity.getCity());
                    } catch (AMapException e) {
                        e.printStackTrace();
                        viewHolder.statusText.setText("下载失败");
                        viewHolder.downloadButton.setVisibility(0);
                    }
                }
            });
            viewHolder.statusText.setVisibility(0);
            viewHolder.nameText.setText(offlineMapCity.getCity());
            // size in megabytes, truncated to two decimals
            double size = (double) offlineMapCity.getSize();
            // Example: 1,500,000 bytes / 1024 / 1024 = 1.4305, times 100 = 143.05, cut to 143,
            // shown as 1.43 M.
            size = (double) ((int) ((size / 1024.0d) / 1024.0d * 100.0d));
            viewHolder.sizeText.setText(String.valueOf(size / 100.0d) + " M");
            int state = offlineMapCity.getState();
            // States -1 and 101 to 103 show the failure text, and states 0 to 4 show their own
            // texts; all of these hide the button. State 6 shows only the button. Any other state
            // leaves the button's visibility and the status text as the recycled row last had
            // them.
            if (state == -1 || state == 101 || state == 102 || state == 103) {
                viewHolder.downloadButton.setVisibility(8);
                viewHolder.statusText.setText("下载失败");
            } else if (state != 6) {
                switch (state) {
                    case 0:
                    case 1:
                        viewHolder.downloadButton.setVisibility(8);
                        viewHolder.statusText.setText("下载中");
                        break;
                    case 2:
                        viewHolder.downloadButton.setVisibility(8);
                        viewHolder.statusText.setText("等待下载");
                        break;
                    case 3:
                        viewHolder.downloadButton.setVisibility(8);
                        viewHolder.statusText.setText("暂停中");
                        break;
                    case 4:
                        viewHolder.downloadButton.setVisibility(8);
                        viewHolder.statusText.setText("已下载");
                        break;
                    default:
                        break;
                }
            } else {
                viewHolder.downloadButton.setVisibility(0);
                viewHolder.statusText.setVisibility(8);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return view;
    }
}

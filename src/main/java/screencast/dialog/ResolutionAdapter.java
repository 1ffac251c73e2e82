/*
 * List adapter that shows each screencast option string with a radio button and checks the row at
 * selectedIndex. A tap on any row goes to OptionClickListener in mode 0, together with the row's
 * position and this adapter. Resolution strings get a quality tag appended. The owning dialog sets
 * selectedIndex and onSelectListener after construction.
 */
package screencast.dialog;

import app.R;
import app.panel.AdCallbackTask;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 录屏选项适配器 用于在ListView中显示屏幕录制的画质选项
 */
public final class ResolutionAdapter extends ArrayAdapter {
    public final ArrayList items;
    public final Activity activity;
    /**
     * Read by OptionClickListener mode 0; while it is null, taps only move the check mark.
     */
    public AdCallbackTask onSelectListener;
    /**
     * -1 leaves every row unchecked until the dialog sets an index.
     */
    public int selectedIndex = -1;

    public ResolutionAdapter(Activity activity, ArrayList items) {
        // The layout given to the superclass is not used for rows, because getView inflates its
        // own layout.
        super(activity, R.layout.app_dialog_updatelog_listview, items);
        this.activity = activity;
        this.items = items;
    }

    /**
     * 获取每个列表项的视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 加载列表项布局文件
        View view = this.activity.getLayoutInflater().inflate(R.layout.app_dialog_item_listview, parent, false);
        
        // 获取视图组件
        TextView resolutionText = view.findViewById(R.id.text);
        RadioButton radioButton = view.findViewById(R.id.radioButton);
        
        // 设置分辨率文本
        String option = (String) items.get(position);
        String quality;
        // Adds a quality tag to known resolutions, so 720p shows as "720p HD". Bitrate and
        // frame-rate strings such as Auto fall to the default and show the option followed by a
        // single space.
        switch (option) {
            case "240p":
                quality = "LQ";
                break;
            case "360p":
                quality = "LQ+";
                break;
            case "480p":
                quality = "SD";
                break;
            case "540p":
                quality = "qHD";
                break;
            case "640p":
                quality = "VGA";
                break;
            case "720p":
                quality = "HD";
                break;
            case "1080p":
                quality = "FHD";
                break;
            case "1440p":
                quality = "QHD";
                break;
            case "2160p":
                quality = "4K UHD";
                break;
            case "4320p":
                quality = "8K UHD";
                break;
            default:
                quality = "";
                break;
        }
        resolutionText.setText(option + " " + quality);
        // 设置单选按钮状态
        radioButton.setChecked(position == selectedIndex);
        // 设置点击事件
        view.setOnClickListener(new OptionClickListener(position, 0, this));
        
        // Each call inflates a new row, so the check state and click listener are set again every
        // time a row is shown.
        return view;
    }
}

package videoitem;

import android.view.View;

/**
 * The views of one video row of the recordings list, filled in one by one by the list adapter
 * and read by the row's view holder.
 */
public final class VideoItemBinding {
    public View root;
    public View thumbnail;
    public View title;
    public View subtitle;
    public View date;
    public View size;
    public View duration;
    public View status;
    public View resolution;
    public View source;
    public View tag;
    public View more;
}

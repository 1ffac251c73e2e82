package z.fragment.game_recorder.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One recorded video of the recorder's list with the metadata the list shows. timestamp is the
 * file's last-modified time, which places the video under its day's header. Passed to the player
 * as the "videoUrl" extra.
 */
public final class Video implements Parcelable {
    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(),
                    in.readInt() != 0, in.readString(), in.readString(), in.readString(), in.readLong(), in.readInt());
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public final String path;
    public final String name;
    public final String mimeType;
    /** Capture frame rate, 0 when the file does not say. */
    public final int rate;
    public final int bitrate;
    public final boolean isHd;
    /** "mm:ss". */
    public final String duration;
    /** "widthxheight". */
    public final String resolution;
    public final String date;
    public final long size;
    /** 90 for a quarter-turned video, else 0. */
    public final int rotation;
    public final long timestamp;

    public Video(String path, String name, String mimeType, int rate, int bitrate, boolean isHd, String duration,
                 String resolution, String date, long size, int rotation) {
        this.path = path;
        this.name = name;
        this.mimeType = mimeType;
        this.rate = rate;
        this.bitrate = bitrate;
        this.isHd = isHd;
        this.duration = duration;
        this.resolution = resolution;
        this.date = date;
        this.size = size;
        this.rotation = rotation;
        this.timestamp = new File(path).lastModified();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeString(this.mimeType);
        dest.writeInt(this.rate);
        dest.writeInt(this.bitrate);
        dest.writeInt(this.isHd ? 1 : 0);
        dest.writeString(this.duration);
        dest.writeString(this.resolution);
        dest.writeString(this.date);
        dest.writeLong(this.size);
        dest.writeInt(this.rotation);
    }
}

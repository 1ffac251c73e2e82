/*
 * Carries a screenshot's four fields between screens in a Parcel. writeToParcel writes name, path,
 * width and height in that order, and CREATOR reads them back in the same order. A field added to
 * one of them must go into the other at the same position.
 */
package z.fragment.game_recorder.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One screenshot file of the recorder's list: its file name, path and image size. Passed to the
 * viewer as the "screenshotUrl" extra.
 */
public final class Screenshot implements Parcelable {
    public static final Parcelable.Creator<Screenshot> CREATOR = new Parcelable.Creator<Screenshot>() {
        @Override
        public Screenshot createFromParcel(Parcel in) {
            // The fields are public and mutable, so the creator fills a blank instance directly; a
            // string written as null reads back as null.
            Screenshot screenshot = new Screenshot();
            screenshot.name = in.readString();
            screenshot.path = in.readString();
            screenshot.width = in.readInt();
            screenshot.height = in.readInt();
            return screenshot;
        }

        @Override
        public Screenshot[] newArray(int size) {
            return new Screenshot[size];
        }
    };

    public String name;
    public String path;
    public int width;
    public int height;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }
}

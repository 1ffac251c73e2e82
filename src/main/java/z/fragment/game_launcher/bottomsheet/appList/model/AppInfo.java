/*
 * Describes one installed app for a picker list: its name, its package, whether it is a game, and
 * a mutable selection flag. The object is carried across a Parcel.
 */
package z.fragment.game_launcher.bottomsheet.appList.model;

import parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {
    /**
     * The only mutable field. It starts false with the three-argument constructor and keeps its
     * value through parceling.
     */
    private boolean isSelected;
    private final boolean isGame;
    private final String appName;
    private final String packageName;

    public AppInfo(String appName, String packageName, boolean isGame) {
        this.appName = appName;
        this.packageName = packageName;
        this.isGame = isGame;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: name, package, game flag, then
     * selection flag.
     */
    public AppInfo(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        isGame = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    public static final Creator<AppInfo> CREATOR = new ParcelCreator(17);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeByte((byte) (isGame ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
    public String getAppName() {
        return appName;
    }
    public String getPackageName() {
        return packageName;
    }
    public boolean isGame() {
        return isGame;
    }
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {

        isSelected = selected;
    }
}

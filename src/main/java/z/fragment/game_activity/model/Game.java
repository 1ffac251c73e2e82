/*
 * Holds descriptive data about a game, from store details to reviews, tags and favorite state. It
 * flattens that data into a Parcel so it can travel between Android components. Reading a Game
 * back is done by the shared ParcelCreator rather than by a constructor here. writeToParcel fixes
 * the field order that the reading side must follow. toString lists the fields for logging.
 */
package z.fragment.game_activity.model;

import parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Game implements Parcelable {

    public String name;
    public String description;
    public String packageName;
    public String iconUrl;
    public String downloadUrl;
    public int playTime;
    public String genre;
    public String platform;
    public String rating;
    public String developer;
    public String publisher;
    public boolean multiplayer;
    public String minimumSystemRequirements;
    public String recommendedSystemRequirements;
    public ArrayList<String> userReviews;
    public ArrayList<String> achievements; 
    public ArrayList<String> dlcList;
    public boolean favorite;
    public ArrayList<String> customTags;

    /**
     * Unmarshalling is delegated to ParcelCreator, built with its own code value.
     */
    public static final Creator<Game> CREATOR = new ParcelCreator(13);

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read back sequentially, so adding, removing or moving a write here needs the
        // same change where Game is read.
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.packageName);
        dest.writeString(this.iconUrl);
        dest.writeString(this.downloadUrl);
        dest.writeInt(this.playTime);
        dest.writeString(this.genre);
        dest.writeString(this.platform);
        dest.writeString(this.rating);
        dest.writeString(this.developer);
        dest.writeString(this.publisher);

        // Booleans go out as one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (multiplayer ? 1 : 0));

        dest.writeString(this.minimumSystemRequirements);
        dest.writeString(this.recommendedSystemRequirements);

        // Each list is written with its size first; a null list is written as a null marker
        // instead of failing.
        dest.writeStringList(this.userReviews); 
        dest.writeStringList(this.achievements);
        dest.writeStringList(this.dlcList);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeStringList(this.customTags);
    }

    @Override
    public String toString() {
        return "Game{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", packageName='" + packageName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", playTime=" + playTime +
                ", lastPlayed=" + null +
                ", genre='" + genre + '\'' +
                ", releaseDate=" + null +
                ", platform='" + platform + '\'' +
                ", rating='" + rating + '\'' +
                ", developer='" + developer + '\'' +
                ", publisher='" + publisher + '\'' +
                ", isMultiplayer=" + multiplayer +
                ", minimumSystemRequirements='" + minimumSystemRequirements + '\'' +
                ", recommendedSystemRequirements='" + recommendedSystemRequirements + '\'' +
                ", userReviews=" + userReviews +
                ", achievements=" + achievements +
                ", dlcList=" + dlcList +
                ", isFavorite=" + favorite +
                ", customTags=" + customTags +
                '}';
    }
}

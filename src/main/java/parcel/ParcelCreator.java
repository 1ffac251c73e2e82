/*
 * Rebuilds parcelled models from a Parcel. createFromParcel reads one instance of the chosen kind
 * field by field, and newArray gives the matching typed array that Parcel uses for arrays of that
 * model.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import z.fragment.game_activity.model.Game;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/**
 * The CREATOR of the app's parcelable models; the kind picks the model: 13 Game, 17 AppInfo. Each
 * reads the fields in the order the model's writeToParcel writes them.
 */
@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Only 13 is tested here; every other kind, 17 or not, is read as an AppInfo through its
        // Parcel constructor.
        switch (kind) {
            case 13:
                // Fields carry no tags, so adding, dropping or reordering one here or in Game's
                // writeToParcel shifts every later read.
                Game game = new Game();
                game.name = in.readString();
                game.description = in.readString();
                game.packageName = in.readString();
                game.iconUrl = in.readString();
                game.downloadUrl = in.readString();
                game.playTime = in.readInt();
                game.genre = in.readString();
                game.platform = in.readString();
                game.rating = in.readString();
                game.developer = in.readString();
                game.publisher = in.readString();
                // Each boolean travels as one byte; any nonzero byte reads as true.
                game.multiplayer = in.readByte() != 0;
                game.minimumSystemRequirements = in.readString();
                game.recommendedSystemRequirements = in.readString();
                // createStringArrayList builds a new list, or gives null when a null list was
                // written.
                game.userReviews = in.createStringArrayList();
                game.achievements = in.createStringArrayList();
                game.dlcList = in.createStringArrayList();
                game.favorite = in.readByte() != 0;
                game.customTags = in.createStringArrayList();
                return game;
            default:
                return new AppInfo(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Must pick the same type as createFromParcel for each kind, so the arrays can hold what
        // it returns.
        switch (kind) {
            case 13:
                return new Game[size];
            default:
                return new AppInfo[size];
        }
    }
}

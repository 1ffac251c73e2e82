package z.service.netoptimizer.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A DNS server of the net optimizer: its addresses (host and secondaryHost), where it stands, and
 * whether it is free. The list ships as assets/netoptimizer/servers.json; flags are
 * assets/netoptimizer/flags/NAME.png. The system property "netoptimizer.host", when set, points
 * every server at that address instead (e.g. 127.0.0.1 for a run on this machine).
 */
public class Server implements Parcelable {
    public static final String SERVERS_ASSET = "netoptimizer/servers.json";
    public static final String FLAGS_ASSET = "netoptimizer/flags/";
    public static final String HOST_PROPERTY = "netoptimizer.host";

    public String name;
    public int flag;
    public boolean active;
    public String host;
    public String secondaryHost;
    public String country;
    public String city;
    public String region;
    public String provider;
    public String description;
    public String flagName;
    public boolean free;
    /** Round-trip time of the last ping in ms; 999 until the server has been pinged. */
    public int latency = 999;

    /** Gson builds the servers of the list through this one, so latency starts at 999. */
    private Server() {
    }

    public Server(String name, int flag, boolean active, String host, String country, String city,
                  String region, String provider, String description) {
        this.name = name;
        this.flag = flag;
        this.active = active;
        this.host = host;
        this.country = country;
        this.city = city;
        this.region = region;
        this.provider = provider;
        this.description = description;
    }

    protected Server(Parcel in) {
        name = in.readString();
        flag = in.readInt();
        active = in.readByte() != 0;
        host = in.readString();
        secondaryHost = in.readString();
        country = in.readString();
        city = in.readString();
        region = in.readString();
        provider = in.readString();
        description = in.readString();
        flagName = in.readString();
        free = in.readByte() != 0;
        latency = in.readInt();
    }

    public static final Creator<Server> CREATOR = new Creator<Server>() {
        @Override
        public Server createFromParcel(Parcel in) {
            return new Server(in);
        }

        @Override
        public Server[] newArray(int size) {
            return new Server[size];
        }
    };

    /**
     * Reads the server list from the assets, in file order; an unreadable list gives an empty one.
     */
    public static ArrayList<Server> loadServers(Context context) {
        ArrayList<Server> servers = new ArrayList<>();
        try (InputStream in = context.getAssets().open(SERVERS_ASSET)) {
            Server[] loaded = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Server[].class);
            if (loaded != null) {
                servers.addAll(Arrays.asList(loaded));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String override = System.getProperty(HOST_PROPERTY);
        if (override != null && !override.isEmpty()) {
            for (Server server : servers) {
                server.host = override;
                server.secondaryHost = override;
            }
        }
        return servers;
    }

    /**
     * The flag picture of a country, or null when the assets have none under that name.
     */
    public static Bitmap loadFlag(Context context, String flagName) {
        if (flagName == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(FLAGS_ASSET + flagName + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The first DNS address the VPN hands to the system. */
    public String primaryDns() {
        return host;
    }

    /** The second DNS address; the first one again when the server has only one. */
    public String secondaryDns() {
        return secondaryHost != null && !secondaryHost.isEmpty() ? secondaryHost : host;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isActive() {
        return active;
    }

    public String getHost() {
        return host;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getProvider() {
        return provider;
    }

    public String getDescription() {
        return description;
    }

    public String getFlagName() {
        return flagName;
    }

    public boolean isFree() {
        return free;
    }

    public int getPing() {
        return latency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(flag);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(host);
        dest.writeString(secondaryHost);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(provider);
        dest.writeString(description);
        dest.writeString(flagName);
        dest.writeByte((byte) (free ? 1 : 0));
        dest.writeInt(latency);
    }
}

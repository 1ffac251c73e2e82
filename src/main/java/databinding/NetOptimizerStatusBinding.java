/*
 * Holds the status card's views, already found, so the page reaches each one by field instead of
 * looking it up again. The constructor only stores its twenty arguments, which come in the same
 * order as the fields. The class keeps no other state and checks nothing, so a null argument stays
 * null in its field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.ui.netoptimizer2.CheckingProgressBar;
import app.ui.netoptimizer2.SegmentCircleView;

/**
 * The views of the net optimizer's status card, in the order the page binds them: the ring and
 * its parts, the chosen server's flag, name, country, ping, city and status icon, the detail text,
 * the shield and the time-left text.
 */
public final class NetOptimizerStatusBinding {
    /**
     * The first constructor argument; card takes another MaterialCardView, so swapping the two
     * compiles but binds the wrong view.
     */
    public final MaterialCardView root;
    public final CheckingProgressBar checkingBar;
    public final ImageView connectIcon;
    public final View pulseView;
    public final View ringView;
    public final RelativeLayout serverInfoLayout;
    public final FrameLayout connectFrame;
    public final LinearLayout statusLayout;
    public final MaterialCardView card;
    public final ImageView signalIcon;
    /**
     * SegmentCircleView is also the type whose animation the posted task of kind 21 clears.
     */
    public final SegmentCircleView segmentView;
    public final TextView serverNameText;
    public final TextView serverCountryText;
    public final ImageView serverFlag;
    public final TextView pingValue;
    public final TextView serverCityText;
    public final ImageView serverStatusIcon;
    public final TextView detailText;
    public final ImageView shieldIcon;
    public final TextView timeLeftText;

    /**
     * Arguments are positional and many share a type (six TextViews, five ImageViews, two Views),
     * so callers must pass them in field order, because a mix-up still compiles.
     */
    public NetOptimizerStatusBinding(MaterialCardView root, CheckingProgressBar checkingBar, ImageView connectIcon,
                                     View pulseView, View ringView, RelativeLayout serverInfoLayout,
                                     FrameLayout connectFrame, LinearLayout statusLayout, MaterialCardView card,
                                     ImageView signalIcon, SegmentCircleView segmentView, TextView serverNameText,
                                     TextView serverCountryText, ImageView serverFlag, TextView pingValue,
                                     TextView serverCityText, ImageView serverStatusIcon, TextView detailText,
                                     ImageView shieldIcon, TextView timeLeftText) {
        // Fields are final and set only here, so each binding stays tied to the views it was built
        // with, and a recreated layout needs a new instance.
        this.root = root;
        this.checkingBar = checkingBar;
        this.connectIcon = connectIcon;
        this.pulseView = pulseView;
        this.ringView = ringView;
        this.serverInfoLayout = serverInfoLayout;
        this.connectFrame = connectFrame;
        this.statusLayout = statusLayout;
        this.card = card;
        this.signalIcon = signalIcon;
        this.segmentView = segmentView;
        this.serverNameText = serverNameText;
        this.serverCountryText = serverCountryText;
        this.serverFlag = serverFlag;
        this.pingValue = pingValue;
        this.serverCityText = serverCityText;
        this.serverStatusIcon = serverStatusIcon;
        this.detailText = detailText;
        this.shieldIcon = shieldIcon;
        this.timeLeftText = timeLeftText;
    }
}

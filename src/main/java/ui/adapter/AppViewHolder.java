/*
 * Holds the four views of one app row, taken from a CrosshairLiteBinding whose root must be a
 * RelativeLayout. ServerAdapter fills them: toggle gets the app's icon, label gets its name,
 * toggleIcon is the selection switch and appIcon is shown only for games.
 */
package ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import panelbinding.CrosshairLiteBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView appIcon;

    public final TextView label;
    public final ImageView toggle;
    public final MaterialSwitch toggleIcon;

    public AppViewHolder(CrosshairLiteBinding crosshairLiteBinding) {
        super((RelativeLayout) crosshairLiteBinding.root);
        this.toggle = (ImageView) crosshairLiteBinding.firstView;
        this.label = (TextView) crosshairLiteBinding.secondView;
        this.appIcon = (ImageView) crosshairLiteBinding.fourthView;
        this.toggleIcon = (MaterialSwitch) crosshairLiteBinding.thirdView;
    }
}

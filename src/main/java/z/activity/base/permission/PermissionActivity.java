/*
 * Permission prompt screen. The requestCode extra is turned into a permission type, which picks
 * the title and description, and all three buttons share one ClickDispatcher. Outcomes come back
 * through BaseActivity's callbacks. A grant hides the prompt, plays the animation and posts a
 * delayed task, while a denial sets a per-type flag in GameModeSettings. onPostResume re-checks
 * types 11, 13, 16 and 17 on every resume, and finish always returns the request code as the
 * result code.
 */
package z.activity.base.permission;

import app.ui.click.ClickDispatcher;

import layouts.SheetState;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.text.StringFormatter;

import views.ViewFinder;

import z.activity.base.BaseActivity;
import app.GameModeSettings;

import app.compat.DispatchTask;

@SuppressLint({"ObsoleteSdkInt"})
public class PermissionActivity extends BaseActivity {
    public static final int UNSET_CODE2 = 0;
    public LottieAnimationView animationView;
    public TextView descriptionText;
    public ImageView iconView;
    public TextView messageText;
    public MaterialButton primaryButton;
    public GameModeSettings prefs;
    public int requestCode;
    public MaterialButton secondaryButton;
    public MaterialButton settingsButton;
    public int permissionType;

    @Override
    public final void onPermissionDenied(int type) {
        this.messageText.setText(2131952180);
        if (type == 2) {
            // On API levels 26 and 27, an overlay denial (type 2) also stores isOverlayGranted as
            // false, mirroring the true written in onPermissionGranted.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk == 26 || sdk == 27) {
                this.prefs.editor.putBoolean("isOverlayGranted", false).apply();
            }
            // Only the overlay type reveals the settings button on denial.
            this.settingsButton.setVisibility(0);
        }
        // The key is "permissionDinedFor_" plus StringFormatter.permissionName(type), so each
        // permission type gets its own denied flag. This method only ever writes true to it.
        String key = "permissionDinedFor_".concat(StringFormatter.permissionName(type));
        this.prefs.editor.putBoolean(key, true).apply();
    }

    @Override
    public final void finish() {
        // The request code is returned as the result code, so the caller's result shows which
        // prompt closed. For example, a request of 1002 comes back as resultCode 1002.
        setResult(this.requestCode);
        super.finish();
    }

    @Override
    public final void onPermissionGranted(int type) {
        this.descriptionText.setVisibility(8);
        this.iconView.setVisibility(8);
        this.primaryButton.setVisibility(8);
        this.secondaryButton.setVisibility(8);
        this.settingsButton.setVisibility(8);
        this.animationView.playAnimation();
        this.messageText.setText(2131952179);
        // The posted task runs 2000 ms later on this thread's looper, while the success animation
        // plays.
        new Handler().postDelayed(new DispatchTask(this, 9), 2000L);
        if (type == 2) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk == 26 || sdk == 27) {
                this.prefs.editor.putBoolean("isOverlayGranted", true).apply();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.prefs = GameModeSettings.getInstance();
        super.onCreate(bundle);
        SheetState sheetState = SheetState.bind(getLayoutInflater().inflate(2131558448, null, false));
        setContentView((RelativeLayout) sheetState.root);
        this.primaryButton = (MaterialButton) sheetState.primaryButton;
        this.settingsButton = (MaterialButton) sheetState.settingsButton;
        this.secondaryButton = (MaterialButton) sheetState.secondaryButton;
        this.messageText = (TextView) sheetState.messageText;
        this.descriptionText = (TextView) sheetState.descriptionText;
        this.animationView = (LottieAnimationView) sheetState.animationView;
        this.iconView = (ImageView) sheetState.iconView;
        this.animationView.setAnimation(2131886091);
        this.requestCode = getIntent().getIntExtra("requestCode", -1);
        // A missing extra gives -1, which goes through ViewFinder.toPermissionType like any other
        // code.
        int type = ViewFinder.toPermissionType(this.requestCode);
        this.permissionType = type;
        // Types with no listed string, such as 3, 7 or an unknown value, get an empty message.
        this.messageText.setText(type == 2 ? getString(2131952182) : (type == 4 || type == 5 || type == 6) ? getString(2131952329) : type == 8 ? getString(2131951809) : type == 9 ? getString(2131951655) : type == 10 ? getString(2131952181) : type == 11 ? getString(2131952186) : type == 12 ? getString(2131952184) : type == 13 ? getString(2131952187) : (type == 14 || type == 15) ? getString(2131952183) : (type == 16 || type == 17) ? getString(2131952185) : "");
        this.descriptionText.setText(ViewFinder.getPermissionDescription(this, this.permissionType));
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 2);
        this.primaryButton.setOnClickListener(clickDispatcher);
        this.settingsButton.setOnClickListener(clickDispatcher);
        this.secondaryButton.setOnClickListener(clickDispatcher);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        int type = this.permissionType;
        // Only types 13, 11, 16 and 17 are polled on resume. A failed check reports nothing, so
        // the prompt stays as it was. Each resume that passes calls onPermissionGranted again,
        // which posts another delayed task.
        boolean granted = type == 13 ? com.google.android.play.core.appupdate.b_2.hasStorageAccess(this) : type == 11 ? com.google.android.play.core.appupdate.b_2.hasLocationAndPhoneState(this) : (type == 16 || type == 17) && com.google.android.play.core.appupdate.b_2.canRecordAudio(this);
        if (granted) {
            onPermissionGranted(this.permissionType);
        }
    }
}

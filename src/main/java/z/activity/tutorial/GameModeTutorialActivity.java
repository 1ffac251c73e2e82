/*
 * Shows one fixed layout resource when created, and holds no state of its own.
 */
package z.activity.tutorial;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GameModeTutorialActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558462);
    }
}

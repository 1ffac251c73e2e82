/*
 * Builds a tutorial screen. onCreate inflates the layout, confirms each required child view exists
 * and installs the toolbar with an up arrow. It then wires both cards to one shared click
 * dispatcher and the expandable section to an expansion callback. The card, section and animation
 * fields are assigned only after every check passes, so they stay null if creation throws.
 * onOptionsItemSelected closes the screen when that up arrow is pressed.
 */
package z.activity.settings;

import appbar.ToolbarBinding;
import app.panel.AdCallbackTask;
import app.ui.click.ClickDispatcher;
import views.ViewFinder;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import z.ui.ExpandableLinearLayout;

/**
 * Tutorial screen with two clickable cards and an expandable section holding an animation.
 */
public class TutorialActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE;
    public ExpandableLinearLayout expandableLayout;
    public LottieAnimationView animationView;
    public MaterialCardView firstCard;
    public MaterialCardView secondCard;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131558460, null, false);
        // Id reported when a required child view is missing
        int missingId = 2131361919;
        // Checks run in a fixed order: toolbar, expandable section, then the two cards. The first
        // one absent decides which ID goes into the exception.
        View toolbarView = ViewFinder.findChildViewById(root, 2131361919);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            if ((ExpandableLinearLayout) ViewFinder.findChildViewById(root, 2131362208) != null) {
                if ((MaterialCardView) ViewFinder.findChildViewById(root, 2131362316) != null) {
                    if ((MaterialCardView) ViewFinder.findChildViewById(root, 2131362318) != null) {
                        // The root is cast to LinearLayout, so the layout's top view must be one.
                        setContentView((LinearLayout) root);
                        setSupportActionBar((MaterialToolbar) toolbarBinding.toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setHomeAsUpIndicator(2131231091);
                        }

                        firstCard = (MaterialCardView) findViewById(2131362318);
                        secondCard = (MaterialCardView) findViewById(2131362316);
                        // The animation view is searched for inside the expandable section, not
                        // the whole layout, so it must be a descendant of that section.
                        animationView = (LottieAnimationView) (expandableLayout = (ExpandableLinearLayout) findViewById(2131362208))
                                .findViewById(2131362502);

                        // A single dispatcher instance receives clicks from both cards.
                        ClickDispatcher clickListener = new ClickDispatcher(this, 6);
                        firstCard.setOnClickListener(clickListener);
                        secondCard.setOnClickListener(clickListener);

                        expandableLayout.setOnExpandedListener(new AdCallbackTask(this, 22));
                        return;
                    }
                    missingId = 2131362318;
                } else {
                    missingId = 2131362316;
                }
            } else {
                missingId = 2131362208;
            }
        }
        // Reached only when a check fails: the numeric ID is turned into its resource name so the
        // exception message names the missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Closes the screen when the toolbar's up button is pressed.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        
        if(item.getItemId() == android.R.id.home) {
            
            finish();
        }
        // The superclass result is returned even after finish, so this method doesn't itself
        // report the item as handled.
        return super.onOptionsItemSelected(item);
    }
}

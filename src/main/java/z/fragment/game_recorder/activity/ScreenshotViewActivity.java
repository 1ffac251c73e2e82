/*
 * Full-screen viewer for one screenshot received through the intent: it shows the screenshot's
 * formatted name as the toolbar title and loads its path, parsed as a URI, into a zoomable image
 * view. onCreate resolves the required views and wraps them in a BillingBinding that is handed to
 * the shared click listener of the previous and next buttons. If there is no path to load, it
 * shows a toast and finishes. hideSystemBars and showSystemBars toggle the system bars, using the
 * insets controller above API 30 and legacy visibility flags otherwise, and record the result in
 * systemBarsVisible. onDestroy cancels the pending hideTask before dropping the handler.
 */
package z.fragment.game_recorder.activity;

import app.panel.ControlPanelClickListener;

import compat.BarsController;
import compat.ContentCommitter;

import dialogs.DialogHelper;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.h;

import text.TitleFormatter;

import app.listener.ClickDispatcher;

import views.ViewFinder;

import z.fragment.game_recorder.model.Screenshot;
import z.ui.ZoomImageView;

public class ScreenshotViewActivity extends AppCompatActivity {
    /**
     * Default for the position extra and for the unused sides of the content margin.
     */
    public static final int ZERO = 0;
    
    public Screenshot screenshot;
    /**
     * Index taken from the intent's position extra, or 0 when the extra is absent.
     */
    public int position;
    public MaterialToolbar toolbar;
    public ZoomImageView imageView;
    public ImageView nextButton;
    public ImageView previousButton;
    public RelativeLayout root;
    public LinearLayout contentLayout;
    
    /**
     * Starts true, and only hideSystemBars and showSystemBars change it; it does not change when
     * the insets controller is unavailable.
     */
    public boolean systemBarsVisible = true;
    public Handler handler = new Handler();
    /**
     * Task posted on handler; onDestroy removes it from the queue before both fields are nulled.
     */
    public h hideTask = new h(this, 28);
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The window flag is set before super.onCreate and before any content is set.
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        
        // Initialize object.
        View view = getLayoutInflater().inflate(2131558455, null, false);
        // Each required ID is looked up in turn; id keeps the last one so that the exception below
        // names the view that is missing.
        int id = 2131361980;
        LinearLayout layout = (LinearLayout) ViewFinder.findChildById(view, id);
        if (layout != null) {
            id = 2131362120;
            ImageView view1 = (ImageView) ViewFinder.findChildById(view, id);
            if (view1 != null) {
                id = 2131362828;
                ZoomImageView view2 = (ZoomImageView) ViewFinder.findChildById(view, id);
                if (view2 != null) {
                    id = 2131362869;
                    ImageView view3 = (ImageView) ViewFinder.findChildById(view, id);
                    if (view3 != null) {
                        id = 2131363034;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildById(view, id);
                        if (toolbar != null) {
                            RelativeLayout rootLayout = (RelativeLayout) view;
                            // Wraps the same views found above so that the previous/next click
                            // listener can reach them together.
                            BillingBinding viewBinding = new BillingBinding(rootLayout, layout, view1, view2, view3, toolbar);
                            root = rootLayout;
                            setContentView(root);
                            
                            this.toolbar = toolbar;
                            contentLayout = layout;
                            imageView = view2;
                            nextButton = view3;
                            previousButton = view1;
                            
                            /// Parse Data.
                    
                            // Retrieve the screenshot URL or file path from the intent extras
                            screenshot = getIntent().getParcelableExtra("screenshotUrl");
                            position = getIntent().getIntExtra("position", ZERO);
                            this.toolbar.setTitle((screenshot != null) ? TitleFormatter.format(screenshot.name) : "");
                            setSupportActionBar(this.toolbar);
                        
                            // Enable the back button.
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                getSupportActionBar().setHomeAsUpIndicator(2131231091);
                            }
                    
                            // A null screenshot or a null path both lead to a null URI, which
                            // takes the failure branch.
                            String path = (screenshot != null) ? screenshot.path : null;
                            Uri selectedImageUri = (path != null) ? Uri.parse(path) : null;
                            if (selectedImageUri != null) {
                                // Taps on the image are handled only when an image was actually
                                // loaded.
                                this.imageView.setOnClickListener(new ClickDispatcher(this, 2));
                                this.imageView.setImageURI(selectedImageUri);
                            } else {
                                Toast.makeText(this, "Failed to Load Video", Toast.LENGTH_SHORT).show();
                                // finish() does not stop onCreate, so the margin and button
                                // listeners below are still set before the activity closes.
                                finish();
                            }
                    
                            // add the navbar size onto the content root marginBottom
                            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
                            Resources resources = getResources();
                            // getIdentifier returns 0 when the platform has no such dimension, and
                            // the margin then falls back to 0. For example, a 126-pixel navigation
                            // bar gives the content a 126-pixel bottom margin, keeping it clear of
                            // the bar.
                            int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            int height = (resId > 0) ? resources.getDimensionPixelSize(resId) : ZERO;
                            // The left, top and right margins are all reset to 0, not just the
                            // bottom one.
                            contentParams.setMargins(ZERO, ZERO, ZERO, height);
                            contentLayout.setLayoutParams(contentParams);
                    
                            // Setup listeners.
                            ControlPanelClickListener clickListener = new ControlPanelClickListener(10, this, viewBinding);
                            previousButton.setOnClickListener(clickListener);
                            nextButton.setOnClickListener(clickListener);
                            // Finish
                            return;
                        }
                    }
                }
            }
        }
        final String errorString = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + errorString);
    
}

    /**
     * The pending hideTask must be removed from the handler before the fields are nulled;
     * otherwise it could still run after the screen is gone.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        
        handler.removeCallbacks(hideTask);
        hideTask = null;
        handler = null;
        // Clean up resources
        imageView = null;
    }

    /**
     * The up arrow finishes the screen and reports the item as handled, without passing it to
     * super; other items go to super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * On API levels above 30, the bars are hidden through the view's insets controller. If no
     * controller is available, the method returns early and systemBarsVisible keeps its old value.
     * On lower levels, legacy system UI flags on the view are used instead.
     */
    @SuppressLint("WrongConstant")
    public void hideSystemBars(View view)
    {
    // Hide the system bars.
    if(android.os.Build.VERSION.SDK_INT > 30)
    {
        BarsController w = ContentCommitter.getInsetsController(view);
        if(w == null)
        {
            return;
        }
        DialogHelper controller = w.impl;
        controller.prepareHide();
        controller.hide(3);
    } else {
        view.setSystemUiVisibility(3846);
    }
    systemBarsVisible = false;
}

/**
 * Mirrors hideSystemBars: above API 30 it shows the bars through the insets controller, returning
 * early if there is none. On lower levels, passing 0 clears all legacy system UI flags, which
 * brings the bars back.
 */
public void showSystemBars(View view)
{
    // show the system bars.
    if (Build.VERSION.SDK_INT > 30) {
        BarsController w = ContentCommitter.getInsetsController(view);
        if(w == null)
        {
            return;
        }
            w.impl.show(3);
    } else {
        view.setSystemUiVisibility(0);
    }
    systemBarsVisible = true;
}

}

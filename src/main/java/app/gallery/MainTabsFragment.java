/*
 * Hosts a screen made of a TabLayout, a ViewPager2 whose pages come from TabPagerAdapter, and an
 * extended FAB. onAttach and onCreate capture the MainActivity host, which onCreateView then
 * passes to the adapter and to DialogHelper. onCreateView binds the three views, sets the adapter
 * and links tabs and pager through a TabMediator. The adapter writes each page it builds back into
 * videoFragment, screenshotFragment or settingsFragment, and that is how handleActivityResult
 * reaches the settings page; request code 18 also starts an AudioController with the returned
 * data.
 */
package app.gallery;

import app.R;
import z.activity.MainActivity;

import app.audiocapture.ActionReceiver;

import app.listener.ClickDispatcher;

import app.panel.ListPanel;
import app.panel.ScreencastSettingsFragment;
import app.panel.TaggedHolder;
import app.panel.VideoPanel;

import audio.AudioController;

import mediator.TabMediator;

import listener.OptimizerEventListener;
import optimizer.OptimizerPresenter;

import dialogs.DialogHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import tabs.TabPageCallback;
import tabs.TabSelectionListener;

import transforms.PresetPageTransformer;

import views.ViewFinder;

public class MainTabsFragment extends Fragment implements OptimizerEventListener {
    public MainActivity activity;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ExtendedFloatingActionButton fab;
    public AudioController mediaBinder;
    public OptimizerPresenter presenter;

    public MainTabsFragment parentFragment = null;

    public VideoPanel videoFragment;
    public ListPanel screenshotFragment;
    public ScreencastSettingsFragment settingsFragment;

    /**
     * Result data of request 18: below API 34 only the first result is kept, and from API 34 on
     * each new result replaces it.
     */
    public Intent pendingIntent;

    public final TaggedHolder backHandler = new TaggedHolder(this, 24);
    /**
     * Handed to DialogHelper.attach together with the activity when the view is created.
     */
    public final ActionReceiver pageListener = new ActionReceiver(this, 16);

    /**
     * The presenter is kept for TabPagerAdapter, which passes it to each
     * ScreencastSettingsFragment it builds.
     */
    public MainTabsFragment(OptimizerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The public no-arg constructor serves the framework's default fragment factory; MainActivity's
     * factory recreates the fragment with its presenter, so the settings page receives it.
     */
    public MainTabsFragment() {}

    public void handleActivityResult(int requestCode, Intent data) {
        ScreencastSettingsFragment fragment = this.settingsFragment;
        // Every result goes to the settings page first, whatever its code, but only once that page
        // has been created.
        if (fragment != null) {
            fragment.handleActivityResult(requestCode, data);
        }
        if (requestCode == 18 && data != null) {
            if (this.pendingIntent == null || Build.VERSION.SDK_INT >= 34) {
                this.pendingIntent = data;
            }
            // A new controller is made for each qualifying result, and the field points to the
            // latest one.
            this.mediaBinder = new AudioController(this.activity);
            this.mediaBinder.start(data);
        }
    }

    @Override
    public void onEvent(int event) {
    }

    @Override 
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof guard leaves activity unchanged when the host is not a MainActivity.
        if (context instanceof MainActivity) {
            this.activity = (MainActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike onAttach, this cast has no guard, so a host that is not a MainActivity throws
        // ClassCastException here.
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and without attaching, because the framework adds the returned
        // root to the container itself.
        View vRoot = inflater.inflate(R.layout.layout_tabs_main, null, false);
        // id always holds the view looked up last, so the final exception names the missing one;
        // for example, if fab is found but tabLayout is not, the message names R.id.tabLayout.
        int id = R.id.fab;
        ExtendedFloatingActionButton fab = ViewFinder.findChildViewById(vRoot, id);
        if (fab != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewFinder.findChildViewById(vRoot, id);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager2 vp = ViewFinder.findChildViewById(vRoot, id);
                if (vp != null) {
                    ConstraintLayout root = (ConstraintLayout) vRoot;
                    this.tabLayout = tabLayout;
                    this.viewPager = vp;
                    this.fab = fab;

                    vp.setPageTransformer(new PresetPageTransformer(3));
                    // There are at most three pages, so a limit of 3 keeps every page inside the
                    // offscreen range once it has been created.
                    this.viewPager.setOffscreenPageLimit(3);

                    MainActivity activity = this.activity;
                    TabPagerAdapter adapter = new TabPagerAdapter(this, activity);
                    this.viewPager.setAdapter(adapter);
                    // Swiping is turned off, so pages change only through the tabs.
                    this.viewPager.setUserInputEnabled(false);

                    tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 2));

                    // Links the tabs to the pager.
                    ViewPager2 viewPager2 = this.viewPager;
                    TabLayout layout = this.tabLayout;
                    TabMediator mediator = new TabMediator();
                    mediator.tabLayout = layout;
                    mediator.viewPager = viewPager2;

                    if (mediator.attached) {
                        throw new IllegalStateException("TabLayoutMediator is already attached");
                    }
                    // This depends on setAdapter having run above; if the block moved before that
                    // call, this check would throw.
                    mediator.adapter = viewPager2.getAdapter();
                    if (mediator.adapter == null) {
                        throw new IllegalStateException(
                                "TabLayoutMediator attached before ViewPager2 has an adapter");
                    }
                    mediator.attached = true;

                    // Links both directions: the pager's callback is given the tab layout, and the
                    // tab listener is given the pager.
                    viewPager2.registerOnPageChangeCallback(new TabPageCallback(layout));
                    layout.addOnTabSelectedListener(new TabSelectionListener(viewPager2, 1));

                    androidx.viewpager2.adapter.b_2 observer = new androidx.viewpager2.adapter.b_2(mediator, 1);
                    ((RecyclerView.Adapter) mediator.adapter).registerAdapterDataObserver(observer);
                    mediator.populateTabs();

                    // Places the tab indicator on the pager's current item with no partial offset.
                    layout.setScrollPosition(viewPager2.getCurrentItem(), 0f, true, true);

                    fab.setOnClickListener(new ClickDispatcher(this, 1));

                    DialogHelper.attach(activity, this.pageListener);

                    return root;
                }
            }
        }
        // Reached when any of the three required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(vRoot.getResources().getResourceName(id)));
    }
}

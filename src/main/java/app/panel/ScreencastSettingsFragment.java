/*
 * Builds the video and audio capture settings tab. onCreateView inflates the layout, requires
 * every expected child view to exist, keeps the summary labels and rows in fields, attaches one
 * shared click listener and fills the labels. updateSummaries reads each setting from the shared
 * GameModeSettings preferences and turns stored numbers or strings into display text. It runs at
 * creation, after onEvent or handleActivityResult store an audio source for request code 16, and
 * through the SummaryRefresher handed to the click listener. The fields are null until
 * onCreateView has run, so the other methods depend on that call coming first.
 */
package app.panel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gallery.MainTabsFragment;
import app.util2.StorageLocations;
import views.ViewFinder;
import optimizer.OptimizerPresenter;
import storage.ScreenshotItem;
import app.GameModeSettings;

public final class ScreencastSettingsFragment extends MainTabsFragment {
    /**
     * Summary labels, written only by updateSummaries and assigned together once every lookup in
     * onCreateView has succeeded. Each shows the current value of one stored setting: media
     * choice, resolution, video bitrate, frame rate, audio source, audio channel, audio bitrate,
     * and the videos and screenshots folders.
     */
    public TextView audioBitrateText,audioChannelText,audioSourceText,bitrateText,frameRateText,mediaText,resolutionText,screenshotStorageText,videosStorageText;
    /**
     * Rows for the same nine settings. All of them, plus two views kept only as locals, get one
     * shared ControlPanelClickListener, so that listener has only the clicked view to tell which
     * setting was tapped.
     */
    public ConstraintLayout audioBitrateRow,audioChannelRow,audioSourceRow,bitrateRow,frameRateRow,mediaRow,resolutionRow,screenshotStorageRow,videosStorageRow;
    /**
     * Shared settings object from GameModeSettings.getInstance(). Reads go through its prefs field
     * and writes through its editor field; it stays null until onCreateView runs, so onEvent,
     * handleActivityResult and updateSummaries all depend on that call having happened first.
     */
    public GameModeSettings prefs;
    /**
     * Audio source that handleActivityResult saves for request code 16. Nothing in this class
     * assigns it, so it has to be set from outside before the result arrives; left alone it is 0,
     * which updateSummaries shows as an empty audio source label.
     */
    public int pendingAudioSource;

    /**
     * Only forwards the presenter to MainTabsFragment; every view field and prefs remain null
     * until onCreateView.
     */
    public ScreencastSettingsFragment(OptimizerPresenter eventListener){
        super(eventListener);
    }

    /**
     * Inflates, checks and wires the view in one pass: it looks up a fixed list of children in
     * order, and if all exist it assigns the fields, attaches listeners, fills the labels and
     * returns the root; otherwise it throws naming the first missing child. Calling it again
     * replaces the fields with the newly inflated views.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own getLayoutInflater, with no parent and attachToRoot
        // false, so this method adds the returned root to no container.
        View view = getLayoutInflater().inflate(2131558558, null, false);
        // i tracks the ID of the lookup in progress. Every lookup is preceded by an assignment of
        // its ID to i, so when a lookup returns null the throw after the chain can report that
        // exact view by resource name.
        int i = 2131361931;
        // First required child. It is checked for presence and then never stored, yet a missing
        // one still ends creation with the NullPointerException below.
        TextView textView = (TextView) ViewFinder.findChildViewById(view,2131361931);
        if (textView != null) {
            i = 2131361932;
            // Each lookup sits inside the previous one's non-null branch, so views are fetched
            // strictly in this order and the first missing one stops all later lookups; at most
            // one missing view is ever reported.
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view,2131361932);
            if (imageView != null) {
                i = 2131361933;
                // Found as constraintLayout, this becomes audioChannelRow and receives the shared
                // click listener.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view,2131361933);
                if (constraintLayout != null) {
                    i = 2131361934;
                    // Becomes audioChannelText, which updateSummaries sets to Single, Double or an
                    // empty string from the stored channel number.
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view,2131361934);
                    if (textView2 != null) {
                        i = 2131361935;
                        // Presence-only check: textView3 is neither stored nor given a listener,
                        // so it matters only because its absence aborts creation.
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(view,2131361935);
                        if (textView3 != null) {
                            i = 2131361936;
                            // None of the image views found in this chain is stored or wired to a
                            // listener; each of them only has to exist.
                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view,2131361936);
                            if (imageView2 != null) {
                                i = 2131361937;
                                // Becomes audioBitrateRow, another target of the shared click
                                // listener.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(view,2131361937);
                                if (constraintLayout2 != null) {
                                    i = 2131361938;
                                    // Becomes audioBitrateText, showing the stored audio bitrate
                                    // string as is, 128 kbps when none is stored.
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(view,2131361938);
                                    if (textView4 != null) {
                                        i = 2131361940;
                                        // Presence-only check, like textView3 before it.
                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(view,2131361940);
                                        if (textView5 != null) {
                                            i = 2131361941;
                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view,2131361941);
                                            if (imageView3 != null) {
                                                i = 2131361942;
                                                // Becomes audioSourceRow; its label is the one that
                                                // onEvent and handleActivityResult cause to change
                                                // when request code 16 comes back.
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(view,2131361942);
                                                if (constraintLayout3 != null) {
                                                    i = 2131361943;
                                                    // Becomes audioSourceText, which shows Mute for -1,
                                                    // Microphone for 1, Internal for 2 and nothing for
                                                    // other values.
                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(view,2131361943);
                                                    if (textView6 != null) {
                                                        i = 2131362398;
                                                        // Another presence-only image view; a failure here
                                                        // leaves i at this view's ID through the matching
                                                        // else branch.
                                                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(view,2131362398);
                                                        if (imageView4 != null) {
                                                            i = 2131362511;
                                                            // constraintLayout4 is not stored in a field, but in
                                                            // the success block it receives the shared click
                                                            // listener, so its taps reach the same handler as
                                                            // the settings rows.
                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(view,2131362511);
                                                            if (constraintLayout4 != null) {
                                                                i = 2131362513;
                                                                // The only LinearLayout child looked up; like
                                                                // constraintLayout4 it lives only as a local and is
                                                                // given the shared click listener.
                                                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view,2131362513);
                                                                if (linearLayout != null) {
                                                                    i = 2131362690;
                                                                    // textView7 and imageView5 are presence-only checks
                                                                    // placed before the screenshots storage row.
                                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(view,2131362690);
                                                                    if (textView7 != null) {
                                                                        i = 2131362691;
                                                                        ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(view,2131362691);
                                                                        if (imageView5 != null) {
                                                                            i = 2131362692;
                                                                            // Becomes screenshotStorageRow, wired to the shared
                                                                            // click listener.
                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findChildViewById(view,2131362692);
                                                                            if (constraintLayout5 != null) {
                                                                                i = 2131362693;
                                                                                // Becomes screenshotStorageText, later filled with
                                                                                // the screenshots path of the volume picked by the
                                                                                // screenshot storage setting.
                                                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(view,2131362693);
                                                                                if (textView8 != null) {
                                                                                    i = 2131362694;
                                                                                    // textView9 and imageView6 are presence-only checks.
                                                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(view,2131362694);
                                                                                    if (textView9 != null) {
                                                                                        i = 2131362695;
                                                                                        ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(view,2131362695);
                                                                                        if (imageView6 != null) {
                                                                                            i = 2131362696;
                                                                                            // Becomes videosStorageRow, wired to the shared
                                                                                            // click listener.
                                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.findChildViewById(view,2131362696);
                                                                                            if (constraintLayout6 != null) {
                                                                                                i = 2131362697;
                                                                                                // Becomes videosStorageText, later filled with the
                                                                                                // videos path of the volume picked by the videos
                                                                                                // storage setting.
                                                                                                TextView textView10 = (TextView) ViewFinder.findChildViewById(view,2131362697);
                                                                                                if (textView10 != null) {
                                                                                                    i = 2131362776;
                                                                                                    // textView11 and imageView7 only have to exist.
                                                                                                    TextView textView11 = (TextView) ViewFinder.findChildViewById(view,2131362776);
                                                                                                    if (textView11 != null) {
                                                                                                        i = 2131362777;
                                                                                                        ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(view,2131362777);
                                                                                                        if (imageView7 != null) {
                                                                                                            i = 2131362778;
                                                                                                            // Becomes mediaRow, the first field-held row the
                                                                                                            // success block wires after the two local-only
                                                                                                            // views.
                                                                                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewFinder.findChildViewById(view,2131362778);
                                                                                                            if (constraintLayout7 != null) {
                                                                                                                i = 2131362779;
                                                                                                                // Becomes mediaText; updateSummaries chooses one of
                                                                                                                // three string resources for it from the stored
                                                                                                                // media number 0, 1 or 2.
                                                                                                                TextView textView12 = (TextView) ViewFinder.findChildViewById(view,2131362779);
                                                                                                                if (textView12 != null) {
                                                                                                                    i = 2131362792;
                                                                                                                    // imageView8 only has to exist.
                                                                                                                    ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(view,2131362792);
                                                                                                                    if (imageView8 != null) {
                                                                                                                        i = 2131362793;
                                                                                                                        // Becomes resolutionRow. Its matching label,
                                                                                                                        // resolutionText, is not found beside it but is
                                                                                                                        // textView23, the very last lookup.
                                                                                                                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewFinder.findChildViewById(view,2131362793);
                                                                                                                        if (constraintLayout8 != null) {
                                                                                                                            i = 2131363078;
                                                                                                                            // textView13 through textView18 form a run of six
                                                                                                                            // presence-only checks; none of them is stored or
                                                                                                                            // wired.
                                                                                                                            TextView textView13 = (TextView) ViewFinder.findChildViewById(view,2131363078);
                                                                                                                            if (textView13 != null) {
                                                                                                                                i = 2131363091;
                                                                                                                                TextView textView14 = (TextView) ViewFinder.findChildViewById(view,2131363091);
                                                                                                                                if (textView14 != null) {
                                                                                                                                    i = 2131363092;
                                                                                                                                    TextView textView15 = (TextView) ViewFinder.findChildViewById(view,2131363092);
                                                                                                                                    if (textView15 != null) {
                                                                                                                                        i = 2131363096;
                                                                                                                                        TextView textView16 = (TextView) ViewFinder.findChildViewById(view,2131363096);
                                                                                                                                        if (textView16 != null) {
                                                                                                                                            i = 2131363102;
                                                                                                                                            TextView textView17 = (TextView) ViewFinder.findChildViewById(view,2131363102);
                                                                                                                                            if (textView17 != null) {
                                                                                                                                                i = 2131363128;
                                                                                                                                                TextView textView18 = (TextView) ViewFinder.findChildViewById(view,2131363128);
                                                                                                                                                if (textView18 != null) {
                                                                                                                                                    i = 2131363129;
                                                                                                                                                    // imageView9 only has to exist.
                                                                                                                                                    ImageView imageView9 = (ImageView) ViewFinder.findChildViewById(view,2131363129);
                                                                                                                                                    if (imageView9 != null) {
                                                                                                                                                        i = 2131363130;
                                                                                                                                                        // Becomes frameRateRow, wired to the shared click
                                                                                                                                                        // listener.
                                                                                                                                                        ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewFinder.findChildViewById(view,2131363130);
                                                                                                                                                        if (constraintLayout9 != null) {
                                                                                                                                                            i = 2131363131;
                                                                                                                                                            // Becomes frameRateText, showing the stored frame
                                                                                                                                                            // rate string, Auto when none is stored.
                                                                                                                                                            TextView textView19 = (TextView) ViewFinder.findChildViewById(view,2131363131);
                                                                                                                                                            if (textView19 != null) {
                                                                                                                                                                i = 2131363133;
                                                                                                                                                                // textView20 and imageView10 are presence-only
                                                                                                                                                                // checks.
                                                                                                                                                                TextView textView20 = (TextView) ViewFinder.findChildViewById(view,2131363133);
                                                                                                                                                                if (textView20 != null) {
                                                                                                                                                                    i = 2131363134;
                                                                                                                                                                    ImageView imageView10 = (ImageView) ViewFinder.findChildViewById(view,2131363134);
                                                                                                                                                                    if (imageView10 != null) {
                                                                                                                                                                        i = 2131363135;
                                                                                                                                                                        // Becomes bitrateRow, wired to the shared click
                                                                                                                                                                        // listener.
                                                                                                                                                                        ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131363135);
                                                                                                                                                                        if (constraintLayout10 != null) {
                                                                                                                                                                            i = 2131363136;
                                                                                                                                                                            // Becomes bitrateText, showing the stored video
                                                                                                                                                                            // bitrate string, Auto when none is stored.
                                                                                                                                                                            TextView textView21 = (TextView) ViewFinder.findChildViewById(view, 2131363136);
                                                                                                                                                                            if (textView21 != null) {
                                                                                                                                                                                i = 2131363138;
                                                                                                                                                                                // textView22 is a presence-only check.
                                                                                                                                                                                TextView textView22 = (TextView) ViewFinder.findChildViewById(view, 2131363138);
                                                                                                                                                                                if (textView22 != null) {
                                                                                                                                                                                    i = 2131363139;
                                                                                                                                                                                    // Final lookup; textView23 becomes resolutionText.
                                                                                                                                                                                    // Only when it and all earlier lookups are non-null
                                                                                                                                                                                    // does control enter the block that assigns fields
                                                                                                                                                                                    // and returns.
                                                                                                                                                                                    TextView textView23 = (TextView) ViewFinder.findChildViewById(view, 2131363139);
                                                                                                                                                                                    if (textView23 != null) {
                                                                                                                                                                                        // The inflated root must itself be a LinearLayout or
                                                                                                                                                                                        // this cast throws ClassCastException; it is the
                                                                                                                                                                                        // view the method returns.
                                                                                                                                                                                        LinearLayout linearLayout2 = (LinearLayout) view;
                                                                                                                                                                                        // prefs is fetched before updateSummaries below,
                                                                                                                                                                                        // which reads it; onEvent and handleActivityResult
                                                                                                                                                                                        // also write through it later.
                                                                                                                                                                                        this.prefs = GameModeSettings.getInstance();
                                                                                                                                                                                        // Fields are assigned only here, after every lookup
                                                                                                                                                                                        // succeeded, so a failed creation leaves them as
                                                                                                                                                                                        // they were rather than partly updated.
                                                                                                                                                                                        this.mediaRow = constraintLayout7;
                                                                                                                                                                                        this.mediaText = textView12;
                                                                                                                                                                                        this.resolutionText = textView23;
                                                                                                                                                                                        this.bitrateText = textView21;
                                                                                                                                                                                        this.frameRateText = textView19;
                                                                                                                                                                                        this.resolutionRow = constraintLayout8;
                                                                                                                                                                                        this.bitrateRow = constraintLayout10;
                                                                                                                                                                                        this.frameRateRow = constraintLayout9;
                                                                                                                                                                                        this.audioSourceRow = constraintLayout3;
                                                                                                                                                                                        this.audioChannelRow = constraintLayout;
                                                                                                                                                                                        this.audioBitrateRow = constraintLayout2;
                                                                                                                                                                                        this.audioBitrateText = textView4;
                                                                                                                                                                                        this.audioSourceText = textView6;
                                                                                                                                                                                        this.audioChannelText = textView2;
                                                                                                                                                                                        this.videosStorageRow = constraintLayout6;
                                                                                                                                                                                        this.screenshotStorageRow = constraintLayout5;
                                                                                                                                                                                        this.videosStorageText = textView10;
                                                                                                                                                                                        this.screenshotStorageText = textView8;
                                                                                                                                                                                        // SummaryRefresher only forwards refreshSummaries to
                                                                                                                                                                                        // this fragment's updateSummaries; it goes to the
                                                                                                                                                                                        // click listener together with the fragment and mode
                                                                                                                                                                                        // 0.
                                                                                                                                                                                        SummaryRefresher summaryRefresher = new SummaryRefresher(this);
                                                                                                                                                                                        ControlPanelClickListener clickListener = new ControlPanelClickListener(0, this, summaryRefresher);
                                                                                                                                                                                        // One listener instance serves eleven views: the two
                                                                                                                                                                                        // local-only views and the nine setting rows.
                                                                                                                                                                                        constraintLayout4.setOnClickListener(clickListener);
                                                                                                                                                                                        linearLayout.setOnClickListener(clickListener);
                                                                                                                                                                                        // The rows are read back from the fields just
                                                                                                                                                                                        // assigned, so these calls depend on the assignments
                                                                                                                                                                                        // above having run first.
                                                                                                                                                                                        this.mediaRow.setOnClickListener(clickListener);
                                                                                                                                                                                        this.resolutionRow.setOnClickListener(clickListener);
                                                                                                                                                                                        this.bitrateRow.setOnClickListener(clickListener);
                                                                                                                                                                                        this.frameRateRow.setOnClickListener(clickListener);
                                                                                                                                                                                        this.audioSourceRow.setOnClickListener(clickListener);
                                                                                                                                                                                        this.audioBitrateRow.setOnClickListener(clickListener);
                                                                                                                                                                                        this.audioChannelRow.setOnClickListener(clickListener);
                                                                                                                                                                                        this.videosStorageRow.setOnClickListener(clickListener);
                                                                                                                                                                                        this.screenshotStorageRow.setOnClickListener(clickListener);
                                                                                                                                                                                        // Runs after every label field is set so each label
                                                                                                                                                                                        // has text before the view is returned.
                                                                                                                                                                                        updateSummaries();
                                                                                                                                                                                        // The only normal exit; every path that meets a
                                                                                                                                                                                        // missing view falls out of the nesting to the throw
                                                                                                                                                                                        // instead.
                                                                                                                                                                                        return linearLayout2;
                                                                                                                                                                                    }
                                                                                                                                                                                    // textView23 was null, so i is set back to its ID.
                                                                                                                                                                                    // Each else branch below does the same for its own
                                                                                                                                                                                    // lookup, storing the value i already holds.
                                                                                                                                                                                    i = 2131363139;
                                                                                                                                                                                } else {
                                                                                                                                                                                    i = 2131363138;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                i = 2131363136;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            i = 2131363135;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    // Null checks without an else, such as the one for
                                                                                                                                                                    // imageView10, need no assignment because i was set
                                                                                                                                                                    // to that view's ID just before its lookup.
                                                                                                                                                                    i = 2131363133;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            i = 2131363130;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i = 2131362793;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i = 2131362792;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = 2131362779;
                                                                                                                }
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = 2131362777;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            } else {
                                                                                                i = 2131362696;
                                                                                            }
                                                                                        } else {
                                                                                            i = 2131362695;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    i = 2131362693;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            i = 2131362691;
                                                                        }
                                                                    }
                                                                } else {
                                                                    i = 2131362513;
                                                                }
                                                            }
                                                        } else {
                                                            i = 2131362398;
                                                        }
                                                    }
                                                } else {
                                                    i = 2131361942;
                                                }
                                            }
                                        } else {
                                            i = 2131361940;
                                        }
                                    }
                                } else {
                                    i = 2131361937;
                                }
                            }
                        } else {
                            i = 2131361935;
                        }
                    }
                }
            }
        } else {
            // The first lookup failed; i names the very first required view.
            i = 2131361931;
        }
        // Reached only after a failed lookup. getResourceName turns i into the view's resource
        // name for the message, and the NullPointerException leaves onCreateView without returning
        // a view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Request code 16 is the only one acted on: it stores -1, which updateSummaries labels Mute,
     * and refreshes the labels at once; other codes do nothing.
     */
    @Override
    public final void onEvent(int requestCode) {
        if (requestCode == 16) {
            // The write goes through editor with apply; -1 is also what the audio source reads as
            // when the key is absent.
            this.prefs.editor.putInt("screencastAudioSource", -1).apply();
            updateSummaries();
        }
    }

    /**
     * Only request code 16 is acted on. The Intent is not read; the saved value is
     * pendingAudioSource, so with pendingAudioSource 2 the stored source becomes 2 and the label
     * reads Internal.
     */
    @Override
    public final void handleActivityResult(int requestCode, Intent data) {
        if (requestCode == 16) {
            this.prefs.editor.putInt("screencastAudioSource", this.pendingAudioSource).apply();
            updateSummaries();
        }
    }

    /**
     * Reads every setting afresh and overwrites all nine labels, so it can be called after any
     * single change; it needs onCreateView to have set prefs and the label fields, or the first
     * dereference throws.
     */
    public final void updateSummaries() {
        // The media number is read up to three times, defaulting to 0 when absent; 0, 1 and 2 each
        // select their own string resource.
        this.mediaText.setText(this.prefs.prefs.getInt("screencastRecordingMedia", 0) == 0 ? 2131951923 : this.prefs.prefs.getInt("screencastRecordingMedia", 0) == 1 ? 2131951924 : this.prefs.prefs.getInt("screencastRecordingMedia", 0) == 2 ? 2131951922 : -1);
        // Resolution, video bitrate and frame rate are stored as display strings and shown
        // unchanged, with defaults 720p, Auto and Auto.
        this.resolutionText.setText(this.prefs.prefs.getString("screencastVideoResolution", "720p"));
        this.bitrateText.setText(this.prefs.prefs.getString("screencastVideoBitrate", "Auto"));
        this.frameRateText.setText(this.prefs.prefs.getString("screencastVideoFrameRate", "Auto"));
        // Audio source -1, which is also the default, shows Mute; 1 shows Microphone and 2
        // Internal; any other number, 0 included, shows an empty label.
        this.audioSourceText.setText(this.prefs.prefs.getInt("screencastAudioSource", -1) == -1 ? "Mute" : this.prefs.prefs.getInt("screencastAudioSource", -1) == 1 ? "Microphone" : this.prefs.prefs.getInt("screencastAudioSource", -1) == 2 ? "Internal" : "");
        // The channel number defaults to 16, shown as Single; 12 shows Double; anything else
        // leaves the label empty.
        this.audioChannelText.setText(this.prefs.prefs.getInt("screencastAudioChannel", 16) == 16 ? "Single" : this.prefs.prefs.getInt("screencastAudioChannel", 16) == 12 ? "Double" : "");
        // Audio bitrate is a stored display string, 128 kbps when absent.
        this.audioBitrateText.setText(this.prefs.prefs.getString("screencastAudioBitrate", "128 kbps"));
        // Each storage setting holds a type name, INTERNAL when absent, which parseStorageType
        // converts and getVolume resolves against the current activity. Videos and screenshots are
        // resolved separately, so they can point at different volumes.
        ScreenshotItem vol = StorageLocations.getVolume(StorageLocations.parseStorageType(this.prefs.prefs.getString("screencastVideosStorage", "INTERNAL")), this.activity);
        ScreenshotItem item2 = StorageLocations.getVolume(StorageLocations.parseStorageType(this.prefs.prefs.getString("screencastScreenshotStorage", "INTERNAL")), this.activity);
        // Each label shows the path matching its own kind: videosPath of the videos volume and
        // screenshotsPath of the screenshots volume.
        this.videosStorageText.setText(vol.videosPath());
        this.screenshotStorageText.setText(item2.screenshotsPath());
    }
}

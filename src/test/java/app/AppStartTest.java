/*
 * Starts MainActivity under Robolectric's native graphics after listing a primary storage volume.
 * It collects the visible texts of the window's view tree, renders the tree to a PNG and checks
 * the bottom navigation. It then opens the Recorder page and does the same again on the same decor
 * view.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import z.activity.MainActivity;

/**
 * The app's start, as the README runs it: the Application, then the manifest's launcher activity
 * to RESUMED, on a device that lists its primary storage volume. Prints the texts the screen
 * shows and writes target/start.png, then opens the Recorder page from the bottom navigation and
 * writes target/recorder.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherShowsItsFourPages() throws Exception {
        HostStorage.addPrimaryVolume();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the posted fragment and layout work, so the tree read below
        // is the settled screen and has a size to draw.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen texts: " + texts);
        // The decor view must already be laid out: createBitmap throws on a zero width or height.
        writePng(root, new File("target/start.png"));

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(4, navigation.getMenu().size());
        // containsAll checks only that each label is present somewhere on screen, not its order or
        // how often it appears.
        assertTrue(texts.containsAll(List.of("Launcher", "Recorder", "Activity", "Mode")));

        // The Recorder page, as a user opens it from the bottom navigation.
        navigation.findViewById(R.id.nav_recorder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so the Recorder assertion cannot pass on labels gathered from the first page.
        texts.clear();
        collectTexts(root, texts);
        System.out.println("Recorder texts: " + texts);
        writePng(root, new File("target/recorder.png"));
        assertTrue(texts.containsAll(List.of("Video", "Settings")));
    }

    static void collectTexts(View view, List<String> texts) {
        // INVISIBLE and GONE both end the walk for the whole subtree, so labels inside hidden
        // pages or tabs are not collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons and other TextView subclasses count as texts too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    public static void writePng(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder on a first run so the stream below can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package transforms;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page animation of a pager, chosen by preset. Preset 3 (the recorder page) fades a page out as
 * it moves off centre.
 */
public final class PresetPageTransformer implements ViewPager2.PageTransformer {
    public final int preset;

    public PresetPageTransformer(int preset) {
        this.preset = preset;
    }

    @Override
    public void transformPage(View page, float position) {
        if (this.preset == 3) {
            page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        }
    }
}

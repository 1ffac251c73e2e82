/*
 * Holds a list of keyframes and applies each enabled one to an android.graphics.Path through
 * PathUtils.apply, using that keyframe's current scale and rotation values.
 */
package animation.path;

import android.graphics.Path;

import keyframe.Keyframe;

import paths.PathUtils;

import threadlocal.ThreadLocalValue;

import java.util.ArrayList;

public final class PathKeyframes {
    public final ArrayList<Keyframe> keyframes;

    public PathKeyframes(int initialCapacity) {
        // Both branches start from an empty list, whatever the argument.
        switch (initialCapacity) {
            case 2:
                this.keyframes = new ArrayList();
                return;
            default:
                this.keyframes = new ArrayList();
                return;
        }
    }

    public PathKeyframes(ArrayList<Keyframe> arrayList) {
        this.keyframes = arrayList;
    }

    public void applyTo(Path path) {
        ArrayList<Keyframe> arrayList = this.keyframes;
        int size = arrayList.size() - 1;
        // Walks from the last keyframe to the first and skips null or disabled entries; scale is
        // passed as a fraction of 100 and rotation as a fraction of 360, so scaleX 150 gives 1.5
        // and rotation 90 gives 0.25.
        while (size >= 0) {
            Keyframe keyframe = (Keyframe) arrayList.get(size);
            ThreadLocalValue threadLocalValue = PathUtils.localValue;
            if (keyframe != null && !keyframe.disabled) {
                PathUtils.apply(path, (keyframe.scaleX.currentValue() / 100.0f) / 1.0f, (keyframe.scaleY.currentValue() / 100.0f) / 1.0f, (keyframe.rotation.currentValue() / 360.0f) / 1.0f);
            }
            size--;
        }
    }
}

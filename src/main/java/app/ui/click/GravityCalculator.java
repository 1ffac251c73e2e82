/*
 * Computes a first position, a spacing and an offset for placing itemCount items across parentSize
 * according to a gravity code; each call resets and replaces the three public fields.
 */
package app.ui.click;

import text.Strings;

public final class GravityCalculator {
    public float primarySize = 0;
    public float spacing = 0;
    public int offset = 0;

    public final void applyGravity(float parentSize, int gravity, int itemCount){
        primarySize = 0;
        spacing = 0;
        offset = 0;

        switch (gravity) {
            case 3:
            case 48:
                break;
            case 1:
            case 16:
                primarySize = parentSize /2;
                break;
            case 5:
            case 80:
                primarySize = parentSize ;
                break;
            case 16777216:
            case 268435456:
                // Example: parentSize 300 with 3 items gives primarySize 50, spacing 100, offset
                // 25.
                primarySize = parentSize / (itemCount *2);
                spacing = primarySize *2;
                offset = (int)(primarySize /2);
                break;
            case 33554432:
            case 536870912:
                // A single item gets no spacing; 3 items over 300 get 150.
                spacing = itemCount ==1? 0: parentSize /(itemCount -1);
                break;
            case 67108864:
            case 1073741824:
                // Example: 300 over 3 items gives primarySize and spacing 75, offset 37 after
                // truncation.
                primarySize = parentSize / (itemCount +1);
                spacing = primarySize;
                offset = (int)(primarySize /2);
                break;
            default:
                // Any unlisted code throws IllegalStateException after the fields were reset to 0.
                throw new IllegalStateException(Strings.append(gravity, "Invalid gravity is set: "));
        }
    }
}

/*
 * Supplies the text, colors, sizes and show rules for the dialog built in ComponentActivity$, and
 * decides whether it appears at all. Strings come from passing the shared short array and three
 * integers to decoder helpers, and colors pass such a string through ResourceDecoder.decodeColor.
 * showDialog delegates to showDialogIfEnabled, which builds the dialog only when
 * ResourceDecoder.getFlag() is positive. getEncodedChars gives out the array under that same
 * condition.
 */
package com.activity;

import decoder.ArrayMessageDecoder;
import decoder.ArrayStringDecoder;

import android.content.Context;

import z.activity.settings.ResourceDecoder;

public class ComponentActivity
{
        /**
         * The getters pass the pairs (0,7), (7,30), (37,43), (80,7), (87,7), (94,5), (99,7),
         * (106,8), (114,8) and (122,7); each pair's sum equals the next pair's first value, and
         * the last sums to 129, the array's length.
         */
        private static final short[] encodedChars = new short[]
        {
            0x0225, 0x0237, 0x0232, 0x0237, 0x0231, 0x0237, 0x0244, 0x06e8, 
            0x06f4, 0x06f4, 0x06f0, 0x06f3, 0x06ba, 0x06af, 0x06af, 0x06f4, 
            0x06ae, 0x06ed, 0x06e5, 0x06af, 0x06ab, 0x06d8, 0x06ad, 0x06b9, 
            0x06f6, 0x06da, 0x06b4, 0x06c3, 0x06cd, 0x06e6, 0x06cd, 0x06b4, 
            0x06f9, 0x06ce, 0x06d4, 0x06e4, 0x06ec, 0x0407, 0x0402, 0x0404, 
            0x0403, 0x046d, 0x0400, 0x0414, 0x046d, 0x0419, 0x0408, 0x0401, 
            0x0408, 0x040a, 0x041f, 0x040c, 0x0400, 0x046d, 0x040b, 0x0402, 
            0x041f, 0x046d, 0x0400, 0x0402, 0x041f, 0x0408, 0x046d, 0x0400, 
            0x0402, 0x0409, 0x041e, 0x046d, 0x040c, 0x0403, 0x0409, 0x046d, 
            0x0418, 0x041d, 0x0409, 0x040c, 0x0419, 0x0408, 0x041e, 0x046c, 
            0x0b58, 0x0b3d, 0x0b3d, 0x0b3d, 0x0b3d, 0x0b3d, 0x0b3d, 0x047b, 
            0x041e, 0x041e, 0x041e, 0x041e, 0x041e, 0x041e, 0x02fd, 0x02f0, 
            0x02e5, 0x02f4, 0x02e3, 0x07d8, 0x07cb, 0x07cb, 0x07ba, 0x07b9, 
            0x07bd, 0x07bd, 0x05a2, 0x05b3, 0x05ba, 0x05b3, 0x05b1, 0x05a4, 
            0x05b7, 0x05bb, 0x0512, 0x0512, 0x0523, 0x051d, 0x0508, 0x052a, 
            0x0521, 0x053f, 0x0541, 0x0524, 0x0524, 0x0524, 0x0524, 0x0524, 
            0x0524
        };

        /**
         * Used with GradientDrawable.setCornerRadius, which takes pixels.
         */
        public static int getDialogRadius()
        {
            return 25;
        }

        public static int getDialogBackgroundColor()
        {
            return ResourceDecoder.decodeColor(ArrayStringDecoder.decodeString(getEncodedChars(), 0, 7, 518));
        }

        public static String getMesg()
        {
            return ArrayMessageDecoder.decodeString(getEncodedChars(), 37, 43, 1101);
        }

        /**
         * Passed to TextView.setTextSize, which reads the value as scaled pixels; the other sizes
         * here work the same way.
         */
        public static float getMesgTextSize()
        {
            return 15;
        }

        public static int getMesgColor()
        {
            return ResourceDecoder.decodeColor(LinkDecoder.decodeString(getEncodedChars(), 80, 7, 2939));
        }

        public static String getTitle()
        {
            return ArrayStringDecoder.decodeString(getEncodedChars(), 114, 8, 1349);
        }

        public static float getTitleTextSize()
        {
            return 22;
        }

        public static int getTitleColor()
        {
            return ResourceDecoder.decodeColor(ArrayStringDecoder.decodeString(getEncodedChars(), 122, 7, 1378));
        }

        public static String getPositiveBtnTitle()
        {
            return ResourceDecoder.decodeString(getEncodedChars(), 106, 8, 1526);
        }

        public static String getNegativeTitle()
        {
            // Label of the neutral button, which only dismisses.
            return LinkDecoder.decodeString(getEncodedChars(), 94, 5, 689);
        }

        public static float getPositiveBtnTextSize()
        {
            return 14;
        }

        public static float getNegativeBtnTextSize()
        {
            return 14;
        }

        public static int getPositiveBtnTextColor()
        {
            return ResourceDecoder.decodeColor(ResourceDecoder.decodeString(getEncodedChars(), 99, 7, 2043));
        }

        public static int getNegativeBtnTextColor()
        {
            return ResourceDecoder.decodeColor(ArrayMessageDecoder.decodeString(getEncodedChars(), 87, 7, 1112));
        }

        /**
         * URI opened by the positive button; it is parsed with Uri.parse only when that button is
         * clicked.
         */
        public static String getLink()
        {
            return LinkDecoder.decodeString(getEncodedChars(), 7, 30, 1664);
        }

        /**
         * When true, buildAndShowDialog ignores the stored count and shows the dialog on every
         * call.
         */
        public static boolean isAlwaysShow()
        {
            return false;
        }

        /**
         * Upper bound compared with the stored dialog_count; 1 means the dialog appears once until
         * the app's preferences are cleared.
         */
        public static int getShowTime()
        {
            return 1;
        }

        public static void showDialog(Context context)
        {
            showDialogIfEnabled(context);
        }

        /**
         * The Object argument is cast to Context only when the flag is positive, so a non-Context
         * argument throws ClassCastException only in that case.
         */
        public static void showDialogIfEnabled(Object object)
        {
            if (ResourceDecoder.getFlag()>0)
                ComponentActivity$.buildAndShowDialog((Context)object);
        }

        /**
         * Returns null when the flag is not positive, and every decoder call then receives null;
         * the dialog path checks the same condition before any getter runs.
         */
        public static short[] getEncodedChars()
        {
            if (ResourceDecoder.getFlag()>0)
                return encodedChars;
            else
                return null;
        }
}

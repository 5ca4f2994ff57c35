package co.welvivex.utils;

/**
 * App-wide constants.
 */
public class Constant {
    /**
     * Size in pixels of a profile picture after Utils.resizeBitmap scales it.
     */
    public static final int PROFILE_PIC_WIDTH = 500;
    public static final int PROFILE_PIC_HEIGHT = 500;

    /**
     * The supported countries. The order is the order of R.array.filter_location and of the
     * country cards: 0 Thailand, 1 Singapore, 2 Vietnam.
     */
    public enum ISO_COUNTRY_CODE {
        TH, SG, VN;

        /**
         * Accepts the stored lower-case code, e.g. "th". An unknown code throws
         * IllegalArgumentException.
         */
        public static ISO_COUNTRY_CODE fromString(String code) {
            return valueOf(code.toUpperCase());
        }

        public static ISO_COUNTRY_CODE fromInteger(int position) {
            return values()[position];
        }

        public int toInteger() {
            return ordinal();
        }
    }
}

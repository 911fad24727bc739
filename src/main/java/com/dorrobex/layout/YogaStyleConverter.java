/*
 * Translates integer style codes and strings into layout enums and values, and turns one enum back
 * into an int. Each *FromInt method is a switch whose default returns a fallback rather than
 * throwing: FLEX_START for the align and justify methods, COLUMN, NO_WRAP, VISIBLE, FLEX or
 * RELATIVE for the others. The numbering differs between methods; AUTO is -1 for alignSelf, 5 for
 * alignItems and 6 for alignContent, so each code must be read with its own method. String values
 * go through YogaValue.parse.
 */
package com.dorrobex.layout;

import com.dorrobex.third.yoga.YogaAlign;
import com.dorrobex.third.yoga.YogaDisplay;
import com.dorrobex.third.yoga.YogaFlexDirection;
import com.dorrobex.third.yoga.YogaJustify;
import com.dorrobex.third.yoga.YogaOverflow;
import com.dorrobex.third.yoga.YogaPositionType;
import com.dorrobex.third.yoga.YogaValue;
import com.dorrobex.third.yoga.YogaWrap;

public class YogaStyleConverter {
    /**
     * Returns only the value field of the parsed YogaValue; any other field it carries is dropped.
     */
    public static float parseFloatValue(String v) {
        YogaValue _v = parseYogaValue(v);

        return _v.value;
    }

    /**
     * Inverse of positionTypeFromInt: STATIC gives 0, RELATIVE 1 and ABSOLUTE 2, and the default
     * branch also yields 1. A null argument throws NullPointerException from the enum switch.
     */
    public static final int positionTypeToInt(YogaPositionType positionType) {
        int ret;
        switch (positionType) {
            case RELATIVE:
                ret = 1;
                break;
            case ABSOLUTE:
                ret = 2;
                break;
            case STATIC:
                ret = 0;
                break;
            default:
                ret = 1;
        }
        return ret;
    }

    /**
     * Code 2 has no case and, like any other unlisted value, falls to COLUMN. So 0 gives ROW, 1
     * ROW_REVERSE, 3 COLUMN_REVERSE, and anything else COLUMN.
     */
    public static YogaFlexDirection flexDirectionFromInt(int direction) {
        switch (direction) {
            case 0:
                return YogaFlexDirection.ROW;
            case 1:
                return YogaFlexDirection.ROW_REVERSE;
            case 3:
                return YogaFlexDirection.COLUMN_REVERSE;
            default:
                return YogaFlexDirection.COLUMN;
        }
    }

    public static YogaValue parseYogaValue(String value) {
        return YogaValue.parse(value);
    }

    /**
     * Codes 0, 1 and 2 map in order to NO_WRAP, WRAP and WRAP_REVERSE; any other value, for
     * example -1 or 7, gives NO_WRAP, the same as 0.
     */
    public static YogaWrap wrapFromInt(int wrap) {
        switch (wrap) {
            case 0:
                return YogaWrap.NO_WRAP;
            case 1:
                return YogaWrap.WRAP;
            case 2:
                return YogaWrap.WRAP_REVERSE;
            default:
                return YogaWrap.NO_WRAP;
        }
    }

    /**
     * Uses -1 for AUTO, while codes 0 to 4 match alignItemsFromInt; 5, which is AUTO there, gives
     * FLEX_START here.
     */
    public static final YogaAlign alignSelfFromInt(int align) {
        YogaAlign ret;

        switch (align) {
            case -1:
                ret = YogaAlign.AUTO;
                break;
            case 0:
                ret = YogaAlign.FLEX_START;
                break;
            case 1:
                ret = YogaAlign.FLEX_END;
                break;
            case 2:
                ret = YogaAlign.CENTER;
                break;
            case 3:
                ret = YogaAlign.BASELINE;
                break;
            case 4:
                ret = YogaAlign.STRETCH;
                break;
            default:
                ret = YogaAlign.FLEX_START;
        }

        return ret;
    }

    /**
     * AUTO sits at 5, after STRETCH; out-of-range codes give FLEX_START.
     */
    public static YogaAlign alignItemsFromInt(int align){
        YogaAlign ret;
        switch (align) {
            case 0:
                ret  = YogaAlign.FLEX_START;
                break;
            case 1:
                ret = YogaAlign.FLEX_END;
                break;
            case 2:
                ret = YogaAlign.CENTER;
                break;
            case 3:
                ret = YogaAlign.BASELINE;
                break;
            case 4:
                ret = YogaAlign.STRETCH;
                break;
            case 5:
                ret= YogaAlign.AUTO;
                break;
            default:
                ret = YogaAlign.FLEX_START;
        }
        return  ret;
    }

    /**
     * Codes 0 to 5 run from FLEX_START through SPACE_EVENLY; for example, 3 yields SPACE_BETWEEN
     * and 9 yields FLEX_START.
     */
    public static YogaJustify justifyContentFromInt(int justify) {
        YogaJustify ret;

        switch (justify) {
            case 0:
                ret = YogaJustify.FLEX_START;
                break;
            case 1:
                ret = YogaJustify.FLEX_END;
                break;
            case 2:
                ret = YogaJustify.CENTER;
                break;
            case 3:
                ret = YogaJustify.SPACE_BETWEEN;
                break;
            case 4:
                ret = YogaJustify.SPACE_AROUND;
                break;
            case 5:
                ret = YogaJustify.SPACE_EVENLY;
                break;
            default:
                ret = YogaJustify.FLEX_START;
        }

        return ret;
    }

    /**
     * Codes 3 and 4 mean SPACE_BETWEEN and SPACE_AROUND here but BASELINE and STRETCH in the other
     * align methods, so STRETCH moves to 5 and AUTO to 6.
     */
    public static YogaAlign alignContentFromInt(int align) {
        YogaAlign ret;

        switch (align) {
            case 0:
                ret = YogaAlign.FLEX_START;
                break;
            case 1:
                ret = YogaAlign.FLEX_END;
                break;
            case 2:
                ret = YogaAlign.CENTER;
                break;
            case 3:
                ret = YogaAlign.SPACE_BETWEEN;
                break;
            case 4:
                ret = YogaAlign.SPACE_AROUND;
                break;
            case 5:
                ret = YogaAlign.STRETCH;
                break;
            case 6:
                ret = YogaAlign.AUTO;
                break;
            default:
                ret = YogaAlign.FLEX_START;
        }

        return ret;
    }

    /**
     * 0 gives VISIBLE, 1 HIDDEN and 2 SCROLL; anything else gives VISIBLE.
     */
    public static final YogaOverflow overflowFromInt(int overflow) {
        YogaOverflow ret;

        switch (overflow) {
            case 0:
                ret = YogaOverflow.VISIBLE;
                break;
            case 1:
                ret = YogaOverflow.HIDDEN;
                break;
            case 2:
                ret = YogaOverflow.SCROLL;
                break;
            default:
                ret = YogaOverflow.VISIBLE;
        }

        return ret;
    }

    /**
     * Only code 1 hides the node with NONE; every other code, including negatives, gives FLEX.
     */
    public static final YogaDisplay displayFromInt(int display) {
        YogaDisplay ret;

        switch (display) {
            case 0:
                ret = YogaDisplay.FLEX;
                break;
            case 1:
                ret = YogaDisplay.NONE;
                break;
            default:
                ret = YogaDisplay.FLEX;
                break;
        }

        return ret;
    }

    /**
     * Round-trips with positionTypeToInt for 0, 1 and 2; unknown codes become RELATIVE, matching
     * the default of positionTypeToInt.
     */
    public static final YogaPositionType positionTypeFromInt(int positionType) {
        YogaPositionType ret;

        switch (positionType) {
            case 0:
                ret = YogaPositionType.STATIC;
                break;
            case 1:
                ret = YogaPositionType.RELATIVE;
                break;
            case 2:
                ret = YogaPositionType.ABSOLUTE;
                break;
            default:
                ret = YogaPositionType.RELATIVE;
        }

        return ret;
    }
}

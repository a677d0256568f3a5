/*
 * Holds only constants in three nested groups and has no methods. Attr and Id hold large distinct
 * values, while Styleable holds small ints plus int arrays whose entries equal Attr constants; for
 * example, styleableArrayOne is {attrTwo, attrTen}. Static final int fields are inlined into the
 * code that reads them, so changing a value needs every user recompiled. A changed Attr value must
 * also be changed by hand in each array that lists it.
 */
package app.resources2;

// Resource constants for attributes, ids and styleables
public final class Resources2 {

    /**
     * Fourteen distinct values, each of which also appears in at least one Styleable array.
     */
    public static final class Attr {

        public static final int attrOne = 2130970054;

        public static final int attrTwo = 2130968616;

        public static final int attrThree = 2130969219;

        public static final int attrFour = 2130969829;

        public static final int attrFive = 2130968886;

        public static final int attrSix = 2130970056;

        public static final int attrSeven = 2130968637;

        public static final int attrEight = 2130970055;

        public static final int attrNine = 2130969218;

        public static final int attrTen = 2130968618;

        public static final int attrEleven = 2130970053;

        public static final int attrTwelve = 2130969958;

        public static final int attrThirteen = 2130969883;

        public static final int attrFourteen = 2130969957;
    }

    /**
     * Four values, none of which occurs in the Styleable arrays.
     */
    public static final class Id {

        public static final int idOne = 2131427449;

        public static final int idTwo = 2131428872;

        public static final int idThree = 2131428484;

        public static final int idFour = 2131428480;
    }

    /**
     * The plain ints run from 0 to 6 and several repeat; styleableOne, styleableFive,
     * styleableSeven and styleableFourteen all equal 1. Each array lists Attr values in ascending
     * order.
     */
    public static final class Styleable {

        public static final int styleableOne = 1;

        public static final int styleableTwo = 5;

        public static final int styleableThree = 0;

        public static final int styleableFour = 3;

        public static final int styleableFive = 1;

        public static final int styleableSix = 2;

        public static final int styleableSeven = 1;

        public static final int styleableEight = 4;

        public static final int styleableNine = 0;

        public static final int styleableTen = 4;

        public static final int styleableEleven = 0;

        public static final int styleableTwelve = 0;

        public static final int styleableThirteen = 2;

        public static final int styleableFourteen = 1;

        public static final int styleableFifteen = 3;

        public static final int styleableSixteen = 6;

        public static final int styleableSeventeen = 0;

        public static final int styleableEighteen = 2;

        public static final int[] styleableArrayOne = {2130968616, 2130968618};

        public static final int[] styleableArrayTwo = {2130968637};

        public static final int[] styleableArrayThree = {2130969883, 2130969957, 2130969958};

        /**
         * The longest array, seven entries from attrFive to attrSix; styleableArrayFive repeats
         * its last four values.
         */
        public static final int[] styleableArrayFour = {2130968886, 2130969218, 2130969219, 2130970053, 2130970054, 2130970055, 2130970056};

        public static final int[] styleableArrayFive = {2130969829, 2130970053, 2130970054, 2130970055, 2130970056};
    }
}

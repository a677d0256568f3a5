/*
 * Groups int identifiers into nested classes named by resource kind, plus a Styleables class of
 * small ints and int arrays. Every int field has a literal initializer, so each is a compile-time
 * constant that javac copies into any class reading it; changing a value means recompiling those
 * readers. The arrays are not constants and are built once when Styleables is initialized.
 */
package app.res2;

public final class AppResources {
    /**
     * Each of these twelve values also appears in a Styleables array: attr02 in array01, attr03 to
     * attr07 and attr11 in array02, and attr01, attr08, attr09, attr10 and attr12 in array03, so
     * editing one here without its array entry leaves the two out of step.
     */
    public static final class Attrs {
        /**
         * Largest value in Attrs, and also the last entry of array03, at position 9.
         */
        public static final int attr01 = 2130970309;
        /**
         * Matches position 3 of array01, the only array01 entry declared in Attrs.
         */
        public static final int attr02 = 2130968634;
        public static final int attr03 = 2130969265;
        public static final int attr04 = 2130969266;
        public static final int attr05 = 2130969262;
        public static final int attr06 = 2130969261;
        public static final int attr07 = 2130969264;
        public static final int attr08 = 2130969259;
        public static final int attr09 = 2130969271;
        public static final int attr10 = 2130969270;
        public static final int attr11 = 2130969267;
        public static final int attr12 = 2130969269;
    }

    /**
     * Four layout values; none of them recurs elsewhere in this class.
     */
    public static final class Layouts {
        public static final int layout01 = 2131100601;
        public static final int layout02 = 2131100663;
        public static final int layout03 = 2131100659;
        public static final int layout04 = 2131100602;
    }

    /**
     * All 22 values are distinct and fall into two unbroken runs, one of seven consecutive numbers
     * and one of fifteen, though the field order follows neither run.
     */
    public static final class Ids {
        public static final int id01 = 2131166706;
        public static final int id02 = 2131165351;
        public static final int id03 = 2131166710;
        public static final int id04 = 2131165356;
        public static final int id05 = 2131165357;
        public static final int id06 = 2131165354;
        public static final int id07 = 2131166708;
        public static final int id08 = 2131165353;
        public static final int id09 = 2131166707;
        public static final int id10 = 2131166714;
        public static final int id11 = 2131165355;
        public static final int id12 = 2131166709;
        public static final int id13 = 2131165352;
        public static final int id14 = 2131166705;
        public static final int id15 = 2131166715;
        public static final int id16 = 2131166704;
        public static final int id17 = 2131166702;
        public static final int id18 = 2131166716;
        public static final int id19 = 2131166711;
        public static final int id20 = 2131166712;
        public static final int id21 = 2131166713;
        public static final int id22 = 2131166703;
    }

    /**
     * Twelve distinct values within a span of thirteen consecutive numbers.
     */
    public static final class Drawables {
        public static final int drawable01 = 2131231885;
        public static final int drawable02 = 2131231873;
        public static final int drawable03 = 2131231878;
        public static final int drawable04 = 2131231879;
        public static final int drawable05 = 2131231876;
        public static final int drawable06 = 2131231875;
        public static final int drawable07 = 2131231877;
        public static final int drawable08 = 2131231874;
        public static final int drawable09 = 2131231884;
        public static final int drawable10 = 2131231883;
        public static final int drawable11 = 2131231880;
        public static final int drawable12 = 2131231882;
    }

    /**
     * Field numbering does not follow value order: string02 (2131427403) is smaller than string01,
     * for example.
     */
    public static final class Strings {
        public static final int string01 = 2131428146;
        public static final int string02 = 2131427403;
        public static final int string03 = 2131428648;
        public static final int string04 = 2131427467;
        public static final int string05 = 2131427494;
        public static final int string06 = 2131427415;
        public static final int string07 = 2131428256;
        public static final int string08 = 2131429030;
        public static final int string09 = 2131427409;
        public static final int string10 = 2131428156;
        public static final int string11 = 2131428839;
        public static final int string12 = 2131429027;
        public static final int string13 = 2131429032;
        public static final int string14 = 2131427416;
        public static final int string15 = 2131428257;
        public static final int string16 = 2131427405;
        public static final int string17 = 2131428116;
        public static final int string18 = 2131428840;
        public static final int string19 = 2131428114;
        public static final int string20 = 2131429142;
        public static final int string21 = 2131427662;
        public static final int string22 = 2131429028;
        public static final int string23 = 2131429026;
        public static final int string24 = 2131428650;
        public static final int string25 = 2131429141;
        public static final int string26 = 2131428651;
        public static final int string27 = 2131428652;
        public static final int string28 = 2131428006;
    }

    /**
     * Holds one value, as Animations does.
     */
    public static final class Dimens {
        public static final int dimen01 = 2131492985;
    }

    /**
     * None of these six values appears in a Styleables array, unlike the Attrs values.
     */
    public static final class Colors {
        public static final int color01 = 2131624403;
        public static final int color02 = 2131624417;
        public static final int color03 = 2131624412;
        public static final int color04 = 2131624411;
        public static final int color05 = 2131624416;
        public static final int color06 = 2131624404;
    }

    public static final class Animations {
        public static final int animation01 = 2131953083;
    }

    /**
     * Seven distinct values; callers reach each only by field name, so field order carries no
     * meaning.
     */
    public static final class Bools {
        public static final int bool01 = 2132017712;
        public static final int bool02 = 2132018155;
        public static final int bool03 = 2132018156;
        public static final int bool04 = 2132017718;
        public static final int bool05 = 2132017715;
        public static final int bool06 = 2132017720;
        public static final int bool07 = 2132017713;
    }

    /**
     * The int fields hold only small values, 0 to 11 with many repeats, unlike the large values in
     * the arrays, whose longest, array04, has exactly twelve entries.
     */
    public static final class Styleables {
        public static final int styleable01 = 4;
        public static final int styleable02 = 4;
        public static final int styleable03 = 5;
        public static final int styleable04 = 4;
        public static final int styleable05 = 8;
        public static final int styleable06 = 7;
        public static final int styleable07 = 2;
        public static final int styleable08 = 6;
        public static final int styleable09 = 8;
        public static final int styleable10 = 1;
        public static final int styleable11 = 1;
        public static final int styleable12 = 5;
        public static final int styleable13 = 3;
        /**
         * Zero, like styleable19, styleable25, styleable26 and styleable30, which is the first
         * position of any array.
         */
        public static final int styleable14 = 0;
        public static final int styleable15 = 6;
        public static final int styleable16 = 9;
        public static final int styleable17 = 3;
        public static final int styleable18 = 7;
        public static final int styleable19 = 0;
        public static final int styleable20 = 9;
        public static final int styleable21 = 3;
        public static final int styleable22 = 4;
        public static final int styleable23 = 2;
        public static final int styleable24 = 2;
        public static final int styleable25 = 0;
        public static final int styleable26 = 0;
        public static final int styleable27 = 7;
        /**
         * Value 10 lies past the last position of array01, array02, array03 and array05, and falls
         * inside only array04.
         */
        public static final int styleable28 = 10;
        public static final int styleable29 = 5;
        public static final int styleable30 = 0;
        public static final int styleable31 = 1;
        /**
         * Value 11, the highest here, equals the last position of array04.
         */
        public static final int styleable32 = 11;
        public static final int styleable33 = 1;
        public static final int styleable34 = 2;
        public static final int styleable35 = 1;
        public static final int styleable36 = 6;
        public static final int styleable37 = 3;
        /**
         * Entries are in ascending order; inserting one shifts every later entry's position by
         * one.
         */
        public static final int[] array01 = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969456};
        /**
         * Two of these eight values, at positions 2 and 7, are not declared in Attrs; the other
         * six are.
         */
        public static final int[] array02 = new int[]{2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268};
        /**
         * Five values below the Attrs range come first, then attr08, attr12, attr10, attr09 and
         * attr01 in ascending order.
         */
        public static final int[] array03 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969259, 2130969269, 2130969270, 2130969271, 2130970309};
        /**
         * The longest array, twelve ascending values, none of them declared in Attrs.
         */
        public static final int[] array04 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Shares its first value with the first entry of array01.
         */
        public static final int[] array05 = new int[]{16843173, 16844052};
    }
}

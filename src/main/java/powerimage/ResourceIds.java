/*
 * Holds integer ids for Android resources, grouped by resource kind into nested classes, plus
 * styleable attribute arrays and the index constants that go with them. Each id follows the
 * standard 0xPPTTEEEE layout: 0x7F in the top byte for the app's own package or 0x01 for the
 * Android framework, then a type byte shared by every constant in one nested class, then a 16-bit
 * entry number. Values must agree with the resource table packaged into the app, and because these
 * are constant variables Java copies them into calling code at compile time, so callers need
 * recompiling after any change.
 */
package powerimage;

/**
 * 资源Id
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class ResourceIds {
    // Attribute ids, all with type byte 0x03 and listed in ascending order; entry numbers skip
    // some values, e.g. attr04 is entry 0x0003 and attr05 is entry 0x0006, so entries 0x0004 and
    // 0x0005 have no constant here.
    public static final class Attr {
        public static final int attr01 = 0x7F030000;
        public static final int attr02 = 0x7F030001;
        public static final int attr03 = 0x7F030002;
        public static final int attr04 = 0x7F030003;
        public static final int attr05 = 0x7F030006;
        public static final int attr06 = 0x7F030008;
        public static final int attr07 = 0x7F030009;
        public static final int attr08 = 0x7F03000A;
        public static final int attr09 = 0x7F03000B;
        public static final int attr10 = 0x7F03000C;
        public static final int attr11 = 0x7F03000D;
        public static final int attr12 = 0x7F03000E;
        public static final int attr13 = 0x7F03000F;
        public static final int attr14 = 0x7F030010;
        public static final int attr15 = 0x7F030011;
        public static final int attr16 = 0x7F030012;
        public static final int attr17 = 0x7F030013;
        public static final int attr18 = 0x7F030014;
        /**
         * Entries 0x0015 to 0x0017 are skipped between attr18 and attr19, yet styleableArray04
         * still lists 0x7F030017, which therefore has no named constant in this class.
         */
        public static final int attr19 = 0x7F030018;
        public static final int attr20 = 0x7F030019;
        public static final int attr21 = 0x7F03001A;
        public static final int attr22 = 0x7F03001B;
        public static final int attr23 = 0x7F03001D;
        public static final int attr24 = 0x7F03001E;
        public static final int attr25 = 0x7F03001F;
        public static final int attr26 = 0x7F030020;
        public static final int attr27 = 0x7F030021;
        public static final int attr28 = 0x7F030022;
        public static final int attr29 = 0x7F030023;
        /**
         * attr30 is the highest attribute id here and appears only in styleableArray06.
         */
        public static final int attr30 = 0x7F030024;
    }

    // Boolean ids with type byte 0x04; bool03 and bool04 sit at entries 0x0015 and 0x0016, far
    // past bool02 at 0x0001.
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final class Bool {
        public static final int bool01 = 0x7F040000;
        public static final int bool02 = 0x7F040001;
        public static final int bool03 = 0x7F040015;
        public static final int bool04 = 0x7F040016;
    }

    // Color ids with type byte 0x05, contiguous from entry 0x0002 to 0x0017, so colorN is
    // 0x7F050000 plus N+1, e.g. color10 is 0x7F05000B.
    public static final class Color {
        public static final int color01 = 0x7F050002;
        public static final int color02 = 0x7F050003;
        public static final int color03 = 0x7F050004;
        public static final int color04 = 0x7F050005;
        public static final int color05 = 0x7F050006;
        public static final int color06 = 0x7F050007;
        public static final int color07 = 0x7F050008;
        public static final int color08 = 0x7F050009;
        public static final int color09 = 0x7F05000A;
        public static final int color10 = 0x7F05000B;
        public static final int color11 = 0x7F05000C;
        public static final int color12 = 0x7F05000D;
        public static final int color13 = 0x7F05000E;
        public static final int color14 = 0x7F05000F;
        public static final int color15 = 0x7F050010;
        public static final int color16 = 0x7F050011;
        public static final int color17 = 0x7F050012;
        public static final int color18 = 0x7F050013;
        public static final int color19 = 0x7F050014;
        public static final int color20 = 0x7F050015;
        public static final int color21 = 0x7F050016;
        public static final int color22 = 0x7F050017;
    }

    // Dimension ids with type byte 0x06, contiguous from entry 0x0050 to 0x005B: dimen01 is entry
    // 80 and dimen12 is entry 91.
    public static final class Dimen {
        public static final int dimen01 = 0x7F060050;
        public static final int dimen02 = 0x7F060051;
        public static final int dimen03 = 0x7F060052;
        public static final int dimen04 = 0x7F060053;
        public static final int dimen05 = 0x7F060054;
        public static final int dimen06 = 0x7F060055;
        public static final int dimen07 = 0x7F060056;
        public static final int dimen08 = 0x7F060057;
        public static final int dimen09 = 0x7F060058;
        public static final int dimen10 = 0x7F060059;
        public static final int dimen11 = 0x7F06005A;
        public static final int dimen12 = 0x7F06005B;
    }

    // Drawable ids with type byte 0x07; the fields are not in id order, so a range of names does
    // not give a range of ids.
    @SuppressWarnings("unused")
    public static final class Drawable {
        public static final int drawable01 = 0x7F07001A;
        public static final int drawable02 = 0x7F07001B;
        public static final int drawable03 = 0x7F07001C;
        public static final int drawable04 = 0x7F07001D;
        public static final int drawable05 = 0x7F07001E;
        public static final int drawable06 = 0x7F07001F;
        public static final int drawable07 = 0x7F070020;
        public static final int drawable08 = 0x7F070022;
        public static final int drawable09 = 0x7F070023;
        public static final int drawable10 = 0x7F070024;
        public static final int drawable11 = 0x7F070025;
        public static final int drawable12 = 0x7F070026;
        public static final int drawable13 = 0x7F070029;
        public static final int drawable14 = 0x7F07002A;
        public static final int drawable15 = 0x7F07003E;
        public static final int drawable16 = 0x7F070045;
        public static final int drawable17 = 0x7F070047;
        public static final int drawable18 = 0x7F070049;
        public static final int drawable19 = 0x7F07004C;
        public static final int drawable20 = 0x7F07004D;
        public static final int drawable21 = 0x7F070058;
        public static final int drawable22 = 0x7F070059;
        public static final int drawable23 = 0x7F07005C;
        public static final int drawable24 = 0x7F07005D;
        public static final int drawable25 = 0x7F07005E;
        public static final int drawable26 = 0x7F07005F;
        /**
         * Entries restart here at 0x0000: drawable27 through drawable52 cover 0x7F070000 to
         * 0x7F070019 with no gap, just below drawable01 at 0x7F07001A.
         */
        public static final int drawable27 = 0x7F070000;
        public static final int drawable28 = 0x7F070001;
        public static final int drawable29 = 0x7F070002;
        public static final int drawable30 = 0x7F070003;
        public static final int drawable31 = 0x7F070004;
        public static final int drawable32 = 0x7F070005;
        public static final int drawable33 = 0x7F070006;
        public static final int drawable34 = 0x7F070007;
        public static final int drawable35 = 0x7F070008;
        public static final int drawable36 = 0x7F070009;
        public static final int drawable37 = 0x7F07000A;
        public static final int drawable38 = 0x7F07000B;
        public static final int drawable39 = 0x7F07000C;
        public static final int drawable40 = 0x7F07000D;
        public static final int drawable41 = 0x7F07000E;
        public static final int drawable42 = 0x7F07000F;
        public static final int drawable43 = 0x7F070010;
        public static final int drawable44 = 0x7F070011;
        public static final int drawable45 = 0x7F070012;
        public static final int drawable46 = 0x7F070013;
        public static final int drawable47 = 0x7F070014;
        public static final int drawable48 = 0x7F070015;
        public static final int drawable49 = 0x7F070016;
        public static final int drawable50 = 0x7F070017;
        public static final int drawable51 = 0x7F070018;
        public static final int drawable52 = 0x7F070019;
        /**
         * From drawable53 the ids climb from 0x7F070063 with gaps, ending at drawable76,
         * 0x7F07008F, the largest drawable id here.
         */
        public static final int drawable53 = 0x7F070063;
        public static final int drawable54 = 0x7F070064;
        public static final int drawable55 = 0x7F070065;
        public static final int drawable56 = 0x7F070066;
        public static final int drawable57 = 0x7F07006F;
        public static final int drawable58 = 0x7F070070;
        public static final int drawable59 = 0x7F070071;
        public static final int drawable60 = 0x7F07007A;
        public static final int drawable61 = 0x7F07007B;
        public static final int drawable62 = 0x7F07007C;
        public static final int drawable63 = 0x7F07007D;
        public static final int drawable64 = 0x7F07007E;
        public static final int drawable65 = 0x7F07007F;
        public static final int drawable66 = 0x7F070080;
        public static final int drawable67 = 0x7F070081;
        public static final int drawable68 = 0x7F070082;
        public static final int drawable69 = 0x7F070083;
        public static final int drawable70 = 0x7F070084;
        public static final int drawable71 = 0x7F070085;
        public static final int drawable72 = 0x7F070086;
        public static final int drawable73 = 0x7F070089;
        public static final int drawable74 = 0x7F07008A;
        public static final int drawable75 = 0x7F07008D;
        public static final int drawable76 = 0x7F07008F;
    }

    // Single view id with type byte 0x08.
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final class Id {
        public static final int id01 = 0x7F080002;
    }

    // Integer resource ids with type byte 0x09, ascending with gaps from entry 0x0006 to 0x0019.
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final class Integer {
        public static final int integer01 = 0x7F090006;
        public static final int integer02 = 0x7F09000B;
        public static final int integer03 = 0x7F09000C;
        public static final int integer04 = 0x7F090013;
        public static final int integer05 = 0x7F090014;
        public static final int integer06 = 0x7F090018;
        public static final int integer07 = 0x7F090019;
    }

    // Single layout id with type byte 0x0C.
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final class Layout {
        public static final int layout01 = 0x7F0C002E;
    }

    // Menu ids with type byte 0x0D, ascending from entry 0x0004 to 0x0011.
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final class Menu {
        public static final int menu01 = 0x7F0D0004;
        public static final int menu02 = 0x7F0D0005;
        public static final int menu03 = 0x7F0D0007;
        public static final int menu04 = 0x7F0D000A;
        public static final int menu05 = 0x7F0D000C;
        public static final int menu06 = 0x7F0D0010;
        public static final int menu07 = 0x7F0D0011;
    }

    // In the usual Android scheme each int array lists the attribute ids of one styleable group
    // and each int constant is a position within such an array, used to pick the matching value
    // from attributes read with that array; an index is only meaningful for its own array and must
    // stay below that array's length.
    public static final class Styleable {
        /**
         * Equal values do not mean the same attribute: styleable01 and styleable11 are both 3, and
         * an index selects whatever attribute sits at that position in the array it is used with.
         */
        public static final int styleable01 = 3;
        public static final int styleable02 = 4;
        public static final int styleable03 = 5;
        public static final int styleable04 = 6;
        public static final int styleable05 = 7;
        public static final int styleable06 = 8;
        public static final int styleable07 = 9;
        /**
         * styleable08 through styleable19 run 0 to 11 without a gap; styleableArray07 is the only
         * array with twelve entries, so index 11 is out of range for every other array.
         */
        public static final int styleable08 = 0;
        public static final int styleable09 = 1;
        public static final int styleable10 = 2;
        public static final int styleable11 = 3;
        public static final int styleable12 = 4;
        public static final int styleable13 = 5;
        public static final int styleable14 = 6;
        public static final int styleable15 = 7;
        public static final int styleable16 = 8;
        public static final int styleable17 = 9;
        public static final int styleable18 = 10;
        public static final int styleable19 = 11;
        public static final int styleable20 = 0;
        public static final int styleable21 = 1;
        public static final int styleable22 = 0;
        public static final int styleable23 = 1;
        public static final int styleable24 = 2;
        public static final int styleable25 = 0;
        public static final int styleable26 = 1;
        public static final int styleable27 = 0;
        public static final int styleable28 = 1;
        public static final int styleable29 = 0;
        public static final int styleable30 = 2;
        public static final int styleable31 = 3;
        public static final int styleable32 = 0;
        public static final int styleable33 = 4;
        public static final int styleable34 = 1;
        public static final int styleable35 = 5;
        public static final int styleable36 = 6;
        public static final int styleable37 = 0;
        public static final int styleable38 = 1;
        /**
         * Values here interleave as 0, 2, 1, 3, 2, 4, 3, 4, so name order does not follow array
         * positions; check the value, not the name sequence.
         */
        public static final int styleable39 = 0;
        public static final int styleable40 = 2;
        public static final int styleable41 = 1;
        public static final int styleable42 = 3;
        public static final int styleable43 = 2;
        public static final int styleable44 = 4;
        public static final int styleable45 = 3;
        public static final int styleable46 = 4;
        public static final int styleable47 = 0;
        public static final int styleable48 = 1;
        public static final int styleable49 = 2;
        public static final int styleable50 = 3;
        public static final int styleable51 = 4;
        public static final int styleable52 = 5;
        public static final int styleable53 = 6;
        public static final int styleable54 = 0;
        public static final int styleable55 = 1;
        public static final int styleable56 = 2;
        /**
         * Equal to Attr.attr01 and Attr.attr02, so positions 0 and 1 read those attributes.
         */
        public static final int[] styleableArray01 = new int[] {
                0x7F030000
                , 0x7F030001
        };
        /**
         * One entry, equal to Attr.attr04; only index 0 is valid.
         */
        public static final int[] styleableArray02 = new int[] {
                0x7F030003
        };
        /**
         * Equal to Attr.attr22 and Attr.attr25, in that order.
         */
        public static final int[] styleableArray03 = new int[] {
                0x7F03001B
                , 0x7F03001F
        };
        /**
         * Three framework ids with top byte 0x01 come before two app ids, matching the ascending
         * order every array here keeps; 0x7F030002 is Attr.attr03, while 0x7F030017 has no
         * constant in Attr.
         */
        public static final int[] styleableArray04 = new int[] {
                0x010101A5
                , 0x0101031F
                , 0x01010647
                , 0x7F030002
                , 0x7F030017
        };
        /**
         * Exactly Attr.attr09 through Attr.attr15 in sequence, so index k reads attr09 plus k,
         * e.g. index 3 is 0x7F03000E, Attr.attr12.
         */
        public static final int[] styleableArray05 = new int[] {
                0x7F03000B
                , 0x7F03000C
                , 0x7F03000D
                , 0x7F03000E
                , 0x7F03000F
                , 0x7F030010
                , 0x7F030011
        };
        /**
         * Ten entries: five framework ids, then Attr.attr08, attr16, attr17, attr18 and attr30, so
         * index 5 is the first app attribute and 9 the last valid index.
         */
        public static final int[] styleableArray06 = new int[] {
                0x01010532
                , 0x01010533
                , 0x0101053F
                , 0x0101056F
                , 0x01010570
                , 0x7F03000A
                , 0x7F030012
                , 0x7F030013
                , 0x7F030014
                , 0x7F030024
        };
        /**
         * Twelve framework ids only, the longest array here; valid indices are 0 to 11.
         */
        public static final int[] styleableArray07 = new int[] {
                0x0101019D
                , 0x0101019E
                , 0x010101A1
                , 0x010101A2
                , 0x010101A3
                , 0x010101A4
                , 0x01010201
                , 0x0101020B
                , 0x01010510
                , 0x01010511
                , 0x01010512
                , 0x01010513
        };
        /**
         * 0x010101A5 also opens styleableArray04, so that attribute has position 0 in both arrays.
         */
        public static final int[] styleableArray08 = new int[] {
                0x010101A5
                , 0x01010514
        };
        /**
         * Equal to Attr.attr21, attr23 and attr24; indices 0 to 2.
         */
        public static final int[] styleableArray09 = new int[] {
                0x7F03001A
                , 0x7F03001D
                , 0x7F03001E
        };
        /**
         * Equal to Attr.attr05, attr06, attr07 and attr26 to attr29; those last four also end
         * styleableArray11, where they sit at positions 1 to 4 instead of 3 to 6, so the same
         * attribute needs a different index in each array.
         */
        public static final int[] styleableArray10 = new int[] {
                0x7F030006
                , 0x7F030008
                , 0x7F030009
                , 0x7F030020
                , 0x7F030021
                , 0x7F030022
                , 0x7F030023
        };
        /**
         * Attr.attr20 followed by attr26 to attr29; five entries, indices 0 to 4.
         */
        public static final int[] styleableArray11 = new int[] {
                0x7F030019
                , 0x7F030020
                , 0x7F030021
                , 0x7F030022
                , 0x7F030023
        };
    }
}

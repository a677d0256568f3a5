/*
 * Groups int constants into nested holder classes, one holder per kind, and every field's value
 * equals the digits in its own name. No method here reads or writes them. Each field is a
 * compile-time constant, so code that names one gets the number copied into its own class file,
 * and a changed value reaches callers only once they are recompiled. The holders occupy separate
 * numeric bands, so no two int fields in the file share a value. The one non-scalar member,
 * StyleableIds.ATTRS, is an ordered int array that the index fields beside it point into.
 */
package app.res;

/**
 * Only nested static classes are declared here, so callers reach a constant as ResourceIds, then
 * the holder name, then the field, without creating any instance; the outer class holds no fields
 * of its own.
 */
public final class ResourceIds {

  /**
   * Fifteen consecutive values, 2131624351 through 2131624365, with no gaps. Each field is one
   * more than the field above it, so a value minus 2131624351 gives its position here, from 0 to
   * 14; for example 2131624360 - 2131624351 = 9.
   */
  public static final class StringIds {

    /**
     * Like every int field in the sibling holders, this one is static, final and initialised with
     * a literal. That makes it a constant expression, usable as a switch case label or an
     * annotation element, and the bands' separation keeps cases drawn from different holders from
     * colliding.
     */
    public static final int ID_2131624351 = 2131624351;

    public static final int ID_2131624352 = 2131624352;

    public static final int ID_2131624353 = 2131624353;

    public static final int ID_2131624354 = 2131624354;

    public static final int ID_2131624355 = 2131624355;

    public static final int ID_2131624356 = 2131624356;

    public static final int ID_2131624357 = 2131624357;

    public static final int ID_2131624358 = 2131624358;

    public static final int ID_2131624359 = 2131624359;

    public static final int ID_2131624360 = 2131624360;

    public static final int ID_2131624361 = 2131624361;

    public static final int ID_2131624362 = 2131624362;

    public static final int ID_2131624363 = 2131624363;

    public static final int ID_2131624364 = 2131624364;

    public static final int ID_2131624365 = 2131624365;
  }

  /**
   * Thirty-five values: one lone entry, then a run of 34 consecutive values from 2131952496 to
   * 2131952529. The first field is not adjacent to the rest, so offset arithmetic from it does not
   * land inside the run.
   */
  public static final class StyleIds {

    /**
     * Sits 213 below the start of the following run (2131952496 - 2131952283 = 213), and no value
     * in between is declared here.
     */
    public static final int ID_2131952283 = 2131952283;

    public static final int ID_2131952496 = 2131952496;

    public static final int ID_2131952497 = 2131952497;

    public static final int ID_2131952498 = 2131952498;

    public static final int ID_2131952499 = 2131952499;

    public static final int ID_2131952500 = 2131952500;

    public static final int ID_2131952501 = 2131952501;

    public static final int ID_2131952502 = 2131952502;

    public static final int ID_2131952503 = 2131952503;

    public static final int ID_2131952504 = 2131952504;

    public static final int ID_2131952505 = 2131952505;

    public static final int ID_2131952506 = 2131952506;

    public static final int ID_2131952507 = 2131952507;

    public static final int ID_2131952508 = 2131952508;

    public static final int ID_2131952509 = 2131952509;

    public static final int ID_2131952510 = 2131952510;

    public static final int ID_2131952511 = 2131952511;

    public static final int ID_2131952512 = 2131952512;

    public static final int ID_2131952513 = 2131952513;

    public static final int ID_2131952514 = 2131952514;

    public static final int ID_2131952515 = 2131952515;

    public static final int ID_2131952516 = 2131952516;

    public static final int ID_2131952517 = 2131952517;

    public static final int ID_2131952518 = 2131952518;

    public static final int ID_2131952519 = 2131952519;

    public static final int ID_2131952520 = 2131952520;

    public static final int ID_2131952521 = 2131952521;

    public static final int ID_2131952522 = 2131952522;

    public static final int ID_2131952523 = 2131952523;

    public static final int ID_2131952524 = 2131952524;

    public static final int ID_2131952525 = 2131952525;

    public static final int ID_2131952526 = 2131952526;

    public static final int ID_2131952527 = 2131952527;

    public static final int ID_2131952528 = 2131952528;

    public static final int ID_2131952529 = 2131952529;
  }

  /**
   * Seventeen values in four runs: 2132017812-2132017820 (nine), 2132017958-2132017961 (four),
   * 2132018078-2132018079 (two) and 2132018553-2132018554 (two). Ascending order holds across the
   * runs as well as within them.
   */
  public static final class XmlIds {

    /**
     * First of nine consecutive values, ending at 2132017820.
     */
    public static final int ID_2132017812 = 2132017812;

    public static final int ID_2132017813 = 2132017813;

    public static final int ID_2132017814 = 2132017814;

    public static final int ID_2132017815 = 2132017815;

    public static final int ID_2132017816 = 2132017816;

    public static final int ID_2132017817 = 2132017817;

    public static final int ID_2132017818 = 2132017818;

    public static final int ID_2132017819 = 2132017819;

    public static final int ID_2132017820 = 2132017820;

    /**
     * A run of four starts here, 138 above the previous field (2132017958 - 2132017820 = 138).
     */
    public static final int ID_2132017958 = 2132017958;

    public static final int ID_2132017959 = 2132017959;

    public static final int ID_2132017960 = 2132017960;

    public static final int ID_2132017961 = 2132017961;

    /**
     * Start of a two-value run, 117 above the preceding 2132017961.
     */
    public static final int ID_2132018078 = 2132018078;

    public static final int ID_2132018079 = 2132018079;

    /**
     * Start of the last run. Its second field, 2132018554, is the largest value in the file and
     * leaves 2147483647 - 2132018554 = 15465093 of headroom below Integer.MAX_VALUE, so adding a
     * larger offset to any constant here wraps to a negative int.
     */
    public static final int ID_2132018553 = 2132018553;

    public static final int ID_2132018554 = 2132018554;
  }

  /**
   * Sixty-two values: a run of 61 from 2131428546 to 2131428606, then one outlier. A position
   * lookup such as value - 2131428546 is valid only for results 0 to 60; the outlier would give
   * 912.
   */
  public static final class IdIds {

    /**
     * First of the 61 consecutive values; ID_2131428606 ends that run.
     */
    public static final int ID_2131428546 = 2131428546;

    public static final int ID_2131428547 = 2131428547;

    public static final int ID_2131428548 = 2131428548;

    public static final int ID_2131428549 = 2131428549;

    public static final int ID_2131428550 = 2131428550;

    public static final int ID_2131428551 = 2131428551;

    public static final int ID_2131428552 = 2131428552;

    public static final int ID_2131428553 = 2131428553;

    public static final int ID_2131428554 = 2131428554;

    public static final int ID_2131428555 = 2131428555;

    public static final int ID_2131428556 = 2131428556;

    public static final int ID_2131428557 = 2131428557;

    public static final int ID_2131428558 = 2131428558;

    public static final int ID_2131428559 = 2131428559;

    public static final int ID_2131428560 = 2131428560;

    public static final int ID_2131428561 = 2131428561;

    public static final int ID_2131428562 = 2131428562;

    public static final int ID_2131428563 = 2131428563;

    public static final int ID_2131428564 = 2131428564;

    public static final int ID_2131428565 = 2131428565;

    public static final int ID_2131428566 = 2131428566;

    public static final int ID_2131428567 = 2131428567;

    public static final int ID_2131428568 = 2131428568;

    public static final int ID_2131428569 = 2131428569;

    public static final int ID_2131428570 = 2131428570;

    public static final int ID_2131428571 = 2131428571;

    public static final int ID_2131428572 = 2131428572;

    public static final int ID_2131428573 = 2131428573;

    public static final int ID_2131428574 = 2131428574;

    public static final int ID_2131428575 = 2131428575;

    public static final int ID_2131428576 = 2131428576;

    public static final int ID_2131428577 = 2131428577;

    public static final int ID_2131428578 = 2131428578;

    public static final int ID_2131428579 = 2131428579;

    public static final int ID_2131428580 = 2131428580;

    public static final int ID_2131428581 = 2131428581;

    public static final int ID_2131428582 = 2131428582;

    public static final int ID_2131428583 = 2131428583;

    public static final int ID_2131428584 = 2131428584;

    public static final int ID_2131428585 = 2131428585;

    public static final int ID_2131428586 = 2131428586;

    public static final int ID_2131428587 = 2131428587;

    public static final int ID_2131428588 = 2131428588;

    public static final int ID_2131428589 = 2131428589;

    public static final int ID_2131428590 = 2131428590;

    public static final int ID_2131428591 = 2131428591;

    public static final int ID_2131428592 = 2131428592;

    public static final int ID_2131428593 = 2131428593;

    public static final int ID_2131428594 = 2131428594;

    public static final int ID_2131428595 = 2131428595;

    public static final int ID_2131428596 = 2131428596;

    public static final int ID_2131428597 = 2131428597;

    public static final int ID_2131428598 = 2131428598;

    public static final int ID_2131428599 = 2131428599;

    public static final int ID_2131428600 = 2131428600;

    public static final int ID_2131428601 = 2131428601;

    public static final int ID_2131428602 = 2131428602;

    public static final int ID_2131428603 = 2131428603;

    public static final int ID_2131428604 = 2131428604;

    public static final int ID_2131428605 = 2131428605;

    public static final int ID_2131428606 = 2131428606;

    /**
     * Separated from the run above by 852 (2131429458 - 2131428606), so it is the only value of
     * this holder outside the run.
     */
    public static final int ID_2131429458 = 2131429458;
  }

  /**
   * Five consecutive values, 2131492949 to 2131492953, with no gaps.
   */
  public static final class IntegerIds {

    public static final int ID_2131492949 = 2131492949;

    public static final int ID_2131492950 = 2131492950;

    public static final int ID_2131492951 = 2131492951;

    public static final int ID_2131492952 = 2131492952;

    public static final int ID_2131492953 = 2131492953;
  }

  /**
   * Holds a single constant. Its value, 2131034118, is below every other holder's band except that
   * of AttrIds.
   */
  public static final class BoolIds {

    public static final int ID_2131034118 = 2131034118;
  }

  /**
   * Two adjacent values, 2131558414 and 2131558415.
   */
  public static final class LayoutIds {

    public static final int ID_2131558414 = 2131558414;

    public static final int ID_2131558415 = 2131558415;
  }

  /**
   * Nineteen values: a pair at 2130969193-2130969194 and a run of 17 from 2130969663 to
   * 2130969679. Three of them, 2130969193, 2130969194 and 2130969666, also appear as elements of
   * StyleableIds.ATTRS; the other sixteen do not.
   */
  public static final class AttrIds {

    /**
     * Equal to StyleableIds.ATTRS[ID_2]; the field below equals ATTRS[ID_3].
     */
    public static final int ID_2130969193 = 2130969193;

    public static final int ID_2130969194 = 2130969194;

    /**
     * Start of the 17-value run, 469 above the pair's upper value (2130969663 - 2130969194 = 469).
     */
    public static final int ID_2130969663 = 2130969663;

    public static final int ID_2130969664 = 2130969664;

    public static final int ID_2130969665 = 2130969665;

    /**
     * Equal to StyleableIds.ATTRS[ID_4]. The array holds its own literal copy of this number
     * rather than a reference to this field, so changing either literal alone breaks the match.
     */
    public static final int ID_2130969666 = 2130969666;

    public static final int ID_2130969667 = 2130969667;

    public static final int ID_2130969668 = 2130969668;

    public static final int ID_2130969669 = 2130969669;

    public static final int ID_2130969670 = 2130969670;

    public static final int ID_2130969671 = 2130969671;

    public static final int ID_2130969672 = 2130969672;

    public static final int ID_2130969673 = 2130969673;

    public static final int ID_2130969674 = 2130969674;

    public static final int ID_2130969675 = 2130969675;

    public static final int ID_2130969676 = 2130969676;

    public static final int ID_2130969677 = 2130969677;

    public static final int ID_2130969678 = 2130969678;

    public static final int ID_2130969679 = 2130969679;
  }

  /**
   * Pairs an attribute array with named positions in it: ATTRS[ID_k] gives the k-th attribute
   * value for k from 0 to 4, so a caller holding a value array built in ATTRS order can read
   * entries by these names.
   */
  public static final class StyleableIds {

    /**
     * Kept in ascending order, so java.util.Arrays.binarySearch finds entries; for example
     * binarySearch(ATTRS, 2130969194) returns 3, which equals ID_3. The first two elements are not
     * declared as fields anywhere in this file. Unlike the int fields, an array is not a constant
     * expression, so readers reach it at run time. Final binds only the reference, so an element
     * stored through ATTRS is seen by every reader.
     */
    public static final int[] ATTRS = {
      16843071, 16843072, 2130969193, 2130969194, 2130969666
    };

    // Indices into ATTRS.
    public static final int ID_0 = 0;

    public static final int ID_1 = 1;

    public static final int ID_2 = 2;

    public static final int ID_3 = 3;

    /**
     * Highest valid index, ATTRS.length - 1; an index of 5 would throw
     * ArrayIndexOutOfBoundsException. A new ATTRS element needs a matching ID_5, and inserting one
     * in the middle to keep the order shifts every later index by one.
     */
    public static final int ID_4 = 4;
  }

  /**
   * Seventeen consecutive values, 2131100524 to 2131100540; a value minus 2131100524 gives its
   * position from 0 to 16, for example 2131100530 gives 6.
   */
  public static final class ColorIds {

    public static final int ID_2131100524 = 2131100524;

    public static final int ID_2131100525 = 2131100525;

    public static final int ID_2131100526 = 2131100526;

    public static final int ID_2131100527 = 2131100527;

    public static final int ID_2131100528 = 2131100528;

    public static final int ID_2131100529 = 2131100529;

    public static final int ID_2131100530 = 2131100530;

    public static final int ID_2131100531 = 2131100531;

    public static final int ID_2131100532 = 2131100532;

    public static final int ID_2131100533 = 2131100533;

    public static final int ID_2131100534 = 2131100534;

    public static final int ID_2131100535 = 2131100535;

    public static final int ID_2131100536 = 2131100536;

    public static final int ID_2131100537 = 2131100537;

    public static final int ID_2131100538 = 2131100538;

    public static final int ID_2131100539 = 2131100539;

    public static final int ID_2131100540 = 2131100540;
  }

  /**
   * Twenty values in two runs, 2131166477-2131166480 (four) and 2131166485-2131166500 (sixteen).
   * The four values 2131166481 to 2131166484 are not declared, so subtracting the first value
   * gives a position only within the first run.
   */
  public static final class DimenIds {

    public static final int ID_2131166477 = 2131166477;

    public static final int ID_2131166478 = 2131166478;

    public static final int ID_2131166479 = 2131166479;

    public static final int ID_2131166480 = 2131166480;

    /**
     * Start of the second run, after the gap of four undeclared values; a field's position here is
     * value - 2131166485 + 4.
     */
    public static final int ID_2131166485 = 2131166485;

    public static final int ID_2131166486 = 2131166486;

    public static final int ID_2131166487 = 2131166487;

    public static final int ID_2131166488 = 2131166488;

    public static final int ID_2131166489 = 2131166489;

    public static final int ID_2131166490 = 2131166490;

    public static final int ID_2131166491 = 2131166491;

    public static final int ID_2131166492 = 2131166492;

    public static final int ID_2131166493 = 2131166493;

    public static final int ID_2131166494 = 2131166494;

    public static final int ID_2131166495 = 2131166495;

    public static final int ID_2131166496 = 2131166496;

    public static final int ID_2131166497 = 2131166497;

    public static final int ID_2131166498 = 2131166498;

    public static final int ID_2131166499 = 2131166499;

    public static final int ID_2131166500 = 2131166500;
  }

  /**
   * The largest holder: 213 values in nine stretches, 2131231248-2131231249, 2131231281,
   * 2131231295-2131231296, 2131231311-2131231342, 2131231366-2131231371, 2131231385-2131231515,
   * 2131231624, 2131231627-2131231634 and 2131231750-2131231779. The gaps are uneven, so a field's
   * position cannot be computed from its value by one subtraction; it has to be found among the
   * fields themselves.
   */
  public static final class DrawableIds {

    public static final int ID_2131231248 = 2131231248;

    public static final int ID_2131231249 = 2131231249;

    /**
     * Standalone value, 32 above the preceding 2131231249.
     */
    public static final int ID_2131231281 = 2131231281;

    public static final int ID_2131231295 = 2131231295;

    public static final int ID_2131231296 = 2131231296;

    /**
     * Start of a 32-value run ending at 2131231342.
     */
    public static final int ID_2131231311 = 2131231311;

    public static final int ID_2131231312 = 2131231312;

    public static final int ID_2131231313 = 2131231313;

    public static final int ID_2131231314 = 2131231314;

    public static final int ID_2131231315 = 2131231315;

    public static final int ID_2131231316 = 2131231316;

    public static final int ID_2131231317 = 2131231317;

    public static final int ID_2131231318 = 2131231318;

    public static final int ID_2131231319 = 2131231319;

    public static final int ID_2131231320 = 2131231320;

    public static final int ID_2131231321 = 2131231321;

    public static final int ID_2131231322 = 2131231322;

    public static final int ID_2131231323 = 2131231323;

    public static final int ID_2131231324 = 2131231324;

    public static final int ID_2131231325 = 2131231325;

    public static final int ID_2131231326 = 2131231326;

    public static final int ID_2131231327 = 2131231327;

    public static final int ID_2131231328 = 2131231328;

    public static final int ID_2131231329 = 2131231329;

    public static final int ID_2131231330 = 2131231330;

    public static final int ID_2131231331 = 2131231331;

    public static final int ID_2131231332 = 2131231332;

    public static final int ID_2131231333 = 2131231333;

    public static final int ID_2131231334 = 2131231334;

    public static final int ID_2131231335 = 2131231335;

    public static final int ID_2131231336 = 2131231336;

    public static final int ID_2131231337 = 2131231337;

    public static final int ID_2131231338 = 2131231338;

    public static final int ID_2131231339 = 2131231339;

    public static final int ID_2131231340 = 2131231340;

    public static final int ID_2131231341 = 2131231341;

    public static final int ID_2131231342 = 2131231342;

    /**
     * Start of a six-value run, 2131231366 to 2131231371.
     */
    public static final int ID_2131231366 = 2131231366;

    public static final int ID_2131231367 = 2131231367;

    public static final int ID_2131231368 = 2131231368;

    public static final int ID_2131231369 = 2131231369;

    public static final int ID_2131231370 = 2131231370;

    public static final int ID_2131231371 = 2131231371;

    /**
     * Start of the longest run in the file: 131 consecutive values ending at 2131231515.
     */
    public static final int ID_2131231385 = 2131231385;

    public static final int ID_2131231386 = 2131231386;

    public static final int ID_2131231387 = 2131231387;

    public static final int ID_2131231388 = 2131231388;

    public static final int ID_2131231389 = 2131231389;

    public static final int ID_2131231390 = 2131231390;

    public static final int ID_2131231391 = 2131231391;

    public static final int ID_2131231392 = 2131231392;

    public static final int ID_2131231393 = 2131231393;

    public static final int ID_2131231394 = 2131231394;

    public static final int ID_2131231395 = 2131231395;

    public static final int ID_2131231396 = 2131231396;

    public static final int ID_2131231397 = 2131231397;

    public static final int ID_2131231398 = 2131231398;

    public static final int ID_2131231399 = 2131231399;

    public static final int ID_2131231400 = 2131231400;

    public static final int ID_2131231401 = 2131231401;

    public static final int ID_2131231402 = 2131231402;

    public static final int ID_2131231403 = 2131231403;

    public static final int ID_2131231404 = 2131231404;

    public static final int ID_2131231405 = 2131231405;

    public static final int ID_2131231406 = 2131231406;

    public static final int ID_2131231407 = 2131231407;

    public static final int ID_2131231408 = 2131231408;

    public static final int ID_2131231409 = 2131231409;

    public static final int ID_2131231410 = 2131231410;

    public static final int ID_2131231411 = 2131231411;

    public static final int ID_2131231412 = 2131231412;

    public static final int ID_2131231413 = 2131231413;

    public static final int ID_2131231414 = 2131231414;

    public static final int ID_2131231415 = 2131231415;

    public static final int ID_2131231416 = 2131231416;

    public static final int ID_2131231417 = 2131231417;

    public static final int ID_2131231418 = 2131231418;

    public static final int ID_2131231419 = 2131231419;

    public static final int ID_2131231420 = 2131231420;

    public static final int ID_2131231421 = 2131231421;

    public static final int ID_2131231422 = 2131231422;

    public static final int ID_2131231423 = 2131231423;

    public static final int ID_2131231424 = 2131231424;

    public static final int ID_2131231425 = 2131231425;

    public static final int ID_2131231426 = 2131231426;

    public static final int ID_2131231427 = 2131231427;

    public static final int ID_2131231428 = 2131231428;

    public static final int ID_2131231429 = 2131231429;

    public static final int ID_2131231430 = 2131231430;

    public static final int ID_2131231431 = 2131231431;

    public static final int ID_2131231432 = 2131231432;

    public static final int ID_2131231433 = 2131231433;

    public static final int ID_2131231434 = 2131231434;

    public static final int ID_2131231435 = 2131231435;

    public static final int ID_2131231436 = 2131231436;

    public static final int ID_2131231437 = 2131231437;

    public static final int ID_2131231438 = 2131231438;

    public static final int ID_2131231439 = 2131231439;

    public static final int ID_2131231440 = 2131231440;

    public static final int ID_2131231441 = 2131231441;

    public static final int ID_2131231442 = 2131231442;

    public static final int ID_2131231443 = 2131231443;

    public static final int ID_2131231444 = 2131231444;

    public static final int ID_2131231445 = 2131231445;

    public static final int ID_2131231446 = 2131231446;

    public static final int ID_2131231447 = 2131231447;

    public static final int ID_2131231448 = 2131231448;

    public static final int ID_2131231449 = 2131231449;

    public static final int ID_2131231450 = 2131231450;

    public static final int ID_2131231451 = 2131231451;

    public static final int ID_2131231452 = 2131231452;

    public static final int ID_2131231453 = 2131231453;

    public static final int ID_2131231454 = 2131231454;

    public static final int ID_2131231455 = 2131231455;

    public static final int ID_2131231456 = 2131231456;

    public static final int ID_2131231457 = 2131231457;

    public static final int ID_2131231458 = 2131231458;

    public static final int ID_2131231459 = 2131231459;

    public static final int ID_2131231460 = 2131231460;

    public static final int ID_2131231461 = 2131231461;

    public static final int ID_2131231462 = 2131231462;

    public static final int ID_2131231463 = 2131231463;

    public static final int ID_2131231464 = 2131231464;

    public static final int ID_2131231465 = 2131231465;

    public static final int ID_2131231466 = 2131231466;

    public static final int ID_2131231467 = 2131231467;

    public static final int ID_2131231468 = 2131231468;

    public static final int ID_2131231469 = 2131231469;

    public static final int ID_2131231470 = 2131231470;

    public static final int ID_2131231471 = 2131231471;

    public static final int ID_2131231472 = 2131231472;

    public static final int ID_2131231473 = 2131231473;

    public static final int ID_2131231474 = 2131231474;

    public static final int ID_2131231475 = 2131231475;

    public static final int ID_2131231476 = 2131231476;

    public static final int ID_2131231477 = 2131231477;

    public static final int ID_2131231478 = 2131231478;

    public static final int ID_2131231479 = 2131231479;

    public static final int ID_2131231480 = 2131231480;

    public static final int ID_2131231481 = 2131231481;

    public static final int ID_2131231482 = 2131231482;

    public static final int ID_2131231483 = 2131231483;

    public static final int ID_2131231484 = 2131231484;

    public static final int ID_2131231485 = 2131231485;

    public static final int ID_2131231486 = 2131231486;

    public static final int ID_2131231487 = 2131231487;

    public static final int ID_2131231488 = 2131231488;

    public static final int ID_2131231489 = 2131231489;

    public static final int ID_2131231490 = 2131231490;

    public static final int ID_2131231491 = 2131231491;

    public static final int ID_2131231492 = 2131231492;

    public static final int ID_2131231493 = 2131231493;

    public static final int ID_2131231494 = 2131231494;

    public static final int ID_2131231495 = 2131231495;

    public static final int ID_2131231496 = 2131231496;

    public static final int ID_2131231497 = 2131231497;

    public static final int ID_2131231498 = 2131231498;

    public static final int ID_2131231499 = 2131231499;

    public static final int ID_2131231500 = 2131231500;

    public static final int ID_2131231501 = 2131231501;

    public static final int ID_2131231502 = 2131231502;

    public static final int ID_2131231503 = 2131231503;

    public static final int ID_2131231504 = 2131231504;

    public static final int ID_2131231505 = 2131231505;

    public static final int ID_2131231506 = 2131231506;

    public static final int ID_2131231507 = 2131231507;

    public static final int ID_2131231508 = 2131231508;

    public static final int ID_2131231509 = 2131231509;

    public static final int ID_2131231510 = 2131231510;

    public static final int ID_2131231511 = 2131231511;

    public static final int ID_2131231512 = 2131231512;

    public static final int ID_2131231513 = 2131231513;

    public static final int ID_2131231514 = 2131231514;

    public static final int ID_2131231515 = 2131231515;

    /**
     * Lone value; the field below skips 2131231625 and 2131231626.
     */
    public static final int ID_2131231624 = 2131231624;

    /**
     * Start of an eight-value run ending at 2131231634.
     */
    public static final int ID_2131231627 = 2131231627;

    public static final int ID_2131231628 = 2131231628;

    public static final int ID_2131231629 = 2131231629;

    public static final int ID_2131231630 = 2131231630;

    public static final int ID_2131231631 = 2131231631;

    public static final int ID_2131231632 = 2131231632;

    public static final int ID_2131231633 = 2131231633;

    public static final int ID_2131231634 = 2131231634;

    /**
     * Start of the last run, thirty values up to 2131231779.
     */
    public static final int ID_2131231750 = 2131231750;

    public static final int ID_2131231751 = 2131231751;

    public static final int ID_2131231752 = 2131231752;

    public static final int ID_2131231753 = 2131231753;

    public static final int ID_2131231754 = 2131231754;

    public static final int ID_2131231755 = 2131231755;

    public static final int ID_2131231756 = 2131231756;

    public static final int ID_2131231757 = 2131231757;

    public static final int ID_2131231758 = 2131231758;

    public static final int ID_2131231759 = 2131231759;

    public static final int ID_2131231760 = 2131231760;

    public static final int ID_2131231761 = 2131231761;

    public static final int ID_2131231762 = 2131231762;

    public static final int ID_2131231763 = 2131231763;

    public static final int ID_2131231764 = 2131231764;

    public static final int ID_2131231765 = 2131231765;

    public static final int ID_2131231766 = 2131231766;

    public static final int ID_2131231767 = 2131231767;

    public static final int ID_2131231768 = 2131231768;

    public static final int ID_2131231769 = 2131231769;

    public static final int ID_2131231770 = 2131231770;

    public static final int ID_2131231771 = 2131231771;

    public static final int ID_2131231772 = 2131231772;

    public static final int ID_2131231773 = 2131231773;

    public static final int ID_2131231774 = 2131231774;

    public static final int ID_2131231775 = 2131231775;

    public static final int ID_2131231776 = 2131231776;

    public static final int ID_2131231777 = 2131231777;

    public static final int ID_2131231778 = 2131231778;

    /**
     * Largest value in this holder. Every holder here lists its values in ascending order, so the
     * last field of each holder is its maximum, here 2131231779.
     */
    public static final int ID_2131231779 = 2131231779;
  }
}

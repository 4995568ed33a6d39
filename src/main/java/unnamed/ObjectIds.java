package unnamed;

public interface ObjectIds {
    /**
     * Must be initialized before createEcOidGroupA and createEcOidGroupB run, since a method
     * reading it earlier would see null.
     */
    public static final ObjectIdentifier sectBase = new ObjectIdentifier("1.3.132.0");
    public static final ObjectIdentifier sect1 = new ObjectIdentifier(sectBase + ".1");
    public static final ObjectIdentifier sect2 = new ObjectIdentifier(sectBase + ".2");
    public static final ObjectIdentifier sect3 = new ObjectIdentifier(sectBase + ".3");
    public static final ObjectIdentifier sect4 = new ObjectIdentifier(sectBase + ".4");
    public static final ObjectIdentifier sect5 = new ObjectIdentifier(sectBase + ".5");
    public static final ObjectIdentifier sect6 = new ObjectIdentifier(sectBase + ".6");
    public static final ObjectIdentifier sect7 = new ObjectIdentifier(sectBase + ".7");
    public static final ObjectIdentifier sect8 = new ObjectIdentifier(sectBase + ".8");
    /**
     * Holds sub-arc 15 as returned by the helper; no field in this interface holds sub-arcs 9
     * through 14.
     */
    public static final ObjectIdentifier ecOidGroupA = createEcOidGroupA();
    public static final ObjectIdentifier sect16 = new ObjectIdentifier(sectBase + ".16");
    public static final ObjectIdentifier sect17 = new ObjectIdentifier(sectBase + ".17");
    public static final ObjectIdentifier sect22 = new ObjectIdentifier(sectBase + ".22");
    public static final ObjectIdentifier sect23 = new ObjectIdentifier(sectBase + ".23");
    public static final ObjectIdentifier sect24 = new ObjectIdentifier(sectBase + ".24");
    public static final ObjectIdentifier sect25 = new ObjectIdentifier(sectBase + ".25");
    public static final ObjectIdentifier sect26 = new ObjectIdentifier(sectBase + ".26");
    public static final ObjectIdentifier sect27 = new ObjectIdentifier(sectBase + ".27");
    public static final ObjectIdentifier sect28 = new ObjectIdentifier(sectBase + ".28");
    public static final ObjectIdentifier sect29 = new ObjectIdentifier(sectBase + ".29");
    public static final ObjectIdentifier sect30 = new ObjectIdentifier(sectBase + ".30");
    /**
     * Holds sub-arc 33 in the same way; no field holds 31 or 32.
     */
    public static final ObjectIdentifier ecOidGroupB = createEcOidGroupB();
    public static final ObjectIdentifier sect34 = new ObjectIdentifier(sectBase + ".34");
    public static final ObjectIdentifier sect35 = new ObjectIdentifier(sectBase + ".35");
    public static final ObjectIdentifier sect36 = new ObjectIdentifier(sectBase + ".36");
    public static final ObjectIdentifier sect37 = new ObjectIdentifier(sectBase + ".37");
    public static final ObjectIdentifier sect38 = new ObjectIdentifier(sectBase + ".38");
    public static final ObjectIdentifier sect39 = new ObjectIdentifier(sectBase + ".39");
    /**
     * These copy fields of CurveObjectIds, so initializing this interface also initializes that
     * type.
     */
    public static final ObjectIdentifier ecOidC = CurveObjectIds.aliasedOidC;
    public static final ObjectIdentifier ecOidD = CurveObjectIds.aliasedOidD;

    // The intermediate identifiers are constructed but not kept
    private static ObjectIdentifier createEcOidGroupA() {
        new ObjectIdentifier(sectBase + ".9");
        new ObjectIdentifier(sectBase + ".10");
        return new ObjectIdentifier(sectBase + ".15");
    }

    private static ObjectIdentifier createEcOidGroupB() {
        new ObjectIdentifier(sectBase + ".31");
        new ObjectIdentifier(sectBase + ".32");
        return new ObjectIdentifier(sectBase + ".33");
    }
}

// Stand-in for the TopOn ad SDK's callback info on a shown ad (the SDK is not served): the ad unit
// and format are real, the network side is this stand-in itself, earning nothing.
package com.anythink.core.b;

public class a_2 {
    private final String adUnitId;
    private final String format;

    public a_2(String adUnitId, String format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    /** Network name. */
    public String a() { return "stand-in"; }

    /** Ad group id. */
    public int b() { return 0; }

    /** Ad group priority. */
    public int c() { return 0; }

    /** Show id. */
    public String d() { return adUnitId + "-" + format; }

    /** Revenue. */
    public double e() { return 0; }

    /** Currency. */
    public String f() { return "USD"; }

    /** Ad unit id. */
    public String g() { return adUnitId; }

    /** Ad format. */
    public String h() { return format; }

    /** Revenue precision. */
    public String i() { return "exact"; }

    /** Network placement id. */
    public String j() { return adUnitId; }

    /** Segment id. */
    public int k() { return 0; }

    @Override
    public String toString() {
        return "a_2{adunit_id=" + adUnitId + ", format=" + format + "}";
    }
}

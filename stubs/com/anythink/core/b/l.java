// Stand-in for the TopOn ad SDK's error (the SDK is not served).
package com.anythink.core.b;

public class l {
    private final String code;
    private final String desc;

    public l(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The full error text. */
    public String d() {
        return "code:" + code + ", desc:" + desc;
    }

    /** The description alone. */
    public String e() {
        return desc;
    }

    @Override
    public String toString() {
        return d();
    }
}

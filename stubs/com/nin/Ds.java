// Stand-in for the runtime of the tool that hid this library's strings. It decodes nothing and
// holds no key: each token comes back between single quotes, so it stands as literal text wherever
// it lands, a SimpleDateFormat pattern included.
package com.nin;

public final class Ds {

    public static String dS(String token) {
        return "'" + token + "'";
    }
}

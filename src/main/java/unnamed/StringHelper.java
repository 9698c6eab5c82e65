/*
 * Since the value is never changed, the literal at each call site is the real key or text, and
 * matching code must use that same literal.
 */
package unnamed;

/**
 * The first commit hid its strings behind these calls. They hand their argument back unchanged:
 * nothing is decoded.
 */
public class StringHelper {
    public static String get(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}

/*
 * Wraps a Java array as a fixed-size List view backed by that array.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

class q {
    static <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}

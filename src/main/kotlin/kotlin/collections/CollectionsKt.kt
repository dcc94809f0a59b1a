/*
 * Exposes static one-letter entry points that forward to the standard collection helpers: bulk
 * adding from an iterable or sequence, size estimation, dropping, joining, last, minimum and
 * enum-set filtering. The methods hold no state and only delegate, so results and exceptions come
 * from the target helper.
 */
package kotlin.collections

import java.util.EnumSet

class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {

    companion object {

        @JvmStatic
        fun a(collection: MutableCollection<Any?>, iterable: Iterable<Any?>) {
            // Appends elements in iteration order; whether duplicates are kept depends on the
            // target collection.
            CollectionsKt__MutableCollectionsKt.addAll(collection, iterable)
        }

        @JvmStatic
        fun b(collection: MutableCollection<Any?>, sequence: Sequence<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, sequence)
        }

        @JvmStatic
        fun c(iterable: Iterable<Any?>): Int {
            // A non-Collection iterable yields the guess 10 rather than a real count.
            return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10)
        }

        @JvmStatic
        fun d(list: List<Any?>, i: Int): List<Any?> {
            // A negative i makes drop throw IllegalArgumentException.
            return CollectionsKt___CollectionsKt.drop(list, i)
        }

        // Mask 124 leaves prefix, postfix, limit, truncated and transform at their defaults.
        @JvmStatic
        fun e(list: List<Any?>, builder: StringBuilder, s: String): Appendable {
            return CollectionsKt___CollectionsKt.`joinTo$default`(list, builder, s, null, null, 0, null, null, 124, null)
        }

        // The caller's mask selects which of the passed arguments fall back to their defaults.
        @JvmStatic
        fun f(
            collection: Collection<Any?>,
            s: String,
            s1: String,
            s2: String,
            function: ((Any?) -> CharSequence)?,
            i: Int
        ): String {
            return CollectionsKt___CollectionsKt.`joinToString$default`(collection, s, s1, s2, 0, null, function, i, null)
        }

        @JvmStatic
        fun <T> g(list: ArrayList<T>): T {
            // Throws NoSuchElementException when the list is empty.
            return CollectionsKt___CollectionsKt.last(list)
        }

        @JvmStatic
        fun <T : Comparable<T>> h(list: ArrayList<T>): T? {
            // An empty list gives null instead of throwing.
            return CollectionsKt___CollectionsKt.minOrNull(list)
        }

        @JvmStatic
        fun <E : Enum<E>> i(set: EnumSet<E>, function: (E) -> Boolean) {
            // Removes, in place, every element for which function returns false.
            CollectionsKt__MutableCollectionsKt.retainAll(set, function)
        }
    }
}

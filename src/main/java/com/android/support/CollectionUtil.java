/*
 * Static helpers that make new lists and copy-on-write lists, copy collections into them,
 * intersect two lists, and fill the front of a byte array with one value.
 */
package com.android.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CollectionUtil {


    /**
     * Keeps each element of l1 that equals some element of l2, in l1's order. Repeats in l1 are
     * all kept, so [a,a,b] with [a] gives [a,a]. Time grows as the size of l1 times the size of
     * l2, and a null element in l1 throws NullPointerException.
     */
    public static<T> List<T> intersect(List<T> l1, List<T> l2){
        List<T> result = newList();
        for (T e : l1) {
            for (T e2: l2) {
                if (e.equals(e2)) {
                    result.add(e);
                    break;
                }
            }
        }
        return result;
    }

    public static<E> List<E> newList(){
        return new ArrayList<>();
    }

    public static <E> List<E> copyToList(Collection<E> collection) {
        return new ArrayList<E>(collection);
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }
    /**
     * Copies the varargs into a new ArrayList that can grow, unlike the fixed-size list from
     * Arrays.asList.
     */
    public static <E> List<E> listOf(E... items){
        List<E> list = CollectionUtil.newList();
        list.addAll(Arrays.asList(items));
        return list;
    }

    public static <E> List<E> newCopyOnWriteList() {
        return new CopyOnWriteArrayList<E>();
    }
    /**
     * 用传入的collection元素创建一个CopyOnWriteArrayList
     * @param collection 集合参数
     * @param <E> 容器元素
     * @return CopyOnWriteArrayList对象
     */
    public static <E> List<E> copyToCopyOnWriteList(Collection<E> collection) {
        return new CopyOnWriteArrayList<E>(collection);
    }
    public static <E> CopyOnWriteArrayList<E> newCopyOnWriteArrayList() {
        return new CopyOnWriteArrayList<E>();
    }

    /**
     * Writes v into indices 0 to count-1. A count above the array length throws
     * ArrayIndexOutOfBoundsException, and a count of zero or less writes nothing.
     */
    public static void fillBytes(byte[] bytes, byte v, int count){
        for (int i = 0; i < count; i++) {
            bytes[i] = v;
        }
    }
    /**
     * The int is narrowed to its low byte, so 300 is stored as 44.
     */
    public static void fillBytesWithInt(byte[] bytes, int v, int count){
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte)v;
        }
    }

}

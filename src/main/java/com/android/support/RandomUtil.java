package com.android.support;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class RandomUtil {

    /**
     * 按顺序随机分配到各份，每份不超过上限
     *
     * @param evenPer 每份上限
     */
    public static List<Integer> distribute(int remainder, final int sequence, int evenPer) {
        List<Integer> totalPer = CollectionUtil.newList();
        for (int i = 0; i < sequence; i++) {
            totalPer.add(0);
        }
        if (remainder <= 0) {
            return totalPer;
        }

        if (evenPer <= 0) {
            return totalPer;
        }

        while (remainder > 0) {
            int allDone = 0;
            for (int i = 0; i < sequence; i++) {
                if (remainder <= 0) {
                    break;
                }

                int current = totalPer.get(i);
                if (current >= evenPer) {
                    ++allDone;
                    continue;
                }

                int step = new Random().nextInt(Math.min(remainder, evenPer)) + 1;
                if (current + step > evenPer) {
                    // 只补到上限
                    step = evenPer - current;
                }
                totalPer.set(i, totalPer.get(i) + step);
                remainder -= step;
            }

            if (allDone >= sequence) {
                break;
            }
        }
        return totalPer;
    }

    public static int nextInt(int bound) {
        return new Random().nextInt(bound);
    }

    public static <T> T pick(List<T> entries) {
        final int index = entries.size() == 0 ? 0 : new Random().nextInt(entries.size());
        return entries.get(index);
    }

    public static <T> T pick(Set<T> entries) {
        return (T) pick(entries.toArray());
    }


    public static <T> T pick(T[] entries) {
        if (entries.length == 1) {
            return entries[0];
        }

        return entries[new Random().nextInt(entries.length)];
    }

    public static String weightedPick(String data) {
        String[] items = data.split(",");
        int totalValue = 0;
        for (String item : items) {
            String[] kv = item.split("=");
            int value = Integer.parseInt(kv[1]);
            totalValue += value;
        }
        int random = new Random().nextInt(totalValue) + 1;
        int currentValue = 0;
        for (String item : items) {
            String[] kv = item.split("=");
            int value = Integer.parseInt(kv[1]);
            currentValue += value;
            if (random <= currentValue) {
                return kv[0];
            }
        }
        return "";
    }

    public static <K, V> Map.Entry<K, V> randomEntry(Map<K, V> entries) {
        Object[] keys = entries.entrySet().toArray();
        return (Map.Entry<K, V>) keys[new Random().nextInt(keys.length)];
    }

    public static boolean nextBoolean() {
        return new Random().nextBoolean();
    }

    public static int nextIntFrom(int min, int value) {
        return new Random().nextInt(min) + value;
    }

    public static int nextIntRange(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

}

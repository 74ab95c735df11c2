package collection;

import java.util.LinkedHashMap;

/** Stand-in for the androidx array map: a map that keeps its keys in insertion order. */
public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
}

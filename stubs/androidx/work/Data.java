package androidx.work;

/** Stand-in for the androidx work data handed to a worker, known here only as a type. */
public final class Data {
}

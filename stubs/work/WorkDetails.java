package work;

/** Stand-in for the androidx work foreground info, known here only as a type. */
public final class WorkDetails {
}

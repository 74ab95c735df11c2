package e3;

/** Stand-in for a mediation native ad mapper, known here only as a type. */
public abstract class f_2 {
}

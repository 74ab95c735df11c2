package e3;

/** Stand-in for the Mobile Ads mediation extras, known here only as a type. */
public final class e_2 {
}

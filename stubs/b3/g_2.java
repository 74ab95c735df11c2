package b3;

/** Stand-in for the Mobile Ads ad size, known here only as a type. */
public final class g_2 {
}

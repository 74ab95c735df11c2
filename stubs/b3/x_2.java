package b3;

/** Stand-in for the Mobile Ads video controller of an ad, known here only as a type. */
public final class x_2 {
}

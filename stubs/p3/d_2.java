package p3;

/** Stand-in for the Mobile Ads native ad options, known here only as a type. */
public final class d_2 {
}

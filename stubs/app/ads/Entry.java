package app.ads;

/** Stand-in for a Mobile Ads mediation configuration entry, known here only as a type. */
public class Entry {
}

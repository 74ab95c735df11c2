package app.core;

/** Stand-in for the Mobile Ads value that a signal-data holder keeps beside its entries, known here only as a type. */
public class Callback {
}

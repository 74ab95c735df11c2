package app.ads;

/** Stand-in for the Mobile Ads mediation request type that mediation metadata extends. */
public interface AdMetadata {
}

package ads.api;

/** Stand-in for the Mobile Ads response info of a loaded ad. */
public class AdConfig {
}

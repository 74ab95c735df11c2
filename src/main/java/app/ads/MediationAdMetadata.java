/*
 * Extends AdMetadata with mediation request details: custom extras, family and video flags, and
 * native ad options.
 */
package app.ads;

import java.util.Map;

@Deprecated
public interface MediationAdMetadata extends AdMetadata {
    Map getCustomExtras();

    @Deprecated
    e3.e_2 getMediationExtras();

    boolean isDesignedForFamilies();

    boolean hasVideoContent();

    p3.d_2 getNativeAdOptions();
}

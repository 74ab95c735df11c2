/*
 * Holds the assets of one native ad (headline, body, images, icon, call to action, advertiser,
 * price, star rating, store) plus media and video state, read back through getters. Most accessors
 * are final, so subclasses supply data through the setters but cannot change how it is read.
 * Subclasses must implement trackViews, while untrackView, handleClick and recordImpression do
 * nothing unless overridden, and the video duration and current-time getters return 0.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class NativeAdMapper {

  private View adChoicesContent;
  private View mediaViewBacking;

  private b3.x_2 videoController;

  private String headline;
  private List images;
  private String body;
  private e3.d_2 icon;
  private String callToAction;
  private String advertiser;

  private String price;
  /**
   * Boxed Double, so it stays null until setStarRating is called, where a primitive would default
   * to 0.
   */
  private Double starRating;
  private String store;

  /**
   * Created at construction so getExtras never returns null; the getter hands back this same
   * Bundle, so entries a caller puts into it stay on the mapper.
   */
  private Bundle extrasBundle = new Bundle();
  private boolean overridesClickHandling;
  private boolean overridesImpressionRecording;
  private Object customObject;
  private boolean hasMediaContent;
  private float mediaContentAspectRatio;


  public NativeAdMapper() {}

  /**
   * The one abstract method: each subclass decides what to do with the container view and with the
   * clickable and non-clickable asset views, each map keyed by a string name.
   */
  public abstract void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews);

  public void untrackView(View containerView) {}

  public void handleClick(View view) {}

  public void recordImpression() {}

  public final View getAdChoicesContent() {
    return adChoicesContent;
  }

  public final b3.x_2 getVideoController() {
    return videoController;
  }

  public final void setVideoController(b3.x_2 videoController) {
    this.videoController = videoController;
  }

  public final Object getCustomObject() {
    return customObject;
  }

  public final void setCustomObject(Object customObject) {
    this.customObject = customObject;
  }

  /**
   * Keeps the caller's list reference rather than a copy, so later edits to that list show through
   * getImages.
   */
  public final void setImages(List<e3.d_2> images) {
    this.images = images;
  }

  public final void setAdvertiser(String advertiser) {
    this.advertiser = advertiser;
  }

  public final void setBody(String body) {
    this.body = body;
  }

  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  public final void setHeadline(String headline) {
    this.headline = headline;
  }

  public final void setIcon(e3.d_2 icon) {
    this.icon = icon;
  }

  public final void setHasMediaContent(boolean hasMediaContent) {
    this.hasMediaContent = hasMediaContent;
  }

  /**
   * Not final, so a subclass may override it; the base version returns mediaViewBacking, which
   * nothing in this class assigns, so it yields null unless overridden.
   */
  public View getMediaView() {
    return mediaViewBacking;
  }

  public boolean overridesImpressionRecording() {
    return overridesImpressionRecording;
  }

  public final String getAdvertiser() {
    return advertiser;
  }

  public final String getBody() {
    return body;
  }

  public final String getCallToAction() {
    return callToAction;
  }

  public float getVideoDuration() {
    return 0;
  }

  public float getVideoCurrentTime() {
    return 0;
  }

  public final Bundle getExtras() {
    return extrasBundle;
  }

  public final String getHeadline() {
    return headline;
  }

  public final e3.d_2 getIcon() {
    return icon;
  }

  public final List<e3.d_2> getImages() {
    return images;
  }

  public float getMediaContentAspectRatio() {
    return mediaContentAspectRatio;
  }

  public final boolean hasMediaContent() {
    return hasMediaContent;
  }

  public final boolean isOverridesClickHandling() {
    return overridesClickHandling;
  }

  public final void setOverridesClickHandling(boolean overridesClickHandling) {
    this.overridesClickHandling = overridesClickHandling;
  }

  public final String getPrice() {
    return price;
  }

  public final void setPrice(String price) {
    this.price = price;
  }

  public final Double getStarRating() {
    return starRating;
  }

  public final void setStarRating(Double starRating) {
    this.starRating = starRating;
  }

  public final String getStore() {
    return store;
  }

  public final void setStore(String store) {
    this.store = store;
  }

}

package com.google.android.play.core.review;

/** Stand-in for the Play review info that a review flow is launched with. */
public class ReviewInfo {
    final long requestedAt;

    ReviewInfo(long requestedAt) {
        this.requestedAt = requestedAt;
    }
}

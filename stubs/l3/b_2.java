package l3;

import b3.m_2;

/** Stand-in for the Mobile Ads interstitial load callback: loaded ({@link #b}) or failed ({@link #a}). */
public abstract class b_2 {
    public void a(m_2 error) {
    }

    public void b(a_2 ad) {
    }
}

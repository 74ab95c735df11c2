package app.weather;

/**
 * THUNDER strike: size 4, finishes 0.8 s after creation.
 */
public class ThunderStrike extends Strike {
    public ThunderStrike(ThunderstormWeather weather, t2.m_2 position) {
        super(weather, position, StrikeType.THUNDER);
    }

    @Override
    public void draw(f2.m_2 batch) {
        batch.w(power.getWorld().getTerrainRenderer().thunderStrikeFrames.a(elapsed), getMinX(), getMinY());
    }
}

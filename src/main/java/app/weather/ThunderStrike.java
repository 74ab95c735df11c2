/*
 * Draws a lightning impact with the thunder strike frame for its elapsed time at its projected
 * corner; its owner must be a ThunderstormWeather.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class ThunderStrike extends Strike {
    public ThunderStrike(ThunderstormWeather weather, Vector2 position) {
        super(weather, position, StrikeType.THUNDER);
    }

    @Override
    public void draw(SpriteBatch batch) {
        batch.draw(power.getWorld().getTerrainRenderer().thunderStrikeFrames.getKeyFrame(elapsed), getMinX(), getMinY());
    }
}

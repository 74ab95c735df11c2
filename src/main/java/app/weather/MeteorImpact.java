/*
 * Draws the ground impact left by a meteor, using the impact animation frame for the elapsed time
 * at the strike's projected corner.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class MeteorImpact extends Strike {

    public MeteorImpact(MeteorsPower power, Vector2 position) {
        super(power, position, StrikeType.METEOR);
    }

    @Override
    public void draw(SpriteBatch batch) {
        batch.draw(power.getWorld().getTerrainRenderer().meteorImpactFrames.getKeyFrame(elapsed), getMinX(), getMinY());
    }
}

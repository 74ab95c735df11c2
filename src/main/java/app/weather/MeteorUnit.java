/*
 * Draws and times a falling meteor. Each update lowers its drawn height and ends the unit once its
 * lifetime runs out, after which MeteorsPower replaces it with an impact.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;
import game.unit.Unit;

public class MeteorUnit extends PowerUnit {
    private int fallSpeed = 400;
    // Height above the target, drops to zero over the unit's duration
    private int altitude = 400;

    public MeteorUnit(MeteorsPower p, Vector2 position, Unit.Direction orientation) {
        super(p, position, PowerUnit.UnitType.METEOR, orientation);
    }

    @Override
    public void draw(SpriteBatch batch) {
        batch.draw(getWorld().getTerrainRenderer().meteorFrames.getKeyFrame(elapsed), getMinX(), getMinY() + altitude);
    }

    @Override
    public void update(float delta) {
        // Falls by fallSpeed / duration per second, about 667 per second over the 0.6 s meteor
        // life, so 400 nears zero at the end. The int cast drops each step's fraction.
        this.altitude = (int) (altitude - fallSpeed * delta / duration);
        this.elapsed += delta;
        if (elapsed >= duration) {
            finish();
        }
    }

    @Override
    public void loadSound() {
        this.soundId = Numbers.playSound(power.getWorld().getTerrainRenderer().meteorSound);
    }
}

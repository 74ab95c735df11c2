/*
 * Draws one wave of the sun wave power, fixed at the power's centre, with the frames for its
 * direction, and finishes it after one second.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import game.unit.Unit;

public class SunWaveUnit extends PowerUnit {

    public SunWaveUnit(SunWavePower power, Vector2 position, Unit.Direction orientation) {
        super(power, position, PowerUnit.UnitType.SUN_WAVE, orientation);
        System.out.println("ORIENTATION : " + orientation);
    }

    @Override
    public float getDrawY() {
        // Shifts the draw height by direction index mod 7: index 0 gives top - 4, index 3 gives
        // top - 1, and index 7 wraps back to top - 4.
        return getTop() - 4 + orientation.getIndex() % 7;
    }

    @Override
    public void draw(SpriteBatch batch) {
        batch.draw(power.getWorld().getTerrainRenderer().sunWaveFrames[orientation.getIndex()].getKeyFrame(elapsed), getMinX(), getMinY());
    }

    @Override
    public void update(float delta) {
        elapsed += delta;
        if (elapsed >= duration) {
            finish();
        }
    }

    @Override
    public void loadSound() {

    }
}

/*
 * Drives a lightning bolt of the thunderstorm. It keeps PowerUnit's timed update, draws thunder
 * frames chosen by direction index, and plays the thunder sound through loadSound.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import game.Numbers;
import game.unit.Unit;

public class ThunderUnit extends PowerUnit {

    public ThunderUnit(ThunderstormWeather weather, Vector2 position, Unit.Direction orientation) {
        super(weather, position, PowerUnit.UnitType.THUNDER, orientation);
    }

    @Override
    public void draw(SpriteBatch batch) {
        // The frames array is indexed by direction, so it needs one animation per direction index.
        batch.draw(power.getWorld().getTerrainRenderer().thunderFrames[orientation.getIndex()].getKeyFrame(elapsed), getMinX(), getMinY());
    }

    @Override
    public void loadSound() {
        this.soundId = Numbers.playSound(power.getWorld().getTerrainRenderer().thunderSound);
    }
}

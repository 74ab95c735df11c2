/*
 * Runs the sun wave power. The constructor places one wave unit per direction at the power's
 * centre, and updates only age them. Once the clock reaches the duration, enemies in the power's
 * bounds are damaged once and the power finishes.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import app.board.Player;
import game.Numbers;
import game.map.World;
import game.unit.Unit;

public class SunWavePower extends Power {
    public SunWavePower(World world, Player player, Vector2 position, Unit.Direction orientation, float time) {
        super(world, player, position, PowerType.SUN_WAVE, orientation, time);
        this.units = new ArrayList<>();
        for (Unit.Direction dir : Unit.Direction.values()) {
            // All units receive the power's own position vector. None of them moves, and
            // setPosition would replace the reference rather than edit it.
            units.add(new SunWaveUnit(this, this.position, dir));
        }
    }

    @Override
    public void draw(SpriteBatch batch) {

    }

    @Override
    public void update(float delta) {
        time += delta;
        for (PowerUnit unit : units) {
            unit.update(delta);
        }
        if (time >= duration) {
            // With a SUN_WAVE duration of 1, this fires on the first update where time reaches 1
            // s, when the 1 s units also finish.
            applyToArea(getBounds());
            finish();
        }
    }

    @Override
    public void loadSound() {
        this.soundId = Numbers.playSound(world.getTerrainRenderer().sunWaveSound);
    }
}

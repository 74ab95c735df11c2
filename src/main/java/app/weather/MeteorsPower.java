/*
 * Runs the meteor shower. About once a second it drops a meteor at a random point in the power's
 * area and plays its sound. A meteor that finishes falling becomes an impact strike at its
 * position, and a finished impact damages enemies in its own bounds before removal, so damage
 * lands per impact. The power finishes once at least 7 seconds have passed and no meteors or
 * impacts remain.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.Iterator;
import java.util.Random;

import app.board.Player;
import game.map.World;
import game.unit.Unit;

public class MeteorsPower extends Power {

    private int elapsed = 0;
    private float spawnTimer = 0;
    private Random random = new Random();

    public MeteorsPower(World world, Player player, Vector2 position, Unit.Direction orientation, float time) {
        super(world, player, position, PowerType.METEORS, orientation, time);
        this.elapsed = 0;
    }

    @Override
    public void draw(SpriteBatch batch) {
        for (PowerUnit unit : units) {
            unit.draw(batch);
        }
    }

    @Override
    public void update(float delta) {
        // Meteors are pruned first, so impacts created from them are updated in this same frame.
        // Both prunes run before the loops below, which walk the same lists.
        removeFinishedUnits();
        removeFinishedStrikes();
        time += delta;
        spawnTimer += delta;
        for (PowerUnit unit : units) {
            unit.update(delta);
        }
        for (Strike strike : strikes) {
            strike.update(delta);
        }
        // With the METEORS duration of 8 and a meteor life of 0.6 s, spawning stops after time
        // 7.4.
        if (spawnTimer >= 1f && duration - time >= PowerUnit.UnitType.METEOR.getDuration()) {
            units.add(new MeteorUnit(this, randomAreaPosition(), Unit.Direction.random()));
            units.get(units.size() - 1).loadSound();
            spawnTimer = 0;
        }
        // Both lists must be empty, so the last meteors and impacts play out even after the
        // duration has passed.
        if (time >= 7 && units.isEmpty() && strikes.isEmpty()) {
            finish();
        }
    }

    private void removeFinishedStrikes() {
        Iterator<Strike> iter = strikes.iterator();
        while (iter.hasNext()) {
            Strike strike = iter.next();
            if (strike.isFinished()) {
                // Damage lands when the impact's animation time ends, over that impact's bounds.
                applyToArea(strike.getBounds());
                iter.remove();
            }
        }
    }

    private void removeFinishedUnits() {
        Iterator<PowerUnit> iter = units.iterator();
        while (iter.hasNext()) {
            PowerUnit unit = iter.next();
            if (unit.isFinished()) {
                // Each finished meteor leaves an impact at its last position.
                addStrikeFor(unit);
                iter.remove();
            }
        }
    }

    private Vector2 randomAreaPosition() {
        // Offsets span from minus half to just under plus half the size; a width of 6 around x 100
        // gives 97 to 102. nextInt throws if the int-cast width or height is 0 or less.
        float x = (getPosition().x - width / 2) + random.nextInt((int) width);
        float y = (getPosition().y - height / 2) + random.nextInt((int) height);
        return new Vector2(x, y);
    }

    @Override
    public void loadSound() {

    }

    public void addStrikeFor(PowerUnit unit) {
        strikes.add(new MeteorImpact(this, unit.getPosition()));
    }
}

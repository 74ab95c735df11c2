/*
 * Runs the crows power. Each update drops finished ravens, advances the power's clock and a spawn
 * timer, and updates every live raven. Every 0.2 seconds, while enough of the duration is left for
 * a full raven flight, it spawns one raven facing the next of eight directions, one tile out from
 * the centre. When the clock reaches the duration, enemies overlapping the power's bounds are
 * damaged once and the power finishes.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import app.board.Player;
import game.Numbers;
import game.map.World;
import game.unit.Unit;

public class CrowsPower extends Power {
    private Random random;
    private float spawnTimer = 0;
    /**
     * Index of the last spawn direction, kept in 0 to 7. It starts at the orientation's index, so
     * the first raven goes to the following direction.
     */
    private int direction = 0;

    public CrowsPower(World world, Player player, Vector2 position, Unit.Direction orientation, float time) {
        super(world, player, position, PowerType.CROWS, orientation, time);
        this.units = new ArrayList<>();
        random = new Random();
        this.direction = orientation.getIndex();
    }

    @Override
    public void draw(SpriteBatch batch) {

    }

    @Override
    public void update(float delta) {
        // Pruning runs before the for-each below. Removing from units inside that loop would throw
        // ConcurrentModificationException.
        removeFinished();
        time += delta;
        spawnTimer += delta;
        for (PowerUnit unit : units) {
            unit.update(delta);
        }
        // The second test stops spawning once less than a raven's 0.6 s life is left. With the
        // CROWS duration of 5, ravens spawn only while time is at most 4.4.
        if (spawnTimer >= 0.2f && duration - time >= PowerUnit.UnitType.RAVEN.getDuration()) {
            direction++;
            // Wraps after 7, so from index 7 the next raven gets index 0.
            direction = direction % 8;
            Unit.Direction dir = Unit.Direction.fromIndex(direction);
            units.add(new RavenUnit(this, getOffsetPosition(dir), dir));
            spawnTimer = 0;
        }
        if (time >= duration) {
            // Damage is applied once, at the end, over the power's own bounds rather than at each
            // raven.
            applyToArea(getBounds());
            finish();
        }
    }

    private void removeFinished() {
        Iterator<PowerUnit> iter = units.iterator();
        while (iter.hasNext()) {
            RavenUnit unit = (RavenUnit) iter.next();
            if (unit.isFinished()) {
                iter.remove();
            }
        }
    }

    @Override
    public void loadSound() {
        // Plays the crows sound through Numbers and keeps the returned id in soundId.
        this.soundId = Numbers.playSound(world.getTerrainRenderer().crowsSound);
    }

    // Start point of a raven, one tile away from the centre in the given direction
    private Vector2 getOffsetPosition(Unit.Direction dir) {
        // Diagonals move half a tile on each axis and straight directions a full 32. For example,
        // SOUTH_EAST from (100, 100) gives (116, 84).
        switch (dir) {
            case SOUTH:
                return new Vector2(position.x, position.y - 32.0F);
            case SOUTH_EAST:
                return new Vector2(position.x + 32.0F / 2.0F, position.y - 32.0F / 2.0F);
            case EAST:
                return new Vector2(position.x + 32.0F, position.y);
            case NORTH_EAST:
                return new Vector2(position.x + 32.0F / 2.0F, position.y + 32.0F / 2.0F);
            case NORTH:
                return new Vector2(position.x, position.y + 32.0F);
            case NORTH_WEST:
                return new Vector2(position.x - 32.0F / 2.0F, position.y + 32.0F / 2.0F);
            case WEST:
                return new Vector2(position.x - 32.0F, position.y);
            case SOUTH_WEST:
                return new Vector2(position.x - 32.0F / 2.0F, position.y - 32.0F / 2.0F);
        }
        // Reached only when dir matches no case. It returns the centre vector itself, not a copy.
        return position;
    }
}

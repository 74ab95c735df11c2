/*
 * Runs god powers inside a live match started through MatchRunner, touching the world only inside
 * onGame callbacks. newMatch starts the game and a match, place adds a defensive unit, and run
 * advances the world in fixed steps. The water-wave test casts from a placed hero, then checks the
 * damage to an enemy in reach, an enemy out of reach, an ally and an almost destroyed wall, and
 * that nothing more happens later. The other two tests create a power directly and check that it
 * is alive just before its range in seconds has passed and dead three seconds later.
 */
package app.weather;

import static app.board.MatchRunner.onGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;

import app.board.MatchRunner;
import app.board.Player;
import app.game.building.Building;
import app.stats.StatsStore;
import app.unit.BaseHero;
import game.GameScreen;
import game.map.World;
import game.unit.Unit;

/**
 * God powers: cast by a hero whose gauge is full, a power hurts the enemies in its area and then
 * ends.
 */
public class PowerTest {

    /**
     * One sixtieth of a second per update, so run(world, 4) performs about 240 updates, give or
     * take one from rounding of the float quotient.
     */
    private static final float STEP = 1 / 60f;

    private static GameScreen newMatch() throws Exception {
        MatchRunner.game();
        return MatchRunner.newMatch(onGame(StatsStore::incrementGamesStarted));
    }

    private static Unit place(World world, Player owner, Vector2 at, Unit.UnitType type) {
        Unit unit = Unit.createAt(world, owner, at, type);
        unit.setPosture(Unit.Posture.DEFENSIVE);
        world.addUnit(unit, true);
        return unit;
    }

    private static void run(World world, float seconds) {
        // The int counter is compared with a float quotient, so a duration shorter than one step
        // runs no update at all.
        for (int i = 0; i < seconds / STEP; i++) {
            world.update(STEP);
        }
    }

    @Test
    public void poseidonsWaterWaveHurtsTheEnemiesAroundHimOnceAndEnds() throws Exception {
        GameScreen screen = newMatch();
        onGame(() -> {
            World world = screen.getWorld();
            Player me = screen.getController().getPlayers().get(0);
            Player enemy = screen.getController().getPlayers().get(1);
            // cpy keeps the first unit's own position unchanged by add, and every place call below
            // takes at.cpy() so this shared point stays fixed.
            Vector2 at = me.getUnits().get(0).getPosition().cpy().add(256, 0);
            // a god of the first player's civilisation (greek), whose sprites the match has loaded
            BaseHero poseidon = (BaseHero) place(world, me, at.cpy(), Unit.UnitType.POSEIDON);
            // The enemy 48 units to the hero's right is meant to be in the wave's reach, and the
            // one 300 units away is not.
            Unit inside = place(world, enemy, at.cpy().add(48, 0), Unit.UnitType.VILLAGER);
            Unit outside = place(world, enemy, at.cpy().add(300, 0), Unit.UnitType.VILLAGER);
            Unit friend = place(world, me, at.cpy().add(0, 48), Unit.UnitType.VILLAGER);
            // The inside villager's starting life is also the baseline for the outside enemy and
            // the friend, all three being villagers.
            int life = inside.getLife();
            // a wall it finishes off leaves its owner while the power runs through the owner's buildings
            Building wall = Building.createNew(world, enemy, at.cpy().add(48, 0), Building.BuildingType.WALL);
            world.addBuilding(wall, true);
            // Leaves the wall one point of life, so any hit from the wave brings it to 0.
            wall.applyDamage(wall.getLife() - 1);

            screen.getController().startPower(poseidon);
            run(world, 4);
            // The expected damage equals the power type's cost, which the wave deals to the unit
            // inside exactly once.
            int hurt = Power.PowerType.WATER_WAVE.getCost();
            assertEquals(life - hurt, inside.getLife());
            assertEquals(life, outside.getLife());
            assertEquals(life, friend.getLife());
            assertEquals(0, wall.getLife());
            // A destroyed wall must also be dropped from its owner's list.
            assertFalse(enemy.getUnits().contains(wall));

            // the power is over: nothing more happens to the enemy inside
            run(world, 5);
            assertEquals(life - hurt, inside.getLife());
            return null;
        });
    }

    @Test
    public void aMeteorShowerEndsOnceItsLastImpactHasLanded() throws Exception {
        assertEndsWithinItsTime(Power.PowerType.METEORS);
    }

    @Test
    public void aThunderstormEndsOnceItsLastStrikeHasLanded() throws Exception {
        assertEndsWithinItsTime(Power.PowerType.THUNDERSTORM);
    }

    private static void assertEndsWithinItsTime(Power.PowerType type) throws Exception {
        GameScreen screen = newMatch();
        onGame(() -> {
            World world = screen.getWorld();
            Player me = screen.getController().getPlayers().get(0);
            Vector2 at = me.getUnits().get(0).getPosition().cpy().add(256, 0);
            // Placed 256 units right of the first unit, facing WEST, with 0 as the last argument,
            // and added to the world without a hero to cast it.
            Power power = Power.createPower(world, me, at, type, Unit.Direction.WEST, 0);
            power.loadSound();
            world.addPower(power);
            // getRange is used as the lifetime in seconds: with a range of 10, the power must
            // still be alive after 9 seconds and dead by 12.
            run(world, type.getRange() - 1);
            assertFalse(type.name() + " ended too early", power.isDead());
            run(world, 3);
            assertTrue(type.name() + " never ended", power.isDead());
            return null;
        });
    }
}

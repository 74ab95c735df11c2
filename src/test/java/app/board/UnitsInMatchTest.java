/*
 * Each test opens a fresh two-player match through MatchRunner, then runs its whole scenario as
 * one job on the game's thread, moving the world forward by calling its update directly instead of
 * waiting for frames. The run helper repeats fixed steps until a condition holds or a cap of
 * simulated seconds passes, and the assertions after it decide the outcome. Extra units are
 * spawned beside the local player's first unit. Three frames pass after each job so the screen
 * draws the changed world.
 */
package app.board;

import static app.board.MatchRunner.onGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;

import app.stats.StatsStore;
import app.unit.BaseHero;
import game.map.World;
import game.unit.Unit;
import game.unit.Villager;
import resource.Resource;

/**
 * Units at work in a running match (the real game in an LWJGL3 window): a villager gathering and
 * delivering, soldiers fighting to a death, and a hero's power. The world is advanced by its own
 * update, 60 steps per simulated second.
 */
public class UnitsInMatchTest {

    /**
     * With one sixtieth of a second per update, run(world, 60, ...) allows about 3600 updates.
     */
    private static final float STEP = 1 / 60f;

    private static World newWorld() throws Exception {
        MatchRunner.game();
        // The started-games counter is raised on the game's thread, and the value it returns
        // becomes the match id.
        int id = onGame(StatsStore::incrementGamesStarted);
        return MatchRunner.newMatch(id).getController().getMap();
    }

    /** advances the world until the condition holds, at most the given simulated seconds */
    private static void run(World world, float seconds, java.util.function.BooleanSupplier done) {
        // The condition is checked before each update, so a condition that already holds runs no
        // update at all. When the cap is reached the method just returns, and the caller's
        // assertions report the failure.
        for (int i = 0; i < seconds / STEP && !done.getAsBoolean(); i++) {
            world.update(STEP);
        }
    }

    private static Unit spawn(World world, Player owner, Unit.UnitType type, Vector2 at) {
        Unit unit = Unit.createAt(world, owner, at, type);
        world.addUnit(unit, true);
        return unit;
    }

    /** a point next to the player's first unit */
    private static Vector2 near(Player player, float dx, float dy) {
        // Offsets are in map units. For example, near(player, 96, 64) lies 32 to the right of
        // near(player, 64, 64).
        return player.getEntities().get(0).getPosition().add(dx, dy);
    }

    @Test
    public void aVillagerGathersWoodAndCarriesItToItsTownHall() throws Exception {
        World world = newWorld();
        // All updates run inside this one job with no frame in between, so the scenario must
        // finish within onGame's one-minute limit.
        onGame(() -> {
            Player player = world.getPlayers().get(0);
            Villager villager = null;
            // If the player has several villagers, the last one in the list is used.
            for (Unit u : player.getEntities()) {
                if (u.isVillager()) villager = (Villager) u;
            }
            assertNotNull(villager);
            Resource tree = null;
            // Keeps the wood resource nearest to the villager. With equal distances, the first one
            // found stays.
            for (Resource r : world.getResources()) {
                if (r.getItem() == Resource.Item.WOOD && (tree == null || villager.distanceTo(r) < villager.distanceTo(tree))) {
                    tree = r;
                }
            }
            assertNotNull(tree);
            int wood = player.getResourceOf(Resource.Item.WOOD);
            int amount = tree.getAmount();

            // Giving a tree as the goal makes the villager a lumberjack, as the next check
            // requires.
            villager.attackGoal(tree);
            assertEquals(Villager.Job.LUMBERJACK, villager.getJob());
            // Stops at the first change in the stored wood, which is the first delivery.
            run(world, 300, () -> player.getResourceOf(Resource.Item.WOOD) != wood);

            // One delivery is exactly one full bag: the stock rises by BAG_SIZE, the tree loses
            // the same amount, and the villager carries nothing after handing it over.
            assertEquals(wood + Villager.BAG_SIZE, player.getResourceOf(Resource.Item.WOOD));
            assertEquals(amount - Villager.BAG_SIZE, tree.getAmount());
            assertEquals(0, villager.getInventory().getCount());
            return null;
        });
        MatchRunner.frames(3);
    }

    @Test
    public void aSwordmanKillsAnEnemyVillagerAndTheDeadLeaveTheMatch() throws Exception {
        World world = newWorld();
        onGame(() -> {
            Player player = world.getPlayers().get(0);
            Player enemy = world.getPlayers().get(1);
            Unit swordman = spawn(world, player, Unit.UnitType.SWORDMAN, near(player, 64, 64));
            // The victim stands 32 map units to the right of the swordman.
            Unit victim = spawn(world, enemy, Unit.UnitType.VILLAGER, near(player, 96, 64));

            swordman.attack(victim);
            run(world, 60, () -> !enemy.getEntities().contains(victim));

            assertTrue(victim.isDead());
            assertFalse(enemy.getEntities().contains(victim));
            assertTrue(swordman.isAlive());
            // One more update is needed before the swordman's goal is cleared once its target has
            // gone.
            world.update(STEP);
            assertNull(swordman.getGoal());
            return null;
        });
        MatchRunner.frames(3);
    }

    @Test
    public void aBowmanShootsAnEnemyDeadWithoutWalkingUpToIt() throws Exception {
        World world = newWorld();
        onGame(() -> {
            Player player = world.getPlayers().get(0);
            Player enemy = world.getPlayers().get(1);
            Unit bowman = spawn(world, player, Unit.UnitType.BOWMAN, near(player, 64, 64));
            // The victim is 200 map units away, so the hits must come from arrows.
            Unit victim = spawn(world, enemy, Unit.UnitType.VILLAGER, near(player, 64 + 200, 64));
            Vector2 stand = bowman.getPosition();
            int life = victim.getLife();

            bowman.attack(victim);
            // Waits up to 5 seconds for a first hit, then up to 120 more for the death.
            run(world, 5, () -> victim.getLife() < life);
            assertTrue("no arrow hit", victim.getLife() < life);
            run(world, 120, victim::isDead);

            assertTrue(victim.isDead());
            // Vector2 equality compares coordinates exactly, so any step taken by the bowman fails
            // this check.
            assertEquals(stand, bowman.getPosition());
            return null;
        });
        MatchRunner.frames(3);
    }

    @Test
    public void aGodReleasesHisPowerOnTheEnemiesAroundHim() throws Exception {
        World world = newWorld();
        onGame(() -> {
            Player player = world.getPlayers().get(0);
            Player enemy = world.getPlayers().get(1);
            // a god of the player's own army, as its temple offers
            Unit.UnitType god = player.getArmy() == Player.Civilization.GREEK ? Unit.UnitType.POSEIDON
                    : player.getArmy() == Player.Civilization.VIKING ? Unit.UnitType.ODIN : Unit.UnitType.RA;
            BaseHero hero = (BaseHero) spawn(world, player, god, near(player, 64, 64));
            hero.setPosture(Unit.Posture.DEFENSIVE);
            Unit victim = spawn(world, enemy, Unit.UnitType.VILLAGER, near(player, 128, 64));
            int life = victim.getLife();
            assertTrue(hero.isPowerFull());

            hero.enterPowerMode();
            run(world, 10, () -> victim.getLife() < life);

            // The power takes exactly 20 life; for example, a victim at 25 ends at 5. Afterwards
            // the hero is idle and mounted, and its power is below 10.
            assertEquals(life - 20, victim.getLife());
            assertTrue(hero.isIdle());
            assertTrue(hero.isMounted());
            assertTrue(hero.getPower() < 10);
            return null;
        });
        MatchRunner.frames(3);
    }
}

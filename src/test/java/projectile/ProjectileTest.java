/*
 * Tests arrows in a real match. newMatch starts the game and a new match, and each test runs
 * inside onGame, places units near a spot 256 px east of the first player's first building, and
 * steps either the world or a single projectile at 60 updates a second. flyArrow creates an arrow
 * aimed at a copy of a target's position and updates only that arrow until isSearched turns true
 * or 600 steps pass. The tests cover a bowman killing a villager from where he stands, an arrow
 * landing on a friend, damage to only the enemy at the aim point, and an ownerless pig.
 */
package projectile;

import static app.board.MatchRunner.onGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import app.board.MatchRunner;
import app.board.Player;
import app.stats.StatsStore;
import game.GameScreen;
import game.map.World;
import game.unit.Unit;

/**
 * Bowmen fight with arrows: the arrow flies from the bowman to where its goal stood and hurts the
 * first enemy under it there.
 */
public class ProjectileTest {

    /**
     * A fixed step of one sixtieth of a second, so 60 updates make one second of game time.
     */
    private static final float STEP = 1 / 60f;

    private static GameScreen newMatch() throws Exception {
        MatchRunner.game();
        return MatchRunner.newMatch(onGame(StatsStore::incrementGamesStarted));
    }

    /** A spot on the map 256 px east of the given player's first building. */
    private static Vector2 spotNear(Player player) {
        // cpy before add, so the building's own position is left unmoved.
        return player.getUnits().get(0).getPosition().cpy().add(256, 0);
    }

    private static Unit place(World world, Player owner, Vector2 at, Unit.UnitType type) {
        Unit unit = Unit.createAt(world, owner, at, type);
        unit.setPosture(Unit.Posture.DEFENSIVE);
        world.addUnit(unit, true);
        return unit;
    }

    /** Fires an arrow from {@code from} at where the target stands and flies it until it comes down. */
    private static Projectile flyArrow(World world, Player shooter, Vector2 from, Unit target) {
        // The arrow starts 32 units up at the shooter's spot. The target position is copied, so
        // the aim stays where the target stood when the arrow was fired. The last argument, 5, is
        // the damage that the hit test later expects to see taken off.
        Projectile arrow = Projectile.createProjectile(world, shooter, new Vector3(from.x, from.y, 32f),
                Projectile.ProjectileType.ARROW, target.getPosition().cpy(), 5);
        // Capped at 600 steps, ten seconds at STEP, so an arrow that never lands still ends the
        // loop. The arrow is updated directly and is never added to the world, and callers check
        // isSearched afterwards.
        for (int i = 0; i < 600 && !arrow.isSearched(); i++) {
            arrow.update(STEP);
        }
        return arrow;
    }

    @Test
    public void aBowmanShootsAnEnemyToDeathFromWhereHeStands() throws Exception {
        GameScreen screen = newMatch();
        boolean killed = onGame(() -> {
            World world = screen.getWorld();
            Player me = screen.getController().getPlayers().get(0);
            Player enemy = screen.getController().getPlayers().get(1);
            Vector2 at = spotNear(me);
            Unit bowman = place(world, me, at.cpy(), Unit.UnitType.BOWMAN);
            // The villager stands 200 px east of the bowman, so the bowman must hit it from range.
            Unit victim = place(world, enemy, at.cpy().add(200, 0), Unit.UnitType.VILLAGER);
            Vector2 stand = bowman.getPosition().cpy();
            bowman.attack(victim);
            // Up to 60 * 30 = 1800 steps, thirty seconds of game time, stopping as soon as the
            // victim dies.
            for (int i = 0; i < 60 * 30 && victim.isAlive(); i++) {
                world.update(STEP);
            }
            // An unchanged position shows the bowman never walked toward the victim.
            assertEquals("the bowman shot from where he stood", stand, bowman.getPosition());
            return !victim.isAlive();
        });
        assertTrue("the villager 200 px away was not shot dead", killed);
    }

    @Test
    public void anArrowLandingOnAFriendHurtsNobodyAndIsDropped() throws Exception {
        GameScreen screen = newMatch();
        onGame(() -> {
            World world = screen.getWorld();
            Player me = screen.getController().getPlayers().get(0);
            Vector2 at = spotNear(me);
            Unit friend = place(world, me, at.cpy().add(150, 0), Unit.UnitType.VILLAGER);
            int life = friend.getLife();
            Projectile arrow = flyArrow(world, me, at, friend);
            assertTrue("the arrow never came down", arrow.isSearched());
            // An unchanged life after landing shows that the arrow did no damage to a unit of the
            // shooter's own side.
            assertEquals(life, friend.getLife());
            return null;
        });
    }

    @Test
    public void anArrowHitsTheEnemyUnderItsTargetForItsStrength() throws Exception {
        GameScreen screen = newMatch();
        onGame(() -> {
            World world = screen.getWorld();
            Player me = screen.getController().getPlayers().get(0);
            Player enemy = screen.getController().getPlayers().get(1);
            Vector2 at = spotNear(me);
            Unit near = place(world, enemy, at.cpy().add(150, 0), Unit.UnitType.VILLAGER);
            // far stands 96 px north of near, off the aim point, to show that only the unit under
            // the target is hit.
            Unit far = place(world, enemy, at.cpy().add(150, 96), Unit.UnitType.VILLAGER);
            Projectile arrow = Projectile.createProjectile(world, me, new Vector3(at.x, at.y, 32f),
                    Projectile.ProjectileType.ARROW, near.getPosition().cpy(), 5);
            // Unlike in flyArrow, this arrow is added to the world and moved by world.update, so
            // it travels along with the rest of the world's updates.
            world.addProjectile(arrow);
            for (int i = 0; i < 600 && !arrow.isSearched(); i++) {
                world.update(STEP);
            }
            assertTrue(arrow.isSearched());
            // The villager loses exactly the 5 given at creation; isDead being false also shows
            // that 5 is below its maximum life.
            assertEquals(near.getMaxLife() - 5, near.getLife());
            assertEquals(far.getMaxLife(), far.getLife());
            assertFalse(near.isDead());
            return null;
        });
    }

    @Test
    public void anArrowThatReachesAPigHurtsIt() throws Exception {
        GameScreen screen = newMatch();
        onGame(() -> {
            World world = screen.getWorld();
            Player me = screen.getController().getPlayers().get(0);
            Vector2 at = spotNear(me);
            // The pig has a null owner and is added with false, yet the arrow still takes its 5
            // off.
            Unit pig = Unit.createAt(world, null, at.cpy().add(150, 0), Unit.UnitType.PIG);
            world.addUnit(pig, false);
            flyArrow(world, me, at, pig);
            assertEquals(pig.getMaxLife() - 5, pig.getLife());
            return null;
        });
    }
}

/*
 * Plays a match and checks buildings through the live game objects: whether a building may be
 * placed over tiles another one holds, paying for and training a unit at a barracks, refusing
 * training when the stock is empty, researching an upgrade at a blacksmith, and a gate reacting to
 * units near it. Every read or change of game state goes through onGame. The UI steps go through
 * MatchRunner's press and element, with frames in between so the panels can update. freeTile picks
 * a spot near the player's base big enough for what each test builds there, and stock and minus
 * compare the four resource counts before and after an action.
 */
package app.game.building;

import static app.board.MatchRunner.frames;
import static app.board.MatchRunner.onGame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.board.GameController;
import app.board.MatchRunner;
import app.board.Player;
import app.game.building.Building.BuildingType;
import app.game.building.Building.Orientation;
import game.GameScreen;
import game.map.World;
import game.technology.Technology;
import game.technology.Technology.TechnologyType;
import game.unit.Unit;
import game.unit.Unit.UnitType;
import text.Menu;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

/**
 * Buildings in a running match: where they may stand, what training and research cost and
 * bring, and the gate's answer to the units around it.
 */
public class BuildingsInMatchTest {

    private GameScreen screen;
    private GameController level;
    private World map;
    private Player player;
    private Player enemy;

    @Before
    public void startMatch() throws Exception {
        screen = MatchRunner.newMatch(9301);
        level = screen.getController();
        map = level.getMap();
        player = level.getLocalPlayer();
        // The second player in the map's list is the side whose swordman tests the gate; like
        // every other state access, the lookup runs on the game thread.
        enemy = onGame(() -> map.getPlayers().get(1));
    }

    /**
     * The tile (column, row) nearest to the player's first building whose square of the given
     * odd size, centred on it, is free ground.
     */
    private int[] freeTile(int size) throws Exception {
        return onGame(() -> {
            Vector2 home = player.getUnits().get(0).getPosition();
            // Pixel coordinates become tile indices by dividing by the 32-pixel tile size; e.g. a
            // building at (330, 650) stands on tile (10, 20).
            int col0 = (int) (home.x / 32), row0 = (int) (home.y / 32);
            // Searches outward in square rings of growing radius r, up to the map's size, so the
            // nearest fitting tile wins; if no ring fits, the AssertionError below fails the test.
            for (int r = 0; r < map.getSize(); r++) {
                for (int col = col0 - r; col <= col0 + r; col++) {
                    for (int row = row0 - r; row <= row0 + r; row++) {
                        // Cells strictly inside the square were already tried at a smaller radius,
                        // so only cells exactly r steps away (Chebyshev distance) are tested; for
                        // r = 0 that is the centre alone.
                        if (Math.max(Math.abs(col - col0), Math.abs(row - row0)) != r) {
                            continue;
                        }
                        // The square is centred on the tile: with size 13, size / 2 = 6, so it
                        // spans columns col - 6 to col + 6 and is 416 pixels wide.
                        Rectangle area = new Rectangle((col - size / 2) * 32, (row - size / 2) * 32, size * 32, size * 32);
                        // The spot must lie inside the map, be free ground and not overlap
                        // anything currently selected.
                        if (map.isInBounds(area) && map.getTileMap().isAreaFree(area) && !map.getTileMap().hasSelectedInArea(area)) {
                            return new int[] { col, row };
                        }
                    }
                }
            }
            throw new AssertionError("no free ground");
        });
    }

    /**
     * Snapshot of the player's four resource slots, indices 0 to 3, taken on the game thread.
     */
    private int[] stock(Player p) throws Exception {
        return onGame(() -> new int[] { p.getResource(0), p.getResource(1), p.getResource(2), p.getResource(3) });
    }

    /**
     * Slot-by-slot difference of two four-slot stocks, used to predict the stock after a payment.
     */
    private static int[] minus(int[] a, int[] b) {
        return new int[] { a[0] - b[0], a[1] - b[1], a[2] - b[2], a[3] - b[3] };
    }

    /** Selects the building and opens its create screen through the unit panel's button. */
    private void openCreateScreen(Building building, ElementAction action) throws Exception {
        onGame(() -> {
            // The camera moves onto the building before it is selected; the two frames after that
            // let the selected panel build its buttons before press looks for one.
            screen.getCamera().focusOnPoint(GameController.toScreen(building.getPosition()));
            level.select(building);
            return null;
        });
        frames(2);
        MatchRunner.press(screen, Menu.ScreenType.SELECTED, action);
    }

    @Test
    public void aBuildingIsRefusedOnATileAnotherOneHolds() throws Exception {
        // Size 13 leaves room for the house four tiles to the side and the gate three tiles up.
        int[] t = freeTile(13);
        onGame(() -> {
            Building wall = map.createBuilding(player, t[0], t[1], BuildingType.WALL);
            Vector2 at = wall.getPosition();

            // One tile to the right of the wall overlaps it, and four tiles to the right clears
            // it.
            Building house = Building.createNew(map, player, new Vector2(at.x + 32, at.y), BuildingType.HOUSE);
            assertFalse("a house over the wall", map.canPlace(house));
            house.setPosition(new Vector2(at.x + 4 * 32, at.y));
            assertTrue("a house beside the wall", map.canPlace(house));

            // a gate turned south is 1 tile wide and 5 tall: two tiles up its foot covers the wall
            Building gate = Building.createNew(map, player, new Vector2(at.x, at.y + 2 * 32), BuildingType.GATE);
            gate.setOrientation(Orientation.SOUTH);
            // Five tiles tall is 160 pixels, so with the gate centred 64 pixels above the wall its
            // foot is at 64 - 80 = -16 relative to the wall's position.
            assertEquals(at.y - 16, gate.getBounds().y, 0.01f);
            assertFalse("a south gate over the wall", map.canPlace(gate));
            // Three tiles up moves the foot to at.y + 96 - 80 = at.y + 16, which the map accepts.
            gate.setPosition(new Vector2(at.x, at.y + 3 * 32));
            assertTrue("a south gate above the wall", map.canPlace(gate));
            return null;
        });
    }

    @Test
    public void aBarracksTrainsTheSwordmanItWasPaidFor() throws Exception {
        int[] t = freeTile(9);
        Building barracks = onGame(() -> map.createBuilding(player, t[0], t[1], BuildingType.BARRACK));
        int[] before = stock(player);
        openCreateScreen(barracks, ElementAction.CREATE_UNIT);
        // Pressing OK right away queues one unit; the test reads the queued unit instead of
        // assuming which foot soldier it is.
        MatchRunner.press(screen, Menu.ScreenType.CREATE_UNIT, ElementAction.OK);

        Unit queued = onGame(() -> barracks.getStoredUnits().get(0));
        assertTrue(queued.getType() == UnitType.SWORDMAN || queued.getType() == UnitType.SPEARMAN || queued.getType() == UnitType.BOWMAN);
        // The price is the queued unit's getLevels(), subtracted slot by slot, and it must already
        // be gone from the stock when the unit is queued, before training ends.
        assertArrayEquals(minus(before, queued.getLevels()), stock(player));
        int trained = onGame(() -> player.getUnitCount(queued.getType()));

        // Five seconds of training is not enough, and the further 5.5 seconds (10.5 in all)
        // finishes it, so the training time lies in between.
        onGame(() -> {
            barracks.update(5f);
            return null;
        });
        assertEquals(trained, (int) onGame(() -> player.getUnitCount(queued.getType())));
        onGame(() -> {
            barracks.update(5.5f);
            return null;
        });
        assertEquals(trained + 1, (int) onGame(() -> player.getUnitCount(queued.getType())));
        assertTrue(onGame(() -> barracks.getStoredUnits().isEmpty()));
        // The new soldier is the last entry of the player's entity list and must appear within 160
        // pixels, five tiles, of the barracks.
        Unit soldier = onGame(() -> player.getEntities().get(player.getEntities().size() - 1));
        assertEquals(queued.getType(), soldier.getType());
        assertTrue(soldier.distanceTo(barracks) < 160);
    }

    @Test
    public void trainingIsRefusedWhenTheStockIsShort() throws Exception {
        int[] t = freeTile(9);
        Building barracks = onGame(() -> map.createBuilding(player, t[0], t[1], BuildingType.BARRACK));
        openCreateScreen(barracks, ElementAction.CREATE_UNIT);
        // The OK element is captured while it still shows, so its screen position can still be
        // tapped after it disappears.
        UiElement ok = MatchRunner.element(screen, Menu.ScreenType.CREATE_UNIT, ElementAction.OK);
        assertNotNull("OK while the player can pay", ok);

        onGame(() -> {
            // Spending exactly what the player holds empties all four slots.
            player.spendResources(new int[] { player.getResource(0), player.getResource(1), player.getResource(2), player.getResource(3) });
            return null;
        });
        // Two frames let the create screen redraw; OK should then be gone, and a tap where it
        // stood must neither queue a unit nor change the stock.
        frames(2);
        int[] before = stock(player);
        assertNull("OK with nothing in stock", MatchRunner.element(screen, Menu.ScreenType.CREATE_UNIT, ElementAction.OK));
        onGame(() -> {
            MatchRunner.tap(MatchRunner.touchOf(screen.getCamera(), ok));
            return null;
        });
        frames(2);

        assertTrue(onGame(() -> barracks.getStoredUnits().isEmpty()));
        assertArrayEquals(before, stock(player));
    }

    @Test
    public void theBlacksmithsSpearUpgradeLengthensTheSpearmensReach() throws Exception {
        // Size 7 is enough room for the blacksmith, with the spearman placed four columns away.
        int[] t = freeTile(7);
        Building smith = onGame(() -> map.createBuilding(player, t[0], t[1], BuildingType.BLACKSMITH));
        Unit spearman = onGame(() -> map.createUnit(player, t[0] + 4, t[1], UnitType.SPEARMAN));
        int reach = onGame(() -> spearman.getRange());
        Technology spear = onGame(() -> {
            // The upgrade is looked up among the technologies the blacksmith offers; if
            // IMPROVED_SPEAR is not among them, the test fails.
            for (Technology tech : smith.getCarriers()) {
                if (tech.getType() == TechnologyType.IMPROVED_SPEAR) {
                    return tech;
                }
            }
            throw new AssertionError("the blacksmith offers no spear upgrade");
        });
        int[] before = stock(player);
        onGame(() -> {
            // addCarrier starts the research, charges IMPROVED_SPEAR's cost at once and leaves the
            // upgrade pending on the player.
            smith.addCarrier(spear);
            return null;
        });
        assertArrayEquals(minus(before, TechnologyType.IMPROVED_SPEAR.getCosts()), stock(player));
        assertTrue(onGame(() -> player.hasPendingUpgrade(spear)));

        // After 19 seconds the range is unchanged; the next 1.5 seconds (20.5 in all) completes
        // the research and adds one to the range of a spearman that already existed.
        onGame(() -> {
            smith.update(19f);
            return null;
        });
        assertEquals(reach, (int) onGame(() -> spearman.getRange()));
        onGame(() -> {
            smith.update(1.5f);
            return null;
        });
        assertTrue(onGame(() -> player.hasUpgradeType(TechnologyType.IMPROVED_SPEAR)));
        assertEquals(reach + 1, (int) onGame(() -> spearman.getRange()));
        // a second purchase of what is owned is refused and costs nothing
        int[] owned = stock(player);
        onGame(() -> {
            smith.addCarrier(spear);
            return null;
        });
        assertArrayEquals(owned, stock(player));
    }

    @Test
    public void aGateOpensForItsOwnersUnitsAndShutsWhenEnemiesCome() throws Exception {
        int[] t = freeTile(11);
        // createBuilding returns the general building type; for GATE the test expects a Gate, so
        // the cast must hold.
        Gate gate = onGame(() -> (Gate) map.createBuilding(player, t[0], t[1], BuildingType.GATE));
        onGame(() -> {
            // The owner's swordman is placed one row from the gate's tile, and update lets the
            // gate react to it.
            map.createUnit(player, t[0], t[1] + 1, UnitType.SWORDMAN);
            gate.update(Gdx.graphics.getDeltaTime());
            return null;
        });
        assertTrue("shut before its owner's swordman", onGame(() -> gate.isOpen()));

        Unit raider = onGame(() -> {
            // An enemy swordman one column and one row off the gate's tile must close it, even
            // with the owner's unit still near.
            Unit u = map.createUnit(enemy, t[0] + 1, t[1] - 1, UnitType.SWORDMAN);
            gate.update(Gdx.graphics.getDeltaTime());
            return u;
        });
        assertFalse("open to an enemy", onGame(() -> gate.isOpen()));

        // the passage in the gate's middle lets the owner's units through and not the enemy's
        Rectangle passage = new Rectangle(gate.getPosition().x - 16, gate.getPosition().y - 16, 32, 32);
        // The owner's swordman is the last entity the player received.
        Unit own = onGame(() -> player.getEntities().get(player.getEntities().size() - 1));
        assertTrue(onGame(() -> map.getTileMap().canPlaceInArea(passage, own)));
        assertFalse(onGame(() -> map.getTileMap().canPlaceInArea(passage, raider)));
    }
}

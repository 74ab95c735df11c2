/*
 * Drives a running match through the input processor that MatchRunner exposes: each test taps,
 * drags or presses keys and buttons, then reads the match's selection, panels, camera, goals and
 * resources. A new match is started before each test. Game state is read or changed inside
 * MatchRunner.onGame calls, while frames advances the match. Most tests first bring the camera
 * over a map point with lookAt, because touchOf turns map points into touch positions through the
 * current camera, and then tap there; orders given through floating buttons go through
 * pressFloating.
 */
package app.board;

import static app.board.MatchRunner.drag;
import static app.board.MatchRunner.frames;
import static app.board.MatchRunner.height;
import static app.board.MatchRunner.input;
import static app.board.MatchRunner.onGame;
import static app.board.MatchRunner.tap;
import static app.board.MatchRunner.touchOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;

import app.game.building.Building;
import app.ui.hud.ActionButton;
import entity.Entity;
import game.GameScreen;
import game.unit.Unit;
import resource.Resource;
import text.Menu;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

/**
 * A match's jobs done the way a player does them: taps, drags and keys go to the input processor
 * the match screen installs, and the test checks what the match made of them.
 */
public class MatchInputTest {

    /**
     * All three are set anew by startMatch before each test.
     */
    private GameScreen screen;
    private GameController level;
    private CameraController camera;

    @Before
    public void startMatch() throws Exception {
        // Each test gets a new match with id 9001 and fresh handles to its controller and camera.
        screen = MatchRunner.newMatch(9001);
        level = screen.getController();
        camera = screen.getCamera();
    }

    /**
     * Sums the four resource slots; the training test needs only this total to drop when a unit is
     * paid for.
     */
    private static int stock(Player player) {
        return player.getResource(0) + player.getResource(1) + player.getResource(2) + player.getResource(3);
    }

    /**
     * The local player's first unit; the tests that order a villager rely on it being one.
     */
    private Unit villager() throws Exception {
        return onGame(() -> level.getLocalPlayer().getEntities().get(0));
    }

    /** Brings the camera over a map point, as the player would by panning there. */
    private void lookAt(Vector2 mapPoint) throws Exception {
        onGame(() -> {
            // focusOnPoint takes screen-space coordinates, so the map point goes through
            // GameController.toScreen first.
            camera.focusOnPoint(GameController.toScreen(mapPoint));
            return null;
        });
    }

    private void press(Menu.ScreenType panel, ElementAction action) throws Exception {
        MatchRunner.press(screen, panel, action);
    }

    private void tapOn(Vector2 mapPoint) throws Exception {
        onGame(() -> {
            // touchOf converts the map point through the camera into the touch position that tap
            // sends, so the point should be in view for the tap to reach it.
            tap(touchOf(camera, mapPoint));
            return null;
        });
    }

    /** The floating action button that carries the given action, pressed. */
    private void pressFloating(SelectionResolver.SelectAction action) throws Exception {
        // the buttons grow out of the tap point for a few frames
        frames(20);
        UiElement found = onGame(() -> {
            // Scans the visible area in 4-pixel steps, offsetting by the view's left and bottom
            // edges to query getElementAt in the camera's coordinates; a button narrower than the
            // step could fall between samples.
            for (int x = 0; x < Gdx.graphics.getWidth(); x += 4) {
                for (int y = 0; y < height(); y += 4) {
                    UiElement e = level.getElementAt(new Vector2(camera.getViewLeft() + x, camera.getViewBottom() + y));
                    // The first button carrying the wanted action is taken, and any others are
                    // ignored.
                    if (e instanceof ActionButton && ((ActionButton) e).getSelectAction() == action) {
                        return e;
                    }
                }
            }
            return null;
        });
        assertNotNull(action + " button is not on screen", found);
        onGame(() -> {
            // The tap goes to the found button's own place, turned into a touch position through
            // the camera.
            tap(touchOf(camera, found));
            return null;
        });
    }

    @Test
    public void tapOnAVillagerSelectsItAndOpensItsPanel() throws Exception {
        Unit villager = villager();
        lookAt(villager.getPosition());
        tapOn(villager.getPosition());

        assertEquals(Collections.singletonList(villager), level.getSelection());
        assertTrue(level.getUnitPanel().isVisible());
    }

    @Test
    public void dragPansTheCamera() throws Exception {
        lookAt(villager().getPosition());
        float before = camera.getHudCenterX();
        float zoom = camera.getZoom();
        onGame(() -> {
            // A 200-pixel drag to the left, at mid-height.
            drag(new Vector2(600, height() / 2f), new Vector2(400, height() / 2f));
            return null;
        });

        // the board follows the finger: a drag to the left shows what lies to the right
        float moved = (camera.getHudCenterX() - before) / zoom;
        assertTrue("moved " + moved, moved > 150 && moved <= 200);
        // A drag must not select anything.
        assertTrue(level.getSelection().isEmpty());
    }

    @Test
    public void twoFingersSpanABoxThatSelectsTheUnitsInside() throws Exception {
        // the box spans the first unit and the own unit nearest to it
        Unit first = villager();
        Unit second = onGame(() -> {
            Unit nearest = null;
            for (Unit u : level.getLocalPlayer().getEntities()) {
                // The nearest own unit other than first, by distanceTo; it stays null when first
                // is the only unit.
                if (u != first && (nearest == null || u.distanceTo(first) < nearest.distanceTo(first))) {
                    nearest = u;
                }
            }
            return nearest;
        });
        assertNotNull("the player has a single unit", second);
        // Centres the camera between the two units before their touch positions are taken.
        lookAt(first.getPosition().cpy().add(second.getPosition()).scl(0.5f));
        ArrayList<Entity> expected = onGame(() -> {
            Vector2 a = touchOf(camera, first.getPosition());
            Vector2 b = touchOf(camera, second.getPosition());
            // The box reaches 20 pixels beyond both units on every side; top and bottom are the
            // smaller and larger touch y.
            float left = Math.min(a.x, b.x) - 20, right = Math.max(a.x, b.x) + 20;
            float top = Math.min(a.y, b.y) - 20, bottom = Math.max(a.y, b.y) + 20;
            ArrayList<Entity> inside = new ArrayList<>();
            for (Unit u : level.getLocalPlayer().getEntities()) {
                Vector2 t = touchOf(camera, u.getPosition());
                // Only units more than 1 pixel inside the edges are expected, so a unit lying
                // exactly on an edge cannot decide the count.
                if (t.x > left + 1 && t.x < right - 1 && t.y > top + 1 && t.y < bottom - 1) {
                    inside.add(u);
                }
            }
            // first finger on one corner, second finger put down next to it and dragged to the
            // opposite corner
            input().touchDown((int) left, (int) top, 0, 0);
            input().touchDown((int) left + 10, (int) top + 10, 1, 0);
            for (int i = 1; i <= 10; i++) {
                // Ten steps from the second finger's start to the opposite corner, with step 10
                // landing exactly on right, bottom; with left 100 and right 300, step 5 gives x =
                // 100 + 10 + 190 * 0.5 = 205.
                input().touchDragged((int) (left + 10 + (right - left - 10) * i / 10f), (int) (top + 10 + (bottom - top - 10) * i / 10f), 1);
            }
            // Finger 1 lifts first, at the far corner, then finger 0; the selection is checked
            // only after both are up.
            input().touchUp((int) right, (int) bottom, 1, 0);
            input().touchUp((int) left, (int) top, 0, 0);
            return inside;
        });

        // Guards the setup: the box must enclose both chosen units before the selection is
        // compared.
        assertTrue(expected.contains(first) && expected.contains(second));
        assertEquals(expected.size(), level.getSelection().size());
        assertTrue(level.getSelection().containsAll(expected));
        assertTrue(level.getUnitPanel().isVisible());
    }

    @Test
    public void theIdleButtonSelectsAVillagerAndCentresTheCameraOnIt() throws Exception {
        press(Menu.ScreenType.BOTTOM, ElementAction.IDLE);

        assertEquals(1, level.getSelection().size());
        Unit picked = (Unit) level.getSelection().get(0);
        assertTrue(picked.isVillager());
        Vector2 shown = GameController.toScreen(picked.getPosition());
        // The camera centre must match the picked unit's screen position within one pixel.
        assertEquals(shown.x, camera.getHudCenterX(), 1f);
        assertEquals(shown.y, camera.getHudCenterY(), 1f);
    }

    @Test
    public void aTapOnOpenGroundOffersMoveAndTheVillagerWalksThere() throws Exception {
        Unit villager = villager();
        lookAt(villager.getPosition());
        tapOn(villager.getPosition());
        // openGroundBeside picks a target next to the villager; tapping it with the villager
        // selected must open the floating action buttons.
        Vector2 target = onGame(() -> MatchRunner.openGroundBeside(level, villager.getPosition()));
        tapOn(target);
        assertTrue(level.getActionButtonsPanel().isVisible());

        pressFloating(SelectionResolver.SelectAction.MOVE);
        // Measured after the order and before any frame passes, so the walk is judged from here.
        float start = villager.getPosition().dst(target);
        frames(30);

        assertFalse(level.getActionButtonsPanel().isVisible());
        // The villager must end at least 8 units closer after 30 frames.
        assertTrue("the villager did not walk", villager.getPosition().dst(target) < start - 8);
    }

    @Test
    public void aVillagerOrderedOntoAResourceGathersIt() throws Exception {
        Unit villager = villager();
        Resource resource = onGame(() -> {
            Resource nearest = null;
            // The nearest resource on the map to the villager, by distanceTo.
            for (Resource r : level.getMap().getResources()) {
                if (nearest == null || r.distanceTo(villager) < nearest.distanceTo(villager)) {
                    nearest = r;
                }
            }
            return nearest;
        });
        lookAt(villager.getPosition());
        tapOn(villager.getPosition());
        // The camera moves again before the second tap so the resource is in view.
        lookAt(resource.getPosition());
        tapOn(resource.getPosition());
        pressFloating(SelectionResolver.SelectAction.GATHER);

        assertSame(resource, villager.getGoal());
    }

    @Test
    public void aVillagerOrderedOntoAnEnemyBuildingAttacksIt() throws Exception {
        Unit villager = villager();
        // The first building of the second player in the list, which serves as the enemy target.
        Building enemy = onGame(() -> level.getPlayers().get(1).getUnits().get(0));
        lookAt(villager.getPosition());
        tapOn(villager.getPosition());
        lookAt(enemy.getPosition());
        tapOn(enemy.getPosition());
        pressFloating(SelectionResolver.SelectAction.ATTACK);

        assertSame(enemy, villager.getGoal());
    }

    @Test
    public void aVillagerOrderedOntoAPigKillsItAndItsFoodStays() throws Exception {
        Unit villager = villager();
        Unit pig = onGame(() -> {
            // A pig with no owner is spawned 96 units to the right of the villager.
            Unit p = Unit.createAt(level.getMap(), null, villager.getPosition().cpy().add(96, 0), Unit.UnitType.PIG);
            level.getMap().addUnit(p, false);
            return p;
        });
        lookAt(villager.getPosition());
        tapOn(villager.getPosition());
        tapOn(pig.getPosition());
        pressFloating(SelectionResolver.SelectAction.ATTACK);
        assertSame(pig, villager.getGoal());

        // the hunt took 400 to 520 frames and 11 to 15 s here, so it waits up to a minute rather than a frame count
        for (long end = System.currentTimeMillis() + 60000; !pig.isDead() && System.currentTimeMillis() < end;) {
            // Checks after every 10 frames and stops when the wall-clock minute runs out; the
            // assertion below then reports a pig still alive.
            frames(10);
        }
        assertTrue("the pig is not dead", pig.isDead());
        // The food counts as staying when any PIG-type resource lies within 64 units of where the
        // pig died.
        assertTrue("no food where the pig died", onGame(() -> level.getMap().getResources().stream()
                .anyMatch(r -> r.getType() == Resource.CreatureType.PIG && r.getPosition().dst(pig.getPosition()) < 64)));
    }

    @Test
    public void pauseStopsTheMatchAndResumeRunsItAgain() throws Exception {
        press(Menu.ScreenType.BOTTOM, ElementAction.PAUSE);
        assertFalse(level.isRunning());
        assertTrue(level.getPausePanel().isVisible());

        press(Menu.ScreenType.PAUSE, ElementAction.RESUME);
        assertTrue(level.isRunning());
        assertFalse(level.getPausePanel().isVisible());
    }

    @Test
    public void theBackKeyPausesAMatchWithNothingSelected() throws Exception {
        // Only the key-up event is sent, and with nothing selected it must pause the match.
        onGame(() -> input().keyUp(Keys.BACK));

        assertFalse(level.isRunning());
        assertTrue(level.getPausePanel().isVisible());
    }

    @Test
    public void theSettingsPlusButtonZoomsTheCamera() throws Exception {
        press(Menu.ScreenType.BOTTOM, ElementAction.SETTINGS);
        assertTrue(level.getSettingsPanel().isVisible());
        float before = camera.getZoom();
        // A zoom below 1.4 is raised and any other is lowered, so a zoom of 1.0 goes to 1.2 and
        // one of 1.6 goes to 1.4.
        ElementAction way = before < 0.2f * 7 ? ElementAction.PLUS : ElementAction.MINUS;
        press(Menu.ScreenType.SETTINGS, way);

        // One press must change the zoom by exactly one 0.2 step, within 0.001.
        assertEquals(before + (way == ElementAction.PLUS ? 0.2f : -0.2f), camera.getZoom(), 0.001f);
        press(Menu.ScreenType.SETTINGS, ElementAction.CLOSE);
        assertFalse(level.getSettingsPanel().isVisible());
    }

    @Test
    public void theMinimapOpensAndATapOnItMovesTheCamera() throws Exception {
        press(Menu.ScreenType.BOTTOM, ElementAction.MAP);
        assertTrue(level.getMiniMapPanel().isVisible());
        BoardRenderer board = level.getBoardRenderer();
        float beforeX = camera.getHudCenterX();
        float beforeY = camera.getHudCenterY();
        // The x is made relative to the view's left edge, and the y is flipped against the screen
        // height, to turn the board position into a touch position.
        onGame(() -> {
            // a point on the minimap a quarter of its size left of its centre
            tap(new Vector2(board.getX() - board.getSize() / 4 - camera.getViewLeft(),
                    height() - (board.getY() - camera.getViewBottom())));
            return null;
        });

        // Any change of either centre coordinate counts as a move.
        assertTrue(camera.getHudCenterX() != beforeX || camera.getHudCenterY() != beforeY);
        press(Menu.ScreenType.MINIMAP, ElementAction.CLOSE);
        assertFalse(level.getMiniMapPanel().isVisible());
    }

    @Test
    public void theStatsButtonOpensTheStatsPanel() throws Exception {
        press(Menu.ScreenType.BOTTOM, ElementAction.STATS);
        assertTrue(level.getStatsPanel().isVisible());

        // Pressing UNITS first checks that the panel still closes afterwards; nothing else about
        // it is asserted.
        press(Menu.ScreenType.STATS, ElementAction.UNITS);
        press(Menu.ScreenType.STATS, ElementAction.CLOSE);
        assertFalse(level.getStatsPanel().isVisible());
    }

    @Test
    public void aSelectedTownHallTrainsAUnitForItsCost() throws Exception {
        // The first own TOWN_HALL in the player's buildings, or null when there is none.
        Building hall = onGame(() -> {
            for (Building b : level.getLocalPlayer().getUnits()) {
                if (b.getType() == Building.BuildingType.TOWN_HALL) {
                    return b;
                }
            }
            return null;
        });
        assertNotNull(hall);
        lookAt(hall.getPosition());
        tapOn(hall.getPosition());
        assertSame(hall, level.getSelectedBuilding());

        press(Menu.ScreenType.SELECTED, ElementAction.CREATE_UNIT);
        assertTrue(level.getCreateUnitScreen().isVisible());
        // The total of all four resources before OK; any drop after it counts as payment.
        int before = onGame(() -> stock(level.getLocalPlayer()));
        press(Menu.ScreenType.CREATE_UNIT, ElementAction.OK);
        assertTrue("the unit was not paid for", onGame(() -> stock(level.getLocalPlayer())) < before);
        press(Menu.ScreenType.CREATE_UNIT, ElementAction.CLOSE);
        assertFalse(level.getCreateUnitScreen().isVisible());
    }

    @Test
    public void aVillagerPlacesABuildingOnAFreeSpotAndGoesToBuildIt() throws Exception {
        Unit villager = villager();
        lookAt(villager.getPosition());
        tapOn(villager.getPosition());
        press(Menu.ScreenType.SELECTED, ElementAction.CREATE_BUILDING);
        assertTrue(level.getCreateBuildingScreen().isVisible());
        press(Menu.ScreenType.CREATE_BUILDING, ElementAction.OK);
        assertTrue(level.isBuildState());
        int before = onGame(() -> level.getLocalPlayer().getUnits().size());

        // on the builder itself the spot is taken: no create button
        tapOn(villager.getPosition());
        assertFalse(level.getCreateBuildingScreen().canPlace());
        // No CREATE element exists while the spot is blocked.
        assertEquals(null, MatchRunner.element(screen, Menu.ScreenType.CREATE_BUILDING, ElementAction.CREATE));

        Vector2 spot = null;
        // Searches outward from 128 to 960 units in steps of 64, along the four axis directions at
        // each distance, for up to 60 spots; each spot is brought into view and tapped until
        // canPlace reports it free.
        for (int d = 128; d < 1024 && spot == null; d += 64) {
            for (Vector2 p : new Vector2[] {new Vector2(d, 0), new Vector2(0, d), new Vector2(-d, 0), new Vector2(0, -d)}) {
                p.add(villager.getPosition());
                lookAt(p);
                tapOn(p);
                if (onGame(level.getCreateBuildingScreen()::canPlace)) {
                    spot = p;
                    break;
                }
            }
        }
        assertNotNull("no free spot near the villager", spot);
        press(Menu.ScreenType.CREATE_BUILDING, ElementAction.CREATE);

        assertTrue(level.isRunning());
        assertFalse(level.getCreateBuildingScreen().isVisible());
        assertEquals(before + 1, (int) onGame(() -> level.getLocalPlayer().getUnits().size()));
        // The new building is read at the index equal to the old count, so it must have been
        // appended to the end of the list.
        Building placed = onGame(() -> level.getLocalPlayer().getUnits().get(before));
        assertFalse(placed.isComplete());
        assertTrue(placed.containsPoint(spot));
        // Placing the building must also set the villager's goal to it.
        assertSame(placed, villager.getGoal());
    }

    @Test
    public void aGodCardSelectsItsHeroAndBringsTheCameraToIt() throws Exception {
        Unit villager = villager();
        Unit hero = onGame(() -> {
            // Zeus is spawned for the local player, 96 units to the right of the villager.
            Unit zeus = Unit.createAt(level.getMap(), level.getLocalPlayer(), villager.getPosition().cpy().add(96, 0), Unit.UnitType.ZEUS);
            level.getMap().addUnit(zeus, true);
            return zeus;
        });
        onGame(() -> {
            // The camera goes to the origin first, so the centring asserted below must come from
            // pressing the card.
            camera.focusOnPoint(new Vector2(0, 0));
            return null;
        });

        // The GOD panel is pressed with no action.
        press(Menu.ScreenType.GOD, null);

        assertEquals(Collections.singletonList(hero), level.getSelection());
        Vector2 shown = GameController.toScreen(hero.getPosition());
        // The camera must end within 64 units of the hero's screen position.
        assertEquals(shown.x, camera.getHudCenterX(), 64f);
        assertEquals(shown.y, camera.getHudCenterY(), 64f);
    }
}

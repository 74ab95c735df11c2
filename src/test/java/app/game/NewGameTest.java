/*
 * Sets up new games through touches on the running game under GameRunner.play with a Recorder.
 * Elements are looked up and state is read through onGl, so both happen on the game's thread. The
 * first test adds and edits a third player, changes the map's size and type, and presses PLAY. It
 * then checks the loading screen, the games-started count, and that the match uses the very world
 * and player objects the setup built. The second test fills the setup to five players, checks that
 * a sixth is refused, and backs out before the map is made.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static ui.widget.UiElement.ElementAction.BACK;
import static ui.widget.UiElement.ElementAction.CLOSE;
import static ui.widget.UiElement.ElementAction.COLOR;
import static ui.widget.UiElement.ElementAction.EDIT_WORLD;
import static ui.widget.UiElement.ElementAction.MAP_SIZE;
import static ui.widget.UiElement.ElementAction.MAP_TYPE;
import static ui.widget.UiElement.ElementAction.NEW_GAME;
import static ui.widget.UiElement.ElementAction.NEXT;
import static ui.widget.UiElement.ElementAction.PLAY;

import app.board.Player;
import app.game.building.Building;
import app.stats.StatsStore;
import app.ui.hud.PlayerPanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import game.GameApp;
import game.GameRunner;
import game.GameScreen;
import game.LoadingScreen;
import game.Numbers;
import game.map.World;
import game.unit.Unit;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import ui.widget.ElementList;
import ui.widget.ElementLists;
import ui.widget.UiElement;

/**
 * A new game set up from the main menu in the running game, by touches on the setup screen and
 * its two dialogs, up to the match it starts.
 */
public class NewGameTest {

    @Before
    public void startFresh() {
        // Deleting the stats file makes the games-started count checked below begin fresh.
        // File.delete just returns false when the file is absent.
        new File("files", "stats.xml").delete();
    }

    private static UiElement find(GameRunner game, ElementList list, UiElement.ElementAction action) throws Exception {
        return game.onGl(() -> ElementLists.find(list, action));
    }

    // the setup screen's panel that adds a player, or null when there is none
    private static PlayerPanel emptySlot(ElementList list) {
        // A player panel with no hero is the slot that adds a player. The first one found is
        // returned.
        for (UiElement element : ElementLists.elementsOf(list)) {
            if (element instanceof PlayerPanel && ((PlayerPanel) element).getHero() == null) {
                return (PlayerPanel) element;
            }
        }
        return null;
    }

    /**
     * For callers off the game's thread; the lookup itself runs on it.
     */
    private static PlayerPanel emptySlot(GameRunner game, ElementList list) throws Exception {
        return game.onGl(() -> emptySlot(list));
    }

    // a finger down and up on the element, as GameRunner.tap gives it, on the game's thread
    private static void press(UiElement element) {
        // No frame passes between down and up, and nothing waits afterwards. Callers inside onGl
        // can therefore read the result in the same job.
        InputProcessor input = Gdx.input.getInputProcessor();
        int x = (int) element.getPosition().x;
        // Flips the y-up element position into y-down touch coordinates.
        int y = Gdx.graphics.getHeight() - (int) element.getPosition().y;
        input.touchDown(x, y, 0, 0);
        input.touchUp(x, y, 0, 0);
    }

    private static GameSession openSetup(GameRunner game) throws Exception {
        Numbers numbers = game.getNumbers();
        // NEW_GAME opens a GameApp screen, whose session holds the setup screen and its dialogs.
        game.tap(find(game, numbers.getController().getElements(), NEW_GAME));
        GameSession session = ((GameApp) game.onGl(() -> numbers.getScreen())).getSession();
        assertTrue(session.getSetupScreen().isVisible());
        return session;
    }

    @Test
    public void threePlayersOneEditedOnAChosenMapStartAMatch() throws Throwable {
        GameRunner.play(new GameRunner.Recorder(), game -> {
            Numbers numbers = game.getNumbers();
            GameSession session = openSetup(game);
            ElementList menu = session.getMenuHandler();
            // The setup starts with a local human followed by one AI player.
            assertEquals(2, session.getCities().size());
            assertFalse(session.getCities().get(0).isAi());
            assertTrue(session.getCities().get(1).isAi());

            // the empty slot adds an AI player and opens its editor: next army, then next colour
            game.tap(emptySlot(game, menu));
            assertTrue(session.getPlayerEditor().isVisible());
            Player third = session.getCities().get(2);
            assertTrue(third.isAi());
            // Army and colour are kept so the test can see they changed after the editor's NEXT
            // taps.
            Player.Civilization army = third.getArmy();
            Player.PlayerColor color = third.getColor();
            game.tap(find(game, menu, NEXT));
            game.tap(find(game, menu, COLOR));
            game.tap(find(game, menu, NEXT));
            game.tap(find(game, menu, CLOSE));
            // CLOSE hides the editor; the changes made in it stay on the player.
            assertFalse(session.getPlayerEditor().isVisible());
            assertNotEquals(army, third.getArmy());
            assertNotEquals(color, third.getColor());

            // the world dialog: a larger map of the next type
            game.tap(find(game, menu, EDIT_WORLD));
            assertTrue(session.getWorldEditor().isVisible());
            // One NEXT on the size gives 165, read back as getSeed. One NEXT on the type gives
            // LAKES, read back as getMode.
            game.tap(find(game, menu, MAP_SIZE));
            game.tap(find(game, menu, NEXT));
            game.tap(find(game, menu, MAP_TYPE));
            game.tap(find(game, menu, NEXT));
            game.tap(find(game, menu, CLOSE));
            assertEquals(165, session.getSeed());
            assertEquals(World.MapType.LAKES, session.getMode());

            UiElement play = find(game, menu, PLAY);
            // PLAY is enabled only once the world for the chosen settings exists, so the test
            // polls until then.
            game.waitFor(() -> play.isEnabled());
            // The world is taken before PLAY so the match can be checked to use this very object.
            World world = session.getWorld();
            assertEquals(165, world.getSize());
            assertEquals(World.MapType.LAKES, world.getMapType());

            // the screen PLAY opens, read before the next frame
            Object shown = game.onGl(() -> {
                press(play);
                return numbers.getScreen();
            });
            assertTrue(shown instanceof LoadingScreen);
            // The count is 1 because the stats file was deleted before the test.
            assertEquals(1, StatsStore.load().getGamesStarted());
            game.waitFor(() -> numbers.getScreen() instanceof GameScreen);
            GameScreen match = (GameScreen) game.onGl(() -> numbers.getScreen());
            assertSame(world, match.getWorld());
            ArrayList<Player> players = match.getController().getPlayers();
            // The players must equal the setup's list, and the third must be the very object
            // edited above.
            assertEquals(session.getCities(), players);
            assertSame(third, players.get(2));
            // each player's town and villagers stand on the match's world, not on a map made before
            for (Player player : players) {
                // Each player starts with exactly one building, a town hall, and two villagers.
                // Both belong to the match's world, and the first resource equals
                // STARTING_RESOURCES[0].
                assertEquals(1, player.getUnits().size());
                assertEquals(Building.BuildingType.TOWN_HALL, player.getUnits().get(0).getType());
                assertSame(world, player.getUnits().get(0).getWorld());
                assertEquals(2, player.getEntities().size());
                for (Unit unit : player.getEntities()) {
                    assertEquals(Unit.UnitType.VILLAGER, unit.getType());
                    assertSame(world, unit.getWorld());
                }
                assertEquals(GameSession.STARTING_RESOURCES[0], player.getResource(0));
            }
            // and the match draws them
            game.frames(10);
        });
    }

    @Test
    public void theSetupRefusesASixthPlayer() throws Throwable {
        GameRunner.play(new GameRunner.Recorder(), game -> {
            GameSession session = openSetup(game);
            ElementList menu = session.getMenuHandler();
            // Adds players three to five. The editor opens each time and is closed for the first
            // two, so the fifth stays open.
            for (int players = 3; players <= 5; players++) {
                game.tap(emptySlot(game, menu));
                assertEquals(players, session.getCities().size());
                if (players < 5) {
                    game.tap(find(game, menu, CLOSE));
                }
            }
            // PLAY is found while the editor is still open, and its state is read after it closes.
            UiElement play = find(game, menu, PLAY);
            // closing the editor asks for the map of five, and back leaves before it is made
            game.onGl(() -> {
                press(ElementLists.find(menu, CLOSE));
                assertNull(emptySlot(menu));
                // At five players no empty slot is left, addRandomCity returns null and the count
                // stays five.
                assertNull(session.addRandomCity());
                assertEquals(5, session.getCities().size());
                // PLAY stays disabled because the map is not yet made.
                assertFalse(play.isEnabled());
                press(ElementLists.find(menu, BACK));
                return null;
            });
            // BACK returns to the main menu, which is the controller screen.
            assertSame(game.getNumbers().getController(), game.onGl(() -> game.getNumbers().getScreen()));
            // the abandoned run is stopped and its map never reaches the setup screen
            Thread.sleep(2000);
            game.frames(2);
            assertFalse(play.isEnabled());
        });
    }
}

/*
 * Each test runs the real game through GameRunner.play with a Recorder platform, taps elements
 * through the installed input processor, and reads game state only through onGl on the game's
 * thread. startFresh deletes the settings and stats files first, so every test begins from
 * defaults unless it writes a file itself. The settings test runs two sessions in a row to prove
 * the first one's choices are saved and reloaded. The stats test writes a stats file before
 * starting.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static ui.widget.UiElement.ElementAction.ABOUT;
import static ui.widget.UiElement.ElementAction.BACK;
import static ui.widget.UiElement.ElementAction.CLOSE;
import static ui.widget.UiElement.ElementAction.FACEBOOK;
import static ui.widget.UiElement.ElementAction.NEW_GAME;
import static ui.widget.UiElement.ElementAction.PLAYSTORE;
import static ui.widget.UiElement.ElementAction.PLUS;
import static ui.widget.UiElement.ElementAction.RESUME_GAME;
import static ui.widget.UiElement.ElementAction.SETTINGS;
import static ui.widget.UiElement.ElementAction.STATS;
import static ui.widget.UiElement.ElementAction.SWITCH_SOUND;
import static ui.widget.UiElement.ElementAction.TUTORIAL;

import app.board.Player;
import app.stats.GameStats;

import com.badlogic.gdx.Gdx;

import control.Controller;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import text.Menu;

import ui.widget.ElementList;
import ui.widget.ElementLists;
import ui.widget.ToggleButton;
import ui.widget.UiElement;

/**
 * The game started as the desktop start does, in a window under Xvfb, driven by touches.
 */
public class MainMenuTest {

    /**
     * Resolved against the working directory, where the game keeps its settings and stats files.
     */
    private static final File FILES = new File("files");

    @Before
    public void startFresh() {
        // A missing file just makes delete return false, which is ignored.
        new File(FILES, "settings.xml").delete();
        new File(FILES, "stats.xml").delete();
    }

    /**
     * Looked up on the game thread because the element lists are read and changed there between
     * frames.
     */
    private static UiElement find(GameRunner game, ElementList list, UiElement.ElementAction action) throws Exception {
        return game.onGl(() -> ElementLists.find(list, action));
    }

    @Test
    public void mainMenuShowsSixButtons() throws Throwable {
        GameRunner.play(new GameRunner.Recorder(), game -> {
            Controller controller = game.getNumbers().getController();
            // The controller must be the input processor, or GameRunner.tap would not reach the
            // menu.
            assertSame(controller, game.onGl(() -> Gdx.input.getInputProcessor()));
            List<UiElement> buttons = game.onGl(() -> ElementLists.elementsOf(controller.getElements()));
            EnumSet<UiElement.ElementAction> actions = EnumSet.noneOf(UiElement.ElementAction.class);
            for (UiElement button : buttons) {
                actions.add(button.getAction());
                assertTrue(button.isEnabled());
                // Every enabled button takes its image from the main menu.
                assertSame(controller.getMainMenu(), button.getImage());
            }
            assertEquals(6, buttons.size());
            assertEquals(EnumSet.of(NEW_GAME, RESUME_GAME, TUTORIAL, STATS, SETTINGS, ABOUT), actions);
        });
    }

    @Test
    public void eachButtonOpensItsScreenAndBackReturns() throws Throwable {
        GameRunner.play(new GameRunner.Recorder(), game -> {
            Numbers numbers = game.getNumbers();
            Controller controller = numbers.getController();
            ElementList menu = controller.getElements();
            // While a dialog is open, NEW_GAME is disabled; CLOSE hides the dialog and enables
            // NEW_GAME again.
            for (UiElement.ElementAction action : Arrays.asList(SETTINGS, ABOUT, STATS)) {
                game.tap(find(game, menu, action));
                Menu dialog = action == SETTINGS ? controller.getSettings() : action == ABOUT ? controller.getAbout() : controller.getStats();
                assertTrue(action + " opens", dialog.isVisible());
                assertFalse(find(game, menu, NEW_GAME).isEnabled());
                game.tap(find(game, menu, CLOSE));
                assertFalse(action + " closes", dialog.isVisible());
                assertTrue(find(game, menu, NEW_GAME).isEnabled());
            }

            game.tap(find(game, menu, NEW_GAME));
            // NEW_GAME swaps the screen for a GameApp whose session shows the setup screen, and
            // BACK in that session's menu handler goes back to the controller.
            GameApp setup = (GameApp) game.onGl(() -> numbers.getScreen());
            assertTrue(setup.getSession().getSetupScreen().isVisible());
            game.tap(find(game, setup.getSession().getMenuHandler(), BACK));
            assertSame(controller, game.onGl(() -> numbers.getScreen()));

            game.tap(find(game, menu, RESUME_GAME));
            app.core.ResumeHost resume = (app.core.ResumeHost) game.onGl(() -> numbers.getScreen());
            assertTrue(resume.getResumeScreen().isVisible());
            game.tap(find(game, resume.getElements(), BACK));
            assertSame(controller, game.onGl(() -> numbers.getScreen()));

            game.tap(find(game, menu, TUTORIAL));
            // The tutorial screen may take several frames to appear, so waitFor polls for it, and
            // the return to the menu is called directly on the game thread.
            game.waitFor(() -> numbers.getScreen() instanceof TutorialScreen);
            game.frames(2);
            game.onGl(() -> {
                numbers.returnToMenu();
                return null;
            });
            game.frames(2);
            assertSame(controller, game.onGl(() -> numbers.getScreen()));
            assertTrue(find(game, menu, TUTORIAL).isEnabled());
        });
    }

    @Test
    public void settingsSurviveARestart() throws Throwable {
        GameRunner.play(new GameRunner.Recorder(), game -> {
            ElementList menu = game.getNumbers().getController().getElements();
            game.tap(find(game, menu, SETTINGS));
            ToggleButton sound = (ToggleButton) find(game, menu, SWITCH_SOUND);
            // Sound is on by default because startFresh removed the settings file.
            assertTrue(sound.isOn());
            game.tap(sound);
            // One PLUS tap is expected to leave the zoom level at 6.
            game.tap(find(game, menu, PLUS));
            assertFalse(Numbers.isSoundOn());
            assertEquals(6, Numbers.getZoomLevel());
        });
        // The file exists once the first session has ended, which the second session depends on.
        assertTrue(new File(FILES, "settings.xml").exists());

        GameRunner.play(new GameRunner.Recorder(), game -> {
            // The static values are checked before any tap, so they can only come from the saved
            // file.
            assertFalse(Numbers.isSoundOn());
            assertEquals(6, Numbers.getZoomLevel());
            ElementList menu = game.getNumbers().getController().getElements();
            game.tap(find(game, menu, SETTINGS));
            assertFalse(((ToggleButton) find(game, menu, SWITCH_SOUND)).isOn());
        });
    }

    @Test
    public void statsScreenShowsTheStatsFile() throws Throwable {
        // mkdirs first, because the directory may not exist yet on a fresh run.
        FILES.mkdirs();
        // Seven games started and two games listed. Only game 3 is a VICTORY, so the victory count
        // is 1, and the army and colour tallies each take one win.
        Files.write(new File(FILES, "stats.xml").toPath(), ("<stats><games_started>7</games_started><games_played>"
                + "<game id=\"3\" status=\"VICTORY\"><stats>" + player(2, 3) + player(1, 1) + "</stats></game>"
                + "<game id=\"5\" status=\"DEFEAT\"><stats>" + player(1, 2) + "</stats></game>"
                + "</games_played></stats>").getBytes("UTF-8"));

        GameRunner.play(new GameRunner.Recorder(), game -> {
            Controller controller = game.getNumbers().getController();
            game.tap(find(game, controller.getElements(), STATS));
            assertTrue(controller.getStats().isVisible());
            GameStats shown = controller.getStats().getStats();
            assertEquals(7, shown.getGamesStarted());
            assertEquals(2, shown.getGameCount());
            assertEquals(1, shown.getVictoryCount());
            assertEquals(Integer.valueOf(1), shown.getWinsByArmy().get(Player.Civilization.VIKING));
            assertEquals(Integer.valueOf(0), shown.getWinsByArmy().get(Player.Civilization.GREEK));
            assertEquals(Integer.valueOf(1), shown.getWinsByColor().get(Player.PlayerColor.GREEN));
        });
    }

    /**
     * Builds one stats_player element in which only army and colour vary; the id, player type and
     * all resource and unit counts are the same for every call.
     */
    private static String player(int army, int color) {
        return "<stats_player id=\"1\" player_type=\"0\" army=\"" + army + "\" color=\"" + color + "\" food=\"10\" wood=\"20\""
                + " gold=\"30\" stone=\"40\" units_created=\"5\" units_killed=\"4\" units_lost=\"3\" buildings_created=\"2\""
                + " buildings_killed=\"1\" buildings_lost=\"0\"/>";
    }

    @Test
    public void aboutButtonsReachThePlatform() throws Throwable {
        GameRunner.Recorder platform = new GameRunner.Recorder();
        GameRunner.play(platform, game -> {
            ElementList menu = game.getNumbers().getController().getElements();
            game.tap(find(game, menu, ABOUT));
            game.tap(find(game, menu, PLAYSTORE));
            game.tap(find(game, menu, FACEBOOK));
        });
        // ABOUT itself records nothing. PLAYSTORE and FACEBOOK reach the platform in tap order,
        // and the list is complete because play returns only after the script ends.
        assertEquals(Arrays.asList("store", "facebook"), platform.calls);
    }

    @Test
    public void theTitleAnimationLiesInsideTheWindow() throws Throwable {
        GameRunner.play(new GameRunner.Recorder(), game -> {
            // One game-thread call reads the offset, the scaled view height and the window width
            // together, so all three come from the same moment.
            float[] square = game.onGl(() -> new float[] { Layout.getOffsetX(), Layout.getViewHeightScaled(), Gdx.graphics.getWidth() });
            // A square that starts at the offset with a side of the scaled view height must end
            // within the window width.
            assertTrue("the square reaches past the window", square[0] >= 0 && square[0] + square[1] <= square[2]);
        });
    }
}

/*
 * Drives a whole save-and-resume cycle by touches. A match with a known id is altered and saved
 * from its pause panel, the test leaves to the main menu, the match is resumed from the resume
 * list, and a sorted text description of the match is compared before and after. The resumed match
 * is then advanced by ticks until the autosave is written. Back on the menu, the selected save is
 * deleted through its confirmation dialog. Toasts are checked by capturing System.out around the
 * steps.
 */
package app.core;

import static app.board.MatchRunner.frames;
import static app.board.MatchRunner.onGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import app.board.GameController;
import app.board.MatchRunner;
import app.board.Player;
import app.game.building.Building;
import app.save.SaveData;
import app.save.SaveManager;
import game.GameScreen;
import game.Numbers;
import game.technology.Technology;
import game.unit.Unit;
import resource.Resource;
import text.Menu;
import ui.widget.ElementList;
import ui.widget.ElementLists;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

/**
 * A match saved from its pause panel and autosaved while it runs, then, from the main menu,
 * resumed as it was and deleted after the confirmation, all by touches on the desktop game.
 */
public class ResumeFlowTest {

    /**
     * The id names the files saves/4343.xml and saves/4343_auto.xml, which are checked below.
     */
    private static final int ID = 4343;

    /**
     * Runs on the game's thread after every test, passed or failed, so a later run does not meet
     * this run's saves.
     */
    @After
    public void removeSaves() throws Exception {
        onGame(() -> {
            SaveManager.deleteSlot(ID);
            return null;
        });
    }

    /** Players with their resources and technologies, their buildings and units, and the map. */
    private static List<String> describe(GameController level) {
        // Plain strings, so the two descriptions compare with List.equals.
        List<String> rows = new ArrayList<String>();
        rows.add("map " + level.getMap().getSize() + " " + level.getMap().getMapType() + " " + level.getMap().getResources().size());
        for (Player p : level.getPlayers()) {
            String row = "player " + p.getId() + " " + p.getArmy() + " " + p.getColor() + " " + p.getTeam();
            // Adds the four stored resource amounts, by index 0 to 3.
            for (int i = 0; i < 4; i++) {
                row += " " + p.getResource(i);
            }
            // Technologies keep their getUpgrades order, because sorting only reorders whole rows.
            for (Technology t : p.getUpgrades()) {
                row += " " + t.getType();
            }
            rows.add(row);
            // getUnits yields the buildings and getEntities the units. Each gets one row of owner
            // id, type and position.
            for (Building b : p.getUnits()) {
                rows.add(p.getId() + " " + b.getType() + " " + b.getPosition());
            }
            for (Unit u : p.getEntities()) {
                rows.add(p.getId() + " " + u.getType() + " " + u.getPosition());
            }
        }
        // Sorting makes the comparison independent of list order, so units reloaded in another
        // order still match.
        Collections.sort(rows);
        return rows;
    }

    /** What the desktop prints (its toasts) while the steps run. */
    private static String printed(MatchStep steps) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once.
        System.setOut(new PrintStream(seen, true));
        try {
            steps.run();
        } finally {
            // Restored in finally, so a failing step does not leave later output swallowed.
            System.setOut(out);
        }
        // The captured text is echoed to the real stream so it still shows in the test log.
        out.print(seen);
        return seen.toString();
    }

    /**
     * Like Runnable, but may throw checked exceptions such as the ones onGame raises.
     */
    private interface MatchStep {
        void run() throws Exception;
    }

    /** A finger down and up on a menu element, then a few frames. */
    private static void tap(ElementList list, ElementAction action) throws Exception {
        onGame(() -> {
            UiElement e = ElementLists.find(list, action);
            // Element positions are y-up and touches y-down. For example, an element at y 100 in a
            // 720-high window is touched at y 620.
            MatchRunner.tap(new Vector2(e.getPosition().x, Gdx.graphics.getHeight() - e.getPosition().y));
            return null;
        });
        frames(3);
    }

    private static ResumeHost openResumeList(Numbers numbers) throws Exception {
        tap(numbers.getController().getElements(), ElementAction.RESUME_GAME);
        // The screen that RESUME_GAME opens must be a ResumeHost; otherwise the cast fails.
        return (ResumeHost) onGame(numbers::getScreen);
    }

    private static boolean listed(ResumeHost resume, String name) throws Exception {
        return onGame(() -> {
            for (SaveData save : resume.getSaves()) {
                if (save.getName().equals(name)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aSavedMatchIsResumedAsItWasAndDeletedAfterItsConfirmation() throws Exception {
        Numbers numbers = MatchRunner.game();
        GameScreen match = MatchRunner.newMatch(ID);
        GameController level = match.getController();
        // Adds a SHIELD technology and 77 gold, which a save must keep, and snapshots the match
        // with them.
        List<String> before = onGame(() -> {
            Player me = level.getLocalPlayer();
            me.acquireUpgrade(Technology.create(Technology.TechnologyType.SHIELD, level.getMap(), me));
            me.addResource(Resource.Item.GOLD, 77);
            return describe(level);
        });

        String shown = printed(() -> {
            MatchRunner.press(match, Menu.ScreenType.BOTTOM, ElementAction.PAUSE);
            MatchRunner.press(match, Menu.ScreenType.PAUSE, ElementAction.SAVE);
        });
        // The toast text comes from the string bundle, so the check follows the current language.
        assertTrue(shown, shown.contains(level.getAssets().stringBundle.get("save.success")));
        assertTrue(Gdx.files.local("saves/" + ID + ".xml").exists());
        MatchRunner.press(match, Menu.ScreenType.PAUSE, ElementAction.EXIT);
        // Leaving from the pause panel brings back the main menu, which is the controller screen.
        assertSame(numbers.getController(), onGame(numbers::getScreen));

        ResumeHost resume = openResumeList(numbers);
        // The id check below means the list is expected to select this match's save first.
        SaveData save = onGame(resume::getSelectedSave);
        assertEquals(ID, save.getId());
        assertEquals(2, save.getPlayers().size());
        tap(resume.getElements(), ElementAction.PLAY);
        // Polls up to 600 times, 20 ms apart, while the save loads.
        for (int i = 0; i < 600 && !onGame(() -> numbers.getScreen() instanceof GameScreen); i++) {
            Thread.sleep(20);
        }
        frames(2);
        GameScreen again = (GameScreen) onGame(numbers::getScreen);
        GameController resumed = again.getController();
        // The resumed match must match the snapshot row for row.
        assertEquals(before, onGame(() -> describe(resumed)));

        // five minutes of play write the autosave
        shown = printed(() -> {
            // 60 ticks of 5 seconds give 300 simulated seconds. Each tick is its own job, so
            // frames run in between.
            for (int i = 0; i < 60; i++) {
                onGame(() -> {
                    resumed.tick(5f);
                    return null;
                });
            }
        });
        assertTrue(shown, shown.contains(level.getAssets().stringBundle.get("autosave.success")));
        assertTrue(Gdx.files.local("saves/" + ID + "_auto.xml").exists());
        MatchRunner.press(again, Menu.ScreenType.BOTTOM, ElementAction.PAUSE);
        MatchRunner.press(again, Menu.ScreenType.PAUSE, ElementAction.EXIT);

        // Reopened after the autosave, the list must show both the manual save and the autosave.
        ResumeHost list = openResumeList(numbers);
        assertTrue(listed(list, ID + ".xml"));
        assertTrue(listed(list, ID + "_auto.xml"));
        String chosen = onGame(list::getSelectedSave).getName();
        // DELETE only opens the confirmation; the save goes when OK is tapped.
        tap(list.getElements(), ElementAction.DELETE);
        assertTrue(list.getDeleteScreen().isVisible());
        tap(list.getElements(), ElementAction.OK);
        assertFalse(list.getDeleteScreen().isVisible());
        assertFalse(listed(list, chosen));
        // The file of the chosen name must be gone from the saves folder as well as from the list.
        assertFalse(Gdx.files.local("saves/" + chosen).exists());
    }
}

package app.board;

import static app.board.MatchRunner.frames;
import static app.board.MatchRunner.onGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import app.game.building.Building;
import app.stats.Game;
import app.stats.GameStats;
import app.stats.StatsStore;
import game.GameScreen;
import game.Numbers;
import game.unit.Unit;
import text.Menu;
import ui.widget.UiElement.ElementAction;

/**
 * The end of a match: when a side has lost every building and unit, the end panel shows the
 * outcome, the statistics file records the match, and exit returns to the main menu.
 */
public class MatchEndTest {

    /** Everything the player owns is destroyed; the world removes the dead on its next update. */
    private static void wipeOut(Player player) {
        for (Building b : new ArrayList<>(player.getUnits())) {
            b.kill();
        }
        for (Unit u : new ArrayList<>(player.getEntities())) {
            u.kill();
        }
    }

    private static Game recorded(int id) throws Exception {
        GameStats stats = onGame(StatsStore::load);
        for (Game g : stats.getGames()) {
            if (g.getId() == id) {
                return g;
            }
        }
        return null;
    }

    @Test
    public void wipingOutTheEnemyIsAVictoryRecordedInTheStatistics() throws Exception {
        Numbers numbers = MatchRunner.game();
        int id = onGame(StatsStore::incrementGamesStarted);
        GameScreen screen = MatchRunner.newMatch(id);
        GameController level = screen.getController();
        int victories = onGame(() -> StatsStore.load().getVictoryCount());

        onGame(() -> {
            wipeOut(level.getPlayers().get(1));
            return null;
        });
        frames(3);

        assertTrue(level.getGameEndPanel().isVisible());
        Game game = recorded(id);
        assertEquals(Game.Outcome.VICTORY, game.getOutcome());
        assertEquals(2, game.getPlayers().size());
        assertEquals(victories + 1, (int) onGame(() -> StatsStore.load().getVictoryCount()));

        // the statistics table and its exit button follow the title after 3 seconds
        for (int i = 0; i < 2000 && onGame(level::isRunning); i++) {
            frames(1);
        }
        MatchRunner.press(screen, Menu.ScreenType.GAME_END, ElementAction.EXIT);
        assertSame(numbers.getController(), onGame(numbers::getScreen));
    }

    @Test
    public void losingEverythingIsADefeatRecordedInTheStatistics() throws Exception {
        MatchRunner.game();
        int id = onGame(StatsStore::incrementGamesStarted);
        GameController level = MatchRunner.newMatch(id).getController();

        onGame(() -> {
            wipeOut(level.getLocalPlayer());
            return null;
        });
        frames(3);

        assertTrue(level.getGameEndPanel().isVisible());
        assertEquals(Game.Outcome.DEFEAT, recorded(id).getOutcome());
    }
}

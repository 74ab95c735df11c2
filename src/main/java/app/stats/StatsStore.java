/*
 * Persists GameStats as stats.xml under a local files directory. Every operation does a full cycle
 * of load, modify and save. load first writes an empty stats file if none exists, so callers
 * always receive a parsed object. recordGame and incrementGamesStarted each reread and rewrite the
 * whole file.
 */
package app.stats;

import java.io.IOException;
import java.io.StringWriter;

import app.board.GameController;
import app.board.Player;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

public class StatsStore {

    public static void recordGame(GameController controller, Game.Outcome outcome) {
        // The game record's id is taken from the controller's player id.
        Game game = new Game(
            controller.getPlayerId(),
            outcome
        );

        for (Player player : controller.getPlayers()) {
            // The tracker objects are stored as they are, so the counts they hold at this call are
            // the ones saved.
            game.addPlayer(player.getTracker());
        }

        GameStats stats = StatsStore.load();
        stats.addGame(game);

        StatsStore.save(stats);
    }

    public static int incrementGamesStarted() {
        GameStats stats = StatsStore.load();
        int gamesStarted = stats.getGamesStarted();
        // For example, a stored value of 4 is saved as 5, and 5 is returned.
        gamesStarted++;
        stats.setGamesStarted(gamesStarted);
        StatsStore.save(stats);
        return gamesStarted;
    }

    private static void createEmptyStats() {
        GameStats stats = new GameStats();
        stats.setGamesStarted(0);
        StatsStore.save(stats);
    }

    public static GameStats load() {
        FileHandle file = Gdx.files.local("files").child("stats.xml");
        // Writing an empty stats file with games_started set to 0 lets the parse below succeed on
        // the first run.
        if (!file.exists()) {
            StatsStore.createEmptyStats();
        }

        XmlReader reader = new XmlReader();
        XmlReader.Element root = reader.parse(file);
        return GameStats.read(root);
    }

    public static void save(GameStats stats) {
        StringWriter str = new StringWriter();
        XmlWriter writer = new XmlWriter(str);
        try {
            stats.write(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileHandle file = Gdx.files.local("files").child("stats.xml");
        // Passing false overwrites the file instead of appending, so each save replaces the whole
        // stats file.
        file.writeString(str.toString(), false);
        System.out.println("FILE CREATED : "+file.path());
    }
}

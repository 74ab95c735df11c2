/*
 * Holds one recorded game (an id, an outcome and the stats of each player) and converts it to and
 * from an XML element. read parses the id and status attributes and then every stats_player child
 * under a stats child. write emits that same nesting, so a written game can be read back. The
 * outcome is stored by its enum name, so renaming a constant breaks reading files saved earlier.
 */
package app.stats;

import java.io.IOException;
import java.util.ArrayList;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

public class Game {
    public static enum Outcome {
        VICTORY, DEFEAT
    }

    private int gameId;
    private Outcome outcome;
    private ArrayList<PlayerStats> players;

    public Game(int gameId, Outcome outcome) {
        this.gameId = gameId;
        this.outcome = outcome;
        this.players = new ArrayList<PlayerStats>();
    }

    public static Game read(XmlReader.Element root) {
        Game stats = new Game(
            root.getInt("id"),
            Outcome.valueOf(root.get("status"))
        );

        // A stats child with no stats_player elements yields a game with no players.
        for (XmlReader.Element element : root.getChildByName("stats").getChildrenByName("stats_player")) {
            stats.addPlayer(PlayerStats.read(element));
        }

        return stats;
    }

    public void addPlayer(PlayerStats player) {
        players.add(player);
    }

    public int getId() {
        return gameId;
    }

    /**
     * Returns the live list, so callers that add or remove entries change this game directly.
     */
    public ArrayList<PlayerStats> getPlayers() {
        return players;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public void write(XmlWriter writer) throws IOException {
        writer.element("game");
            writer.attribute("id", getId());
            writer.attribute("status", getOutcome());
            writer.element("stats");
                for (PlayerStats player : getPlayers()) {
                    player.write(writer);
                }
            // The first pop closes stats and the second closes game; the order keeps the elements
            // nested as read expects.
            writer.pop();
        writer.pop();
    }
}

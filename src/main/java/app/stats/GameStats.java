/*
 * Collects every recorded game plus a count of games started, and derives win tallies per
 * civilization and per color. read builds the object from the root stats element and then runs
 * both count methods. A GameStats made with the constructor has null tally maps until those
 * methods are called, and addGame does not refresh them. write emits games_started and
 * games_played, which is the layout read expects. The started count is kept separately from the
 * recorded games, so the two can differ.
 */
package app.stats;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.board.Player;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

public class GameStats {
    private int gamesStarted;
    private ArrayList<Game> games;
    /**
     * Both maps stay null until countWinsByArmy or countWinsByColor has run.
     */
    private HashMap<Player.Civilization, Integer> winsByArmy;
    private HashMap<Player.PlayerColor, Integer> winsByColor;

    public GameStats() {
        this.gamesStarted = 0;
        this.games = new ArrayList<Game>();
    }

    public static GameStats read(XmlReader.Element root) {
        GameStats stats = new GameStats();
        // The element text must be a plain integer; any other text makes parseInt throw
        // NumberFormatException.
        stats.setGamesStarted(Integer.parseInt(root.getChildByName("games_started").getText()));

        for (XmlReader.Element element : root.getChildByName("games_played").getChildrenByName("game")) {
            stats.addGame(Game.read(element));
        }

        stats.countWinsByArmy();
        stats.countWinsByColor();
        return stats;
    }

    public void addGame(Game game) {
        games.add(game);
    }

    public void countWinsByArmy() {
        // The map is rebuilt on each call, so running the count twice does not double the tallies.
        // Seeding every constant with 0 lets the increment below read a value without a null
        // check.
        winsByArmy = new HashMap<Player.Civilization, Integer>();
        for (Player.Civilization c : Player.Civilization.values()) {
            winsByArmy.put(c, 0);
        }

        for (Game game : games) {
            if (game.getOutcome() != Game.Outcome.VICTORY) continue;
            // Credits the first player of each game won. A game with no players throws
            // IndexOutOfBoundsException.
            PlayerStats player = game.getPlayers().get(0);
            // For example, if three games were won and their first players have armies A, A and B,
            // the result is A=2 and B=1, with 0 for every other army.
            winsByArmy.put(player.getArmy(), winsByArmy.get(player.getArmy()) + 1);
        }
    }

    public void countWinsByColor() {
        winsByColor = new HashMap<Player.PlayerColor, Integer>();
        for (Player.PlayerColor c : Player.PlayerColor.values()) {
            winsByColor.put(c, 0);
        }

        for (Game game : games) {
            if (game.getOutcome() != Game.Outcome.VICTORY) continue;
            // Uses the same first-player rule as countWinsByArmy and has the same failure on a
            // game with no players.
            PlayerStats player = game.getPlayers().get(0);
            winsByColor.put(player.getColor(), winsByColor.get(player.getColor()) + 1);
        }
    }

    public HashMap<Player.Civilization, Integer> getWinsByArmy() {
        return winsByArmy;
    }

    public HashMap<Player.PlayerColor, Integer> getWinsByColor() {
        return winsByColor;
    }

    public ArrayList<Game> getGames() {
        return games;
    }

    public int getGameCount() {
        return games.size();
    }

    public int getGamesStarted() {
        return gamesStarted;
    }

    /**
     * Recounts the victories on every call by scanning all games, rather than caching the result.
     */
    public int getVictoryCount() {
        int count = 0;
        for (Game game : games) {
            if (game.getOutcome() == Game.Outcome.VICTORY) {
                count++;
            }
        }
        return count;
    }

    public void setGamesStarted(int gamesStarted) {
        this.gamesStarted = gamesStarted;
    }

    public void write(XmlWriter writer) throws IOException {
        writer.element("stats");
            writer.element("games_started");
                // XmlWriter.text takes a string, so the int is concatenated onto an empty string
                // to convert it.
                writer.text("" + getGamesStarted());
            writer.pop();
            writer.element("games_played");
                for (Game game : getGames()) {
                    game.write(writer);
                }
            writer.pop();
        writer.pop();
    }
}

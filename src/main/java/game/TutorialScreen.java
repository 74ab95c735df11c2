/*
 * A GameScreen whose level is always a TutorialLevel with id 0, paired with a TutorialRenderer.
 * The id argument is ignored.
 */
package game;

import app.board.Player;

import game.map.World;

import game.tutorial.TutorialLevel;
import game.tutorial.TutorialRenderer;

import java.util.ArrayList;

public class TutorialScreen extends GameScreen {

    public TutorialScreen(Numbers game, World map, ArrayList<Player> players, int step) {
        super(game, 0, map, players, step);
    }

    @Override
    protected void createLevel(int id, World map, ArrayList<Player> players, int step) {
        level = new TutorialLevel(0, this, map, players, step);
        renderer = new TutorialRenderer((TutorialLevel)level);
        // Runs only after both level and renderer are assigned.
        setup();
    }

}

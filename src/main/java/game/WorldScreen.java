package game;

import app.board.Player;

import game.map.World;

import game.tutorial.TutorialLevel;
import game.tutorial.TutorialRenderer;

import java.util.ArrayList;

public class WorldScreen extends GameScreen {

    public WorldScreen(Numbers game, World map, ArrayList<Player> entities, int quest) {
        super(game, 0, map, entities, quest);
    }

    @Override
    protected void createLevel(int quest, World map, ArrayList<Player> entities, int levelIndex) {
        // The renderer is built from the level, so the level must exist first. setup() runs only
        // after both are assigned.
        level = new TutorialLevel(0, this, map, entities, levelIndex);
        renderer = new TutorialRenderer((TutorialLevel)level);
        setup();
    }

}

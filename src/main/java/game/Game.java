package game;

import app.assets.AssetLoader;
import app.board.CameraController;
import app.board.GameController;
import app.board.Player;
import app.carousel.Carousel;

import com.badlogic.gdx.math.Vector2;

import entity.Entity;

import game.map.World;

import ui.widget.UiElement;

/**
 * The running match as the match code sees it: the controller, the camera, the world and the
 * app, plus the touch state shared by the two input handlers. A touch down records what it hit
 * here and the matching touch up or pan reads and clears it.
 */
public abstract class Game {

    // the element, carousel, entity or tile point hit on touch down
    public UiElement pressed;
    public Carousel carousel;
    public Entity hitEntity;
    public Vector2 hitPoint;

    // whether the touch down was inside the minimap
    public boolean draggable;

    // off while a touch holds a button or a carousel: no drag selection and no panning then
    public boolean inputEnabled = true;
    public boolean dragging = true;

    public abstract GameController getController();

    public abstract CameraController getCamera();

    public abstract World getWorld();

    public abstract AssetLoader getAssets();

    public abstract Numbers getNumbers();

    /**
     * Called once the match is over, with the end panel on screen.
     */
    public abstract void finish();

    public abstract void removePlayer(Player player);

    /**
     * Shows a short message to the player; key is a string bundle key.
     */
    public abstract void logEvent(String key);
}

package ui.widget;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import text.Menu;

/**
 * Base for touchable menu widgets. The position is the element's centre, and width and height
 * extend half each way around it.
 */
public abstract class UiElement {
    protected ElementAction action;
    protected Menu image;

    protected float height;
    protected boolean enabled = true;
    protected boolean highlighted = false;
    protected boolean pressed = false;

    protected Vector2 position;
    protected float width;

    /**
     * Creates a new UI element to display in a menu
     */
    public UiElement(Vector2 position, float width, float height, Menu image, ElementAction action) {
        // The vector is stored as given, not copied, so changing it later moves the element.
        this.position = position;
        this.width = width;
        this.height = height;

        this.image = image;

        this.action = action;
    }

    /**
     * Disable the element
     */
    public void disable() {
        // A disabled element stays in its list, but findElementAt skips it.
        enabled = false;
    }

    public void enable() {
        enabled = true;
    }

    public Menu getImage() {
        return image;
    }

    /**
     * @return the x position of the left edge of the element
     */
    public float getX() {
        // The position is the centre, so the left edge is half the width back: centre x 100 with
        // width 40 gives 80.
        return position.x - width / 2f;
    }

    /**
     * @return the y position of the bottom edge of the element
     */
    public float getY() {
        // Centre y 50 with height 20 gives a bottom edge at 40.
        return position.y - height / 2f;
    }

    public Vector2 getPosition() {
        return position;
    }

    public ElementAction getAction() {
        return action;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Checks if the element is receiving a touch with the given position
     */
    public abstract boolean contains(Vector2 touchPos);

    /**
     * Called when the element is touched
     */
    public abstract void press();

    /**
     * Called when the element is released
     */
    public void release() {
        // Only clears the pressed flag. Subclasses decide how the pressed state is drawn.
        pressed = false;
    }

    /**
     * Draws the element
     */
    public abstract void draw(SpriteBatch spriteBatcher);

    /**
     * Highlight the element
     */
    public void highlight() {
        highlighted = true;
    }

    /**
     * Called when the element has been touched. Should update the display if needed, or perform a particular action.
     */
    public abstract void activate();

    /**
     * Remove the element highlight
     */
    public void unhighlight() {
        highlighted = false;
    }

    /**
     * Action performed when selecting an element of the list
     */
    public enum ElementAction {
        PLAY, DELETE, BACK, PAUSE, CANCEL, CLOSE, HIDE, MINUS, PLUS, OK, POWER, KILL, GOD,
        CREATE_BUILDING, CREATE_UNIT, CREATE_TECHNOLOGY, CREATE_RESOURCE, CREATE, PREVIOUS, SHOW_UNITS, SHOW_BUILDINGS, IDLE, SETTINGS,
        INSTRUCTIONS, POSTURE, SAVE, RESUME, EXIT, NEW_GAME, RESUME_GAME, ABOUT, TUTORIAL, PLAYER, SAVE_SUMMARY, ACTION, MAP,
        STATS, MAIN, UNITS, TECHNOLOGIES, NEXT, ROTATE, MAP_SIZE, MAP_TYPE, EDIT_WORLD, ARMY, COLOR, TEAM,
        ARMY_GROUP, COLOR_GROUP, TEAM_GROUP, MAP_SIZE_GROUP, MAP_TYPE_GROUP, SWITCH_SOUND, TUTO_START, TUTO_FINISH, PLAYSTORE, FACEBOOK
    }
}

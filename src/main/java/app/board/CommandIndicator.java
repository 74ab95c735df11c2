package app.board;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.map.World;

import com.badlogic.gdx.math.Vector2;

/**
 * Represents a command indicator that is shown on screen for an issued command.
 */
public class CommandIndicator {
    /**
     * Enum class representing the different types of commands that can be issued to a unit.
     */
    public enum CommandType {
        /**
         * Represents a command to move a unit to a specific location.
         */
        MOVE,

        /**
         * Represents a command to attack an enemy unit or building.
         */
        ATTACK,

        /**
         * Represents a command to gather resources.
         */
        GATHER,

        /**
         * Represents a command to drop off resources.
         */
        DROP,

        /**
         * Represents a command to build a new structure.
         */
        BUILD
    }

    /**
     * The game content associated with the command indicator.
     */
    private World world;

    /**
     * The two values the indicator's position is computed from.
     */
    private Vector2 bounds;

    /**
     * The width of the command indicator.
     */
    private float width;

    /**
     * The height of the command indicator.
     */
    private float height;

    /**
     * The type of command associated with the indicator.
     */
    private CommandType command;

    /**
     * The time in seconds for the animation.
     */
    public Float animTime;

    /**
     * Constructs a new CommandIndicator instance with the given game contents, position, and command type.
     * @param world The world the indicator belongs to.
     * @param bounds The values the indicator's position is computed from.
     * @param command The type of command the indicator represents.
     */
    public CommandIndicator(World world, Vector2 bounds, CommandType command) {
        this.world = world;
        this.bounds = bounds;
        // The stored width is 64, but getWidth doubles it, so the indicator is drawn 128 wide and
        // 64 high.
        this.width = 64f;
        this.height = 64f;
        this.command = command;
        // Boxed Float. Each update re-assigns it with a new value.
        this.animTime = 0f;
    }




    /**
     * Gets the height of the indicator.
     * @return The height of the indicator.
     */
    public float getHeight() {
        return this.height;
    }




    /**
     * Gets the width of the indicator.
     * @return The width of the indicator.
     */
    public float getWidth() {
        // Doubled here, so 64 becomes 128. getX and the draw call both use this doubled value.
        return this.width*2;
    }




    /**
     * Gets the difference of the two bound values, used for the horizontal position.
     * @return The difference of the two bound values.
     */
    public float getCenterX() {
        return this.bounds.x-this.bounds.y;
    }




    /**
     * Gets the mean of the two bound values, used for the vertical position.
     * @return The mean of the two bound values.
     */
    public float getCenterY() {
        return (this.bounds.x+this.bounds.y)/2;
    }




    /**
     * Gets the X position of the indicator's bottom-left corner.
     * @return The X position of the indicator's bottom-left corner.
     */
    public float getX() {
        // Centered horizontally on getCenterX. With width 128 the offset is 64.
        return this.getCenterX()-(this.getWidth())/2;
    }




    /**
     * Gets the Y position of the indicator's bottom-left corner.
     * @return The Y position of the indicator's bottom-left corner.
     */
    public float getY() {
        // Centered vertically on getCenterY. With height 64 the offset is 32.
        return this.getCenterY()-(this.getHeight())/2;
    }




    /**
     * Draws the command indicator to the given sprite batch.
     * @param sb The sprite batch to draw on.
     *
     * The indicator is drawn using an animation based on the command type.
     * If the command type has no animation, the indicator is not drawn.
     */
    public void draw(SpriteBatch sb) {
        Animation<TextureRegion> anim = null;
        switch (this.command) {
            case MOVE:
                anim = this.world.getTerrainRenderer().moveIndicatorAnim;
                break;
            case ATTACK:
                anim = this.world.getTerrainRenderer().attackIndicatorAnim;
                break;
            // GATHER and BUILD share one animation.
            case GATHER:
            case BUILD:
                anim = this.world.getTerrainRenderer().gatherIndicatorAnim;
                break;
            case DROP:
                anim = this.world.getTerrainRenderer().dropIndicatorAnim;
                break;
            // Unreachable with the current five constants. If a constant is added without a case,
            // draw skips it instead of calling a method on a null animation.
            default: return;
        }
        // The accumulated time in seconds selects the frame.
        sb.draw(anim.getKeyFrame(this.animTime), this.getX(), this.getY(), this.getWidth(), this.getHeight());
    }




    /**
     * Advances the animation time.
     * If the animation time exceeds 0.3 seconds, the indicator is cleared from the game overlay.
     *
     * @param delta The elapsed time between the current frame and the previous frame.
     */
    public void update(float delta) {
        this.animTime += delta;
        // After 0.3 seconds every later update calls clearOverlay again, because animTime is never
        // reset here.
        if (this.animTime > 0.3f) this.world.clearOverlay();
    }
}

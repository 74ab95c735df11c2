/*
 * Provides the base for the short-lived sprites a power spawns: ravens, meteors, lightning and sun
 * waves. Each one counts elapsed time against a lifetime from UnitType and marks itself finished
 * once elapsed reaches it, and the owning power checks isFinished to prune it. Positions stay in
 * ground coordinates and are projected to screen space by getLeft and getTop. Drawing is anchored
 * at getMinX and getMinY, around that projected point.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import entity.Entity;
import game.unit.Unit;

public abstract class PowerUnit extends Entity {

    protected UnitType type;
    protected float elapsed;
    protected float duration;
    protected Unit.Direction orientation;
    /**
     * The owning power; world and player are taken from it in the constructor.
     */
    protected Power power;
    protected boolean finished = false;
    protected long soundId;

    public PowerUnit(Power power, Vector2 position, UnitType type, Unit.Direction orientation) {
        // The UnitType size is used for both width and height.
        super(power.getWorld(), power.getPlayer(), position, type.getSize(), type.getSize(), 100, 100);
        this.power = power;
        this.type = type;
        this.orientation = orientation;
        elapsed = 0;
        duration = type.getDuration();
    }

    @Override
    public float getRotation() {
        return 0;
    }

    @Override
    public float getRadius() {
        // Returns the stored width, not the doubled value from getWidth.
        return width;
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public boolean isHoverable() {
        return false;
    }

    @Override
    public boolean isBlocking(){
        return false;
    }

    @Override
    protected void finish() {
        finished = true;
    }

    @Override
    public abstract void draw(SpriteBatch batch);

    @Override
    public void drawShadow(SpriteBatch batch, float tileX, float tileY) {
        
    }

    @Override
    public void dispose() {

    }

    @Override
    public void update(float delta) {
        // ThunderUnit uses this as is; units that move or fall override it.
        elapsed += delta;
        if (elapsed >= duration) {
            finish();
        }
    }

    public abstract void loadSound();

    /**
     * Replaces the reference instead of writing into the old vector, so a vector shared with the
     * power at construction is left unchanged.
     */
    protected void setPosition(Vector2 vector2) {
        this.position = vector2;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public float getDrawHeight() {
        return height;
    }

    @Override
    public Vector2 getCenter() {
        // The centre is the projected screen point, not the raw position.
        return new Vector2(getLeft(), getTop());
    }

    @Override
    public float getWidth() {
        // getMinX centres on this doubled value; a stored width of 4 gives 8, so the frame starts
        // 4 left of getLeft().
        return width * 2;
    }

    @Override
    public float getLeft() {
        // Same mapping as Strike: left = x - y and top = (x + y) / 2, so x 96 and y 32 give 64 and
        // 64.
        return position.x - position.y;
    }

    @Override
    public float getTop() {
        return (position.x + position.y) / 2;
    }

    @Override
    public Vector2 getPosition() {
        // Returns a copy, so changing it does not move the unit.
        return new Vector2(position.x, position.y);
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public float getMinX() {
        // Left edge of the frame. For example, getLeft() 64 and getWidth() 8 give 60.
        return getLeft() - getWidth() / 2;
    }

    @Override
    public float getMinY() {
        // Lower edge, half the draw height below getTop(), since libGDX draws from the bottom-left
        // corner.
        return getTop() - getDrawHeight() / 2;
    }

    /**
     * Columns are id, name, size and lifetime in seconds. The powers also read a type's lifetime
     * to stop spawning once less than that is left.
     */
    public enum UnitType {

        THUNDER(1, "lightning", 4, 0.8f),
        RAVEN(2, "raven", 1, 0.6f),
        METEOR(3, "meteor", 4, 0.6f),
        SUN_WAVE(4, "sun_wave", 5, 1),
        WATER_WAVE(5, "water_wave", 5, 1);

        private int id;
        private String name;
        private int size;
        private float duration;


        UnitType(int id, String name, int size, float duration) {
            this.id = id;
            this.name = name;
            this.size = size;
            this.duration = duration;
        }

        public float getDuration() {
            return duration;
        }

        @Override
        public String toString() {
            return "" + id;
        }

        public int getSize() {
            return size;
        }

    }
}

/*
 * Provides the base for impact effects a power places on the ground, timed like PowerUnit: elapsed
 * grows each update until it reaches the StrikeType duration, and then the strike reports
 * finished. MeteorsPower prunes finished strikes and uses their bounds as the damage area. Screen
 * placement uses the same ground-to-screen projection and corner math as PowerUnit.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import entity.Entity;

public abstract class Strike extends Entity {
    protected StrikeType type;
    protected float elapsed;
    protected float duration;
    protected boolean finished = false;
    /**
     * The owning power; world, player and drawing assets are reached through it.
     */
    protected Power power;

    public Strike(Power power, Vector2 position, StrikeType type) {
        super(power.getWorld(), power.getPlayer(), position, type.getSize(), type.getSize(), 100, 100);
        this.power = power;
        this.type = type;
        this.elapsed = 0;
        this.duration = type.getDuration();
    }

    @Override
    public float getRotation() {
        return 0;
    }

    @Override
    public float getRadius() {
        // Returns the stored width, not the doubled draw width.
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
    public boolean isBlocking() {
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
        // Only advances time; a strike never moves.
        elapsed += delta;
        if (elapsed >= duration) {
            finish();
        }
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
        // Maps (x, y) to left = x - y and top = (x + y) / 2; x 96 and y 32 give 64 and 64.
        return new Vector2(getLeft(), getTop());
    }

    @Override
    public float getWidth() {
        // Doubled; a stored width of 4 gives 8, which getMinX centres on getLeft().
        return width * 2;
    }

    @Override
    public float getLeft() {
        return position.x - position.y;
    }

    @Override
    public float getTop() {
        return (position.x + position.y) / 2;
    }

    @Override
    public Vector2 getPosition() {
        // Returns a copy, so changing it does not move the strike.
        return new Vector2(position.x, position.y);
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public float getMinX() {
        // Left edge of the frame. For example, getLeft() 64 and width 8 give 60.
        return getLeft() - getWidth() / 2;
    }

    @Override
    public float getMinY() {
        // Lower edge, half the draw height below getTop(), since libGDX draws from the bottom-left
        // corner.
        return getTop() - getDrawHeight() / 2;
    }

    /**
     * Columns are id, name, size and lifetime in seconds; both strikes last 0.8 s.
     */
    public enum StrikeType {

        THUNDER(1, "lightning", 4, 0.8f),
        METEOR(2, "meteor", 4, 0.8f);

        private int id;
        private String name;
        private int size;
        private float duration;

        StrikeType(int id, String name, int size, float duration) {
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

package entity;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.board.Player;
import game.map.World;
import projectile.Projectile;

/**
 * base class of everything placed on the map: units, buildings, gate parts, resources and the
 * pieces of god powers. The position is the centre of the footprint, in world pixels; the
 * footprint is given in tiles of 32 pixels. Entities sort back to front, as drawn.
 */
public abstract class Entity implements Comparable<Entity> {

    protected World world;
    /** the owner; both names hold the same player */
    protected Player owner;
    protected Player player;
    protected Vector2 position;
    protected Rectangle bounds;
    protected float width;
    protected float height;
    protected int life;
    protected int maxLife;

    protected boolean destroyed;
    protected boolean dead;
    protected boolean selected;
    protected boolean visible = true;
    protected boolean showHealthBar;

    /** animation clocks, in seconds */
    protected float animationTime;
    protected float stateTime;
    protected float walkTime;
    /** age, for timed entities such as powers */
    protected float time;

    public Entity(World world, Player owner, Vector2 position, float widthTiles, float heightTiles, int life, int maxLife) {
        this.world = world;
        this.owner = owner;
        this.player = owner;
        this.position = position;
        this.width = widthTiles * 32.0f;
        this.height = heightTiles * 32.0f;
        this.life = life;
        this.maxLife = maxLife;
        this.bounds = new Rectangle(position.x - width / 2.0f, position.y - height / 2.0f, width, height);
    }

    // Lifecycle
    // ------------------------------------------------------------------------

    public void update(float delta) {
        this.time += delta;
        updateUnits(delta);
    }

    /** lets the entity act on the units around it (e.g. a well) */
    public void updateUnits(float delta) {
    }

    public void draw(SpriteBatch batch) {
        drawSprite(batch);
    }

    public void drawSprite(SpriteBatch batch) {
    }

    protected void drawShadow(SpriteBatch batch) {
    }

    public void drawShadow(SpriteBatch batch, float x, float y) {
    }

    /** draws the entity's icon at the given place (previews, panels) */
    public void drawAt(SpriteBatch batch, float x, float y) {
    }

    protected void drawBody(SpriteBatch batch) {
    }

    public void drawSelection(SpriteBatch batch) {
    }

    /** a bar of the given size at the given place, filled by the health ratio */
    public void drawSelection(SpriteBatch batch, float x, float y, float width, float height) {
        drawLifeBar(batch, x + width / 2.0f, y, (int) width, (int) height, getHealthRatio());
    }

    public void drawStatus(SpriteBatch batch) {
    }

    public void drawHighlight(SpriteBatch batch) {
    }

    public void drawStats(SpriteBatch batch, float x, float y) {
    }

    /**
     * draws a bar filled by life / maxLife, centred above the entity.
     */
    public void drawBar(SpriteBatch batch, int life, int maxLife, int width, int height) {
        drawLifeBar(batch, getCenterX(), getTop(), width, height, maxLife <= 0 ? 1 : (float) life / maxLife);
    }

    /**
     * draws the health bar centred on the given point.
     */
    public void drawLifeBar(SpriteBatch batch, float centerX, float centerY, int width, int height) {
        drawLifeBar(batch, centerX, centerY, width, height, getHealthRatio());
    }

    private void drawLifeBar(SpriteBatch batch, float centerX, float centerY, int width, int height, float ratio) {
        float left = centerX - width / 2.0f;
        batch.draw(world.getTerrainRenderer().lifeFrames[0], left, centerY, width, height);
        batch.draw(world.getTerrainRenderer().lifeFrames[ratio > 0.2f ? 1 : 2], left, centerY, width * ratio, height);
    }

    /** marks the entity as gone for good */
    public void destroy() {
        this.destroyed = true;
    }

    /** called when the life reaches 0 */
    public void die() {
        destroy();
    }

    /** kills the entity at once */
    public void kill() {
        this.life = 0;
        die();
    }

    /** ends a timed entity */
    protected void finish() {
        this.dead = true;
    }

    public boolean isFinished() {
        return isDead();
    }

    public void dispose() {
    }

    // Health
    // ------------------------------------------------------------------------

    /**
     * lowers the life by the given amount; at 0 the entity dies.
     */
    public void applyDamage(int damage) {
        if (isDead()) return;
        this.life = Math.max(0, this.life - damage);
        if (this.life == 0) {
            die();
        }
    }

    public int getLife() {
        return life;
    }

    public int getMaxLife() {
        return maxLife;
    }

    public float getHealthRatio() {
        return maxLife <= 0 ? 1.0f : (float) life / (float) maxLife;
    }

    public boolean isDead() {
        return dead || destroyed;
    }

    public boolean isAlive() {
        return !isDead() && (life > 0 || maxLife <= 0);
    }

    // Kind
    // ------------------------------------------------------------------------

    public boolean isUnit() {
        return false;
    }

    public boolean isBuilding() {
        return false;
    }

    public boolean isResource() {
        return false;
    }

    /** buildings and gate parts: the targets siege weapons are made for */
    public boolean isStructure() {
        return isBuilding();
    }

    public boolean isSolid() {
        return true;
    }

    public boolean isHoverable() {
        return true;
    }

    public boolean isBlocking() {
        return isSolid();
    }

    /** a unit that is doing something other than waiting */
    public boolean isBusy() {
        return false;
    }

    public boolean isReachable() {
        return true;
    }

    /** the translation key of the entity's name; units override it, the others give getNameKey() */
    public String getKey() {
        return getNameKey();
    }

    public String getNameKey() {
        return null;
    }

    public void playSelectSound() {
    }

    public void playCommandSound() {
    }

    // Selection
    // ------------------------------------------------------------------------

    public void select() {
        this.selected = true;
    }

    public void deselect() {
        this.selected = false;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isHighlighted() {
        return false;
    }

    /** a building placed but not yet begun, drawn see-through */
    public boolean isPreview() {
        return false;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * whether the drawn area lies at least partly inside the camera's view.
     */
    public boolean isVisible(OrthographicCamera camera) {
        float w = camera.viewportWidth * camera.zoom;
        float h = camera.viewportHeight * camera.zoom;
        return getLeft() + (width + height) >= camera.position.x - w / 2.0f
                && getLeft() <= camera.position.x + w / 2.0f
                && getTop() >= camera.position.y - h / 2.0f
                && getScreenY() <= camera.position.y + h / 2.0f;
    }

    // Ownership
    // ------------------------------------------------------------------------

    public Player getOwner() {
        return owner;
    }

    /** the owner, as the powers name it */
    public Player getPlayer() {
        return owner;
    }

    public boolean isOwnedBy(Player player) {
        return owner != null && owner.equals(player);
    }

    public World getWorld() {
        return world;
    }

    /**
     * the side the entity plays for: its getAssets() holds the owner's army and colour art.
     */
    public Player getGame() {
        return owner;
    }

    // Geometry
    // ------------------------------------------------------------------------

    /** a copy of the centre, so changing it does not move the entity */
    public Vector2 getPosition() {
        return new Vector2(position);
    }

    public Vector2 getCenter() {
        return new Vector2(position.x, position.y);
    }

    /** the centre as drawn on the screen */
    public float getCenterX() {
        return position.x - position.y;
    }

    public float getCenterY() {
        return (position.x + position.y) / 2.0f;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    /** the tiles the entity stands on */
    public Rectangle getOccupiedArea() {
        return bounds;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** height of the drawn sprite */
    public float getDrawHeight() {
        return getHeight();
    }

    public float getSize() {
        return width;
    }

    public float getRadius() {
        return width / 2.0f;
    }

    public float getRotation() {
        return 0;
    }

    /** the farthest distance from which the entity can be worked on */
    public float getMaxDistance() {
        return 0;
    }

    public int getMaterialAmount() {
        return 0;
    }

    /**
     * left edge of the drawn area. The map is drawn isometric: a map point (x, y) is shown at
     * (x - y, (x + y) / 2), so the footprint becomes a diamond (width + height) wide.
     */
    public float getScreenX() {
        return (position.x - position.y) - (width + height) / 2.0f;
    }

    /** bottom of the drawn area: the lowest corner of the footprint's diamond */
    public float getScreenY() {
        return (position.x + position.y) / 2.0f - (width + height) / 4.0f;
    }

    /** where the sprite is drawn (the drawn area's lower left corner) */
    public float getX() {
        return getScreenX();
    }

    public float getY() {
        return getScreenY();
    }

    public float x() {
        return getScreenX();
    }

    public float y() {
        return getScreenY();
    }

    public float getDrawX() {
        return getScreenX();
    }

    public float getDrawY() {
        return getScreenY();
    }

    public float getLeft() {
        return getScreenX();
    }

    public float getTop() {
        return getScreenY() + (width + height) / 2.0f + getDrawHeight();
    }

    /** lower left corner of the footprint, on the map */
    public float getMinX() {
        return position.x - width / 2.0f;
    }

    public float getMinY() {
        return position.y - height / 2.0f;
    }

    /** the tile (column, row) of the centre */
    public Vector2 getTilePos() {
        return new Vector2((int) (position.x / 32.0f), (int) (position.y / 32.0f));
    }

    public boolean containsPoint(Vector2 point) {
        return bounds.contains(point);
    }

    public boolean occupies(Vector2 point) {
        return bounds.contains(point);
    }

    public boolean intersects(Rectangle area) {
        return bounds.overlaps(area);
    }

    public boolean overlaps(Rectangle area) {
        return bounds.overlaps(area);
    }

    public boolean isHitBy(Projectile projectile) {
        return isAlive() && bounds.contains(projectile.getPosition());
    }

    /** distance in pixels between the centres */
    public float distanceTo(Entity other) {
        return position.dst(other.position);
    }

    public boolean isNearby(Entity other) {
        return distanceTo(other) <= 256;
    }

    /** farther from the viewer (higher on the screen) first */
    @Override
    public int compareTo(Entity other) {
        return Float.compare(other.position.x + other.position.y, position.x + position.y);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " x=" + position.x + ",y=" + position.y;
    }
}

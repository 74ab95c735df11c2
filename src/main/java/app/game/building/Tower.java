/*
 * A finished tower scans the units of enemy players and fires a projectile at the first one it
 * finds within 639. It then waits out a reload before it can fire again. It keeps one target
 * across updates and drops it when the target dies or leaves range. Nothing happens while the
 * tower is incomplete.
 */
package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import entity.Entity;
import game.map.World;
import game.unit.Unit;
import projectile.Projectile;

/**
 * A building used to detect enemies within a radius,
 * and in turn attacks them.
 */
public class Tower extends Building {
    private boolean reloading;
    private float reloadTimer;
    /**
     * Kept between updates; null means the tower searches again on its next ready tick.
     */
    private Entity target;

    public Tower(World world, Player player, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, player, position, BuildingType.TOWER, life, orientation, buildProgress);
        resetReload();
    }

    /**
     * Returns the first unit in range in player and entity order, not the nearest one, or null if
     * none is in range.
     */
    private Unit findTarget() {
        for(Player p : world.getPlayers()){
            if(player.isEnemyOf(p)) {
                for(Unit e : p.getEntities()){
                    if(distanceTo(e) <= 639){
                        return e;
                    }
                }
            }
        } return null;
    }

    private boolean isReloading(){ return reloading; }
    /**
     * Each shot starts a reload, so update cannot fire again until the timer has run out.
     */
    private void attack(Entity target){ world.addProjectile(Projectile.fromTower(this, target)); startReload(); }
    private void startReload() { reloading = true; }
    private void resetReload() { reloadTimer = 0; reloading = false;}

    @Override
    public float getSize() {
        // Uses the first controller tower sprite whatever the orientation.
        return player.getController().towerSprites[0].getHeight();
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        batch.draw(getGame().getAssets().towerSprites[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().towerScaffolds[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().towerConstructing[orientation.getValue() - 1], getX(), getY());
    }

    @Override
    public void drawAt(SpriteBatch batch, float x, float y) {
        batch.draw(getGame().getAssets().towerIcons[0], x, y);
    }

    @Override
    public void update(float deltaTime) {
        if (isComplete()) {
            if (isReloading()) {
                // The timer grows while it is below 3 and is reset on the first update that finds
                // it at 3 or more, and that update does not fire. With updates of 1 second the
                // timer reads 1, 2 and 3, the fourth update resets it and the fifth can fire.
                if (this.reloadTimer < 3) {
                    this.reloadTimer += deltaTime;
                } else if (this.reloadTimer >= 3) {
                    resetReload();
                }
            } else {
                if (this.target == null) {
                    this.target = findTarget();
                    // The tower fires at a new target in the same update that finds it.
                    if (this.target == null)
                        return;
                    else
                        attack(target);
                } else {
                    // Dropping a target uses up this update; the search for a new one runs on the
                    // next.
                    if (!this.target.isAlive() || distanceTo(this.target) > 639) {
                        this.target = null;
                        return;
                    }
                    if (distanceTo(this.target) <= 639) {
                        attack(target);
                    }
                }
            }
        }
    }
    @Override
    public TextureRegion[] getSprites() {
        return getGame().getAssets().towerIcons;
    }
}

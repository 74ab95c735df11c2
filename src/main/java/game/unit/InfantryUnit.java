/*
 * Draws a foot soldier as stacked layers of weapon, body and optional cargo, choosing the order by
 * weapon facing, shield facing and range. Idle and walk pick one body frame per direction, and the
 * fight state falls back to the idle pose until a stroke is counted. The panel views (preview,
 * attack, move, power) draw the weapon, then a whole-unit texture, then any cargo on top. All
 * textures come from the owner, so drawing needs an owner.
 */
package game.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import app.assets.FactionTextures;
import app.board.Player;
import game.map.World;
import text.LayoutConstants;

/**
 * Foot soldier (swordman, spearman, bowman); the weapon is chosen by the subclass, and the shield
 * is optional cargo drawn in layers around the body.
 */
public abstract class InfantryUnit extends Unit {

    /**
     * Passes everything on to Unit; only the order differs, with type placed ahead of level.
     */
    public InfantryUnit(World map, Player owner, Vector2 tile, int level, Direction direction, State state, Posture posture, UnitType type) {
        super(map, owner, tile, type, level, direction, state, posture);
    }

    // Hooks
    // ------------------------------------------------------------------------

    @Override
    public void onDestroyed() {
    }

    /**
     * Neither destruction nor coming into view triggers anything for foot soldiers.
     */
    @Override
    public void onVision() {
    }

    // Drawing
    // ------------------------------------------------------------------------

    private FactionTextures textures() {
        // Each owner supplies its own faction textures, so every draw call reaches through the
        // owner.
        return getOwner().getController();
    }

    /** the weapon layer drawn with the resting or walking body */
    protected void drawWeaponLayer(SpriteBatch batch) {
        weapon.drawHighlight(batch);
    }

    /** the weapon held ready, as the bowman carries his bow */
    protected void drawAlternateWeaponLayer(SpriteBatch batch) {
        weapon.drawHeldWeapon(batch, fightBehavior.getCount());
    }

    /**
     * The order depends on shield facing, as for the horse: a shield that is not side-facing goes
     * over the body, a side-facing one under it.
     */
    private void drawSoldier(SpriteBatch batch, TextureRegion body) {
        if (hasCargo() && cargo.isSideFacing()) {
            cargo.drawIcon(batch);
        }
        batch.draw(body, x(), y());
        if (hasCargo() && !cargo.isSideFacing()) {
            cargo.drawIcon(batch);
        }
    }

    private void drawLayers(SpriteBatch batch, TextureRegion body) {
        // Facing left puts the weapon behind the body; facing right puts it in front.
        if (weapon.isFacingLeft()) {
            drawWeaponLayer(batch);
            drawSoldier(batch, body);
        } else {
            drawSoldier(batch, body);
            drawWeaponLayer(batch);
        }
    }

    @Override
    public void drawIdle(SpriteBatch batch) {
        // One still frame per facing, picked by the direction's index.
        drawLayers(batch, textures().unitWaFrames[getDirection().getIndex()]);
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        // The direction picks the animation and animationTime picks its key frame, so the stride
        // advances with time.
        drawLayers(batch, textures().unitWaAnimations[getDirection().getIndex()].getKeyFrame(animationTime));
    }

    @Override
    public void drawFight(SpriteBatch batch) {
        // A count of zero means no stroke is under way, so the soldier stands as at rest.
        if (fightBehavior.getCount() == 0) {
            drawIdle(batch);
        } else if (weapon.isInRange()) {
            // In range, the held weapon goes under the body; out of range it is drawn over it.
            weapon.drawHeldWeapon(batch, fightBehavior.getCount());
            drawSoldier(batch, textures().unitWaFrames[getDirection().getIndex()]);
        } else {
            drawSoldier(batch, textures().unitWaFrames[getDirection().getIndex()]);
            weapon.drawHeldWeapon(batch, fightBehavior.getCount());
        }
    }

    /**
     * Gathering, building and casting leave the batch untouched for foot soldiers.
     */
    @Override
    public void drawGather(SpriteBatch batch) {
    }

    @Override
    public void drawBuild(SpriteBatch batch) {
    }

    @Override
    public void drawPowerCast(SpriteBatch batch) {
    }

    @Override
    public void drawPreview(SpriteBatch batch, float x, float y) {
        weapon.drawIcon(batch, x, y);
        batch.draw(textures().unitWaHd, x, y);
        // Cargo comes last so the shield sits over the portrait.
        if (hasCargo()) {
            cargo.drawBase(batch, x, y);
        }
    }

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float width, float height, int index) {
        weapon.drawTinted(batch, x, y, width, height, index);
        // The slice starts at column index and spans the truncated width and height, so with index
        // 4 and width 20 it shows columns 4 to 23.
        batch.draw(new TextureRegion(textures().unitWaHd, index, 0, (int) width, (int) height), x, y, width, height);
        if (hasCargo()) {
            cargo.drawHitEffect(batch, x, y, width, height, index);
        }
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float width, float height, int index) {
        weapon.drawOutline(batch, x, y, width, height, index);
        batch.draw(new TextureRegion(textures().unitWaHs, index, 0, (int) width, (int) height), x, y, width, height);
        if (hasCargo()) {
            cargo.drawSecondaryEffect(batch, x, y, width, height, index);
        }
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        weapon.drawBack(batch, x, y);
        // Drawn as a square whose side is LayoutConstants.contentInset, whatever the texture's own
        // size.
        batch.draw(textures().unitWaQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
        if (hasCargo()) {
            cargo.drawCursor(batch, x, y);
        }
    }
}

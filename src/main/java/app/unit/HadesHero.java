/*
 * Renders a hero that carries a FireswordWeapon, drawing its body, portrait and overlay images
 * from the owner's controller. The constructor ties the weapon into both clock and the inherited
 * weapon field, and the draw methods read it through clock. For poses on the map, a weapon query
 * sets the order in which weapon and body are painted, so the later draw overlaps the earlier.
 * Fight and power-cast poses reuse drawIdle while their current frame is 0.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.board.Player;
import app.weapon.FireswordWeapon;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;

public class HadesHero extends BaseHero {

    public HadesHero(World world,
                 Player owner,
                 Vector2 pos,
                     int hp,
                     float power,
                     Direction direction,
                     State state,
                     Posture posPosture) {
        super(world, owner, pos, UnitType.HADES, hp, power, direction, state, posPosture);
        this.clock = new FireswordWeapon(this);
        this.weapon = clock;
    }

    @Override
    public void drawPowerOverlay(SpriteBatch batch, float x, float y, float size) {
        // The overlay is scaled to a size-by-size square, whereas drawPreview draws its portrait
        // at the texture's own size.
        batch.draw(getOwner().getController().greekHaFa, x, y, size, size);
    }

    @Override
    public void drawPreview(SpriteBatch batch, float x, float y) {
        clock.drawIcon(batch, x, y);
        batch.draw(getOwner().getController().greekHaHd, x, y);
    }

    @Override
    public void drawIdle(SpriteBatch batch) {
        drawShadow(batch);

        // Facing left, the weapon highlight is painted beneath the body; otherwise it is painted
        // over the body.
        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            batch.draw(getOwner().getController().greekHaFrames[getDirection().getIndex()], x(), y());
        } else {
            batch.draw(getOwner().getController().greekHaFrames[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // The animation for the current direction index is sampled at stateTime, which grows
            // by dt on each update.
            batch.draw(getOwner().getController().greekHaAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
        } else {
            batch.draw(getOwner().getController().greekHaAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawPowerCast(SpriteBatch batch) {
        if (powerBehavior.getPowerFrame() == 0) {
            drawIdle(batch);
        } else {
            drawShadow(batch);
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.draw(getOwner().getController().greekHaFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().greekHaFrames[getDirection().getIndex()], x(), y());
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
            }
        }
    }

    @Override
    public void drawFight(SpriteBatch batch) {
        // A zero attack frame shows the idle pose. For any other frame, the held-weapon image for
        // that frame is layered with the body in an order set by isInRange.
        if (fightBehavior.getAttackFrame() == 0) {
            drawIdle(batch);
        } else {
            if (clock.isInRange()) {
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
                batch.draw(getOwner().getController().greekHaFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().greekHaFrames[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        clock.drawTinted(batch, x, y, tw, th, offset);
        // Only a tw-by-th strip of the image is shown, starting at x offset and y 0. The region's
        // size uses the int-truncated tw and th, while the on-screen size keeps the floats.
        batch.draw(new TextureRegion(getOwner().getController().greekHaHd, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        clock.drawBack(batch, x, y);
        // greekHaQu is drawn after the weapon's back image, as a square of side
        // LayoutConstants.contentInset.
        batch.draw(getOwner().getController().greekHaQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        clock.drawOutline(batch, x, y, tw, th, offset);
        batch.draw(new TextureRegion(getOwner().getController().greekHaHs, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }
}

/*
 * Draws one hero unit in each of its visual states, taking every image from the owning player's
 * controller and pairing it with a KhopeshWeapon created in the constructor. For poses on the map,
 * a weapon query chooses whether the weapon or the body is painted first, and SpriteBatch puts
 * whichever is drawn later on top. Fight and power-cast poses fall back to drawIdle while their
 * behavior reports frame 0. The walk pose picks its frame from stateTime, which BaseHero.update
 * advances.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.board.Player;
import app.weapon.KhopeshWeapon;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;

public class AnubisHero extends BaseHero {

    public AnubisHero(World world,
                 Player owner,
                 Vector2 pos,
                      int hp,
                      float power,
                      Direction direction,
                      State state,
                      Posture posPosture) {
        super(world, owner, pos, UnitType.ANUBIS, hp, power, direction, state, posPosture);
        // The weapon is built after super returns because it is given this. The one instance then
        // also goes into the inherited weapon field, so clock and weapon refer to the same object.
        this.clock = new KhopeshWeapon(this);
        this.weapon = clock;
    }

    @Override
    public void drawPowerOverlay(SpriteBatch batch, float x, float y, float size) {
        batch.draw(getOwner().getController().egyptianAnFa, x, y, size, size);
    }

    @Override
    public void drawPreview(SpriteBatch batch, float x, float y) {
        clock.drawIcon(batch, x, y);
        batch.draw(getOwner().getController().egyptianAnHd, x, y);
    }

    @Override
    public void drawIdle(SpriteBatch batch) {
        drawShadow(batch);

        // When isFacingLeft is true, the highlight goes first so the body covers it. When it is
        // false, the body goes first and the highlight is painted over it.
        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            batch.draw(getOwner().getController().egyptianAnFrames[getDirection().getIndex()], x(), y());
        } else {
            batch.draw(getOwner().getController().egyptianAnFrames[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            batch.draw(getOwner().getController().egyptianAnAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
        } else {
            batch.draw(getOwner().getController().egyptianAnAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawPowerCast(SpriteBatch batch) {
        // At power frame 0 the idle pose, which draws its own shadow, stands in. Later frames
        // layer the stacked weapon image for that frame with the body.
        if (powerBehavior.getPowerFrame() == 0) {
            drawIdle(batch);
        } else {
            drawShadow(batch);
            // In the cast and fight poses the drawing order is decided by isInRange instead of
            // isFacingLeft.
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.draw(getOwner().getController().egyptianAnFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().egyptianAnFrames[getDirection().getIndex()], x(), y());
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
            }
        }
    }

    @Override
    public void drawFight(SpriteBatch batch) {
        if (fightBehavior.getAttackFrame() == 0) {
            drawIdle(batch);
        } else {
            if (clock.isInRange()) {
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
                batch.draw(getOwner().getController().egyptianAnFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().egyptianAnFrames[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        clock.drawTinted(batch, x, y, tw, th, offset);
        // The TextureRegion is a tw-by-th window starting offset pixels from the image's left
        // edge. The float sizes are truncated for the region but not for the drawn size. For
        // example, offset 64 and tw 31.8 take pixels 64 to 94 and stretch them to 31.8 wide.
        batch.draw(new TextureRegion(getOwner().getController().egyptianAnHd, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        clock.drawBack(batch, x, y);
        batch.draw(getOwner().getController().egyptianAnQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        clock.drawOutline(batch, x, y, tw, th, offset);
        batch.draw(new TextureRegion(getOwner().getController().egyptianAnHs, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }
}

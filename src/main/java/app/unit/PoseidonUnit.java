/*
 * Draws a hero armed with a TridentWeapon, using the owner's controller sprites named greekPo. In
 * each state method the weapon and the body are drawn as separate SpriteBatch calls. Because a
 * later draw covers an earlier one, the call order decides which layer appears in front.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.weapon.TridentWeapon;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.map.World;

import app.board.Player;

import com.badlogic.gdx.math.Vector2;

import text.LayoutConstants;

public class PoseidonUnit extends BaseHero {
    public PoseidonUnit(
            World world,
            Player owner,
            Vector2 pos,
            int hp,
            float power,
            Direction direction,
            State state,
            Posture posture
    ) {
        super(world, owner, pos, UnitType.POSEIDON, hp, power, direction, state, posture);
        // Assigned only after super returns, and every draw method below calls into it, so it has
        // to be set before anything is drawn.
        weapon = new TridentWeapon(this);
    }

    @Override
    public void drawPowerOverlay(SpriteBatch s, float x, float y, float tileSize) {
        s.draw(getOwner().getController().greekPoFa, x, y, tileSize, tileSize);
    }

    @Override
    public void drawPreview(SpriteBatch s, float x, float y) {
        weapon.drawIcon(s, x, y);
        s.draw(getOwner().getController().greekPoHd, x, y);
    }

    @Override
    public void drawFight(SpriteBatch s) {
        drawAccessory(s);
        // A step of 0 draws the idle pose, with no held weapon shown.
        if (fightBehavior.getStep() == 0) {
            drawIdle(s);
        } else {
            // In range, the weapon goes first and the direction's frame covers it; out of range,
            // the frame goes first and the weapon sits on top.
            if (weapon.isInRange()) {
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
                s.draw(getOwner().getController().greekPoFrames[getDirection().getIndex()], getX(), getY());
            } else {
                s.draw(getOwner().getController().greekPoFrames[getDirection().getIndex()], getX(), getY());
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
            }
        }
    }

    @Override
    public void drawIdle(SpriteBatch s) {
        drawAccessory(s);
        // Facing left puts the highlight behind the body; otherwise it is drawn over it.
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            s.draw(getOwner().getController().greekPoFrames[getDirection().getIndex()], getX(), getY());
        } else {
            s.draw(getOwner().getController().greekPoFrames[getDirection().getIndex()], getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawAttack(SpriteBatch s, float x, float y, float width, float height, int offset) {
        weapon.drawTinted(s, x, y, width, height, offset);
        // The casts drop fractions: a width of 47.6 gives 47 for the region but 47.6 for the
        // drawn size.
        s.draw(new TextureRegion(getOwner().getController().greekPoHd, offset, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawMove(SpriteBatch s, float x, float y, float width, float height, int offset) {
        weapon.drawOutline(s, x, y, width, height, offset);
        // Takes a window of greekPoHs starting offset pixels in from the left and stretches it
        // over the outline; for example, offset 16 and width 32 read columns 16 to 47.
        s.draw(new TextureRegion(getOwner().getController().greekPoHs, offset, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawPower(SpriteBatch s, float x, float y) {
        weapon.drawBack(s, x, y);
        // Drawn as a square of contentInset on each side, over the weapon's back layer.
        s.draw(getOwner().getController().greekPoQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawWalk(SpriteBatch s) {
        drawAccessory(s);
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            // The walk pose picks the animation by direction and the key frame by walkTime.
            s.draw(getOwner().getController().greekPoAnimations[getDirection().getIndex()].getKeyFrame(walkTime), getX(), getY());
        } else {
            s.draw(getOwner().getController().greekPoAnimations[getDirection().getIndex()].getKeyFrame(walkTime), getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawPowerCast(SpriteBatch s) {
        drawAccessory(s);
        // A stack count of 0 falls back to idle; otherwise the stacked weapon follows the same
        // range-based layering as drawFight.
        if (powerBehavior.getStackCount() == 0) {
            drawIdle(s);
        } else {
            if (weapon.isInRange()) {
                weapon.drawStacked(s, powerBehavior.getStackCount());
                s.draw(getOwner().getController().greekPoFrames[getDirection().getIndex()], getX(), getY());
            } else {
                s.draw(getOwner().getController().greekPoFrames[getDirection().getIndex()], getX(), getY());
                weapon.drawStacked(s, powerBehavior.getStackCount());
            }
        }
    }
}

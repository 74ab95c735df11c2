/*
 * Draws a hero armed with a GungnirWeapon, using the owner's controller sprites named egyptianRa.
 * Every state method issues the weapon and the body as separate SpriteBatch draws. Since a later
 * draw covers an earlier one, the order of those two calls decides which layer shows in front.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.weapon.GungnirWeapon;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.map.World;

import app.board.Player;

import com.badlogic.gdx.math.Vector2;

import text.LayoutConstants;

public class RaUnit extends BaseHero {
    public RaUnit(
            World world,
            Player owner,
            Vector2 pos,
            int hp,
            float power,
            Direction direction,
            State state,
            Posture posture
    ) {
        super(world, owner, pos, UnitType.RA, hp, power, direction, state, posture);
        // Set only once super returns, and each draw method below calls into it, so it has to
        // exist before any drawing happens.
        weapon = new GungnirWeapon(this);
    }

    @Override
    public void drawPowerOverlay(SpriteBatch s, float x, float y, float tileSize) {
        s.draw(getOwner().getController().egyptianRaFa, x, y, tileSize, tileSize);
    }

    @Override
    public void drawPreview(SpriteBatch s, float x, float y) {
        weapon.drawIcon(s, x, y);
        s.draw(getOwner().getController().egyptianRaHd, x, y);
    }

    @Override
    public void drawFight(SpriteBatch s) {
        drawAccessory(s);
        // With a step of 0 the idle pose is drawn and no held weapon appears.
        if (fightBehavior.getStep() == 0) {
            drawIdle(s);
        } else {
            // In range, the weapon is drawn first and the direction's frame hides it; out of
            // range, the frame comes first and the weapon lands on top.
            if (weapon.isInRange()) {
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
                s.draw(getOwner().getController().egyptianRaFrames[getDirection().getIndex()], getX(), getY());
            } else {
                s.draw(getOwner().getController().egyptianRaFrames[getDirection().getIndex()], getX(), getY());
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
            }
        }
    }

    @Override
    public void drawIdle(SpriteBatch s) {
        drawAccessory(s);
        // When facing left the highlight sits behind the body; otherwise it is drawn over it.
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            s.draw(getOwner().getController().egyptianRaFrames[getDirection().getIndex()], getX(), getY());
        } else {
            s.draw(getOwner().getController().egyptianRaFrames[getDirection().getIndex()], getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawAttack(SpriteBatch s, float x, float y, float width, float height, int offset) {
        weapon.drawTinted(s, x, y, width, height, offset);
        // The region takes truncated ints, so a height of 95.9 becomes 95 there while the
        // target stays 95.9.
        s.draw(new TextureRegion(getOwner().getController().egyptianRaHd, offset, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawMove(SpriteBatch s, float x, float y, float width, float height, int offset) {
        weapon.drawOutline(s, x, y, width, height, offset);
        // Reads a window of egyptianRaHs beginning offset pixels from the left and stretches it
        // over the outline; for example, offset 8 and width 40 take columns 8 to 47.
        s.draw(new TextureRegion(getOwner().getController().egyptianRaHs, offset, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawPower(SpriteBatch s, float x, float y) {
        weapon.drawBack(s, x, y);
        // Drawn as a contentInset-sided square, on top of the weapon's back layer.
        s.draw(getOwner().getController().egyptianRaQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawWalk(SpriteBatch s) {
        drawAccessory(s);
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            // The walk pose chooses the animation by direction and its key frame by walkTime.
            s.draw(getOwner().getController().egyptianRaAnimations[getDirection().getIndex()].getKeyFrame(walkTime), getX(), getY());
        } else {
            s.draw(getOwner().getController().egyptianRaAnimations[getDirection().getIndex()].getKeyFrame(walkTime), getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawPowerCast(SpriteBatch s) {
        drawAccessory(s);
        // A stack count of 0 falls back to idle; otherwise the stacked weapon uses the same
        // range-based layering as drawFight.
        if (powerBehavior.getStackCount() == 0) {
            drawIdle(s);
        } else {
            if (weapon.isInRange()) {
                weapon.drawStacked(s, powerBehavior.getStackCount());
                s.draw(getOwner().getController().egyptianRaFrames[getDirection().getIndex()], getX(), getY());
            } else {
                s.draw(getOwner().getController().egyptianRaFrames[getDirection().getIndex()], getX(), getY());
                weapon.drawStacked(s, powerBehavior.getStackCount());
            }
        }
    }
}

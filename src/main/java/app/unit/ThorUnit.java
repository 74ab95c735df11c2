/*
 * Draws a hero armed with a MjolnirWeapon, using the owner's controller sprites named vikingTh.
 * The weapon and the body are drawn in separate SpriteBatch calls in every state method. Because a
 * later draw covers an earlier one, the order of those calls decides which layer is in front.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.weapon.MjolnirWeapon;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.map.World;

import app.board.Player;

import com.badlogic.gdx.math.Vector2;

import text.LayoutConstants;

public class ThorUnit extends BaseHero {
    public ThorUnit(
            World world,
            Player owner,
            Vector2 pos,
            int hp,
            float power,
            Direction direction,
            State state,
            Posture posture
    ) {
        super(world, owner, pos, UnitType.THOR, hp, power, direction, state, posture);
        // Assigned only after super returns, and every draw method below calls into it, so it must
        // be set before anything is drawn.
        weapon = new MjolnirWeapon(this);
    }

    @Override
    public void drawPowerOverlay(SpriteBatch s, float x, float y, float tileSize) {
        s.draw(getOwner().getController().vikingThFa, x, y, tileSize, tileSize);
    }

    @Override
    public void drawPreview(SpriteBatch s, float x, float y) {
        weapon.drawIcon(s, x, y);
        s.draw(getOwner().getController().vikingThHd, x, y);
    }

    @Override
    public void drawFight(SpriteBatch s) {
        drawAccessory(s);
        // A step of 0 shows the idle pose, leaving the held weapon out.
        if (fightBehavior.getStep() == 0) {
            drawIdle(s);
        } else {
            // In range, the weapon is drawn first and the direction's frame covers it; out of
            // range, the frame comes first and the weapon is drawn over it.
            if (weapon.isInRange()) {
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
                s.draw(getOwner().getController().vikingThFrames[getDirection().getIndex()], getX(), getY());
            } else {
                s.draw(getOwner().getController().vikingThFrames[getDirection().getIndex()], getX(), getY());
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
            }
        }
    }

    @Override
    public void drawIdle(SpriteBatch s) {
        drawAccessory(s);
        // Facing left places the highlight behind the body; otherwise it goes over it.
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            s.draw(getOwner().getController().vikingThFrames[getDirection().getIndex()], getX(), getY());
        } else {
            s.draw(getOwner().getController().vikingThFrames[getDirection().getIndex()], getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawAttack(SpriteBatch s, float x, float y, float width, float height, int offset) {
        weapon.drawTinted(s, x, y, width, height, offset);
        // Casting to int truncates, e.g. a width of 31.8 gives a 31-wide region drawn at 31.8.
        s.draw(new TextureRegion(getOwner().getController().vikingThHd, offset, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawMove(SpriteBatch s, float x, float y, float width, float height, int offset) {
        weapon.drawOutline(s, x, y, width, height, offset);
        // Takes a window of vikingThHs starting offset pixels in from the left and stretches it
        // over the outline; for example, offset 32 and width 16 read columns 32 to 47.
        s.draw(new TextureRegion(getOwner().getController().vikingThHs, offset, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawPower(SpriteBatch s, float x, float y) {
        weapon.drawBack(s, x, y);
        // Drawn as a square of contentInset per side, over the weapon's back layer.
        s.draw(getOwner().getController().vikingThQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawWalk(SpriteBatch s) {
        drawAccessory(s);
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            // The walk pose selects the animation by direction and the key frame by walkTime.
            s.draw(getOwner().getController().vikingThAnimations[getDirection().getIndex()].getKeyFrame(walkTime), getX(), getY());
        } else {
            s.draw(getOwner().getController().vikingThAnimations[getDirection().getIndex()].getKeyFrame(walkTime), getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawPowerCast(SpriteBatch s) {
        drawAccessory(s);
        // A stack count of 0 falls back to idle; otherwise the stacked weapon keeps the same
        // range-based layering as drawFight.
        if (powerBehavior.getStackCount() == 0) {
            drawIdle(s);
        } else {
            if (weapon.isInRange()) {
                weapon.drawStacked(s, powerBehavior.getStackCount());
                s.draw(getOwner().getController().vikingThFrames[getDirection().getIndex()], getX(), getY());
            } else {
                s.draw(getOwner().getController().vikingThFrames[getDirection().getIndex()], getX(), getY());
                weapon.drawStacked(s, powerBehavior.getStackCount());
            }
        }
    }
}

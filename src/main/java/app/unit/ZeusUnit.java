/*
 * Draws a hero armed with a ThunderboltWeapon, using the owner's controller sprites named greekZe.
 * Each state method draws the weapon and the body as separate SpriteBatch calls. As a later draw
 * covers an earlier one, the order of the two calls decides which layer shows in front.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.weapon.ThunderboltWeapon;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.map.World;

import app.board.Player;

import com.badlogic.gdx.math.Vector2;

import text.LayoutConstants;

public class ZeusUnit extends BaseHero {
    public ZeusUnit(
            World world,
            Player owner,
            Vector2 pos,
            int hp,
            float power,
            Direction direction,
            State state,
            Posture posture
    ) {
        super(world, owner, pos, UnitType.ZEUS, hp, power, direction, state, posture);
        // Set only after super returns, and every draw method below calls into it, so it must
        // exist before anything is drawn.
        weapon = new ThunderboltWeapon(this);
    }

    @Override
    public void drawPowerOverlay(SpriteBatch s, float x, float y, float tileSize) {
        s.draw(getOwner().getController().greekZeFa, x, y, tileSize, tileSize);
    }

    @Override
    public void drawPreview(SpriteBatch s, float x, float y) {
        weapon.drawIcon(s, x, y);
        s.draw(getOwner().getController().greekZeHd, x, y);
    }

    @Override
    public void drawFight(SpriteBatch s) {
        drawAccessory(s);
        // A step of 0 draws the idle pose, with no held weapon visible.
        if (fightBehavior.getStep() == 0) {
            drawIdle(s);
        } else {
            // In range, the weapon is drawn first and the direction's frame covers it; out of
            // range, the frame goes first and the weapon ends on top.
            if (weapon.isInRange()) {
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
                s.draw(getOwner().getController().greekZeFrames[getDirection().getIndex()], getX(), getY());
            } else {
                s.draw(getOwner().getController().greekZeFrames[getDirection().getIndex()], getX(), getY());
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
            }
        }
    }

    @Override
    public void drawIdle(SpriteBatch s) {
        drawAccessory(s);
        // Facing left keeps the highlight behind the body; otherwise it is drawn over it.
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            s.draw(getOwner().getController().greekZeFrames[getDirection().getIndex()], getX(), getY());
        } else {
            s.draw(getOwner().getController().greekZeFrames[getDirection().getIndex()], getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawAttack(SpriteBatch s, float x, float y, float width, float height, int offset) {
        weapon.drawTinted(s, x, y, width, height, offset);
        // The int casts drop fractions: height 63.5 gives a 63-high region drawn 63.5 high.
        s.draw(new TextureRegion(getOwner().getController().greekZeHd, offset, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawMove(SpriteBatch s, float x, float y, float width, float height, int offset) {
        weapon.drawOutline(s, x, y, width, height, offset);
        // Reads a window of greekZeHs beginning offset pixels from the left and stretches it over
        // the outline; for example, offset 0 and width 24 take columns 0 to 23.
        s.draw(new TextureRegion(getOwner().getController().greekZeHs, offset, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawPower(SpriteBatch s, float x, float y) {
        weapon.drawBack(s, x, y);
        // Drawn as a square of contentInset on each side, covering the weapon's back layer.
        s.draw(getOwner().getController().greekZeQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawWalk(SpriteBatch s) {
        drawAccessory(s);
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            // The walk pose picks the animation by direction and its key frame by walkTime.
            s.draw(getOwner().getController().greekZeAnimations[getDirection().getIndex()].getKeyFrame(walkTime), getX(), getY());
        } else {
            s.draw(getOwner().getController().greekZeAnimations[getDirection().getIndex()].getKeyFrame(walkTime), getX(), getY());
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
                s.draw(getOwner().getController().greekZeFrames[getDirection().getIndex()], getX(), getY());
            } else {
                s.draw(getOwner().getController().greekZeFrames[getDirection().getIndex()], getX(), getY());
                weapon.drawStacked(s, powerBehavior.getStackCount());
            }
        }
    }
}

package app.unit;

import app.weapon.ThunderboltWeapon;

import f2.o_2;

import game.map.World;

import app.board.Player;

import t2.m_2;

import text.LayoutConstants;

/**
 * Zeus hero armed with a ThunderboltWeapon; every draw pairs one weapon call with one body sprite.
 */
public class ZeusUnit extends BaseHero {
    public ZeusUnit(
            World world,
            Player owner,
            m_2 gridPosition,
            int id,
            float speed,
            Direction direction,
            State state,
            Posture posture
    ) {
        super(world, owner, gridPosition, UnitType.ZEUS, id, speed, direction, state, posture);
        // Set after super returns, so the base constructor never sees this ThunderboltWeapon.
        weapon = new ThunderboltWeapon(this);
    }

    @Override
    public void drawPowerOverlay(f2.m_2 s, float x, float y, float tileSize) {
        s.x(world.getAssets().zeusPowerOverlay, x, y, tileSize, tileSize);
    }

    @Override
    public void drawPortrait(f2.m_2 s, float x, float y) {
        weapon.drawIcon(s, x, y);
        s.w(getWorld().getAssets().zeusStrip, x, y);
    }

    @Override
    public void drawFight(f2.m_2 s) {
        drawAccessory(s);
        // No fight frame at step 0, so idle is drawn.
        if (fightBehavior.getStep() == 0) {
            drawIdle(s);
        } else {
            // In range the weapon goes down before the body, otherwise after it; swapping the
            // calls swaps which overlaps.
            if (weapon.isInRange()) {
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
                s.w(getWorld().getAssets().zeusStanding[getDirection().getIndex()], getX(), getY());
            } else {
                s.w(getWorld().getAssets().zeusStanding[getDirection().getIndex()], getX(), getY());
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
            }
        }
    }

    @Override
    public void drawIdle(f2.m_2 s) {
        drawAccessory(s);
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            s.w(getWorld().getAssets().zeusStanding[getDirection().getIndex()], getX(), getY());
        } else {
            s.w(getWorld().getAssets().zeusStanding[getDirection().getIndex()], getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawAttack(f2.m_2 s, float x, float y, float tileSize, float totalWidth, int frame) {
        weapon.drawTinted(s, x, y, tileSize, totalWidth, frame);
        // The int casts drop fractions: totalWidth 63.5 gives a 63-wide region drawn 63.5 wide.
        s.x(new o_2(getWorld().getAssets().zeusStrip, frame, 0, (int) tileSize, (int) totalWidth), x, y, tileSize, totalWidth);
    }

    @Override
    public void drawMove(f2.m_2 s, float x, float y, float tileSize, float totalWidth, int frame) {
        weapon.drawOutline(s, x, y, tileSize, totalWidth, frame);
        s.x(new o_2(getWorld().getAssets().zeusMoveStrip, frame, 0, (int) tileSize, (int) totalWidth), x, y, tileSize, totalWidth);
    }

    @Override
    public void drawPower(f2.m_2 s, float x, float y) {
        weapon.drawBack(s, x, y);
        // contentInset is passed for width and height alike, so the icon is square.
        s.x(getWorld().getAssets().zeusPowerIcon, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawWalk(f2.m_2 s) {
        drawAccessory(s);
        // The same left-facing order as drawIdle applies while walking; walkTime is passed to the
        // walking entry.
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            s.w(getWorld().getAssets().zeusWalking[getDirection().getIndex()].a(walkTime), getX(), getY());
        } else {
            s.w(getWorld().getAssets().zeusWalking[getDirection().getIndex()].a(walkTime), getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawPowerCast(f2.m_2 s) {
        drawAccessory(s);
        // Zero stacks falls back to the idle pose; otherwise the layering follows drawFight's
        // range rule.
        if (powerBehavior.getStackCount() == 0) {
            drawIdle(s);
        } else {
            if (weapon.isInRange()) {
                weapon.drawStacked(s, powerBehavior.getStackCount());
                s.w(getWorld().getAssets().zeusStanding[getDirection().getIndex()], getX(), getY());
            } else {
                s.w(getWorld().getAssets().zeusStanding[getDirection().getIndex()], getX(), getY());
                weapon.drawStacked(s, powerBehavior.getStackCount());
            }
        }
    }
}

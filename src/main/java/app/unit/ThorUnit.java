package app.unit;

import app.weapon.MjolnirWeapon;

import f2.o_2;

import game.map.World;

import app.board.Player;

import t2.m_2;

import text.LayoutConstants;

/**
 * Thor hero armed with a MjolnirWeapon; each draw method pairs one weapon call with one body
 * sprite.
 */
public class ThorUnit extends BaseHero {
    public ThorUnit(
            World world,
            Player owner,
            m_2 gridPosition,
            int id,
            float speed,
            Direction direction,
            State state,
            Posture posture
    ) {
        super(world, owner, gridPosition, UnitType.THOR, id, speed, direction, state, posture);
        // Runs after the base constructor, so nothing that constructor calls can see this
        // MjolnirWeapon.
        weapon = new MjolnirWeapon(this);
    }

    @Override
    public void drawPowerOverlay(f2.m_2 s, float x, float y, float tileSize) {
        s.x(world.getAssets().thorPowerOverlay, x, y, tileSize, tileSize);
    }

    @Override
    public void drawPortrait(f2.m_2 s, float x, float y) {
        weapon.drawIcon(s, x, y);
        s.w(getWorld().getAssets().thorStrip, x, y);
    }

    @Override
    public void drawFight(f2.m_2 s) {
        drawAccessory(s);
        // Step 0 falls back to the idle pose instead of a fight frame.
        if (fightBehavior.getStep() == 0) {
            drawIdle(s);
        } else {
            // Whether the weapon sits under or over the body depends on range: drawn first when in
            // range, last otherwise.
            if (weapon.isInRange()) {
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
                s.w(getWorld().getAssets().thorStanding[getDirection().getIndex()], getX(), getY());
            } else {
                s.w(getWorld().getAssets().thorStanding[getDirection().getIndex()], getX(), getY());
                weapon.drawHeldWeapon(s, fightBehavior.getStep());
            }
        }
    }

    @Override
    public void drawIdle(f2.m_2 s) {
        drawAccessory(s);
        // Facing left draws the highlight first and the body second; the other branch reverses
        // this.
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            s.w(getWorld().getAssets().thorStanding[getDirection().getIndex()], getX(), getY());
        } else {
            s.w(getWorld().getAssets().thorStanding[getDirection().getIndex()], getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawAttack(f2.m_2 s, float x, float y, float tileSize, float totalWidth, int frame) {
        weapon.drawTinted(s, x, y, tileSize, totalWidth, frame);
        // Casting to int truncates, e.g. a tileSize of 31.8 gives a 31-wide region drawn at 31.8.
        s.x(new o_2(getWorld().getAssets().thorStrip, frame, 0, (int) tileSize, (int) totalWidth), x, y, tileSize, totalWidth);
    }

    @Override
    public void drawMove(f2.m_2 s, float x, float y, float tileSize, float totalWidth, int frame) {
        weapon.drawOutline(s, x, y, tileSize, totalWidth, frame);
        s.x(new o_2(getWorld().getAssets().thorMoveStrip, frame, 0, (int) tileSize, (int) totalWidth), x, y, tileSize, totalWidth);
    }

    @Override
    public void drawPower(f2.m_2 s, float x, float y) {
        weapon.drawBack(s, x, y);
        // Both sides use contentInset, so the icon is always square whatever x and y are.
        s.x(getWorld().getAssets().thorPowerIcon, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawWalk(f2.m_2 s) {
        drawAccessory(s);
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(s);
            s.w(getWorld().getAssets().thorWalking[getDirection().getIndex()].a(walkTime), getX(), getY());
        } else {
            s.w(getWorld().getAssets().thorWalking[getDirection().getIndex()].a(walkTime), getX(), getY());
            weapon.drawHighlight(s);
        }
    }

    @Override
    public void drawPowerCast(f2.m_2 s) {
        drawAccessory(s);
        // With zero stacks the idle pose is shown; the non-zero path layers like drawFight.
        if (powerBehavior.getStackCount() == 0) {
            drawIdle(s);
        } else {
            if (weapon.isInRange()) {
                weapon.drawStacked(s, powerBehavior.getStackCount());
                s.w(getWorld().getAssets().thorStanding[getDirection().getIndex()], getX(), getY());
            } else {
                s.w(getWorld().getAssets().thorStanding[getDirection().getIndex()], getX(), getY());
                weapon.drawStacked(s, powerBehavior.getStackCount());
            }
        }
    }
}
